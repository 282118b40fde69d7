package app.logging

/**
 * One method per level (verbose, debug, info, warn, error), each taking a tag and message.
 */
interface Logger {
    fun v(tag: String, msg: String)

    fun d(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun e(tag: String, msg: String)
}
