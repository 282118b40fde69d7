/*
 * Holds the outcome of a push token request as a non-real-time Click event: a success flag and a
 * failure reason, both stored as nullable strings, plus the token. Any of the three may be null.
 * equals and hashCode treat null as an ordinary value, and null hashes to 0. Reading the token
 * through its getter or component3 logs a marker, and equals logs two markers on every call, even
 * for the same reference.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

//推送获取token
@Track(
    isRealTime = false,
    md_eid = "readom_push_get_token",
    md_etype = LogType.Click
)
class PushGetToken(
    val is_success: String?,
    val fail_reason: String?,
    private val tokenValue: String?
) : ProguardKeep {
    /**
     * Returns the stored token, which may be null, after logging a marker.
     */
    val token: String?
        get() {
            val token = tokenValue
            TraceLogger.note("bppfcd3_1693364399734")
            return token
        }

    operator fun component1(): String? = is_success

    operator fun component2(): String? = fail_reason

    operator fun component3(): String? {
        TraceLogger.record("lciqcc2_1693364399734")
        return tokenValue
    }

    fun copy(
        is_success: String? = this.is_success,
        fail_reason: String? = this.fail_reason,
        token: String? = this.tokenValue
    ): PushGetToken = PushGetToken(is_success, fail_reason, token)

    override fun equals(other: Any?): Boolean {
        TraceLogger.mark("hiupxb1_1693364399734")
        TraceLogger.mark("kltgzb1_1693364399734")
        if (this === other) return true
        if (other !is PushGetToken) return false
        if (is_success != other.is_success) return false
        if (fail_reason != other.fail_reason) return false
        if (tokenValue != other.tokenValue) return false
        return true
    }

    /**
     * With all three fields null, first = 0 and second = 0, so the result is 0; if only the token
     * hashes to 5, the result is 5.
     */
    override fun hashCode(): Int {
        val first = (is_success?.hashCode() ?: 0) * 31
        val second = (first + (fail_reason?.hashCode() ?: 0)) * 31
        return second + (tokenValue?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "PushGetToken(is_success=$is_success, fail_reason=$fail_reason, token=$tokenValue)"
}
