/*
 * Request body carrying one visitor token under "visitor_token", with data-class members written
 * by hand. Equality and hash depend on that token alone, and copy, hashCode and toString call
 * TraceLogger before returning.
 */
package com.solbeno.favread.net.service

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class VisitorLoginParams(
    @SerializedName("visitor_token")
    val visitorToken: String
) : ProguardKeep {

    operator fun component1(): String = visitorToken

    fun copy(visitorToken: String = this.visitorToken): VisitorLoginParams {
        val params = VisitorLoginParams(visitorToken)
        TraceLogger.mark("sgzgdb1_1693364399973")
        return params
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VisitorLoginParams) {
            return false
        }
        if (visitorToken != other.visitorToken) {
            return false
        }
        return true
    }

    /**
     * Returns the token's own String hash, so two params with the same token text hash alike,
     * matching equals.
     */
    override fun hashCode(): Int {
        val hashCode = visitorToken.hashCode()
        TraceLogger.track("rqpnod3_1693364399973")
        return hashCode
    }

    override fun toString(): String {
        TraceLogger.note("keavwc2_1693364399973")
        TraceLogger.mark("tjxeqb1_1693364399973")
        return "VisitorLoginParams(visitorToken=$visitorToken)"
    }
}
