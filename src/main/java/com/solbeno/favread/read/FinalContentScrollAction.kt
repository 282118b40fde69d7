/*
 * Scrolls the reading content list to a page index when the reset flag is set, using a plain
 * scroll for an unlocked last page and a top-aligned scroll for any other page.
 */
package com.solbeno.favread.read

import androidx.recyclerview.widget.LinearLayoutManager
import app.trace.TraceLogger
import app.read.page.TextPage

class FinalContentScrollAction(
    val resetPage: Boolean,
    val textPages: List<TextPage>,
    val activity: ReadingActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scrollToIndex(index)
        TraceLogger.mark("icopva0_1693364400712")
        TraceLogger.probe("vfxsac2_1693364400712")
    }

    fun scrollToIndex(index: Int) {
        TraceLogger.probe("mbhijc2_1693364400712")
        TraceLogger.probe("yrdaoc2_1693364400712")
        // A negative index or a false resetPage makes the call a no-op, and an index past the end
        // of the list returns at getOrNull.
        if (index < 0 || !resetPage) {
            return
        }

        val targetPage = textPages.getOrNull(index) ?: return
        val contentView = activity.readView?.contentView

        // Example: with 5 pages, an unlocked last page at index 4 uses scrollToPosition, which
        // only brings it into view, while a locked or earlier page is pinned to the top with
        // offset 0.
        if (targetPage.isLastPage && !targetPage.isContentLock) {
            if (contentView != null) {
                contentView.scrollToPosition(index)
            }
        } else {
            // The cast throws if the list's layout manager is not a LinearLayoutManager.
            contentView?.let { view ->
                (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
            }
        }
    }
}
