/*
 * Shows a progress bar with a percentage label and a state line, and the back key cannot close it.
 * Callers show it and push values through updateProgress and, if needed, setStateText; both touch
 * the views only while the dialog is showing. setStateText also keeps its text in pendingState,
 * which onCreate uses on first creation instead of the default state text. dismiss resets both
 * labels.
 */
package com.solbeno.favread.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import com.solbeno.favread.ui.databinding.DialogProgressBinding

class ProgressDialog(context: Context) : CommonDialog<DialogProgressBinding>(context), ClassNameProvider {

    /**
     * Last text passed to setStateText; null or blank makes onCreate show the default state text.
     */
    var pendingState: String? = null

    override fun getViewBinding(): DialogProgressBinding {
        return DialogProgressBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Consumes the back key so it neither cancels nor dismisses the dialog; other keys pass
        // through.
        setOnKeyListener { dialog, keyCode, event -> onBackKey(dialog, keyCode, event) }
        val prgBar = dialogVB.progressBar
        // With a 0..100 range, a progress value maps straight onto its percentage.
        prgBar.max = 100
        prgBar.progress = 0
        if (! pendingState.isNullOrBlank()) {
            dialogVB.stateText.text = pendingState
        } else {
            dialogVB.stateText.text = "\u4e0a\u4f20\u4e2d"
        }
        dialogVB.percentageText.text = "0%"
        TraceLogger.note("zpcncc2_1693364399205")
    }

    override fun configWindow(window: Window) {
        super.configWindow(window)
        // Adds a light 0.1 dim behind the window and a transparent ColorDrawable(0) background, so
        // only the layout's own shapes show.
        window.setDimAmount(0.1f)
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        TraceLogger.record("eahgcb1_1693364399205");if (!this.isShowing) {
            return
        }
        this.dialogVB.percentageText.text = "$progress%"
        this.dialogVB.progressBar.progress = progress
    }

    /**
     * Resets the state and percentage labels after dismissal; the bar value is not reset here.
     */
    override fun dismiss() {
        super.dismiss()
        dialogVB.stateText.text = "\u4e0a\u4f20\u4e2d"
        dialogVB.percentageText.text = "0%"
    }

    /**
     * Stores the text first so onCreate can use it if the dialog has not been created yet; while
     * hidden, nothing else happens.
     */
    fun setStateText(state: String) {
        pendingState = state

        if (!this.isShowing) {
            return
        }
        this.dialogVB.stateText.text = state
    }

    private companion object {
        /**
         * Returns true, meaning handled, for KEYCODE_BACK on both its down and up events; every
         * other key returns false.
         */
        fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Returns a fixed qualified class name assembled from a char array.
     */
    override fun getClassName(): String {
        TraceLogger.record("vikucb1_1693364399205");val string = String(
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
                'P',
                'r',
                'o',
                'g',
                'r',
                'e',
                's',
                's',
                'D',
                'i',
                'a',
                'l',
                'o',
                'g'
            )
        );return string
    }
}
