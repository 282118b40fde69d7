/*
 * Holds a three-dimensional float point. Reading x or y calls TraceLogger before returning the
 * constructor value, while z is a plain property.
 */
package app.imagefit

import app.trace.TraceLogger

class Point3f(x: Float, y: Float, val z: Float) {
    val x: Float = x
        get() {
            val x = field
            TraceLogger.note("ttmyqc2_1693364402630")
            TraceLogger.record("ddsuza0_1693364402630")
            return x
        }

    val y: Float = y
        get() {
            TraceLogger.touch("sxsqmd3_1693364402630")
            TraceLogger.mark("zzarxb1_1693364402630")
            return field
        }
}
