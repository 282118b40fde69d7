/*
 * Adapts the LayoutBookEndBinding layout to BaseReadEndView. The binding is inflated into this
 * view once, when the object is built. Each overridden property then returns one of the binding's
 * views, so the base class can work with them without knowing this layout. Nothing is cached, and
 * every read goes back to the same binding. This layout has no detail container.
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
import com.solbeno.favread.databinding.LayoutBookEndBinding
import com.solbeno.favread.readbooklib.ui.EndViewRecyclerView
import com.solbeno.favread.views.EllipsizeTextLayout
import com.solbeno.favread.views.thumb.ArticleRl
import app.trace.TraceLogger

@SuppressLint("NotifyDataSetChanged")
class ReadReadEndView(context: Context, attrs: AttributeSet?) :
    BaseReadEndView(context, attrs) {
    /**
     * Because attachToParent is true, the inflated views become children of this view. Every
     * getter below reads from this single binding instance.
     */
    private val bookEndBinding: LayoutBookEndBinding =
        LayoutBookEndBinding.inflate(LayoutInflater.from(context), this, true)

    override val tvEndType: TextView
        get() = bookEndBinding.tvEndType

    override val recyclerView: EndViewRecyclerView
        get() = bookEndBinding.recyclerView
    override val clLayoutEnd: ConstraintLayout
        get() = bookEndBinding.clLayoutEnd
    /**
     * This layout provides no detail container, so callers must handle null here.
     * SlideReadReadEndView returns a real container for this property.
     */
    override val clLayoutDetail: ConstraintLayout?
        get() = null
    override val viewBottom: View
        get() = bookEndBinding.viewBottom
    override val viewLeft: View
        get() = bookEndBinding.viewLeft
    override val viewRight: View
        get() {
            // Each read calls TraceLogger.mark with a fixed tag, then returns the same view a
            // plain getter would.
            val view = bookEndBinding.viewRight
            TraceLogger.mark("nyygib1_1693364400337")
            return view
        }
    override val tvLike: TextView
        get() = bookEndBinding.tvLike
    override val tvBookName: TextView
        get() = bookEndBinding.tvBookName
    override val tvAuthor: TextView
        get() = bookEndBinding.tvAuthor
    override val textEllipsize: EllipsizeTextLayout
        get() = bookEndBinding.textEllipsize
    override val groupRecommend: Group
        get() = bookEndBinding.groupRecommend
    override val tvLastUpdate: TextView
        get() {
            val view = bookEndBinding.tvLastUpdate
            // The note call with a fixed tag runs on every access, before the view is returned.
            TraceLogger.note("lxiitc2_1693364400337")
            return view
        }
    override val llUrgeBtn: LinearLayout
        get() = bookEndBinding.llUrgeBtn
    override val tvUrgeTimes: TextView
        get() {
            // TraceLogger.mark runs twice per read, with the same tag before and after the view is
            // fetched.
            TraceLogger.mark("zxqtib1_1693364400337")
            val view = bookEndBinding.tvUrgeTimes
            TraceLogger.mark("zxqtib1_1693364400337")
            return view
        }
    override val articleThumbRl: ArticleRl
        get() = bookEndBinding.articleThumbRl
}
