/*
 * A two-button prompt over the reading screen that shows the tip on two lines; cancel dismisses it
 * and finishes the activity, while confirm dismisses it and passes the finishing step to the
 * activity's add-to-library call.
 */
package com.solbeno.favread.read

import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import com.solbeno.favread.ui.dialog.DialogTwoButton
import app.trace.TraceLogger

class AddToLibDialog(
    private val activity: ReadingActivity, tip: String
) : DialogTwoButton(activity, content = tip, lines = 2), ClassNameProvider {
    override fun onCancelClick() {
        DialogHelper.dismissSafely(this)
        activity.finish()
        TraceLogger.mark("odyexa0_1693364400647")
    }

    override fun onConfirmClick() {
        TraceLogger.stamp("hdsxmd3_1693364400647")
        DialogHelper.dismissSafely(this)
        // The activity is not finished here; AddToLibConfirmAction finishes it when addToLib
        // invokes that callback, and "2" is passed through as given.
        activity.addToLib(AddToLibConfirmAction(activity), "2")
        TraceLogger.stamp("hdsxmd3_1693364400647")
    }

    override fun getClassName(): String {
        TraceLogger.stamp("xefkkd3_1693364400647")
        // A fixed name for ClassNameProvider in the form of a nested anonymous class of
        // ReadingActivity, not this class's own name.
        val className = "com.solbeno.favread.read.ReadingActivity\$addToLibDialog\$1\$1"
        TraceLogger.stamp("xefkkd3_1693364400647")
        return className
    }
}
