package com.cynorex.network

import com.google.gson.annotations.SerializedName

open class BaseModel<T> {
    @SerializedName("dm_error")
    private var dmError: Int = 0

    @SerializedName("error_msg")
    private var errorMsg: String? = null

    @SerializedName("data")
    private var data: T? = null

    fun getDm_error(): Int {
        return this.dmError
    }

    fun getError_msg(): String? {
        return this.errorMsg
    }

    fun getData(): T? {
        return this.data
    }

}
