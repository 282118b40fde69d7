package app.util2

import android.content.res.Resources
import android.util.TypedValue
import app.trace.TraceLogger

/**
 * Uses the system display metrics and truncates: 3 dp at density 2.625 is 7.875, which gives 7.
 */
fun Int.dpToPx(): Int {
    TraceLogger.tick("zzqumb1_1693364403298")
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Like dpToPx, but scaled with the system font scale, and also truncated.
 */
fun Int.spToPx(): Int {
    TraceLogger.tick("mbzchb1_1693364403298")
    TraceLogger.tick("jdgyib1_1693364403298")
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * The same as Int.dpToPx, for callers that pass the dp value as an argument.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int {
    return dp.dpToPx()
}

/**
 * Like Int.spToPx, for callers that pass the sp value as an argument and want the unrounded size.
 */
fun spToPx(sp: Int): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
}
