/*
 * Updates the reading screen for a recommended book's chapter: it hides two icons, shows the
 * collect state, fills the chapter title and progress, gives the pages to the book source and
 * sends a preview tracking event.
 */
package com.solbeno.favread.read

import android.view.View
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.FinalChapterPreview
import com.solbeno.favread.readbooklib.data.entities.Book
import app.read.page.TextPage
import app.trace.TraceLogger

fun applyRecommendFirstChapter(
    activity: ReadingActivity, book: Book, pair: Pair<String, List<TextPage>>
) {
    val binding = activity.mViewBinding
    binding.ivCollect.visibility = View.GONE
    binding.ivTopUp.visibility = View.GONE
    // Only an isCollect value of 1 counts as collected, and any other value sets the uncollected
    // state.
    if (book.isCollect == 1) {
        activity.setCollected()
    } else {
        activity.setUncollected()
    }
    binding.textChapter.text = pair.first
    val textPages = pair.second
    // An empty page list leaves the progress blank instead of reading page 0.
    binding.textProgress.text = if (textPages.isEmpty()) "" else textPages[0].progressText
    val readBookSource = activity.getReadBookSource()
    val pages = pair.second
    // The book source gets its own ArrayList, so later changes to that list don't alter
    // pair.second.
    val pagesCopy = ArrayList(pages)
    val isScrollSwitchChapter = false
    readBookSource.notifyFinalContent(isScrollSwitchChapter, pagesCopy)
    Trackers.sendTrackData(
        FinalChapterPreview(
            activity.novel.bookId.toString(),
            book.mallId.toString(),
            book.contentId.toString(),
            book.bookId.toString()
        )
    )
    TraceLogger.stamp("gticgd3_1693364400653")
    TraceLogger.record("loeipb1_1693364400653")
}
