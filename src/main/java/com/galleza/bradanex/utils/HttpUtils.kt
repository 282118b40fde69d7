/*
 * Builds and runs blocking OkHttp calls, and offers a typed wrapper that turns a body into JSON
 * and the reply into a NetworkResult. The raw httpRequest needs IKBradaNex.okHttpClient to be set.
 * It rebuilds the URL from the domain's scheme, host and port plus the given path, then adds query
 * params and headers. The wrapper serializes with defaultMoshi, calls the raw function, and parses
 * the NetworkResponseModel envelope of Data.
 */
package com.galleza.bradanex.utils

import bradanex.config.NetworkResult
import com.galleza.bradanex.IKBradaNex
import com.galleza.common.apm.apmcore.model.NetworkResponseModel
import com.squareup.moshi.Types
import app.trace.TraceLogger
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

private val domainRegex by lazy {
    TraceLogger.record("zwfvpb1_1693364399404")
    TraceLogger.mark("enqama0_1693364399404")
    Regex("(.+)://(.+)")
}

val baseUrl
    get() = IKBradaNex.domain

@Throws(IOException::class)
fun httpRequest(
    path: String,
    method: String,
    domain: String,
    headers: Map<String, List<String>>?,
    params: Map<String, String>?,
    body: RequestBody?
): Response {
    return IKBradaNex.okHttpClient
        ?.let { client ->
            val (scheme, host) = domainRegex.find(domain)
                ?.groupValues.let { it?.elementAtOrNull(1) to it?.elementAtOrNull(2) }
            // Host and port come from this parse, so a domain without an explicit port gets the
            // scheme's default, 443 for https. Any path in the domain is dropped.
            val base = domain.toHttpUrlOrNull()

            if (scheme != null && host != null && base != null) {
                HttpUrl.Builder()
                    .scheme(scheme)
                    .host(base.host)
                    .port(base.port)
                    .encodedPath(path)
                    .apply {
                        params?.forEach { (key, value) -> addQueryParameter(key, value) }
                    }
                    .build()
            } else {
                // The call fails here when the domain has no "://" or OkHttp cannot parse it.
                throw IOException("错误的host: $domain")
            }.let { url ->
                Request.Builder()
                    .url(url)
                    .method(method, body)
                    .apply {
                        // addHeader keeps repeats, so a key with two values sends two header
                        // lines.
                        headers?.forEach { (key, values) ->
                            values.forEach { value ->
                                addHeader(key, value)
                            }
                        }
                    }
                    .build()
            }.let { request ->
                client.newCall(request).execute()
            }
        }
        ?: throw IOException("OkHttpClient为空.")
}

/**
 * Sends body as JSON to url on domain and reads the answer as the server's envelope of Data: a
 * 2xx answer with dm_error 0 is Success, any other answer ServerError, and a missing domain or a
 * failed call Error.
 */
inline fun <reified Body, reified Data> httpRequest(
    domain: String?,
    url: String,
    method: String,
    body: Body
): NetworkResult<Data> {
    if (domain == null) return NetworkResult.Error(Throwable("上报域名为空: $url"))
    return try {
        // Serialization errors and the IOExceptions thrown by the raw call are all caught below
        // and become Error.
        val json = defaultMoshi.adapter(Body::class.java).toJson(body)
        val response = httpRequest(url, method, domain, null, null, json.toRequestBody("application/json".toMediaType()))
        val text = response.body?.string()
        val type = Types.newParameterizedType(NetworkResponseModel::class.java, Data::class.java)
        // A body that is not valid envelope JSON leaves model null. The reply then becomes
        // ServerError carrying the raw text, not an exception.
        val model = text?.let { runCatching { defaultMoshi.adapter<NetworkResponseModel<Data>>(type).fromJson(it) }.getOrNull() }
        if (response.isSuccessful && model != null && model.dmError == 0) {
            NetworkResult.Success(response.code, model)
        } else {
            NetworkResult.ServerError(response.code, model, text)
        }
    } catch (t: Throwable) {
        NetworkResult.Error(t)
    }
}
