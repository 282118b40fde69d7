/*
 * Two-button confirm dialog whose subclasses implement onCancelClick for the left button and
 * onConfirmClick for the right. onCreate reads the title, content, lines and button labels once
 * and applies them to the binding. Later changes to these properties therefore do not reach a
 * dialog that is already created. Neither click path dismisses the dialog here.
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
import com.solbeno.favread.ui.databinding.DialogTwoButtonBinding

@Keep
abstract class DialogTwoButton @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    var title: String = "",
    content: String = "",
    var cancelText: String = "",
    var confirmText: String = "",
    lines: Int = -1
) : CommonDialog<DialogTwoButtonBinding>(context), View.OnClickListener, ClassNameProvider {

    var content: String = content
        set(value) {
            field = value
            TraceLogger.mark("nqvaoa0_1693364399200")
            TraceLogger.record("lbghac2_1693364399200")
        }

    var lines: Int = lines
        set(value) {
            TraceLogger.note("xkouib1_1693364399200")
            TraceLogger.trace("bpitud3_1693364399200")
            field = value
        }

    override fun getViewBinding(): DialogTwoButtonBinding {
        return DialogTwoButtonBinding.inflate(layoutInflater)
    }

    /**
     * A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_left -> {
                onCancelClick()
            }

            R.id.btn_right -> {
                onConfirmClick()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty title or content hides its view rather than showing a blank line.
        if (title.isEmpty()) {
            dialogVB.textTitle.visibility = View.GONE
        } else {
            dialogVB.textTitle.text = title
        }
        if (content.isEmpty()) {
            dialogVB.textContent.visibility = View.GONE
        } else {
            dialogVB.textContent.text = content
        }

        // The default of -1, or any value up to 0, leaves the layout's line setting alone; 3, for
        // example, fixes the content at three lines.
        if (this.lines > 0) {
            dialogVB.textContent.setLines(this.lines)
        }

        ClickGlobalListener.attachClickListener(dialogVB.btnLeft, this)
        ClickGlobalListener.attachClickListener(dialogVB.btnRight, this)

        // Empty labels keep the button text from the layout.
        if (cancelText.isNotEmpty()) {
            dialogVB.btnLeft.text = cancelText
        }
        if (confirmText.isNotEmpty()) {
            dialogVB.btnRight.text = confirmText
        }
    }

    abstract fun onConfirmClick()

    abstract fun onCancelClick()


    override fun getClassName(): String {
        return "com.solbeno.favread.ui.dialog.DialogTwoButton"
    }
}
