/*
 * Shows a padded box with a 40dp loading icon centered in it, and ties the spinning to visibility.
 * Making the view visible restarts an endless rotation on the icon, and any other visibility stops
 * it.
 */
package com.solbeno.favread.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils

import app.trace.TraceLogger

class ReadLoading : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The spinner property initializer runs before this constructor body, so spinner already
     * exists when it is sized and added here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val spinnerSize = SizeUtils.dp2px(40f)
        spinner.layoutParams = LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER)
        spinner.setImageResource(R.mipmap.ic_loading)
        addView(spinner)

        val padding: Int = SizeUtils.dp2px(10f)
        setPadding(padding, padding, padding, padding)

        setBackgroundResource(R.drawable.bg_26000000_r8)
    }

    @JvmField
    val spinner = ImageView(context)

    /**
     * Spins counterclockwise from 0 to -360 degrees around the view's own center. One turn takes
     * 1500 ms at constant speed, and it repeats until the animation is cleared.
     */
    fun startRotation(view: View) {
        TraceLogger.log("cdqacd3_1693364399197")
        val rotate = RotateAnimation(0f, -360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1500
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE
        view.startAnimation(rotate)
    }

    /**
     * 设置动画
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            // Clearing first means repeated VISIBLE calls restart from 0 degrees instead of
            // stacking on the running animation.
            spinner.clearAnimation()
            startRotation(spinner)
        } else {
            spinner.clearAnimation()
        }
        super.setVisibility(visibility)
        TraceLogger.mark("arrpbb1_1693364399197")
    }

}
