/*
 * An event carrying a book id and a collect flag. It writes data-class members by hand: component1
 * and component2 for destructuring, copy, and equals, hashCode and toString, all over both fields.
 * The flag stays private and is read through isCollect or component2.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.util.ProguardKeep

class BookChangeEvent(val bookId: Long, private val collect: Boolean) : ProguardKeep {

    fun isCollect(): Boolean {
        TraceLogger.record("bbfdod3_1693364401355")
        val isCollect = collect
        TraceLogger.record("bbfdod3_1693364401355")
        return isCollect
    }

    operator fun component1(): Long = bookId

    operator fun component2(): Boolean = collect

    /**
     * The second parameter is named isCollect, so a named call is written copy(isCollect = false)
     * even though the field is collect.
     */
    fun copy(bookId: Long = this.bookId, isCollect: Boolean = this.collect): BookChangeEvent {
        TraceLogger.log("jtlwaa0_1693364401354")
        TraceLogger.record("ojdwwd3_1693364401355")
        return BookChangeEvent(bookId, isCollect)
    }

    /**
     * Two events are equal only when bookId and collect both match, checked in that order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.mark("ljxgfc2_1693364401355")
            return true
        }
        if (other !is BookChangeEvent) {
            TraceLogger.mark("ljxgfc2_1693364401355")
            return false
        }
        if (bookId != other.bookId) {
            TraceLogger.mark("ljxgfc2_1693364401355")
            return false
        }
        val isCollect = collect
        val otherIsCollect = other.collect
        TraceLogger.mark("ljxgfc2_1693364401355")
        return isCollect == otherIsCollect
    }

    override fun hashCode(): Int {
        // For example, bookId 7 with collect true hashes to 7*31+1 = 218. Both fields are
        // included, which keeps hashCode consistent with equals.
        return bookId.hashCode() * 31 + if (collect) 1 else 0
    }

    override fun toString(): String {
        return "BookChangeEvent(bookId=$bookId, isCollect=$collect)"
    }
}
