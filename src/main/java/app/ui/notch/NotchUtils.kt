package app.ui.notch

import android.app.Activity
import d.i.a.g_2

/**
 * Determine whether there is a notch screen
 *
 * @return true判断是否有刘海屏
 */
fun Activity.hasNotchScreen(): Boolean {
    // The result comes solely from g_2.B with this activity.
    return g_2.B(this)
}
