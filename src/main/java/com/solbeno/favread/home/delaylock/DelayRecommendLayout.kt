/*
 * A LinearLayout that inflates LayoutRecommendUnlockBinding into itself and lists recommended
 * books in a RecyclerView backed by a DelayRecommendAdapter. setData fills the adapter and writes
 * the section title into secondText. Tapping a book opens BookDetailActivity and sends an
 * AppRecNovelClick event, both tagged "wait_for_free". firstText opens DelayMoreActivity with the
 * current title, and secondImage shows a tip popup anchored at ivPopIndicator. dispatchTouchEvent
 * decides whether the parent or the list gets a horizontal drag.
 */
package com.solbeno.favread.home.delaylock

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.home.delayunlock.DelayRecommendAdapter
import app.trace.TraceLogger
import app.ui.window.PopupHelper
import app.util2.SpaceItemDecoration
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutRecommendUnlockBinding
import com.solbeno.favread.databinding.PopTipsBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.AppRecNovelClick
import com.solbeno.favread.net.service.DelayRecommendResp
import kotlin.math.abs

class DelayRecommendLayout : LinearLayout {

    private val binding: LayoutRecommendUnlockBinding

    /**
     * Kotlin runs initializers in the order they are declared, so binding must be set here before
     * the adapter property and the later init block, which both use it.
     */
    init {
        binding = LayoutRecommendUnlockBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The adapter is created eagerly so the init block below can attach it; novelId and id are
     * sent as strings, and index is the tapped row's position.
     */
    var adapter: DelayRecommendAdapter? = DelayRecommendAdapter(
        itemClick = { info, index ->
            TraceLogger.mark("xyagua0_1693364399346")
            TraceLogger.record("htiktd3_1693364399346")
            BookDetailActivity.startBookDetail(context, info.novelId.toString(), index, pagePos = "wait_for_free")
            Trackers.INSTANCE.sendTrackData(
                AppRecNovelClick(
                    page = "wait_for_free",
                    novel_id = info.novelId.toString(),
                    content_id = info.id.toString()
                )
            )
            TraceLogger.record("nfqmyd3_1693364399346")
        })
        set(value) {
            field = value
            TraceLogger.trace("ranauc2_1693364399299")
        }

    val mViewBinding: LayoutRecommendUnlockBinding
        get() {
            TraceLogger.mark("mfccda0_1693364399299")
            TraceLogger.record("ucyyfd3_1693364399299")
            return binding
        }

    init {
        // The decoration and click hooks are set up once, at construction, so rebinding data
        // through setData never adds them twice.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(8f, 14f, true))
        binding.recyclerView.adapter = adapter

        ClickGlobalListener.attachClickListener(binding.firstText) { view ->
            openMoreActivity(view)
        }
        ClickGlobalListener.attachClickListener(binding.secondImage) {
            showUnlockTipPopup(it)
        }
    }

    /**
     * The ACTION_DOWN point is stored so each MOVE measures the total offset from where the touch
     * started, not from the previous move.
     */
    var downX = 0F
    var downY = 0F
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y

            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev!!.x - downX
                val moveY = ev.y - downY
                // Only drags that are mostly horizontal are handled. For example, moveX = -30 and
                // moveY = 10 is a leftward drag: if the list can still scroll forward (direction
                // 1), the parent is told not to intercept, so the list scrolls. Mostly vertical
                // moves leave the parent's setting unchanged.
                if (abs(moveX) > abs(moveY)) {
                    if ((binding.recyclerView.canScrollHorizontally(1) && moveX < 0) ||
                        (binding.recyclerView.canScrollHorizontally(-1) && moveX > 0)
                    ) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // At the list's edge in the drag direction, the parent is allowed to
                        // intercept again so it can take over the gesture.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // The event is always passed on; this override only changes the parent's interception flag
        // and never consumes an event itself.
        return super.dispatchTouchEvent(ev)
    }

    fun setData(recommend: DelayRecommendResp) {
        // When adapter is null the list update is skipped, but the title is still written.
        adapter?.updateList(recommend.list)
        binding.secondText.text = recommend.mallTitle
    }

    private fun openMoreActivity(view: View) {
        TraceLogger.trace("buxulc2_1693364399299")
        // The title sent on is whatever setData last wrote into secondText, or the layout's own
        // initial text if setData has not run yet.
        DelayMoreActivity.launch(context, binding.secondText.text.toString())
    }

    private fun showUnlockTipPopup(view: View) {
        val popupWindow = PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val popBinding = PopTipsBinding.inflate(LayoutInflater.from(context))
        // unlockTime falls back to 0 when the HomeActivity reference is cleared or the config flow
        // has no value, so the message can still be formatted.
        val unlockTime = HomeActivity.instanceRef.get()?.configFlow?.value?.unlockTime ?: 0
        popBinding.messageText.text = context.getString(R.string.unlock_the_book_page, unlockTime)
        popupWindow.contentView = popBinding.root
        popupWindow.isOutsideTouchable = true
        // The indicator stays visible only while the popup is open; the dismiss listener hides it,
        // and isOutsideTouchable lets a tap outside close the popup. Each click builds a new
        // PopupWindow.
        mViewBinding.ivPopIndicator.visibility = View.VISIBLE
        popupWindow.setOnDismissListener {
            binding.ivPopIndicator.visibility = View.GONE
        }
        PopupHelper.showAsDropDownWithGravity(popupWindow, binding.ivPopIndicator, 0, 0, Gravity.BOTTOM)
    }
}
