/*
 * Shows a confirmation dialog whose divider and text colours follow a reading theme and whose
 * confirm text carries an hour count. onCreate picks one of three palettes: a forced night flag
 * selects theme 2, and otherwise the value from ReadomConfig selects it. Tapping the icon
 * dismisses the dialog through DialogHelper. configWindow makes the window full width,
 * wrap-content high, centred and half dimmed, and stops outside touches from cancelling it.
 */
package com.solbeno.favread.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogExtemptionBinding
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.CommonDialog

/**
 * hours only fills the exit hint text, and forceNight replaces the stored theme for this dialog
 * alone.
 */
class ExemptionQuestionDialog(context: Context, private val hours: Int, private val forceNight:Boolean): CommonDialog<DialogExtemptionBinding>(context,R.style.AppDialog),
    ClassNameProvider {
    override fun getViewBinding(): DialogExtemptionBinding {
       val binding = DialogExtemptionBinding.inflate(layoutInflater)
       TraceLogger.trace("zagpvc2_1693364400298")
       TraceLogger.record("iextvb1_1693364400298")
       return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.trace("skhfyc2_1693364400298")
        super.onCreate(savedInstanceState)
        // forceNight always uses theme mode 2
        val theme = if (forceNight) 2 else ReadomConfig.getThemeModel()
        // Only 0 and 1 have their own palette, so 2 and any other stored value get the else
        // palette; for example, forceNight true gives white message text.
        when(theme) {
            0 ->{
               dialogVB.divider.setBackgroundResource(R.drawable.line_gradient_dark)
               // Colour literals above 0x7fffffff are Long in Kotlin, so toInt is needed to get
               // the ARGB Int that setTextColor takes while keeping the 0xff alpha.
               dialogVB.messageText.setTextColor(0xff333333.toInt())
               dialogVB.confirmText.setTextColor(0xffa6a6a6.toInt())
            }
            1 ->{
               dialogVB.divider.setBackgroundResource(R.drawable.line_gradient_light)
               dialogVB.messageText.setTextColor(0xff33240e.toInt())
               dialogVB.confirmText.setTextColor(0xff9b8d73.toInt())
            }
            else -> {
               dialogVB.divider.setBackgroundResource(R.drawable.line_gradient_origin)
               dialogVB.messageText.setTextColor(0xffFFFFFF.toInt())
               // The alpha byte here is 0xcc rather than 0xff, so the confirm text in this palette
               // is partly transparent.
               dialogVB.confirmText.setTextColor(0xcca3a3ac.toInt())
            }
        }
        ClickGlobalListener.attachClickListener(dialogVB.iconImage) {
            DialogHelper.dismissSafely(this)
        }
        // hours is passed as the format argument of exemption_exit_hint, so hours = 3 puts 3 into
        // the string's placeholder.
        dialogVB.confirmText.text = context.getString(R.string.exemption_exit_hint, hours)
    }

    override fun configWindow(window : Window) {
        // Only outside touches are blocked; the back key can still cancel unless something else
        // turns that off.
        setCanceledOnTouchOutside(false)
        // The LayoutParams are changed and then assigned back to window.attributes so the window
        // applies the new width and height.
        val attrs: WindowManager.LayoutParams = window.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attrs
        window.setDimAmount(0.5f)
        window.setGravity(Gravity.CENTER)
        TraceLogger.note("bykxkd3_1693364400298")
        TraceLogger.record("umobtb1_1693364400298")
    }

    /**
     * The name is a fixed string, so it must be edited by hand if the class is renamed or moved.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.widget.ExemptionQuestionDialog"
    }

}
