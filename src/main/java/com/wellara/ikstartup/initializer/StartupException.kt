/*
 * Unchecked exception for startup failures, built from a message, a cause, or both.
 */
package com.wellara.ikstartup.initializer

internal class StartupException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(throwable: Throwable) : super(throwable)
    constructor(message: String, throwable: Throwable) : super(message, throwable)
}
