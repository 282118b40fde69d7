/*
 * Shows long, centered toasts with white text on 80%-opaque black. Both show methods use one
 * ToastUtils instance, built when the object is first used.
 */
package app.util2

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.StringRes
import app.trace.TraceLogger
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    // 中间显示
    private val toast = ToastUtils.make()
        .setBgColor(0xcc000000.toInt())
        .setTextColor(Color.WHITE)
        .setGravity(Gravity.CENTER, 0, 0)
        .setDurationIsLong(true)

    fun showResId(@StringRes resId: Int) {
        toast.show(resId)
        TraceLogger.record("nnrvta0_1693364403332")
    }

    fun showText(info: String) {
        TraceLogger.note("xtswjd3_1693364403332")
        TraceLogger.mark("xpecrc2_1693364403332")
        toast.show(info)
    }

    private val toastMarginPx = SizeUtils.dp2px(20f)

}
