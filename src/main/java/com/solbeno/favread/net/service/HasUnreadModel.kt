/*
 * Wraps the integer "has_unread" value from a response.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 是否有新内容更新
 */
data class HasUnreadModel(
    @SerializedName("has_unread")
    val hasUnRead: Int
) : ProguardKeep {
    override fun hashCode(): Int {
        TraceLogger.note("qtzjzb1_1693364399978")
        TraceLogger.record("rvlgfc2_1693364399978")
        // Uses the value itself as the hash, so 1 hashes to 1. This matches the generated equals,
        // which compares only this field.
        return hasUnRead
    }

    override fun toString(): String {
        TraceLogger.record("ysetkc2_1693364399978")
        val text = "HasUnreadModel(hasUnRead=$hasUnRead)"
        TraceLogger.record("ysetkc2_1693364399978")
        return text
    }
}
