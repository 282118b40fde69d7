/*
 * Shows a "continue reading" card for one book with a 300ms fade-in and removes it with a 300ms
 * fade-out, both guarded by isShowing so repeated calls don't restart an animation. showCard binds
 * the book through bindBook, which records it as currentBook, and hideCard only acts on that same
 * book. A click on the view with id readingIcon closes the card, and a click on the card itself
 * opens ReadingActivity at the book's current chapter. Both clicks send tracking events and mark
 * the card closed in MallFragment.
 */
package com.solbeno.favread.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutFastReadingBinding
import com.solbeno.favread.home.mall.MallFragment
import com.solbeno.favread.net.AppContinueViewCardClick
import com.solbeno.favread.net.AppContinueViewCardShow
import com.solbeno.favread.net.OpenReadingEvent
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.entities.Book
import app.util2.getActivityFromView
import app.trace.TraceLogger

class FastReadingView : ConstraintLayout, View.OnClickListener {

    private var binding: LayoutFastReadingBinding? = null
    /**
     * Book last bound by showCard; hideCard and onClick act only on this one.
     */
    private var currentBook: Book? = null
    /**
     * True from the start of a show until hideCard begins; keeps either animation from starting
     * twice.
     */
    private var isShowing = false
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs ,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_fast_reading, this)
        binding = LayoutFastReadingBinding.bind(this)

        val iconView = binding?.iconView
        iconView?.let { ClickGlobalListener.attachClickListener(it,this) }

        ClickGlobalListener.attachClickListener(this,this)
    }

    fun hideCard(book: Book) {
        // Ignores hide requests for any other book, and all requests while nothing has been bound.
        if (book.bookId != currentBook?.bookId) {
            return
        }
        if (!isShowing) return
        isShowing = false
        val hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Float
                alpha = value
                // The last frame delivers exactly 0f, so the card leaves layout only once it has
                // fully faded.
                if (value == 0f) visibility = View.GONE
            }
        }
        hideAnimator.start()
    }

    /**
     * Returns true when the card must not be shown: a finished book (isReadFinish == 1) or one
     * with no current chapter title. Otherwise currentBook is replaced, even if a card is already
     * showing.
     */
    private fun bindBook(book: Book): Boolean {
        if (book.isReadFinish==1) {
            return true
        }
        if (book.durChapterTitle.isNullOrEmpty()) {
            return true
        }
        currentBook = book
        binding?.subtitleView?.text = book.title
        binding?.coverImage?.setImageURI(book.coverUrl)
        return false
    }
    fun showCard(book: Book) {
        if (bindBook(book)) {
            return
        }
        // A book bound while the card is visible only updates the title and cover; no second
        // fade-in runs.
        if (isShowing) {
            return
        }
        isShowing = true
        Trackers.sendTrackData(AppContinueViewCardShow())
        val showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                TraceLogger.trace("zdoaxb1_1693364401241")
                TraceLogger.note("rzbfrd3_1693364401241")
                alpha = it.animatedValue as Float
            }
        }
        // Made visible before the animator starts so the fade-in frames are drawn.
        visibility = View.VISIBLE
        showAnimator.start()

    }

    override fun onClick(v: View) {
        TraceLogger.record("rrdjqc2_1693364401241")
        if (v.id == R.id.readingIcon) {
            currentBook?.let {
                hideCard(it)
                val state = AppContinueViewCardClick("close")
                Trackers.sendTrackData(state)
                MallFragment.setFastReadingClosed(true)
            }
        } else if (v== this) {
            // Opening the reader needs an Activity; if none is found from the view, the click does
            // nothing.
            val activity = this@FastReadingView.getActivityFromView()
            activity?.let {
                currentBook?.let {
                    Trackers.sendTrackData(AppContinueViewCardClick("read"))
                    ReadingActivity.start(activity,it,"continue",it.durChapterId)
                    hideCard(it)
                    MallFragment.setFastReadingClosed(true)
                    Trackers.sendTrackData(OpenReadingEvent(it.bookId.toString(),"continue"))
                }
            }

        }
        TraceLogger.record("rrdjqc2_1693364401241")
    }
}
