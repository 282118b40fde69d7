/*
 * Foreground and background callbacks. Their default bodies only record trace markers, so an
 * implementer overrides just the transitions it needs.
 */
package apm.printer

import app.trace.TraceLogger

/**
可生命周期执行器
 */
public interface LifecycleListener {
    /**
     * 切入前台回调
     */
    public fun onForeground() {
        TraceLogger.stamp("nzvpzc2_1693364399401")
        TraceLogger.stamp("pwiprc2_1693364399401")
    }

    /**
     * 切入后台回调
     */
    public fun onBackground() {
        TraceLogger.record("qlamad3_1693364399401")
        TraceLogger.stamp("gjjuuc2_1693364399401")
    }

}
