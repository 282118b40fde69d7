/*
 * Holds switches and counts kept as one JSON object: ReadomConfig stores it with GsonUtils under
 * publicSetting, and builds it with no arguments, taking every default, when nothing is stored.
 * bAdEn, oAdWait and iAdShowChapter are kept in fields whose getters write trace log lines before
 * returning the value.
 */
package com.solbeno.favread.storage

import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class PublicSetting(
    bAdEn: Boolean = false,
    val bAdClose:Boolean = false,
    val oAdEn:Boolean = false,
    oAdWait: Int = 3,
    val oAdTimes:Int = 3,
    val iAdEnFree:Boolean = false,
    val iAdEnCharge:Boolean = false,
    val iAdFreq:Int = 0,
    iAdShowChapter: Boolean = false,
    val share: Boolean = false,
) :ProguardKeep {

    val bAdEn: Boolean = bAdEn
        get() {
            val value = field
            TraceLogger.debug("tfrkib1_1693364403178")
            TraceLogger.debug("upjyqb1_1693364403178")
            return value
        }

    val oAdWait: Int = oAdWait
        get() {
            TraceLogger.info("bfstfc2_1693364403178")
            return field
        }

    val iAdShowChapter: Boolean = iAdShowChapter
        get() {
            TraceLogger.info("xobjwc2_1693364403178")
            val value = field
            TraceLogger.info("xobjwc2_1693364403178")
            return value
        }
}
