/*
 * An OkHttp interceptor that adds query parameters to each outgoing request; it reads them fresh
 * from getAtomMap every time, so changed values apply to later calls.
 */
package app.net2

import app.trace.TraceLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 通用URL查询参数拦截器
 *
 * @param getAtomMap 一个提供参数（作为可空值和键）的lambda。
 */
internal class QueryParamInterceptor(
    private val getAtomMap: () -> Map<String, Any?>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        TraceLogger.record("ywuiad3_1693364399725")
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()

        getAtomMap().forEach { (key, value) ->
            // 只有在参数值非null时，才添加该查询参数
            if (value != null) {
                // Only the else branch exists, so every non-null value is added as its toString
                // text; addQueryParameter appends, so a key already in the URL appears twice.
                when (key) {

                    else -> {
                        // 默认处理：将值转为字符串添加
                        urlBuilder.addQueryParameter(key, value.toString())
                    }
                }
            }
        }

        val newRequest = request.newBuilder().url(urlBuilder.build()).build()
        return chain.proceed(newRequest)
    }
}
