/*
 * Holds one image url, declared non-null, that Gson fills from the "url" key. Destructuring, copy,
 * equals, hashCode and toString are written by hand over that single field, and component1 and
 * copy log trace markers.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class BoxImageContent(
    @SerializedName("url") val url: String
) : ProguardKeep {

    operator fun component1(): String {
        TraceLogger.record("nxsnwa0_1693364399978")
        val url = this.url
        TraceLogger.record("nxsnwa0_1693364399978")
        return url
    }

    fun copy(url: String = this.url): BoxImageContent {
        TraceLogger.record("znhiwa0_1693364399978")
        return BoxImageContent(url)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxImageContent) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Returns the url string's own hash, which stays consistent with equals because equals
        // compares only url.
        return url.hashCode()
    }

    override fun toString(): String {
        return "BoxImageContent(url=$url)"
    }
}
