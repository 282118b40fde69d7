/*
 * Shows a bottom-anchored gender picker with three options coded 1, 0 and 3. It highlights the
 * chosen option, reports a tap through the abstract onGenderChanged and then dismisses. Callers
 * subclass it, then call setGender to preselect a code and show the dialog. When that happens
 * before onCreate, the code is only stored in selectedGender, and onCreate applies it once the
 * colors are loaded. selectedGender is written by setGender and updateGenderColors, while onClick
 * updates the views directly and leaves the stored code unchanged.
 */
package com.solbeno.favread.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import app.trace.ui.ClassNameProvider
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.ui.R
import com.solbeno.favread.ui.databinding.DialogGenderBinding

/**
 * 性别选择
 */
abstract class GenderDialog(context: Context) : CommonDialog<DialogGenderBinding>(context, R.style.BottomShowDialog), View.OnClickListener, ClassNameProvider {

    /**
     * Both colors are resolved from resources in onCreate and stay 0 until then; setGender relies
     * on that 0 to tell whether the views can be recolored yet.
     */
    var selectedColor = 0
    var unselectedColor = 0
    /**
     * Code of the highlighted option: 1 for male, 0 for female and 3 for the conf option; it
     * starts at 3.
     */
    var selectedGender = 3
    lateinit var correctIcon: Drawable //选中标志

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        correctIcon = AppCompatResources.getDrawable(context, R.drawable.ic_correct)!!
        selectedColor = ContextCompat.getColor(context, R.color.main)
        unselectedColor = ContextCompat.getColor(context, R.color.day1)
        ClickGlobalListener.attachClickListener(dialogVB.maleLayout,this)
        ClickGlobalListener.attachClickListener(dialogVB.femaleLayout,this)
        ClickGlobalListener.attachClickListener(dialogVB.confLayout,this)
        ClickGlobalListener.attachClickListener(dialogVB.cancelText,this)
        // Highlights only the text for the stored code; it does not set the other texts to
        // unselectedColor or change any image visibility.
        updateGenderColors(selectedGender)
    }

    /**
     * Full-width, content-height window pinned to the bottom edge of the screen.
     */
    override fun configWindow(window: Window) {
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)
    }


    override fun getViewBinding(): DialogGenderBinding {
        TraceLogger.mark("gjhyga0_1693364399203")
        return DialogGenderBinding.inflate(layoutInflater)
    }

    /**
     * Before onCreate, unselectedColor is still 0, so the recolor is skipped and only the code is
     * kept for onCreate to apply; after onCreate the views change at once. In both cases the
     * dialog is then shown.
     */
    fun setGender(gender: Int) {
        TraceLogger.record("oivhhb1_1693364399203")
        if (this.unselectedColor != 0) {
            this.updateGenderColors(gender)
        }
        this.selectedGender = gender
        DialogHelper.showSafely(this)
    }

    /**
     * Sets selectedColor on the matching text for codes 0, 1 and 3 only; any other code, such as
     * 2, recolors nothing but is still stored in selectedGender.
     */
    fun updateGenderColors(gender: Int) {
        TraceLogger.mark("iszgta0_1693364399203")
        TraceLogger.note("kmrcjc2_1693364399203")
        when (gender) {
            0 ->
                this.dialogVB.femaleText.setTextColor(this.selectedColor)
            1 ->
                this.dialogVB.maleText.setTextColor(this.selectedColor)
            3 ->
                this.dialogVB.confText.setTextColor(this.selectedColor)
        }
        this.selectedGender = gender
    }

    abstract fun onGenderChanged(gender: Int)

    override fun onClick(v: View?) {
        // Taps that ThrottleGate rejects, such as a quick double tap, are dropped so
        // onGenderChanged cannot fire twice for one choice.
        if (! ThrottleGate.allowNext()) {
            return
        }
        // A null view or an unlisted id matches no branch and leaves the dialog open.
        when (v?.id) {
            // Each option branch sets all three texts plus the male and conf check images, reports
            // its code, then dismisses; the callback runs before the dismiss.
            R.id.fl_male -> {
                this.dialogVB.maleText.setTextColor(this.selectedColor)
                this.dialogVB.maleImage.visibility = View.VISIBLE
                this.dialogVB.femaleText.setTextColor(this.unselectedColor)
                this.dialogVB.confText.setTextColor(this.unselectedColor)
                this.dialogVB.confImage.visibility = View.GONE
                onGenderChanged(1)
                DialogHelper.dismissSafely(this)
            }
            R.id.fl_female -> {

                this.dialogVB.maleText.setTextColor(this.unselectedColor)
                this.dialogVB.maleImage.visibility = View.GONE
                this.dialogVB.femaleText.setTextColor(this.selectedColor)
                this.dialogVB.confText.setTextColor(this.unselectedColor)
                this.dialogVB.confImage.visibility = View.GONE
                onGenderChanged(0)
                DialogHelper.dismissSafely(this)
            }
            R.id.fl_conf -> {
                this.dialogVB.maleText.setTextColor(this.unselectedColor)
                this.dialogVB.maleImage.visibility = View.GONE
                this.dialogVB.femaleText.setTextColor(this.unselectedColor)
                this.dialogVB.confText.setTextColor(this.selectedColor)
                this.dialogVB.confImage.visibility = View.VISIBLE
                onGenderChanged(3)
                DialogHelper.dismissSafely(this)
            }
            // Cancel dismisses without calling onGenderChanged, so the previous choice stands.
            R.id.tx_cancel -> {
                DialogHelper.dismissSafely(this)
            }
        }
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
                'G',
                'e',
                'n',
                'd',
                'e',
                'r',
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
