/*
 * Wraps the nullable novels list from JSON; toString builds its text first, calls TraceLogger
 * twice, then returns it, and a null list prints as null.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class AuthorNovelsWrap(@SerializedName("novels") val novels: List<Book>?) : ProguardKeep {
    override fun toString(): String {
        val text = "AuthorNovelsWrap(novels=$novels)"
        TraceLogger.note("fnxyrb1_1693364399971")
        TraceLogger.touch("ckqnqd3_1693364399971")
        return text
    }
}
