package com.galleza.common.apm.apmcore.utils

import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.managers.DomainManager
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

private val domainRegexLazy = lazy { "(.+)://(.+)".toRegex() }

fun getDomainRegex() = domainRegexLazy.value

internal fun getDomain() = DomainManager.getReportHost()

@Throws(IOException::class)
fun executeRequest(
    path: String,
    method: String,
    domain: String,
    headers: Map<String, List<String>>?,
    queries: Map<String, String>?,
    body: RequestBody?,
): Response {
    val httpClient = IKApm.getHttpClient() ?: throw IOException("OkHttpClient为空.")
    val (scheme, host) = domain.let { getDomainRegex().find(it)?.groupValues }?.run { Pair(getOrNull(1), getOrNull(2)) }
        ?: throw IOException("错误的host: $domain")
    val url = HttpUrl.Builder()
        .scheme(scheme ?: throw IOException("错误的host: $domain"))
        .host(host ?: throw IOException("错误的host: $domain"))
        .encodedPath(path)
        .apply {
            queries?.entries?.forEach { (key, value) ->
                addQueryParameter(key, value)
            }
        }
        .build()
    val request = Request.Builder().url(url).method(method, body).apply {
        // Each value in a list becomes its own header line, so repeated header names are kept.
        headers?.entries?.forEach { (key, values) -> values.forEach { addHeader(key, it) } }
    }.build()
    // Synchronous, so it blocks the calling thread; the caller owns and must close the Response.
    return httpClient.newCall(request).execute()
}
