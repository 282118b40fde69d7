/*
 * Top-level helpers, mostly extensions; the CommonUtils object repeats several of them as members
 * that only forward to the top-level versions. The LiveData helpers register forever-observers
 * that later remove themselves, so they need no lifecycle owner.
 */
package app.util2

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.trace.TraceLogger
import com.blankj.utilcode.util.NumberUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import java.io.File
import java.math.RoundingMode
import java.util.regex.Pattern

/**
 * Lines are joined with no separator, so line breaks are lost: a file with "a" and "b" on two
 * lines gives "ab". useLines closes the reader.
 */
fun File.readFileText(): String {
    val content = StringBuffer()
    useLines { lines ->
        lines.forEach {
            content.append(it)
        }
    }
    return content.toString()
}

/**
 * Uses the system display metrics rather than a Context's, so 8dp becomes 16f at density 2.
 */
fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}
private val EMAIL_PATTERN = Pattern.compile(
    "^w+([-+.]w+)*@w+([-.]w+)*.w+([-.]w+)*$"
)

fun CharSequence?.isEmailLike(): Boolean {
    TraceLogger.record("jnekqa0_1693364403335")
    // Checks only for non-empty text containing '@': "@" alone gives true, and null gives false.
    return this?.let {
        it.isNotEmpty() && it.contains("@")
    } ?: false
}

/**
 * 观察数据源，只响应一次后就移除自己
 */
inline fun <T> LiveData<T>?.observeOnce(crossinline block: (T) -> Unit) {
    if (this == null) return
    observeForever(object : Observer<T?> {
        override fun onChanged(t: T?) {
            TraceLogger.track("wgamvb1_1693364403333")
            // observeForever delivers an already held value at once. Null values are skipped and
            // leave the observer registered, so block sees only the first non-null value.
            t ?: let {
                TraceLogger.track("wgamvb1_1693364403333")
                return
            }
            block(t)
            removeObserver(this)
            TraceLogger.track("wgamvb1_1693364403333")
        }
    })
}

/**
 * 观察数据源，只要 block 为 true 就移除自己
 */
inline fun <T> LiveData<T>?.observeUntilTrue(crossinline block: (T) -> Boolean) {
    TraceLogger.mark("qqtumc2_1693364403335")
    if (this == null) {
        TraceLogger.mark("qqtumc2_1693364403335")
        return
    }
    observeForever(object : Observer<T?> {
        override fun onChanged(t: T?) {
            TraceLogger.mark("lohxcc2_1693364403334")
            // The observer stays registered until block returns true for some non-null value.
            t ?: return
            if (block(t)) {
                removeObserver(this)
            }
        }
    })
    TraceLogger.mark("qqtumc2_1693364403335")
}

/**
 * 设置防重复点击的点击监听，回调参数为当前 View
 */
fun View.setOnSafeClickListener(listener: ((View) -> Unit)?) {
    ClickGlobalListener.attachClickListener(this) { _ ->
        handleSafeClick(listener, this)
    }
}

fun handleSafeClick(listener: ((View) -> Unit)?, view: View) {
    TraceLogger.note("fncjkd3_1693364403335")
    TraceLogger.mark("gahsfc2_1693364403335")
    // Clicks refused by ThrottleGate never reach the listener, and a null listener makes accepted
    // clicks do nothing.
    if (!ThrottleGate.allowNext()) return
    listener?.invoke(view)
}

/**
 * 小于1000的正常显示，1000展示为1K，10000展示为10K以此类推，百万及以上展示为M，千自动添加","分隔符。
 * 因为保留两位小数，所以展示为1.23K，10.23K，100.23K.
 */
fun formatCount(count: Int): String {
    if (count < 1000) {
        return count.toString()
    }
    //小数点后面 禁止补0
    val decimalFormat = NumberUtils.getSafeDecimalFormat()
    decimalFormat.isGroupingUsed = true
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    decimalFormat.minimumIntegerDigits = 1
    decimalFormat.minimumFractionDigits = 0
    decimalFormat.maximumFractionDigits = 2
    val thousands = count / 1000.000F
    // 1234 gives "1.23K" and 1500 gives "1.5K". From 999.995 thousands the value would round to
    // 1000K, so it switches to M: 999996 gives "1M" and Int.MAX_VALUE gives "2,147.48M".
    return if (thousands < 999.995F) {
        decimalFormat.format(thousands) + "K"
    } else {
        decimalFormat.format(thousands / 1000) + "M"
    }
}

/**
 * 保证数字在0-9时显示两位
 * @param num
 */
fun padTwoDigits(num: Int): String {
    // Only 0 to 9 get a leading zero, so 5 gives "05", while -3 and 12 stay "-3" and "12".
    if (num > 9 || num < 0) {
        return num.toString()
    }
    val sb = StringBuilder()
    if (num < 10) {
        sb.append("0")
    }
    sb.append(num.toString())
    return sb.toString()
}

/**
 * The functions of this file under the file's name, as callers reach them.
 */
object CommonUtils {
    /**
     * The qualified name is required, because an unqualified formatCount here would call this
     * member itself.
     */
    fun formatCount(count: Int): String = app.util2.formatCount(count)

    fun isEmailLike(text: CharSequence?): Boolean = text.isEmailLike()

    fun dpToPx(dp: Float): Float = app.util2.dpToPx(dp)

    fun readFileText(file: File): String = file.readFileText()

    fun setOnSafeClickListener(view: View, listener: ((View) -> Unit)?) = view.setOnSafeClickListener(listener)
}
