/*
 * Holds two chapter counts mapped from JSON, unlock_chapter_num and read_chapter_num, each exposed
 * through a getter that copies the stored value and calls TraceLogger before returning it.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class AutoAddBookshelf constructor(
    unlockNum: Int,
    readNum: Int,
) : ProguardKeep {
    @SerializedName("unlock_chapter_num")
    val unlockNum: Int = unlockNum
        get() {
            val value = field
            TraceLogger.note("tmalzb1_1693364399984")
            return value
        }

    @SerializedName("read_chapter_num")
    val readNum: Int = readNum
        get() {
            val value = field
            TraceLogger.record("aliecc2_1693364399984")
            TraceLogger.mark("adkmsa0_1693364399984")
            return value
        }
}
