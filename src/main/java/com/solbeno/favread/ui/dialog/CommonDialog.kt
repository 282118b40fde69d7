/*
 * Base dialog that inflates a view binding in onCreate, sets the window shape from the constructor
 * and guards show and dismiss against a finishing or destroyed owner activity. Every show and
 * dismiss call reports to DialogTracker whether or not the window actually changed. Subclasses
 * implement getViewBinding and call super.onCreate before touching dialogVB.
 */
package com.solbeno.favread.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding
import app.eldalix.EldaLix
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.trace.ui.DialogTracker
import app.util2.getActivityFromContext
import com.solbeno.favread.ui.R

/**
 * @describe：基础的Dialog
 */
@Keep
abstract class CommonDialog<VB : ViewBinding> @kotlin.jvm.JvmOverloads constructor(context: Context, themeResId: Int = R.style.CommonDialog) : Dialog(context, themeResId), ClassNameProvider {

    /**
     * Set only in onCreate; reading it earlier throws, and isViewBindingCreate lets callers check
     * first.
     */
    lateinit var dialogVB: VB

    init {
        setCanceledOnTouchOutside(true)
        // configWindow is open and runs here during construction, so overrides run before subclass
        // properties are initialized.
        window?.let {
            configWindow(it)
        }
        getActivityFromContext(context)?.let {
            ownerActivity = it
        }
    }

    open fun configWindow(window: Window) {
        window.attributes.let {
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = it
        }
        window.setGravity(Gravity.CENTER)
    }

    override fun dismiss() {
        // Dismissing a dialog that is not showing only notifies the tracker and returns.
        if (!isShowing) {
            DialogTracker.onDialogDismissed(this@CommonDialog)
            return
        }
        val activity = ownerActivity
        if (null != activity) {
            // A finishing or destroyed activity skips the window call but still notifies the
            // tracker.
            if (activity.isFinishing || activity.isDestroyed) {
                DialogTracker.onDialogDismissed(this@CommonDialog)
                return
            }
            try {
                super.dismiss()
            } catch (e: Exception) {
                EldaLix.error(e.message)
            }
        }
        DialogTracker.onDialogDismissed(this@CommonDialog)
    }

    fun isViewBindingCreate(): Boolean {
        return this::dialogVB.isInitialized
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        dialogVB = getViewBinding()
        setContentView(dialogVB.root)
        TraceLogger.record("kahlxc2_1693364399199")
        TraceLogger.mark("ggpvaa0_1693364399199")
    }

    override fun show() {
        val activity = ownerActivity
        // The window is shown only while an owner activity exists and is alive; any exception from
        // showing is logged, not rethrown.
        if (null != activity && !activity.isFinishing && !activity.isDestroyed) {
            try {
                super.show()
            } catch (e: Exception) {
                EldaLix.error(e.message)
            }
        }
        DialogTracker.onDialogShown(this@CommonDialog)
    }

    abstract fun getViewBinding(): VB

    override fun getClassName() :String{
        TraceLogger.note("vopfnb1_1693364399199")
        return "com.solbeno.favread.ui.dialog.CommonDialog"
    }
}
