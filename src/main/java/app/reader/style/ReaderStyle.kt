/*
 * Holds the reader's visual settings in one process-wide object. It pairs theme colors with
 * mutable sizes, paddings and a typeface that PageTextLayout reads. The six colors are resolved
 * once from resources through the application context when the object initializes. The effective
 * getters choose among them on every read from ReadomConfig.themeModel: 0 takes the day colors, 1
 * the night ones, and any other value the sepia set.
 */
package app.reader.style

import android.graphics.Typeface
import com.blankj.utilcode.util.Utils
import com.solbeno.favread.R
import com.solbeno.favread.storage.ReadomConfig
import app.util2.dpToPx
import app.trace.TraceLogger
import androidx.core.content.ContextCompat

object ReaderStyle {

    /**
     * Evaluated on each access, so a themeModel change applies without reinitializing;
     * unrecognized models fall through to the sepia colors.
     */
    val effectiveBackgroundColorRes: Int
        get() = when (ReadomConfig.themeModel) {
            0 -> dayBackgroundColorRes
            1 -> nightBackgroundColorRes
            else -> sepiaBackgroundColorRes
        }

    val effectiveTextColorRes: Int
        get() = when (ReadomConfig.themeModel) {
            0 -> dayTextColorRes
            1 -> nightTextColorRes
            else -> sepiaTextColorRes
        }

    /**
     * Resolved during object initialization, so Utils.getApp() must already return the application
     * when ReaderStyle is first touched.
     */
    val dayTextColorRes: Int =
        ContextCompat.getColor(Utils.getApp(), R.color.readpage_theme_text_0)

    val nightTextColorRes: Int =
        ContextCompat.getColor(
            Utils.getApp(),
            R.color.readpage_theme_text_night
        )

    val sepiaTextColorRes: Int =
        ContextCompat.getColor(
            Utils.getApp(),
            R.color.readpage_theme_text_1
        )

    val dayBackgroundColorRes: Int =
        ContextCompat.getColor(Utils.getApp(), R.color.readpage_theme_bg_0)

    val nightBackgroundColorRes: Int =
        ContextCompat.getColor(
            Utils.getApp(),
            R.color.readpage_theme_bg_night
        )

    val sepiaBackgroundColorRes: Int =
        ContextCompat.getColor(
            Utils.getApp(),
            R.color.readpage_theme_bg_1
        )

    /**
     * PageTextLayout applies this as letterSpacing, in ems, to both the title and content paints;
     * 0 adds no extra spacing.
     */
    var textScale = 0f

    /**
     * PageTextLayout uses this as the content text size in sp, and contentMargin + titleSizeExtra as
     * the title size: 16 + 2 = 18.
     */
    var contentMargin = 16
    /**
     * This getter and the one on paragraphSpacing only record a trace and return the stored value
     * unchanged.
     */
    var titleSpacingBelow = 0
        get() {
            val value = field
            TraceLogger.trace("gvrwga0_1693364400449")
            return value
        }
    /**
     * PageTextLayout does not use this as a text size; it divides it by 10 to get the line-spacing
     * multiplier.
     */
    var fontSize = 15
    var paragraphSpacing = 10
        get() {
            val value = field
            TraceLogger.record("tfurid3_1693364400449")
            TraceLogger.record("dnaczd3_1693364400449")
            return value
        }
    var titleSizeExtra = 2
    /**
     * Stored after dpToPx conversion, unlike the plain dp numbers for the paddings below.
     */
    var titleSpacingAbove = dpToPx(10)
    /**
     * Paddings are dp values; recalculateMetrics converts them with dpToPx.
     */
    var paddingTop = 5
    var paddingBottom = 4
    var paddingStart = 24
    var paddingEnd = 24

    var typeface: Typeface = Typeface.DEFAULT
}
