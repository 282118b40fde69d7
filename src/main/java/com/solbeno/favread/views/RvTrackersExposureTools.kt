/*
 * Reports the adapter positions of RecyclerView items that become more than half visible, once
 * each between resumes, through exposureCallback. Checks run after the first global layout, on
 * every scroll state change, on scrolls except fast settling ones, and on lifecycle resume, which
 * also clears the reported set so items are reported again. Reporting happens only while resumed
 * is true; onPause clears it, and onDestroy detaches from the lifecycle and drops the view
 * references.
 */
package com.solbeno.favread.views

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import app.trace.TraceLogger

class RvTrackersExposureTools(
    recyclerView: RecyclerView?,
    private var lifecycle: Lifecycle?,
    private val exposureCallback: ((Int) -> Unit)?):DefaultLifecycleObserver {

    /**
     * Null when no list was given or after release, which makes every check return early.
     */
    private var recyclerView: RecyclerView? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var scrollState = 0

    /**
     * Starts false, so nothing is reported until onResume or a scroll event sets it.
     */
    private var resumed = false


    private  val exposedPositions = mutableListOf<Int>()
    private var lastExposedPosition = -1
    private var visibleRect = Rect()

    init {

        if (recyclerView != null) {
            this.recyclerView = recyclerView
            // If the owner is already resumed, addObserver dispatches onResume right away, so
            // resumed becomes true before the first layout check.
            lifecycle?.addObserver(this)
            // One-shot check once the first layout has been done
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                TraceLogger.note("aodgcd3_1693364401243")
                val parent = this.recyclerView ?: return@OnGlobalLayoutListener
                val childCount = parent.childCount
                if (childCount == 0) {
                    // The listener removes itself in both branches; even an empty first layout
                    // ends it, leaving later checks to scroll and resume events.
                    parent.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                } else {
                    checkChildrenExposure()
                    parent.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                }
            }
            val observer = recyclerView.viewTreeObserver
            observer?.addOnGlobalLayoutListener(layoutListener)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    TraceLogger.note("faupqd3_1693364401227")
                    super.onScrollStateChanged(recyclerView, newState)
                    scrollState = newState
                    TraceLogger.mark("sodqfa0_1693364401342")
                    TraceLogger.mark("vkhlja0_1693364401342")
                    // Any scroll state change, including the move to idle after a skipped fling,
                    // turns reporting back on and rechecks.
                    resumed = true
                    checkChildrenExposure()
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    TraceLogger.trace("izgmdb1_1693364401227")
                    super.onScrolled(recyclerView, dx, dy)
                    // Skip exposure checks while a fast fling is settling
                    if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && abs(dy) > 50) {
                        TraceLogger.trace("izgmdb1_1693364401227")
                        return
                    }
                    resumed = true
                    checkChildrenExposure()
                    TraceLogger.trace("izgmdb1_1693364401227")
                }
            })

        }

    }

    override fun onResume(owner: LifecycleOwner) {
        TraceLogger.record("xrzgnc2_1693364401342")
        resumed = true
        exposedPositions.clear()
        checkChildrenExposure()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
        TraceLogger.record("ewkudc2_1693364401342")
        TraceLogger.record("smhvuc2_1693364401342")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("RvTrackersExposureTools", "onDestroy: ----")
        lifecycle?.removeObserver(this)
        release()
    }

    // Reports every child that is more than half visible
    private fun checkChildrenExposure() {
        val parent = recyclerView ?: return
        val childCount = parent.childCount
        if (childCount == 0) {
            return
        }
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i) ?: continue
            // visibleRect receives the child's visible part in the child's own coordinates; the
            // height must be strictly more than half, so a 200px child needs 101px showing.
            childAt.getLocalVisibleRect(visibleRect)
            val height = visibleRect.height()
            val visibleHeight =
                height > childAt.height / 2 && visibleRect.top < parent.bottom
            if (visibleHeight) {
                exposeItem(childAt)
            }
        }
    }

    private fun exposeItem(itemView: View): Boolean {
        val parent = recyclerView ?: return false
        val position = parent.getChildAdapterPosition(itemView)
        // NO_POSITION (-1) is ignored, as are positions already reported and calls while paused.
        if (position < 0 || exposedPositions.contains(position) || !resumed) {
            return false
        }
        exposedPositions.add(position)
        lastExposedPosition = position
        exposureCallback?.invoke(position)
        Log.d("RvTrackersExposureTools", "checkExposure: ----埋点成功")
        return true
    }

    private  fun release(){
        recyclerView?.run {
            viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
        recyclerView = null;
        layoutListener = null
        lifecycle = null

    }

}
