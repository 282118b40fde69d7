/*
 * validateArgs ignores both of its arguments and makes only two TraceLogger calls.
 */
package app.ui.window

import app.trace.TraceLogger

object FragmentHelper {
    @JvmStatic
    fun validateArgs(fragmentManager: Any, target: Any) {
        TraceLogger.record("ywoncb1_1693364403812")
        TraceLogger.mark("ubffra0_1693364403812")
    }
}
