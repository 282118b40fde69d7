package app.imageloader.core.util

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The settings the loader's HTTP client is built with; each returns the builder it was given.
 */
object ClientBuilders {
    /** Cookies that servers set are kept in memory for the client's life and sent back to their hosts. */
    fun applyCookies(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val cookies = HashMap<String, List<Cookie>>()
        return builder.cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, responseCookies: List<Cookie>) {
                synchronized(cookies) { cookies[url.host] = responseCookies }
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> =
                synchronized(cookies) { cookies[url.host].orEmpty().filter { it.matches(url) } }
        })
    }

    /** Requests are tried again on a failed connection. */
    fun applyRetries(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.retryOnConnectionFailure(true)

    fun applyTimeouts(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
}
