/*
 * Shows TextPage items in a vertical RecyclerView and reports scrolling and page changes to the
 * host activity, if that activity implements IReadViewCallBack. The activity lookup and the
 * adapter are both built lazily on first use. The adapter needs the callback's book source
 * provider, so the callback must resolve to non-null before bookAdapter is first read. Setup runs
 * once, on first attach. When the snap helper reports a new position, the page at that index goes
 * to the provider's updatePageState.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.read.adapter.BookReadAdapter
import app.read.page.TextPage
import app.read.view.PageSnapHelper
import app.reader.layout.PageTextLayout
import app.trace.TraceLogger
import app.util2.getActivityFromView
import com.solbeno.favread.R

class VerticalReadContentView : RecyclerView, PageSnapHelper.Callback {

    /**
     * Resolved once, on the first read of readViewCallBack. If the activity found from the view is
     * not an IReadViewCallBack, the result is null, and that null stays cached.
     */
    private val readCallbackLazy = lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.note("umunpd3_1693364400371")
        TraceLogger.mark("jkknhc2_1693364400371")
        val callBack = getActivityFromView() as? IReadViewCallBack
        TraceLogger.trace("dlwgda0_1693364400371")
        TraceLogger.mark("wxezjc2_1693364400371")
        callBack
    }

    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.record("udfjcb1_1693364400342")
        TraceLogger.record("qswfpb1_1693364400342")
        // The !! throws NullPointerException when no IReadViewCallBack was found, so the first
        // bookAdapter access requires such an activity.
        val bookSourceProvider = readViewCallBack!!.readBookSourceProvider()
        val bookReadAdapter = BookReadAdapter(bookSourceProvider)
        TraceLogger.record("qswfpb1_1693364400342")
        TraceLogger.record("udfjcb1_1693364400342")
        bookReadAdapter
    }

    /**
     * Only onAttachedToWindow sets this to true. updateBalance checks it so that children are not
     * touched before setup.
     */
    var initialized = false

    private val bookAdapter: BookReadAdapter
        get() {
            TraceLogger.trace("jruffa0_1693364400341")
            val value = adapterLazy.value
            TraceLogger.trace("jruffa0_1693364400341")
            return value
        }

    private val readViewCallBack: IReadViewCallBack?
        get() {
            val value = readCallbackLazy.value
            TraceLogger.note("anvbud3_1693364400341")
            return value
        }

    /**
     * Each current child that has a LockView under R.id.lock_view gets the new values; children
     * without one are skipped by the safe call. runCatching discards any exception thrown while
     * updating.
     */
    fun updateBalance(balance: Int, distance: Int) {
        Log.d("ReadViewScroll", "更新余额:$balance | $distance")
        runCatching {
            if (initialized && isAttachedToWindow) {
                for (element in children) {
                    element.findViewById<LockView>(R.id.lock_view)?.updateCoins(balance, distance)
                }
            }
        }
        TraceLogger.mark("ptijtc2_1693364400341")
        TraceLogger.note("skskud3_1693364400341")
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The adapter's submitList receives call; VerticalReadView uses it to run follow-up work once
     * the new list is applied.
     */
    fun submitData(data: List<TextPage>, call: Runnable?) {
        bookAdapter.submitList(data, call)
    }

    fun getOriginData(): List<TextPage> {
        return bookAdapter.snapshotPages()
    }

    /**
     * Because initialized stays true, detaching and reattaching does not rebuild anything: the
     * layout manager, adapter and snap helper are created once per view instance.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!initialized) {
            layoutManager = LinearLayoutManager(context)
            adapter = bookAdapter
            // This may be null, in which case the adapter gets no callback.
            bookAdapter.callBack = readViewCallBack
            PageSnapHelper(this, this).attachToRecyclerView()
            initialized = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change, including the first layout from 0x0, passes the current width and
        // height to PageTextLayout.
        PageTextLayout.setViewSize(w, h)
    }

    override fun onScrollStarted() {
        readViewCallBack?.onContentScroll()
    }

    /**
     * position must be a valid index into the adapter's current pages. previousPosition is not used
     * here.
     */
    override fun onPositionChanged(position: Int, previousPosition: Int) {
        // The index goes into a snapshot taken at this moment, so the page reported is the one at
        // position in the adapter's current list.
        val pageData = bookAdapter.snapshotPages()
        val targetData = pageData[position]
        readViewCallBack?.readBookSourceProvider()?.updatePageState(targetData)
    }
}
