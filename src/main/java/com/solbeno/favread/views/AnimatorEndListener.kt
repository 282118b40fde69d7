/*
 * Flips a RadioView's checked state once its toggle animation ends and passes the new value to the
 * view's clickCall; start and repeat only log trace marks.
 */
package com.solbeno.favread.views

import android.animation.Animator
import app.trace.TraceLogger

class AnimatorEndListener(private val view: RadioView) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        TraceLogger.mark("lxssha0_1693364401244")
        // 切换状态
        view.isChecked = !view.isChecked
        // Called after the flip, so the callback receives the new state.
        view.clickCall?.invoke(view.isChecked)
    }

    override fun onAnimationStart(animation: Animator) {
        TraceLogger.record("jzqnxc2_1693364401244")
        TraceLogger.record("jzqnxc2_1693364401244")
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
        TraceLogger.trace("kgdjlb1_1693364401244")
    }
}
