/*
 * Single-button floating dialog whose subclasses decide what the confirm button does. At creation
 * the constructor values fill the message, the button label and the head image; each one keeps the
 * layout's default when it is empty or zero. Confirm clicks reach onConfirmClick through onClick.
 */
package com.solbeno.favread.home

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes

import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogFloatOneBtnBinding
import com.solbeno.favread.ui.dialog.CommonDialog

import app.trace.ui.ClassNameProvider

/**
 * 带单个按钮的自定义浮窗弹框
 *
 */

abstract class CustomFloatDialog(
    context: Context,
    private val content: CharSequence = "",
    private val btnText: String = "",
    @DrawableRes private val headPicRes: Int = 0,
) : CommonDialog<DialogFloatOneBtnBinding>(
    context
), View.OnClickListener, ClassNameProvider {

    abstract fun onConfirmClick()

    override fun getViewBinding(): DialogFloatOneBtnBinding {
        return DialogFloatOneBtnBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty message hides the text view instead of leaving a blank line.
        if (content.isEmpty()) {
            dialogVB.messageText.visibility = View.GONE
        } else {
            dialogVB.messageText.text = content
        }
        if (btnText.isNotEmpty()) {
            dialogVB.confirmButton.text = btnText
        }
        // Zero means no image was given, so the layout's own image stays.
        if (headPicRes != 0) {
            dialogVB.closeImage.setImageResource(headPicRes)
        }
        ClickGlobalListener.attachClickListener(dialogVB.confirmButton, this)
    }

    override fun onClick(v: View) {
        // Only a view with id btn_confirm triggers the callback; any other id is ignored.
        when (v.id) {
            R.id.btn_confirm -> {
                onConfirmClick()
            }
        }
    }

    override fun getClassName() = "com.solbeno.favread.home.CustomFloatDialog"
}
