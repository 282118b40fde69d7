/*
 * Shows a full-screen guide overlay in the GuideDialog style that stays until its button is
 * tapped. onCreate registers this dialog as the button's click listener through
 * ClickGlobalListener and turns off closing by outside touch. That makes the button the only tap
 * that dismisses it. configWindow stretches the window across the whole screen.
 */
package com.solbeno.favread.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import app.trace.ui.ClassNameProvider
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.ui.R
import com.solbeno.favread.ui.databinding.DialogReadGuideBinding

class ScrollGuideDialog(context: Context) : CommonDialog<DialogReadGuideBinding>(context, R.style.GuideDialog),
    View.OnClickListener, ClassNameProvider {

    override fun getViewBinding(): DialogReadGuideBinding {
        TraceLogger.mark("fbdgoa0_1693364399206")
        TraceLogger.mark("mmlqda0_1693364399206")
        return DialogReadGuideBinding.inflate(layoutInflater).apply {
            TraceLogger.note("sdbeuc2_1693364399206");
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the button gets the listener, so taps elsewhere on the overlay do nothing.
        ClickGlobalListener.attachClickListener(dialogVB.button,this)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Every click that arrives here dismisses, because the button is the only registered view.
     */
    override fun onClick(v: View) {
        DialogHelper.dismissSafely(this)
        TraceLogger.record("vutprb1_1693364399206")
    }

    /**
     * The window matches the screen in width and height; no gravity is set here.
     */
    override fun configWindow(window: Window) {
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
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
                'S',
                'c',
                'r',
                'o',
                'l',
                'l',
                'G',
                'u',
                'i',
                'd',
                'e',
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
