/*
 * Applies window settings for screenshot blocking and sticky immersive full screen, and computes a
 * day number from the system clock.
 */
package app.util2

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.trace.TraceLogger

object WindowHelper {

    /**
     * 防截屏
     */
    fun setSecureFlag(window: Window) {
        try {
            // FLAG_SECURE is set on every API level except 31 (S), and any exception is printed
            // and swallowed.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.S) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * 全屏无底部最新Android手势栏
     */
    fun setImmersiveMode(window: Window) {
        // Assigns the whole flag set, replacing any systemUiVisibility flags set before instead of
        // adding to them.
        window.decorView.systemUiVisibility = (
                // 布局稳定，并延伸到导航栏和状态栏区域
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                // 黏性沉浸，滑动后隐藏状态栏和导航栏，滑动不影响APP的交互
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                // 全屏，隐藏状态栏
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                // 隐藏导航栏
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    /**
     * 获取今天日期
     */
    fun currentDayIndex(): Long {
        // Counts whole days since the Unix epoch in UTC, so the value changes at UTC midnight
        // rather than local midnight; 90,000,000 ms gives 1.
        val day = System.currentTimeMillis() / 1000 / 3600 / 24
        TraceLogger.note("eupxqd3_1693364403332")
        return day
    }

}
