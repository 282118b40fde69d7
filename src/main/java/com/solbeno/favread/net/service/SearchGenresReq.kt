/*
 * Request body for a genre search with a start offset, a type word, a sort type and an end type.
 * start defaults to 0 only for Kotlin callers. The other three values are kept in body properties
 * whose getters log through TraceLogger.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class SearchGenresReq(
    @SerializedName("start") val start: Int = 0,
    type_word: String,
    sort_type: Int,
    end_type: Int
) : ProguardKeep {

    @SerializedName("type_word")
    val type_word: String = type_word
        get() {
            val type_word = field
            TraceLogger.record("ugmzgd3_1693364400008")
            return type_word
        }

    /**
     * The code sends sort_type and end_type as given and checks neither against any range or set
     * of values.
     */
    @SerializedName("sort_type")
    val sort_type: Int = sort_type
        get() {
            TraceLogger.mark("rotpxa0_1693364400008")
            TraceLogger.record("tncnbd3_1693364400008")
            return field
        }

    @SerializedName("end_type")
    val end_type: Int = end_type
        get() {
            TraceLogger.record("aedzqd3_1693364400008")
            val end_type = field
            TraceLogger.record("aedzqd3_1693364400008")
            return end_type
        }
}
