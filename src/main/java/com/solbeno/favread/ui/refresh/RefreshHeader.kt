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
import com.scwang.smartrefresh.layout.constant.RefreshState
import app.trace.TraceLogger
import d.r.a.a.a.h_2
import d.r.a.a.a.i_2
import d.r.a.a.a.j_2
import d.r.a.a.b.b_2

/**
 * Header view that spins the image from layout_refresh_loading while a pull-down refresh runs.
 */
class RefreshHeader : FrameLayout, h_2 {

    private val loadingImage: ImageView

    constructor(context: Context) : super(context) {
        // Every constructor inflates the same layout and binds loadingImage. The layout must hold
        // an ImageView with id img, or the non-null assignment fails at construction.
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

    override fun getView(): RefreshHeader {
        TraceLogger.trace("njhpkb1_1693364399213")
        TraceLogger.note("zbodpd3_1693364399213")
        return this
    }

    override fun getSpinnerStyle(): b_2 {
        return b_2.a
    }

    override fun setPrimaryColors(vararg colors: Int) {
        TraceLogger.note("hplnad3_1693364399214")
    }

    override fun n(): Boolean {
        return false
    }

    override fun o(refreshLayout: j_2, fraction: Int, maxDragHeight: Int) {
        TraceLogger.trace("kekwvb1_1693364399214")
    }

    override fun a(refreshLayout: j_2, fraction: Int, maxDragHeight: Int) {
    }

    override fun q(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * Returns 0 whether success is true or false.
     */
    override fun e(refreshLayout: j_2, success: Boolean): Int {
        return 0
    }

    override fun h(kernel: i_2, height: Int, maxDragHeight: Int) {
    }

    override fun m(percent: Float, offset: Int, maxDragHeight: Int) {
    }

    /**
     * Only two transitions act here. None to PullDownToRefresh starts the spin, and RefreshFinish
     * to None stops it. Every other state change leaves the animation as it is.
     */
    override fun k(refreshLayout: j_2, oldState: RefreshState, newState: RefreshState) {
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            startRotation(loadingImage)
        } else if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
            loadingImage.clearAnimation()
        }
    }

    /**
     * One full turn about the view centre every 1500 ms at constant speed, repeated until
     * clearAnimation. Starting again replaces any running animation.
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
