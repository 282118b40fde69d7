/*
 * Shows a full-screen guide overlay that any tap closes. The click listener sits on the root view
 * and outside touches are disabled, so the whole covered area works as one dismiss button. The
 * center panel's translucent background is chosen from ReadomConfig's night-theme flag once, when
 * the dialog is created.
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
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.R
import com.solbeno.favread.ui.databinding.DialogReadSlideGuideBinding

class SlideGuideDialog(context: Context) : CommonDialog<DialogReadSlideGuideBinding>(context, R.style.GuideDialog), View.OnClickListener, ClassNameProvider {

    override fun getViewBinding(): DialogReadSlideGuideBinding {
        return DialogReadSlideGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.mark("trbfsa0_1693364399208");super.onCreate(savedInstanceState)
        // With the listener on the root, a tap anywhere on the layout dismisses, unless a child
        // view consumes the touch first.
        ClickGlobalListener.attachClickListener(dialogVB.root, this)
        // Night theme uses translucent_black_30 and any other theme uses translucent_black_70. The
        // flag is read only here, so a theme switch while the dialog exists is not reflected.
        dialogVB.centerBackground.setBackgroundResource(if (ReadomConfig.instance.isNightTheme()) R.color.translucent_black_30 else R.color.translucent_black_70)
        setCanceledOnTouchOutside(false)
        TraceLogger.mark("trbfsa0_1693364399208");
    }

    /**
     * 更改对话框大小
     */
    override fun configWindow(window: Window) {
        TraceLogger.log("velzbd3_1693364399208");
        // Makes the window fill the screen so the overlay covers it entirely.
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        TraceLogger.log("velzbd3_1693364399208");
    }

    /**
     * Any click dismisses, whichever view was hit.
     */
    override fun onClick(v: View) {
        TraceLogger.log("gzidnd3_1693364399208");
        DialogHelper.dismissSafely(this)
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
                'l',
                'i',
                'd',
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
