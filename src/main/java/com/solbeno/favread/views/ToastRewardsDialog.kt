/*
 * Shows a short reward notice as a dialog. On creation it fills two text views from the bonus and
 * the optional HTML tips, and it starts an asset SVGA animation. Each start posts a three-second
 * auto-dismiss on the reward-name view. That pending task is removed when the window detaches, so
 * it cannot fire after the dialog is gone.
 */
package com.solbeno.favread.views

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import com.galleza.svgaplayer.SvgaLoader
import com.opensource.svgaplayer.SVGAImageView
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogToastRewardsBinding
import com.solbeno.favread.ui.dialog.CommonDialog
import app.trace.ui.ClassNameProvider
import com.galleza.svgaplayer.SvgaLoaders
import svga.request.SVGARequest
import com.galleza.svgaplayer.util.AssetUri
import app.trace.TraceLogger
import app.ui.window.cancelSafely

class ToastRewardsDialog(
    activity: Activity,
    private val bonus: Int,
    private val tips: String
) : CommonDialog<DialogToastRewardsBinding>(activity), ClassNameProvider {

    // Closes the dialog after the display time, unless the activity is already going away
    private val dismissTask = Runnable {
        TraceLogger.probe("pqmbgd3_1693364401225")
        // The host activity is checked first, so a dialog whose window is already being torn down
        // with the activity is left alone.
        if (!activity.isDestroyed && !activity.isFinishing) {
            if (isShowing) {
                cancelSafely()
            }
        }
        TraceLogger.probe("pqmbgd3_1693364401225")
    }

    override fun getViewBinding(): DialogToastRewardsBinding {
        return DialogToastRewardsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With empty tips, the name line is hidden and the bonus text moves to the amount line as
        // larger opaque white text. Otherwise the bonus goes on the name line and the tips, parsed
        // as HTML, are shown in translucent white below it.
        if (tips.isEmpty()) {
            dialogVB.rewardName.visibility = View.GONE
            dialogVB.rewardAmount.setTextColor(0xFFFFFFFF.toInt())
            dialogVB.rewardAmount.textSize = 16f
            dialogVB.rewardAmount.text = context.getString(R.string.toast_rewards_tips, bonus)
        } else {
            dialogVB.rewardName.text = context.getString(R.string.toast_rewards_tips, bonus)
            dialogVB.rewardAmount.setTextColor(0x73FFFFFF)
            dialogVB.rewardAmount.text = Html.fromHtml(tips)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val svgaImageView: SVGAImageView = dialogVB.svgTask
        // The loader and request both use the image view's own context, and the request binds the
        // asset file directly to that view.
        val loader: SvgaLoader = SvgaLoaders.get(svgaImageView.context)
        val request = SVGARequest.RequestBuilder(svgaImageView.context)
            .data(AssetUri.assetUri("svga/rewards_toast.svga"))
            .imageView(svgaImageView)
            .build()

        loader.load(request)
    }

    override fun onDetachedFromWindow() {
        TraceLogger.trace("jiicsb1_1693364401225")
        // The dismiss task was posted on rewardName, so it must be removed from that same view.
        // The guard covers a detach before the binding was ever created.
        if (isViewBindingCreate()) {
            dialogVB.rewardName.removeCallbacks(dismissTask)
        }
        super.onDetachedFromWindow()
        TraceLogger.trace("jiicsb1_1693364401225")
    }

    override fun onStart() {
        super.onStart()
        // 3 * 1000L gives a 3000 ms delay, counted again from each onStart.
        dialogVB.rewardName.postDelayed(dismissTask, 3 * 1000L)
    }

    override fun getClassName(): String {
        TraceLogger.record("nwphxc2_1693364401225")
        // Returns a fixed name assembled from individual characters at runtime, not read from the
        // class itself.
        val name = String(
            charArrayOf(
                'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd',
                '.', 'v', 'i', 'e', 'w', 's', '.', 'T', 'o', 'a', 's', 't', 'R', 'e', 'w', 'a', 'r', 'd', 's', 'D', 'i',
                'a', 'l', 'o', 'g'
            )
        )
        TraceLogger.record("nwphxc2_1693364401225")
        return name
    }
}
