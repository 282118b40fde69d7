/*
 * Gson model for ping results, annotated with @Keep so that its field names survive shrinking and
 * still match the JSON. The list holds Info entries. In Info, only the scores and the status carry
 * @SerializedName, while host, ip and cost map by their field names.
 */
package com.galleza.bradanex.httpdns.track

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.trace.TraceLogger

@Keep
class TrackPingResult {

    var infoList: List<Info> = ArrayList()
        get() {
            val infoList = field
            TraceLogger.tick("fjhzsc2_1693364403109")
            TraceLogger.tick("xujouc2_1693364403109")
            return infoList
        }
        set(value) {
            TraceLogger.mark("imdyaa0_1693364403109")
            field = value
        }

    /**
     * Because Info is a data class, equals, hashCode and toString use only host, ip and cost. The
     * four score fields in the body are ignored, so two Infos that differ only in their scores
     * compare equal.
     */
    @Keep
    data class Info(
        private val host: String,

        private val ip: String,

        private val cost: String
    ) {
        @SerializedName("net_score")
        var delayScore: String = ""
            get() {
                val delayScore = field
                TraceLogger.mark("wruqxa0_1693364403108")
                return delayScore
            }

        @SerializedName("stability_score")
        var stabilityScore: String = ""

        @SerializedName("wait_score")
        var waitScore: String = ""
            get() {
                TraceLogger.tick("lahhnc2_1693364403108")
                val waitScore = field
                TraceLogger.tick("lahhnc2_1693364403108")
                return waitScore
            }
            set(value) {
                field = value
                TraceLogger.note("ltiqeb1_1693364403108")
                TraceLogger.trace("ixafld3_1693364403108")
            }

        @SerializedName("net_status")
        var netStatus: String = ""
    }

}
