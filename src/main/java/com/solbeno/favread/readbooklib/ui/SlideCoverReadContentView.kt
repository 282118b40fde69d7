/*
 * Hosts a ViewPager2 that shows reader pages one per screen, fed by an adapter built lazily from
 * the book source of the host activity, reached as IReadViewCallBack. On the first attach to a
 * window, the adapter and a depth page transformer are installed and the activity is set as the
 * adapter's callback. Callers push lists through submitContent and balances through updateBalance,
 * which does nothing before that attach. Each size change goes to PageTextLayout.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import app.trace.TraceLogger
import app.reader.layout.PageTextLayout
import app.read.page.TextPage
import app.read.view.DepthPageTransformer
import app.read.adapter.SlideReadAdapter
import app.util2.getActivityFromView
import com.solbeno.favread.R

class SlideCoverReadContentView : FrameLayout {

    // Backing field of [viewpager]; assigned directly inside this class so the traced setter is skipped
    private var pager: ViewPager2? = null

    var viewpager: ViewPager2?
        get() = pager
        set(value) {
            TraceLogger.warn("edwnhd3_1693364400385")
            pager = value
            TraceLogger.warn("edwnhd3_1693364400385")
        }

    /**
     * Resolved on first use by walking from this view to its activity; it is null when the
     * activity does not implement IReadViewCallBack.
     */
    private val readViewCallBackLazy = lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.warn("xonqvd3_1693364400384")
        TraceLogger.warn("pnivpd3_1693364400384")
        val callback = getActivityFromView() as? IReadViewCallBack
        TraceLogger.debug("unyhyb1_1693364400384")
        TraceLogger.debug("tfcdsb1_1693364400384")
        callback
    }
    /**
     * Built on first access from submitContent, refreshAdapter or the first attach; it needs the
     * activity callback, otherwise the !! throws.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        val adapter = SlideReadAdapter(readViewCallBack!!.readBookSourceProvider())
        TraceLogger.info("iamabc2_1693364400371")
        TraceLogger.warn("acrwhd3_1693364400371")
        adapter
    }
    private var attached = false
    private val readViewCallBack by readViewCallBackLazy
    private val adapter by adapterLazy

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        // The pager is created only when the view is built with attributes, as in XML inflation.
        // Its child 0 is its internal RecyclerView, and turning off change animations there stops
        // a rebind from cross-fading the page.
        pager = ViewPager2(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            ((getChildAt(0) as RecyclerView).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        addView(pager)
    }

    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    fun updateBalance(coinBalance: Int, cashBalance: Int) {
        Log.d("ReadViewScroll", "更新余额:$coinBalance | $cashBalance")
        // Any exception from the lookup or the balance update is swallowed by runCatching.
        runCatching {
            if (attached && isAttachedToWindow) {
                // Each bound page of the pager's RecyclerView is searched, so every bound page's
                // LockView gets the new balance.
                val pages = (viewpager?.getChildAt(0) as? RecyclerView)?.children ?: children
                pages.forEach { child ->
                    val lockView = child.findViewById<LockView>(R.id.lock_view)
                    lockView?.updateCoins(coinBalance, cashBalance)
                }
            }
        }
    }

    fun submitContent(data: List<TextPage>, action: ((List<TextPage>) -> Unit)? = null) {
        // The action gets the adapter's list after the new list has been committed, not the list
        // passed in.
        adapter.submitList(data) {
            action?.invoke(adapter.currentList)
            TraceLogger.debug("ywjcdb1_1693364400385")
        }
        TraceLogger.warn("dyzlad3_1693364400385")
        TraceLogger.warn("nxcwrd3_1693364400385")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Guarded so that a later re-attach does not set the adapter again, which would reset the
        // pager.
        if (attached.not()) {
            viewpager?.adapter = adapter
            viewpager?.setPageTransformer(DepthPageTransformer())
            adapter.callBack = readViewCallBack
            attached = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        PageTextLayout.setViewSize(w, h)
    }
}
