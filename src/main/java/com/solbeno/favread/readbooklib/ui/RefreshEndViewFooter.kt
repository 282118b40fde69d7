/*
 * Provides a SmartRefreshLayout footer that shows a pay-message text. Instead of loading more, it
 * calls callback when the user drags well past the footer and it settles back. Every constructor
 * inflates the same layout and colors tvPayMessage with the reader theme when hosted in
 * ReadingActivity, otherwise with model 0. Most RefreshFooter callbacks are empty; only onMoving
 * drives behavior, using the armed flag across successive calls.
 */
package com.solbeno.favread.readbooklib.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solbeno.favread.R
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.storage.ReadomConfig
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class RefreshEndViewFooter : FrameLayout, RefreshFooter {
    /**
     * Only the callback constructor sets this. Views inflated from XML start with null and need it
     * assigned.
     */
    var callback: (() -> Unit)? = null
    private var finished = false
    /**
     * Set during a far drag and cleared when the callback fires, so one pull produces at most one
     * call.
     */
    private var armed = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.layout_read_banner_fotter, this)
        setModel(if (context is ReadingActivity) ReadomConfig.themeModel else 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.layout_read_banner_fotter, this)
        setModel(if (context is ReadingActivity) ReadomConfig.themeModel else 0)
    }

    constructor(context: Context, callback: (() -> Unit)?) : super(context) {
        View.inflate(context, R.layout.layout_read_banner_fotter, this)
        setModel(if (context is ReadingActivity) ReadomConfig.themeModel else 0)
        this.callback = callback
    }


    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        Log.d("RefreshEndViewFooter", "onInitialized kernel:hashCode-${hashCode()}")
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // pulled more than 30% past the footer height: fire once it springs back
        if (isDragging && (percent - 1) * 100 > 30) {
            armed = true
        }
        // Example: a drag reaching percent 1.35 gives (1.35 - 1) * 100 = 35 > 30 and arms; at 1.2
        // it gives 20 and does not. The callback waits for percent to equal exactly 1F, not merely
        // to drop below the threshold.
        if (armed && percent == 1F) {
            armed = false
            callback?.invoke()
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        finished = success
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    /**
     * Reports true on every call without changing what is shown.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return true
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        Log.d("RefreshEndViewFooter", "onStateChanged: ${hashCode()}--${newState}")
    }

    override fun getView() = this

    /**
     * Translate style moves the footer along with the content as it is dragged.
     */
    override fun getSpinnerStyle() = SpinnerStyle.Translate

    /**
     * Model 0, 1 and any other value map to three text colors. Callers outside ReadingActivity get
     * model 0 from the constructors.
     */
    fun setModel(model: Int) {
        view.findViewById<TextView>(R.id.tvPayMessage).setTextColor(
            ContextCompat.getColor(
                context,
                when (model) {
                    0 -> {
                        R.color.id_text_green
                    }

                    1 -> {
                        R.color.white
                    }

                    else -> {
                        R.color.cl_09BB07
                    }
                }
            )
        )
    }
}
