/*
 * Immutable holder of an error code, a non-null message and data of type T, read only through
 * Java-style getters.
 */
package com.wellara.ikstartup.request

class BaseResult<T>(private val dm_error: Int, private val error_msg: String, private val data: T) {


    fun getDm_error(): Int {
        return this.dm_error
    }

    fun getError_msg(): String {
        return this.error_msg
    }

    fun getData(): T {
        return this.data
    }

}
