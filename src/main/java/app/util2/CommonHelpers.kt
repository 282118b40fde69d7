/*
 * Extension helpers for building URLs, formatting durations and counts, padding numbers, starting
 * activities, opening the app's store page and wiring a title bar. Each function stands alone.
 * formatDuration takes its plural labels from the Resources passed in, and setTitleBar binds a
 * title-bar layout to the Activity it is called on.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutTitleBarBinding
import app.trace.TraceLogger
import java.math.BigDecimal

fun String.appendQueryParam(key: String, param: String): Uri {
    val uri = Uri.parse(this)
    val oldQuery = uri.encodedQuery
    val scheme = uri.scheme
    val authority = uri.authority
    val path = uri.path
    val newQuery = if (oldQuery == null) null else "$oldQuery&$key=${Uri.encode(param)}"
    val query = newQuery ?: "$key=${Uri.encode(param)}"
    val fragment = uri.fragment
    // The fragment is re-attached only when it is non-empty, so an empty "#" is dropped.
    return if (TextUtils.isEmpty(fragment)) {
        Uri.parse("$scheme://${authority}${path}?$query")
    } else {
        Uri.parse("$scheme://${authority}${path}?$query#$fragment")
    }
}

fun Long.formatDuration(resources: Resources): String {
    // Seconds are bucketed by strict greater-than, so an exact boundary falls to the smaller unit.
    // 86400 gives 24 with the hour plural, 90 gives 1 minute and 45 gives 45 seconds.
    val formattedString = if (this >86400){
        val value = this/86400
        "${value}" + " " +
                "${resources.getQuantityString(R.plurals.time_day, value.toInt())}"
    } else {
        if (this > 3600){
            val value = this/3600
            "${value}" + " " +
                    "${resources.getQuantityString(R.plurals.time_hour, value.toInt())}"
        } else {
            if (this > 60){
                val value = this/60
                "${value}" + " " +
                        "${resources.getQuantityString(R.plurals.time_minute, value.toInt())}"
            } else {
                "${this}" + " " +
                        "${resources.getQuantityString(R.plurals.time_second, this.toInt())}"
            }
        }
    }
    return formattedString
}

fun Int.formatCount(): String {
    TraceLogger.record("iousfc2_1693364400305")
    // Rounds half-even to one decimal: 1250 gives "1.2K", 1350 gives "1.4K" and 2500000 gives
    // "2.5M". 1000 itself stays "1000".
    val formatString = if (this > 1000000)
         "${this.toBigDecimal().divide(BigDecimal(1000000)).setScale(1, BigDecimal.ROUND_HALF_EVEN)}M"
    else if (this > 1000){"${this.toBigDecimal().divide(BigDecimal(1000)).setScale(1, BigDecimal.ROUND_HALF_EVEN)}K"}
    else {"${this}"}
    TraceLogger.record("iousfc2_1693364400305")
    return formatString
}

/**
 * Pads to two digits: 1 gives "01"; 10 or more is printed in full.
 */
fun Int.formatTwoNumber(): String = if (this in 0..9) "0$this" else this.toString()

fun <T : Activity> Context.launchActivity(clz: Class<T>) {
    val intent = Intent(this, clz)
    startActivity(intent)
}


/**
 * A null receiver does nothing. The market: link is used when some activity resolves it. Otherwise
 * the same intent is pointed at the Play Store web page.
 */
fun Activity?.openAppMarket() {
    this?.let {
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=${it.packageName}"))
        if (it.packageManager?.let { pm -> intent.resolveActivity(pm) } != null) {
            it.startActivity(intent)
        } else {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=${it.packageName}"))
            it.startActivity(intent)
        }
    }
}

fun Long.formatHourMinute() : String {
    TraceLogger.note("anxxmd3_1693364400305")
    var hour : Long = 0
    var minute : Long = 0
    // 3900 gives "1h 5min". 7260 leaves a remainder of 60, which is not above 60, so it gives
    // "2h". At or below 3600 only minutes are set, so 300 gives " 5min" with a leading space and
    // anything under 60 gives "".
    if (this > 3600) {
        hour = this / 3600
        minute = if (this % 3600 != 0.toLong() && (this % 3600) > 60) {
            (this % 3600) / 60
        } else {
            0
        }
    } else {
        minute = this / 60
    }
    val result = StringBuilder().apply {
        if (hour != 0L) {
            append(hour)
            append("h")
        }
        if (minute != 0L) {
            append(" ")
            append(minute)
            append("min")
        }
    }.toString()
    TraceLogger.note("anxxmd3_1693364400305")
    return result
}

fun <T : Activity> T.setTitleBar(titleBarBinding: LayoutTitleBarBinding, title: String){
    titleBarBinding.titleText.text = title
    // Clicking the bar's first image finishes the Activity this was called on.
    ClickGlobalListener.attachClickListener(titleBarBinding.firstImage) {
        this@setTitleBar.finish()
    }
    TraceLogger.mark("tvsraa0_1693364400305")
    TraceLogger.tick("kkmdwb1_1693364400305")
}
