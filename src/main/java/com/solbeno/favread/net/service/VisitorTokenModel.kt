/*
 * Response model holding the visitor token that Gson reads from "visitor_token", over
 * BaseModelNoData, with data-class members written by hand. component1, copy and hashCode wrap
 * their work in TraceLogger calls, while equals and toString do not.
 */
package com.solbeno.favread.net.service

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.common.BaseModelNoData

class VisitorTokenModel(
    @SerializedName("visitor_token")
    val visitorToken: String
) : BaseModelNoData() {

    operator fun component1(): String {
        TraceLogger.track("kmaqrd3_1693364400013")
        val visitorToken = this.visitorToken
        TraceLogger.track("kmaqrd3_1693364400013")
        return visitorToken
    }

    fun copy(visitorToken: String = this.visitorToken): VisitorTokenModel {
        TraceLogger.track("wafbod3_1693364400013")
        val model = VisitorTokenModel(visitorToken)
        TraceLogger.track("wafbod3_1693364400013")
        return model
    }

    /**
     * Two models are equal exactly when their tokens have the same text. hashCode returns the
     * token's hash, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VisitorTokenModel) {
            return false
        }
        if (visitorToken != other.visitorToken) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        TraceLogger.note("mblirc2_1693364400013")
        TraceLogger.record("agtgia0_1693364400013")
        return visitorToken.hashCode()
    }

    override fun toString(): String = "VisitorTokenModel(visitorToken=$visitorToken)"
}
