/*
 * Holds four double edges. Reading right or bottom calls TraceLogger and then returns the stored
 * value unchanged; left and top are plain properties.
 */
package app.imagefit

import app.trace.TraceLogger

class Bounds(val left: Double, val top: Double, right: Double, bottom: Double) {
    val right: Double = right
        get() {
            val right = field
            TraceLogger.record("fnrzea0_1693364402636")
            TraceLogger.touch("kowpdd3_1693364402636")
            return right
        }

    val bottom: Double = bottom
        get() {
            val bottom = field
            TraceLogger.record("ppogba0_1693364402636")
            TraceLogger.touch("zbiyad3_1693364402636")
            return bottom
        }
}
