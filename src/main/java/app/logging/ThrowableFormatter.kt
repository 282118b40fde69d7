/*
 * Turns a throwable's stack trace into a string by printing it into a StringWriter. format is an
 * alias, and an exception while printing yields an empty string.
 */
package app.logging

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableFormatter {

    @JvmStatic
    fun stackTraceToString(throwable: Throwable): String {
        try {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        } catch (e: Exception) {
            // ignore
        }
        return ""
    }

    @JvmStatic
    fun format(throwable: Throwable): String = stackTraceToString(throwable)
}
