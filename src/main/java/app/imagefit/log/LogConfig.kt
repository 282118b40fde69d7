/*
 * Holds the shared settings for Logger: logging stays off until enabled is set true, and writer
 * starts as a DefaultLogWriter.
 */
package app.imagefit.log

import app.trace.TraceLogger

object LogConfig {

    var writer: LogWriter? = DefaultLogWriter()
        get() {
            val writer = field
            TraceLogger.mark("mjfjpb1_1693364402641")
            return writer
        }

    var enabled: Boolean = false
        get() {
            TraceLogger.record("tklmua0_1693364402641")
            TraceLogger.record("fvofea0_1693364402641")
            return field
        }

}
