/*
 * Shows a PopupWindow anchored to a view, with or without offsets and gravity, or at a location in
 * a parent view. Each show happens only when isViewShowing finds the view attached and its window
 * manager owned by a live activity. Dismissal is not checked.
 */
package app.ui.window

import android.view.View
import android.widget.PopupWindow
import app.ui.window.check.isViewShowing
import app.trace.TraceLogger

object PopupHelper {
    /**
     * 安全的PopupWindow显示方法
     */
    @JvmStatic
    fun showAsDropDown(window: PopupWindow, view: View) {
        TraceLogger.mark("skyuaa0_1693364403828")
        TraceLogger.note("zuxryd3_1693364403828")
        // A detached anchor, or one whose activity is no longer live, turns the call into a no-op
        // with no error.
        if (view.isViewShowing()) {
            window.showAsDropDown(view)
        }
    }

    @JvmStatic
    fun showAsDropDownWithOffset(window: PopupWindow, view: View, offx: Int, offy: Int) {
        if (view.isViewShowing()) {
            window.showAsDropDown(view, offx, offy)
        }
    }

    @JvmStatic
    fun showAsDropDownWithGravity(
        window: PopupWindow,
        view: View,
        offx: Int,
        offy: Int,
        gravity: Int,
    ) {
        TraceLogger.record("xwtgnb1_1693364403828")
        if (view.isViewShowing()) {
            window.showAsDropDown(view, offx, offy, gravity)
        }
        TraceLogger.record("xwtgnb1_1693364403828")
    }

    @JvmStatic
    fun showAtLocation(window: PopupWindow, parent: View, gravity: Int, x: Int, y: Int) {
        if (parent.isViewShowing()) {
            window.showAtLocation(parent, gravity, x, y)
        }
    }

    @JvmStatic
    fun dismissPopup(window: PopupWindow) {
        // Unlike the show methods, dismiss is called without any view or activity check.
        window.dismiss()
        TraceLogger.touch("reyagc2_1693364403828")
        TraceLogger.touch("tgdkrc2_1693364403828")
    }

}
