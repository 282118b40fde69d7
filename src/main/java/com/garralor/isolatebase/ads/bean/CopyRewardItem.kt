/*
 * Mutable reward holder; every field is nullable and amount starts at 1.
 */
package com.garralor.isolatebase.ads.bean

import app.trace.TraceLogger

class CopyRewardItem{
    var amount: Int? = 1
    var type: String? = null
    /**
     * Reads emit a trace note; writes store the value, then emit a note and a tick.
     */
    var extra: Any? = null
        get() {
            TraceLogger.note("sjflab1_1693364399368")
            return field
        }
        set(value) {
            field = value
            TraceLogger.note("ytqyab1_1693364399368")
            TraceLogger.tick("zstaac2_1693364399368")
        }
    /**
     * Only the setter is traced, with two calls made before the value is stored.
     */
    var responseId: String? = null
        set(value) {
            TraceLogger.ping("exupnd3_1693364399367")
            TraceLogger.note("jkhfyb1_1693364399367")
            field = value
        }
}
