/*
 * Adapts LayoutBookEndSlideBinding to BaseReadEndView in the same way as ReadReadEndView. The
 * binding is inflated into this view once, and each overridden property returns one of its views.
 * Unlike that variant, attrs defaults to null, so the view can be created in code from a Context
 * alone. clLayoutDetail also returns the layout's container here. Some getters make TraceLogger
 * calls with fixed tags before returning, so reading them has that side effect every time.
 */
package com.solbeno.favread.readbooklib.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.solbeno.favread.databinding.LayoutBookEndSlideBinding
import com.solbeno.favread.readbooklib.ui.EndViewRecyclerView
import com.solbeno.favread.views.EllipsizeTextLayout
import com.solbeno.favread.views.thumb.ArticleRl
import app.trace.TraceLogger

@SuppressLint("NotifyDataSetChanged")
class SlideReadReadEndView(context: Context, attrs: AttributeSet? = null) :
    BaseReadEndView(context, attrs) {
    /**
     * Because attachToParent is true, the inflated views become children of this view. Every
     * getter reads this single instance, so views are never inflated again on access.
     */
    private val bookEndSlideBinding: LayoutBookEndSlideBinding =
        LayoutBookEndSlideBinding.inflate(LayoutInflater.from(context), this, true)

    override val tvEndType: TextView
        get() = bookEndSlideBinding.tvEndType
    override val recyclerView: EndViewRecyclerView
        get() = bookEndSlideBinding.recyclerView
    override val clLayoutEnd: ConstraintLayout
        get() = bookEndSlideBinding.clLayoutEnd
    /**
     * Returns the binding's detail container, where the other variant returns null. Base-class
     * code therefore sees a container in this layout.
     */
    override val clLayoutDetail: ConstraintLayout?
        get() = bookEndSlideBinding.clLayoutDetail
    override val viewBottom: View
        get() = bookEndSlideBinding.viewBottom
    override val viewLeft: View
        get() {
            // Each read makes two TraceLogger calls with fixed tags, mark then begin, before
            // returning the view.
            TraceLogger.mark("slbkzb1_1693364400341")
            TraceLogger.begin("sigxka0_1693364400341")
            return bookEndSlideBinding.viewLeft
        }
    override val viewRight: View
        get() = bookEndSlideBinding.viewRight
    override val tvLike: TextView
        get() = bookEndSlideBinding.tvLike
    override val tvBookName: TextView
        get() {
            // Every access calls begin and then end, each with its own fixed tag, before the name
            // view is returned.
            TraceLogger.begin("tkztma0_1693364400341")
            TraceLogger.end("izckxd3_1693364400341")
            return bookEndSlideBinding.tvBookName
        }
    override val tvAuthor: TextView
        get() = bookEndSlideBinding.tvAuthor
    override val textEllipsize: EllipsizeTextLayout
        get() = bookEndSlideBinding.textEllipsize
    override val groupRecommend: Group
        get() = bookEndSlideBinding.groupRecommend
    override val tvLastUpdate: TextView
        get() = bookEndSlideBinding.tvLastUpdate
    override val llUrgeBtn: LinearLayout
        get() = bookEndSlideBinding.llUrgeBtn
    override val tvUrgeTimes: TextView
        get() = bookEndSlideBinding.tvUrgeTimes
    override val articleThumbRl: ArticleRl
        get() {
            // Each read calls begin and then mark with fixed tags, then returns the thumbnail view
            // from the binding.
            TraceLogger.begin("zxaeoa0_1693364400341")
            TraceLogger.mark("bwrzqb1_1693364400341")
            return bookEndSlideBinding.articleThumbRl
        }
}
