/*
 * Shows a dialog with a remote image that loads through Fresco, plus a close icon. In onCreate,
 * the dialog loads imgUrl into ivPurchaseBonus and wires both views to click handlers. Tapping the
 * image runs call and then dismisses the dialog. Tapping the close icon runs the optional
 * closeCallback and then dismisses. getViewBinding supplies the binding that inflateBinding
 * creates from the dialog's layoutInflater.
 */
package com.solbeno.favread.web

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.solbeno.favread.databinding.DialogPurchaseFilterBinding
import com.solbeno.favread.ui.dialog.CommonDialog
import app.util2.setOnSafeClickListener as onSafeClick
import app.trace.TraceLogger
import app.ui.window.dismissSafely
import app.trace.ui.ClassNameProvider

class PurchaseFilterDialog(activity: Activity, private val imgUrl: String, private val call: () -> Unit, private val closeCallback: (() -> Unit)?): CommonDialog<DialogPurchaseFilterBinding>(activity), ClassNameProvider  {

    override fun getViewBinding(): DialogPurchaseFilterBinding {
        TraceLogger.track("yccqdc2_1693364400559")
        return inflateBinding()  //采用ViewBinding
    }

    /**
     * Because setImageRequest comes after setUri, it replaces the plain request that setUri
     * builds, so the progressive request is the one that loads. Passing the old controller lets
     * Fresco reuse it on repeated calls.
     */
    fun loadImage(url: String) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setProgressiveRenderingEnabled(true)
            .build()

        dialogVB.ivPurchaseBonus.controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(dialogVB.ivPurchaseBonus.controller)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.mark("oslvea0_1693364400559").run {
            super.onCreate(savedInstanceState)
            // A tap outside the dialog no longer closes it; back-key cancelling is not changed
            // here.
            setCanceledOnTouchOutside(false)

            loadImage(imgUrl)

            // closeCallback runs before dismissal, and a null callback just dismisses.
            dialogVB.ivClose.onSafeClick {
                closeCallback?.invoke()
                dismissSafely()
                TraceLogger.track("vefadc2_1693364400525")
                TraceLogger.track("wxruzc2_1693364400528")
            }
            // call runs before dismissSafely, so its work starts while the dialog is still
            // showing.
            dialogVB.ivPurchaseBonus.onSafeClick {
                TraceLogger.track("zkjnwc2_1693364400557")
                TraceLogger.record("gykutd3_1693364400557")
                TraceLogger.note("aacqsb1_1693364400557")
                call()
                dismissSafely()
            }
        }
        TraceLogger.mark("oslvea0_1693364400559")
    }

    fun inflateBinding() = DialogPurchaseFilterBinding.inflate(layoutInflater)
    override fun getClassName(): String = TraceLogger.note("haxojb1_1693364400559").let { "com.solbeno.favread.web.PurchaseFilterDialog" }

}
