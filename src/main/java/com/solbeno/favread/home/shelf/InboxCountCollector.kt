/*
 * Takes each unread count emitted by a flow, stores it on the shelf fragment's unreadCount, and
 * then calls updateFirstDivider, so every new value is saved before that call runs.
 */
package com.solbeno.favread.home.shelf

import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class InboxCountCollector(private val fragment: ShelfFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onInboxCount(fragment, value)
    }

    private fun onInboxCount(fragment: ShelfFragment, count: Int) {
        TraceLogger.mark("voqota0_1693364399622")
        fragment.unreadCount = count
        fragment.updateFirstDivider()
        TraceLogger.note("jpidjc2_1693364399622")
        TraceLogger.record("tyqcud3_1693364399622")
        TraceLogger.mark("voqota0_1693364399622")
    }
}
