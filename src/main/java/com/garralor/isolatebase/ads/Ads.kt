/*
 * Singleton holding shared ad settings: a log tag, fixed ad unit ids, and Int codes for ad types,
 * ad states and load phases, plus a test switch and an HTTP timeout. Each access to the two
 * mutable properties emits a trace call.
 */
package com.garralor.isolatebase.ads

import app.trace.TraceLogger

object Ads {

    const val TAG = "adsManager"

    const val TEST_AD_OPEN = "ca-app-pub-3940256099942544/3419835294"
    const val TEST_AD_BANNER = "ca-app-pub-3940256099942544/9214589741"
    const val TEST_AD_NATIVE = "ca-app-pub-3940256099942544/2247696110"
    const val TEST_AD_REWARD = "ca-app-pub-3940256099942544/5224354917"
    const val TEST_AD_INTER = "ca-app-pub-3940256099942544/1033173712"

    const val TYPE_REWARD = 1
    const val TYPE_OPEN = 2
    const val TYPE_BANNER = 3
    const val TYPE_NATIVE = 4
    const val TYPE_INTER = 5

    /**
     * STATE_NONE is -1 and STATE_INIT is 0, so the numeric order of the states is not their
     * lifecycle order.
     */
    const val STATE_INIT                = 0
    const val STATE_NONE                = -1
    const val STATE_LOADING             = 1
    const val STATE_LOADED              = 2
    const val STATE_TO_SHOW             = 3
    const val STATE_SHOWING             = 4

    /**
     * Load phases 0 to 2 share values with STATE_INIT, STATE_LOADING and STATE_LOADED, so callers
     * must know which code set an Int belongs to.
     */
    const val LOAD_START                = 0
    const val LOADING                   = 1
    const val LOAD_DONE                 = 2

    /**
     * The getter marks once before and once after reading the field, and the setter notes before
     * storing.
     */
    var useTest = false
        get() {
            TraceLogger.mark("xpaxna0_1693364399365")
            val value = field
            TraceLogger.mark("xpaxna0_1693364399365")
            return value
        }
        set(value) {
            TraceLogger.note("rrvaqb1_1693364399366")
            field = value
        }

    /**
     * 20 * 1000 is 20000 ms, i.e. 20 seconds; only the getter is overridden, so writes go straight
     * to the field.
     */
    var httpTimeoutMillis:Int = 20 * 1000
        get() {
            val value = field
            TraceLogger.ping("uwxdld3_1693364399365")
            return value
        }

}
