/*
 * Pairs a Book with an is_isolation value from JSON. The Int flag is private and is read through
 * is_isolation() or component2, while the novel getter wraps its read in TraceLogger calls. copy,
 * equals and hashCode cover both properties.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class IsolationNovel(
    novel: Book?,
    @SerializedName("is_isolation")
    private val is_isolation: Int ? = 0

) : ProguardKeep {

    @SerializedName("novel")
    val novel: Book? = novel
        get() {
            TraceLogger.note("osezgb1_1693364400008")
            val novel = field
            TraceLogger.note("osezgb1_1693364400008")
            return novel
        }

    fun is_isolation(): Int? {
        val isIsolation = this.is_isolation
        TraceLogger.record("knnpzc2_1693364400008")
        return isIsolation
    }

    operator fun component1(): Book? {
        TraceLogger.track("dyblvd3_1693364400008")
        TraceLogger.record("mvskjc2_1693364400008")
        return novel
    }

    operator fun component2(): Int? {
        return is_isolation
    }

    /**
     * Passes the private flag straight through, so copy(novel = other) keeps the current
     * is_isolation value.
     */
    fun copy(novel: Book? = this.novel, is_isolation: Int? = this.is_isolation): IsolationNovel {
        return IsolationNovel(novel, is_isolation)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IsolationNovel) {
            return false
        }
        if (novel != other.novel) {
            return false
        }
        if (is_isolation != other.is_isolation) {
            return false
        }
        return true
    }

    /**
     * Nulls hash as 0, so a null novel with is_isolation=1 gives 0*31+1 = 1.
     */
    override fun hashCode(): Int {
        val result = (novel?.hashCode() ?: 0) * 31
        return result + (is_isolation?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "IsolationNovel(novel=$novel, is_isolation=$is_isolation)"
    }
}
