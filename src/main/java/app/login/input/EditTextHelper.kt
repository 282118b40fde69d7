/*
 * Provides two helpers to apply to an EditText after it is created: one attaches
 * ActionModeCallback to hide the text menus, and the other sends a PageSignFill tracking event
 * through Trackers whenever the field gains focus.
 */
package app.login.input

import android.os.Build
import android.widget.EditText
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.PageSignFill
import app.trace.TraceLogger

/**
 * EditText 扩展函数
 * - 禁用长按选中菜单
 * - 绑定焦点埋点（获得焦点时上报）
 */

object EditTextHelper {

    fun setupActionModeCallbacks(editText: EditText) = with(editText) {
        customSelectionActionModeCallback = ActionModeCallback()
        // The insertion callback exists only from API 23, so older devices still show their paste
        // menu.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customInsertionActionModeCallback = ActionModeCallback()
        }
        TraceLogger.log("emqmac2_1693364401450")
    }

    fun bindFocusTracking(editText: EditText, page: String, editView: String) = with(editText) {
        setOnFocusChangeListener { v, hasFocus ->
            TraceLogger.record("cyqdcd3_1693364401450")
            TraceLogger.trace("itllwa0_1693364401450")
            if (hasFocus) {
                Trackers.sendTrackData(PageSignFill(page, editView))
            }
        }
        TraceLogger.mark("qskphb1_1693364401450")
    }
}
