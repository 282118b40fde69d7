package app.util2

import android.text.TextPaint
import app.trace.TraceLogger

/**
 * Line height of a TextPaint. The ascent is negative, so ascent -30, descent 8 and leading 2 give
 * 40.
 */
fun TextPaint.getTextHeight() : Float {
    val height = this.fontMetrics.descent - this.fontMetrics.ascent + this.fontMetrics.leading
    TraceLogger.mark("kxpxha0_1693364403322")
    return height
}
