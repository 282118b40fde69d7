package com.wellara.core.network.http

import com.wellara.core.network.model.BaseRequest
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Media types and body builders for the requests that IKNetworkManager and Trackers send. */
object RequestBodyConvert {
    @JvmField
    val TEXT: MediaType = "text/plain; charset=utf-8".toMediaType()

    private val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
    private val BYTES: MediaType = "application/octet-stream".toMediaType()

    /** The request's fields as a url-encoded form. */
    @JvmStatic
    fun convertForForm(request: BaseRequest): RequestBody =
        FormBody.Builder().apply { request.reqBody?.forEach { (key, value) -> add(key, value) } }.build()

    @JvmStatic
    fun convertForByte(bytes: ByteArray?): RequestBody = (bytes ?: ByteArray(0)).toRequestBody(BYTES)

    /** The request's fields as one JSON object. */
    @JvmStatic
    fun convertForJSON(request: BaseRequest): RequestBody =
        JSONObject((request.reqBody ?: emptyMap<String, String>()).toMap()).toString().toRequestBody(JSON)

    /** The fields as plain text, key=value pairs joined by '&'. */
    @JvmStatic
    fun mapForBody(body: Map<String, String>?): RequestBody =
        (body ?: emptyMap()).entries.joinToString("&") { "${it.key}=${it.value}" }.toRequestBody(TEXT)
}
