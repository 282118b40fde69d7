/*
 * Shows a promotion dialog with a BannerItem's image. Tapping the image runs onConfirm and
 * dismisses the dialog, and tapping the close icon only dismisses it. show sends a MallPageEvent,
 * and every dismissal runs onDismissCallback first.
 */
package com.solbeno.favread.views

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogHomeBinding
import com.solbeno.favread.net.MallPageEvent
import com.solbeno.favread.net.service.BannerItem
import com.solbeno.favread.ui.dialog.CommonDialog
import app.trace.TraceLogger

class HomeDialog(
    context: Context,
    private val advertiseItem: BannerItem,
    private val onConfirm: (() -> Unit)?,
    private val onDismissCallback: (() -> Unit)?
) : CommonDialog<DialogHomeBinding>(context), View.OnClickListener,
    ClassNameProvider {

    /**
     * CommonDialog calls this to build the content; click listeners and the cover image are set
     * before the binding is returned.
     */
    override fun getViewBinding(): DialogHomeBinding {
        TraceLogger.record("ugtnkc2_1693364401341")
        TraceLogger.note("xrnbtd3_1693364401341")
        val binding = DialogHomeBinding.inflate(layoutInflater)

        ClickGlobalListener.attachClickListener(binding.coverImage, this)
        ClickGlobalListener.attachClickListener(binding.closeImage, this)


        binding.coverImage.setImageURI(advertiseItem.image)
        return binding
    }



    override fun configWindow(window: Window) {
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // Sizes the window to its content and dims what lies behind to 40%.
        window.setDimAmount(0.4f)
    }


    override fun onClick(v: View) {
        // Clicks are handled only when ThrottleGate.allowNext() returns true; otherwise only the
        // trace marks below run.
        if (ThrottleGate.allowNext() ) {
            when (v.id) {
                R.id.cover_image -> {
                    onConfirm?.invoke()
                    DialogHelper.dismissSafely(this)
                }
                R.id.close_image -> {
                    DialogHelper.dismissSafely(this)
                }
            }
        }
        TraceLogger.note("sckwrd3_1693364401341")
        TraceLogger.trace("xfbekb1_1693364401341")
    }

    /**
     * The callback runs before the base dismiss, so it fires for the cover image, the close icon
     * and any other call to dismiss.
     */
    override fun dismiss() {
        onDismissCallback?.invoke()
        super.dismiss()
    }

    override fun show() {
        TraceLogger.record("jgaxyc2_1693364401341")
        // Sends the page event each time show is called, before the dialog appears.
        Trackers.sendTrackData(MallPageEvent(advertiseItem.mallId.toString(),advertiseItem.id.toString(),advertiseItem.novelId.toString()))
        super.show()
    }

    override fun getClassName(): String = "com.solbeno.favread.views.HomeDialog"
}
