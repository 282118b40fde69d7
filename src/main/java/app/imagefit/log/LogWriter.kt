/*
 * Receives each tag and message that Logger passes on while logging is enabled.
 */
package app.imagefit.log

interface LogWriter {

    fun write(tag: String, msg: String)
}
