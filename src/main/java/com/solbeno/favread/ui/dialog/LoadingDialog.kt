/*
 * Shows a full-screen loading indicator whose image spins without end. onCreate stops outside
 * touches from cancelling it, and configWindow makes the window fill the screen. onStart runs
 * every time the dialog becomes visible and starts the spin on dialogVB.img.
 */
package com.solbeno.favread.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import com.solbeno.favread.ui.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : CommonDialog<DialogLoadingBinding>(context), ClassNameProvider {
    override fun getViewBinding(): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(layoutInflater).apply {
            TraceLogger.log("nxrxbd3_1693364399204");TraceLogger.note("aqdngc2_1693364399204")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the content do not close it, so it stays until code dismisses it.
        setCanceledOnTouchOutside(false);TraceLogger.log("jxbvtd3_1693364399204")
    }

    /**
     * Runs on every show, so a reshown dialog gets a fresh animation.
     */
    override fun onStart() {
        super.onStart()
        val image = dialogVB.img
        startSpin(image)
    }

    override fun configWindow(window: Window) {
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setGravity(Gravity.CENTER)
    }

    /**
     * Rotates the view about its own center, with the pivot at 0.5 of its width and height, from 0
     * to 360 degrees.
     */
    fun startSpin(
        view: View
    ) {
        TraceLogger.log("hkaird3_1693364399204")
        val rotateAnim = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // One full turn takes 1500 ms.
        rotateAnim.duration =
            1500
        // A linear rate keeps the speed constant, so there is no visible easing where one turn
        // joins the next.
        rotateAnim.interpolator =
            LinearInterpolator()
        // -1 equals Animation.INFINITE, so the spin repeats until the view's animation is cleared
        // or the view goes away.
        rotateAnim.repeatCount =
            -1
        // Replaces any animation already set on the view, so repeated onStart calls do not stack
        // spins.
        view.startAnimation(rotateAnim)
    }

    /**
     * Returns a fixed qualified class name assembled from a char array.
     */
    override fun getClassName(): String {
        return String(
            charArrayOf(
                'c',
                'o',
                'm',
                '.',
                'r',
                'e',
                'a',
                'd',
                '.',
                'f',
                'a',
                'v',
                'r',
                'e',
                'a',
                'd',
                '.',
                'u',
                'i',
                '.',
                'd',
                'i',
                'a',
                'l',
                'o',
                'g',
                '.',
                'L',
                'o',
                'a',
                'd',
                'i',
                'n',
                'g',
                'D',
                'i',
                'a',
                'l',
                'o',
                'g'
            )
        )
    }
}
