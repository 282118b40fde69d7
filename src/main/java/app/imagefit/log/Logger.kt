/*
 * Passes a message to LogConfig.writer only when logging is enabled.
 */
package app.imagefit.log

object Logger {

    fun log(tag: String, msg: String) {
        if (!LogConfig.enabled) {
            return
        }
        LogConfig.writer?.write(tag, msg)
    }
}
