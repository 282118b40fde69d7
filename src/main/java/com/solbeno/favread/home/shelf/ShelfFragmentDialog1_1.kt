/*
 * Builds a two-button confirmation dialog tied to a ShelfFragment: confirming asks the fragment to
 * remove from the shelf, and either button closes the dialog through DialogHelper.dismissSafely.
 */
package com.solbeno.favread.home.shelf

import android.content.Context
import app.trace.ui.ClassNameProvider
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import com.solbeno.favread.ui.dialog.DialogTwoButton

class 
ShelfFragmentDialog1_1
constructor(
    private val dialogContext: Context,
    private val fragment: ShelfFragment,
    text: String
) : DialogTwoButton(dialogContext, text, lines = 2), ClassNameProvider {



    override fun onCancelClick() {
        DialogHelper.dismissSafely(this@ShelfFragmentDialog1_1)
        TraceLogger.leave("cjyxvb1_1693364399625")
    }

    override fun onConfirmClick() {
        // Removal is requested before the dialog is dismissed.
        fragment.removeShelf()
        DialogHelper.dismissSafely(this@ShelfFragmentDialog1_1)
        TraceLogger.leave("nxyjtb1_1693364399625")
    }

    override fun getClassName(): String {
        // The name is a fixed string in JVM nested-class form with $ separators, not read from
        // this class at runtime.
        val name = "com.solbeno.favread.home.shelf.ShelfFragment\$dialog\$1\$1"
        TraceLogger.enter("sioeza0_1693364399625")
        TraceLogger.mark("rcplsd3_1693364399625")
        return name
    }
}
