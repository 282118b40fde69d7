package app.ui.notch

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * Determine whether there is a notch screen
 *
 * @return true判断是否有刘海屏
 */
fun Activity.hasNotchScreen(): Boolean {
    // The result comes solely from ImmersionBar.hasNotchScreen with this activity.
    return ImmersionBar.hasNotchScreen(this)
}
