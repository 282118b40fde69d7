/*
 * Functional interface, implementable by a lambda, returning a class name string.
 */
package app.trace.ui

internal fun interface ClassNameProvider {
    fun getClassName(): String
}
