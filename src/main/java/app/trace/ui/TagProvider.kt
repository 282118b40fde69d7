/*
 * Functional interface, implementable by a lambda, returning a tag string on demand.
 */
package app.trace.ui

internal fun interface TagProvider {
    fun getTag(): String
}
