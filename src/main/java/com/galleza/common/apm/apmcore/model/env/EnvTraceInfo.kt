/*
 * Holds one environment snapshot: a page list, memory and disk strings, a root flag and an fd
 * string. It writes out by hand the members a data class would generate, with TraceLogger calls
 * added to some of them. Disk is kept in a private field behind a logging getter, and equals,
 * hashCode, toString, component3 and copy read that field directly, so only outside reads of disk
 * are logged. EnvTraceInfoJsonAdapter builds instances of this class and writes them.
 */
package com.galleza.common.apm.apmcore.model.env

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class EnvTraceInfo(
    val page: List<String>,
    val memory: String,
    disk: String,
    val root: Boolean,
    val fd: String,
) {
    // Holds the disk value so that reads inside this class skip the traced getter
    private val diskValue: String = disk

    /**
     * Each outside read adds one TraceLogger entry and then returns the stored value unchanged.
     */
    val disk: String
        get() {
            TraceLogger.log("igswac2_1693364399528")
            return diskValue
        }

    operator fun component1(): List<String> {
        TraceLogger.trace("oneqma0_1693364399528")
        return page
    }

    operator fun component2(): String = memory

    /**
     * Reads the backing field, so destructuring the third element logs nothing, unlike a read
     * through the disk getter.
     */
    operator fun component3(): String = diskValue

    operator fun component4(): Boolean = root

    operator fun component5(): String = fd

    fun copy(
        page: List<String> = this.page,
        memory: String = this.memory,
        disk: String = this.diskValue,
        root: Boolean = this.root,
        fd: String = this.fd,
    ): EnvTraceInfo {
        TraceLogger.mark("cweihd3_1693364399528")
        TraceLogger.log("yjtybc2_1693364399528")
        return EnvTraceInfo(page, memory, disk, root, fd)
    }

    /**
     * Compares the backing field rather than the getter, so equality checks never add disk log
     * entries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EnvTraceInfo) {
            return false
        }
        if (page != other.page) {
            return false
        }
        if (memory != other.memory) {
            return false
        }
        if (diskValue != other.diskValue) {
            return false
        }
        if (root != other.root) {
            return false
        }
        if (fd != other.fd) {
            return false
        }
        return true
    }

    /**
     * Combines the fields with multiplier 31 in declaration order, with root adding 1 or 0; two
     * instances that differ only in root therefore hash 31 apart.
     */
    override fun hashCode(): Int {
        var result = page.hashCode()
        result = result * 31 + memory.hashCode()
        result = result * 31 + diskValue.hashCode()
        result = result * 31 + (if (root) 1 else 0)
        result = result * 31 + fd.hashCode()
        return result
    }

    override fun toString(): String =
        "EnvTraceInfo(page=$page, memory=$memory, disk=$diskValue, root=$root, fd=$fd)"
}
