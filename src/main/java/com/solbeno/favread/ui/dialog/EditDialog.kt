/*
 * Bottom text-entry dialog that acts as its own InputFilter and click handler. Callers pass the
 * starting text and a type to setEditContent, which sets the length limit and then shows the
 * dialog. onCreate fills the field from currentText and installs the filter. While the user types,
 * filter rejects insertions past the limit and, for type 0, any forbidden punctuation. Tapping
 * confirm passes the text and type to onTextConfirmed; for type 1 this happens only after an
 * email-like check.
 */
package com.solbeno.favread.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.Keep
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import app.util2.CommonUtils
import app.util2.ToastHelper
import com.blankj.utilcode.util.ScreenUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.ui.R
import com.solbeno.favread.ui.databinding.DialogEditBinding
import java.util.regex.Pattern

@Keep
abstract class EditDialog(context: Context) : CommonDialog<DialogEditBinding>(context, R.style.BottomEditDialog),
    View.OnClickListener,
    InputFilter, ClassNameProvider {

    /**
     * Read by filter and onClick; values other than 0 and 1 get neither the character check nor a
     * confirm action.
     */
    private var inputType: Int = 0 // 0 普通输入 1 email

    private var maxLength = 20

    private var isCreated = false

    private val forbiddenCharPattern: Pattern =
        Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？「」]")

    private var currentText = ""

    override fun getViewBinding(): DialogEditBinding {
        return DialogEditBinding.inflate(layoutInflater)
    }

    override fun configWindow(window: Window) {
        val attributes = window.attributes
        // Runs from the CommonDialog constructor, so it uses only ScreenUtils and the window, not
        // this class's fields.
        attributes.width = ScreenUtils.getScreenWidth()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        window.setGravity(Gravity.BOTTOM)
    }

    fun setEditContent(content: String, type: Int) {
        inputType = type
        // Other types keep whatever maxLength was set before.
        when (type) {
            0 -> {
                maxLength = 20
            }

            1 -> {
                maxLength = 100
            }
        }
        currentText = content
        // Before onCreate the text is only stored in currentText, and onCreate applies it;
        // afterwards the field is updated directly and the cursor is moved after layout via post.
        if (isCreated) {
            dialogVB.editText.setText(content)
            dialogVB.editText.filters = arrayOf(this)
            dialogVB.editText.post {
                moveCursorToEnd(dialogVB.editText)
            }
        }
        DialogHelper.showSafely(this)
        TraceLogger.mark("jooala0_1693364399202")
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // dend is where the edit ends in the existing text. With maxLength 20, any edit whose
        // replaced range ends at index 20 or later is dropped whole, while a long paste at an
        // earlier position still passes.
        if (dend >= maxLength) {
            ToastHelper.showText("Out of limitation")
            TraceLogger.trace("polwkd3_1693364399202")
            return ""
        }
        if (inputType == 0) {
            // find matches anywhere in the inserted chunk, so one forbidden character drops the
            // whole insertion.
            val matcher = forbiddenCharPattern.matcher(source.toString())
            if (matcher.find()) {
                ToastHelper.showText("Prohibit entering special characters")
                TraceLogger.trace("polwkd3_1693364399202")
                return ""
            }
        }
        TraceLogger.trace("polwkd3_1693364399202")
        return source
    }

    override fun onClick(v: View?) {
        // 回调
        val text = dialogVB.editText.text.toString()
        when (inputType) {
            0 -> {
                onTextConfirmed(dialogVB.editText.text.toString(), 0)
                DialogHelper.dismissSafely(this)
            }

            1 -> {
                // On a failed check the dialog stays open and shows an error toast.
                if (CommonUtils.isEmailLike(text)) {
                    onTextConfirmed(dialogVB.editText.text.toString(), 1)
                    DialogHelper.dismissSafely(this)
                } else {
                    val error = context.getString(R.string.incorrect_email)
                    ToastHelper.showText(error)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        dialogVB.editText.setText(currentText)
        dialogVB.editText.setSelection(currentText.length)
        dialogVB.editText.filters = arrayOf(this)
        ClickGlobalListener.attachClickListener(findViewById(R.id.tx_confirm), this)
    }

    abstract fun onTextConfirmed(content: String, type: Int)


    override fun getClassName(): String {
        val name = "com.solbeno.favread.ui.dialog.EditDialog"
        TraceLogger.mark("zmaiea0_1693364399202")
        TraceLogger.record("neuvfc2_1693364399202")
        return name
    }

    companion object {
        // 将光标移动到文本的末尾
        fun moveCursorToEnd(editText: EditText) {
            editText.setSelection(editText.text.length)
        }
    }
}
