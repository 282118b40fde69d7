/*
 * Shows a spinning image as the load-more footer of a SmartRefreshLayout. Each constructor
 * inflates the loading layout into this frame and keeps its image, and the layout then drives the
 * footer through the interface callbacks. Only onStateChanged changes what is shown; the other
 * callbacks return fixed values or do nothing beyond trace calls.
 */
package com.solbeno.favread.ui.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.solbeno.favread.ui.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.trace.TraceLogger
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class RefreshFooter : FrameLayout, com.scwang.smart.refresh.layout.api.RefreshFooter {

    /**
     * Assigned in every constructor because the val has no initializer. inflate attaches the
     * layout to this frame, so findViewById looks for the image among this frame's own children.
     */
    private val loadingImage: ImageView

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_refresh_loading, this)
        loadingImage = findViewById(R.id.img)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.layout_refresh_loading, this)
        loadingImage = findViewById(R.id.img)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.layout_refresh_loading, this)
        loadingImage = findViewById(R.id.img)
    }

    /**
     * With Translate, the footer moves together with the content as it is dragged.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun getView(): RefreshFooter {
        return this
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        TraceLogger.trace("tacedb1_1693364399212")
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
        TraceLogger.record("waxpba0_1693364399212")
    }

    override fun isSupportHorizontalDrag(): Boolean {
        TraceLogger.note("wissrd3_1693364399212")
        TraceLogger.touch("kedrsc2_1693364399212")
        return false
    }

    /**
     * Returns 0, so the layout adds no delay before closing the footer after loading finishes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    /**
     * Returns true whatever the flag is and keeps no record of it, so the footer looks the same
     * whether or not more data exists.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return true
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, offsetMax: Int) {
    }

    /**
     * Only these two exact transitions touch the animation. Every other state change leaves the
     * image as it is, spinning or still.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullUpToLoad) {
            startRotation(loadingImage)
        } else if (oldState == RefreshState.LoadFinish && newState == RefreshState.None) {
            loadingImage.clearAnimation()
        }
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    /**
     * Spins the view about its centre (pivot at half its width and height) at a steady 240 degrees
     * per second, one turn per 1500 ms. It repeats until clearAnimation is called, and a new call
     * replaces any animation already running.
     */
    private fun startRotation(view: View) {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 1500
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE
        view.startAnimation(rotateAnimation)
    }
}
