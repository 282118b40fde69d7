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

    // Long names for the levels above, as callers write them.
    fun debug(tag: String, msg: String) = d(tag, msg)

    fun info(tag: String, msg: String) = i(tag, msg)

    fun error(tag: String, msg: String) = e(tag, msg)
}
