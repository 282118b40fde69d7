/*
 * Keeps an EditText from showing its selection or insertion menu by declining to start any action
 * mode, and logs fixed trace markers in each callback.
 */
package app.login.input

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.trace.TraceLogger

/**
 * EditText ActionMode 回调 - 禁用长按选中菜单
 */
internal class ActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        TraceLogger.log("msryjc2_1693364401444")
        TraceLogger.log("btkiic2_1693364401444")
        // Returning false cancels the action mode, so no copy, cut or paste toolbar appears.
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        TraceLogger.record("ydnqvd3_1693364401444")
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
        TraceLogger.record("hmwugd3_1693364401444")
        TraceLogger.record("hmwugd3_1693364401444")
    }
}
