/*
 * Passes each request on unchanged, then sets the given header on the returned response, replacing
 * any earlier value of that name.
 */
package app.net.tls

import app.trace.TraceLogger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor(val name: String, val value: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        TraceLogger.a("ysieaa0_1693364402488")
        val request = chain.request()
        return chain.proceed(request).newBuilder().header(name, value).build()
    }
}
