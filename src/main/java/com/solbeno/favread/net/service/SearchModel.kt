/*
 * Gson model of one page of search results: a nullable list of SearchItem, a count, a match string
 * and a nullable has_more value. Callers must handle a missing list and a missing hasMore. Reading
 * count, match or hasMore logs TraceLogger tags.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class SearchModel constructor(
    @SerializedName("list") val list: List<SearchItem>?,
    count: Int,
    match: String,
    hasMore: Int?
) : ProguardKeep {

    @SerializedName("count")
    val count: Int = count
        get() {
            val count = field
            TraceLogger.probe("plibhb1_1693364399984")
            return count
        }

    @SerializedName("match")
    val match: String = match
        get() {
            val match = field
            TraceLogger.note("jwumdc2_1693364399984")
            TraceLogger.probe("ahbdqb1_1693364399984")
            return match
        }

    /**
     * hasMore is a nullable Int, so null can mean the key was absent; the code gives it no
     * default.
     */
    @SerializedName("has_more")
    val hasMore: Int? = hasMore
        get() {
            val hasMore = field
            TraceLogger.mark("kpdbka0_1693364399984")
            TraceLogger.record("hbiomd3_1693364399984")
            return hasMore
        }
}
