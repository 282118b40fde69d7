/*
 * Logging contract with info and warn levels, each taking a tag, a message and extra arguments.
 */
package apm.log

/**
 * 日志打印器接口
 */
interface LogPrinter {
    abstract fun logInfo(tag: String, msg: String, vararg args: Any?)
    abstract fun logWarn(tag: String, msg: String, vararg args: Any?)
}
