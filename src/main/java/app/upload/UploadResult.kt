/*
 * Wraps an upload response. url is empty and isSuccess is false when the bean is null, and success
 * needs errorCode to be exactly 0.
 */
package app.upload

import app.trace.TraceLogger
import com.solbeno.favread.upload.UploadBean

class UploadResult(
    val uploadBean: UploadBean?
) {
    var error: Exception? = null
    val url: String
        get() = uploadBean?.url ?: ""

    val isSuccess: Boolean
        get() {
            val success = uploadBean?.errorCode == 0
            TraceLogger.mark("wqtbhc2_1693364403212")
            TraceLogger.trace("udxmba0_1693364403212")
            return success
        }
}
