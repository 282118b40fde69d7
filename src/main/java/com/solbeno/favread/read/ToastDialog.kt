/*
 * Shows a short, cancellable message dialog and closes it two seconds after each start. The
 * message text is parsed as HTML. The timed close goes through dismissIfActive, which only
 * dismisses the dialog while its owner activity is still alive.
 */
package com.solbeno.favread.read

import android.app.Activity
import android.os.Bundle
import android.text.Html
import com.solbeno.favread.databinding.DialogToastBinding
import com.solbeno.favread.ui.dialog.CommonDialog
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import app.trace.TraceLogger

open class ToastDialog(activity: Activity, @JvmField val tips: String?) :
    CommonDialog<DialogToastBinding>(activity), ClassNameProvider {
    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.mark("sgcuma0_1693364400668")
        super.onCreate(savedInstanceState)
        // tips goes through Html.fromHtml, so any tags in it format the text instead of appearing
        // literally.
        dialogVB.toastMessage.text = Html.fromHtml(tips)
        // The back key or a tap outside the dialog can close it before the timer fires.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        TraceLogger.mark("sgcuma0_1693364400668")
    }

    override fun getViewBinding(): DialogToastBinding {
        TraceLogger.tick("sfhblc2_1693364400668")
        // The single-argument inflate builds a new binding on each call and attaches it to no
        // parent.
        val binding = DialogToastBinding.inflate(layoutInflater)
        TraceLogger.tick("sfhblc2_1693364400668")
        return binding
    }

    override fun onStart() {
        super.onStart()
        // The dismissal is posted on the message view, so it runs on that view's thread 2000 ms
        // later. Every onStart posts another one, and none is cancelled if the dialog closes
        // early.
        this.dialogVB.toastMessage
            .postDelayed({ ToastDialog.dismissIfActive(this) }, 2000L)
    }

    override fun getClassName(): String {
        // The name is built from a literal character array, so renaming or moving the class does
        // not change it.
        return String(
            charArrayOf(
                'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd',
                '.', 'r', 'e', 'a', 'd', '.', 'T', 'o', 'a', 's', 't', 'D', 'i', 'a', 'l', 'o', 'g'
            )
        )
    }

    companion object {
        fun dismissIfActive(dialog: ToastDialog) {
            TraceLogger.touch("yhjvmd3_1693364400668")
            val ownerActivity = dialog.ownerActivity
            // If the owner activity is null, destroyed or finishing, nothing happens and the
            // dialog stays up. Otherwise DialogHelper.dismissSafely closes it.
            if (ownerActivity == null || ownerActivity.isDestroyed || ownerActivity.isFinishing) {
                // 宿主 Activity 不可用时不关闭
            } else {
                DialogHelper.dismissSafely(dialog)
            }
            TraceLogger.touch("yhjvmd3_1693364400668")
        }
    }
}
