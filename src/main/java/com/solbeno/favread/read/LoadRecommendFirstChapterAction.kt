/*
 * A no-argument callback that opens a recommended book: it sends an open-reading tracking event
 * tagged "bookend" with the book's id, then starts a new reading screen for that book.
 */
package com.solbeno.favread.read

import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.OpenReadingEvent
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

class LoadRecommendFirstChapterAction(
    private val book: Book, private val activity: ReadingActivity
) : Function0<Unit> {
    override fun invoke() {
        runSendOpen()
        TraceLogger.record("eavoab1_1693364400619")
        TraceLogger.mark("iqmjaa0_1693364400619")
    }

    private fun runSendOpen() {
        Trackers.sendTrackData(OpenReadingEvent(book.bookId.toString(), "bookend"))
        // The current activity is only used to launch the new screen and is not finished here.
        ReadingActivity.start(
            activity, book, "detail", 2L
        )
        TraceLogger.record("ykxzzb1_1693364400619")
    }
}
