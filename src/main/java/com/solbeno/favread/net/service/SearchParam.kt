/*
 * Request body for a keyword search. The Kotlin property page is sent under the key "start", so
 * the value passed as page reaches the server as start. Both getters log tags on every read.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class SearchParam constructor(
    keyword: String,
    page: Int
) : ProguardKeep {

    @SerializedName("keyword")
    val keyword: String = keyword
        get() {
            TraceLogger.mark("jeacha0_1693364400040")
            TraceLogger.probe("mctceb1_1693364400040")
            return field
        }

    /**
     * The JSON key "start" differs from the property name, so renaming either side changes the
     * request.
     */
    @SerializedName("start")
    val page: Int = page
        get() {
            val page = field
            TraceLogger.mark("csbrya0_1693364400040")
            TraceLogger.probe("asxjyb1_1693364400040")
            return page
        }
}
