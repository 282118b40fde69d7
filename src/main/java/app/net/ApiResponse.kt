/*
 * Holds a JSON reply split into code, message and data fields, which Gson fills by their
 * serialized names. Only code and data have public getters.
 */
package app.net

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName

open class ApiResponse<T>(
        @SerializedName("code") private val code: Int = -1,
        @SerializedName("message") private val message: String? = null,
        @SerializedName("data") private val data: T? = null
) {
    fun getCode(): Int {
        val result = code
        TraceLogger.note("kqprkb1_1693364401559")
        return result
    }

    fun getData(): T? {
        val result = data
        TraceLogger.mark("mrrypa0_1693364401559")
        return result
    }
}
