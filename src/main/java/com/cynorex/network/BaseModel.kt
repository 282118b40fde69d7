/*
 * Gson-mapped response envelope with an error code defaulting to 0, an optional message and typed
 * data.
 */
package com.cynorex.network

import com.google.gson.annotations.SerializedName

open class BaseModel<T> {
    @SerializedName("dm_error")
    val dm_error: Int = 0

    @SerializedName("error_msg")
    val error_msg: String? = null

    @SerializedName("data")
    val data: T? = null

}
