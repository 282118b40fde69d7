/*
 * Shows a full-screen guide in the FullDialog style that a tap anywhere on its layout dismisses.
 * onCreate registers this dialog as the root view's click listener through ClickGlobalListener and
 * turns off closing by outside touch. configWindow makes the window match the screen in both
 * directions.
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
import com.solbeno.favread.ui.databinding.DialogThemeGuideBinding

class ThemeGuideDialog(context: Context) : CommonDialog<DialogThemeGuideBinding>(context, R.style.FullDialog),
    View.OnClickListener, ClassNameProvider {

    override fun getViewBinding(): DialogThemeGuideBinding {
        // The trace calls inside apply and also only log; the inflated binding is returned
        // unchanged.
        return DialogThemeGuideBinding.inflate(layoutInflater).apply {
            TraceLogger.note("kttzac2_1693364399211")
        }.also {
            TraceLogger.record("budzgb1_1693364399211")
            TraceLogger.note("umqtjc2_1693364399211")
            TraceLogger.mark("rutrha0_1693364399211")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the listener on the root, a tap anywhere on the layout reaches onClick.
        ClickGlobalListener.attachClickListener(dialogVB.root,this)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Ignores which view was clicked, including null, and always dismisses.
     */
    override fun onClick(v: View?) {
        DialogHelper.dismissSafely(this)
        TraceLogger.mark("otdqya0_1693364399211");TraceLogger.mark("bgunja0_1693364399211")
    }

    /**
     * The window matches the screen in width and height, so the guide covers all of it.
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
                'T',
                'h',
                'e',
                'm',
                'e',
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
