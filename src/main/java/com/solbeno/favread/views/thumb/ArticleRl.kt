package com.solbeno.favread.views.thumb

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.util2.dpToPx

/**
 * The layer over the book-end "urge update" button: each showThumb counts one tap and floats a
 * number (ThumbNumber) up from the given point, then tells the callback the new count.
 */
class ArticleRl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface ClickCallback {
        fun onUrgeCountChanged(i: Int)
    }

    /** Taps counted since this view was created. */
    var clickTimes = 0
        private set

    private var clickCall: ClickCallback? = null

    fun setClickCall(callback: ClickCallback?) {
        clickCall = callback
    }

    /** x and y are in the coordinates of [view], which lies inside this layout. */
    fun showThumb(x: Float, y: Float, view: View) {
        clickTimes++
        val thumb = ThumbNumber(context)
        val size = dpToPx(48)
        addView(thumb, LayoutParams(size, size))
        thumb.x = view.left + x - size / 2f
        thumb.y = view.top + y - size
        thumb.setNumber(clickTimes)
        thumb.animate().translationYBy(-size * 1.5f).alpha(0f).setDuration(600)
            .withEndAction { removeView(thumb) }.start()
        clickCall?.onUrgeCountChanged(clickTimes)
    }
}
