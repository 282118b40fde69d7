package app.imagefit.log

import android.util.Log

/**
 * The writer LogConfig starts with: each message goes to logcat at debug level.
 */
class DefaultLogWriter : LogWriter {

    override fun write(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
