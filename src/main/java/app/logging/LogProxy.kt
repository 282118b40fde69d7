/*
 * Holds a swappable Logger whose default forwards each level to android.util.Log. The names
 * instance, logger, get(), getLogger() and e all read the same volatile field.
 */
package app.logging

import android.util.Log

object LogProxy {

    val instance: LogProxy
        get() = this

    /**
     * 具体的日志实现类
     */
    @Volatile
    var logger: Logger = object : Logger {
        override fun v(tag: String, msg: String) {
            Log.v(tag, msg)
        }

        override fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        override fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        override fun w(tag: String, msg: String) {
            Log.w(tag, msg)
        }

        override fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }

    // The logger under the other names that callers use.
    fun get(): Logger = logger

    /**
     * The logger property already produces a JVM getter named getLogger, so this function is
     * renamed loggerValue for Java to avoid a signature clash.
     */
    @JvmName("loggerValue")
    fun getLogger(): Logger = logger

    fun e(tag: String, msg: String) = logger.e(tag, msg)
}
