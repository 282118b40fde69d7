package com.galleza.common.apm.apmcore.model

import com.squareup.moshi.JsonClass

/**
 * The server's envelope: dm_error 0 is success; data is the payload. Read and written by
 * NetworkResponseModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class NetworkResponseModel<out Data>(
    val dmError: Int,
    val errorMsg: String,
    val data: Data?
)
