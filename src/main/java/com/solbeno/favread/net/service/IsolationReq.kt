/*
 * Carries the single novel_id sent under that JSON key, with a Java-style getter and
 * data-class-style value methods.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class IsolationReq(
    @SerializedName("novel_id")
    private val novel_id: Long,

) : ProguardKeep {

    /**
     * Exposes the private novel_id; the TraceLogger calls run first and the stored id is returned
     * unchanged.
     */
    fun getNovel_id(): Long {
        val novelId = this.novel_id
        TraceLogger.track("exwlnd3_1693364399972")
        TraceLogger.note("szmygb1_1693364399972")
        return novelId
    }

    operator fun component1(): Long {
        return novel_id
    }

    /**
     * Builds a new request with the given id, or the current one by default, before the tracing
     * calls.
     */
    fun copy(novel_id: Long = this.novel_id): IsolationReq {
        val req = IsolationReq(novel_id)
        TraceLogger.note("xtkhrb1_1693364399972")
        TraceLogger.track("dryofd3_1693364399972")
        return req
    }

    /**
     * Equality depends only on novel_id, and each of the three exits records the same tag before
     * returning.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.record("sjvauc2_1693364399972")
            return true
        }
        if (other !is IsolationReq) {
            TraceLogger.record("sjvauc2_1693364399972")
            return false
        }
        val novelId = this.novel_id
        val otherNovelId = other.novel_id
        TraceLogger.record("sjvauc2_1693364399972")
        return novelId == otherNovelId
    }

    /**
     * Uses Long.hashCode, which for small non-negative ids such as 5 is the id itself.
     */
    override fun hashCode(): Int {
        return novel_id.hashCode()
    }

    override fun toString(): String {
        return "IsolationReq(novel_id=$novel_id)"
    }
}
