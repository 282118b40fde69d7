/*
 * Single-button message dialog. The title, content and button label, whether given to the
 * constructor or set before showing, are copied into the binding once in onCreate. An empty title
 * or content hides its view, and an empty label keeps the layout's text. A confirm click calls the
 * onConfirm hook, which is empty here, and nothing in this class dismisses the dialog afterwards.
 */
package com.solbeno.favread.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.ui.R
import com.solbeno.favread.ui.databinding.DialogOneButtonBinding

/**
 * 带确定按钮的dialog
 */
@Keep
open class DialogOneButton
@JvmOverloads constructor(
    context: Context,
    var title: String = "",
    content: String = "",
    var btnText: String = "",
    private val dismissOutside: Boolean = true
) : CommonDialog<DialogOneButtonBinding>(context), View.OnClickListener, ClassNameProvider {

    // Changing it after onCreate has run does not update the shown text.
    var content: String = content
        set(value) {
            TraceLogger.trace("apafbd3_1693364399200")
            field = value
        }

    open fun onConfirm(){}

    override fun getViewBinding(): DialogOneButtonBinding {
        return DialogOneButtonBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogVB = dialogVB
        if (title.isEmpty()) {
            dialogVB.titleText.visibility = View.GONE
        } else {
            dialogVB.titleText.text = title
        }
        if (content.isEmpty()) {
            dialogVB.contentText.visibility = View.GONE
        } else {
            dialogVB.contentText.text = content
        }
        if (btnText.isNotEmpty()) {
            dialogVB.confirmButton.text = btnText
        }
        ClickGlobalListener.attachClickListener(dialogVB.confirmButton, this)
        // Replaces the always-true setting from the CommonDialog constructor with the
        // dismissOutside argument.
        setCanceledOnTouchOutside(dismissOutside)
        TraceLogger.record("ufvzdc2_1693364399200")
        TraceLogger.note("gqsmab1_1693364399200")
    }

    override fun onClick(v: View?) {
        TraceLogger.trace("jgtqad3_1693364399200")
        val id = v?.id
        // Only the confirm button's id triggers the hook; other ids are ignored.
        if (id == R.id.btn_confirm) {
            onConfirm()
        }
    }


    override fun getClassName(): String {
        return "com.solbeno.favread.ui.dialog.DialogOneButton"
    }
}
