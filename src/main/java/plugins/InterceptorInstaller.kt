/*
 * Appends a newly built interceptor list, currently only SlaInterceptor, to an OkHttpClient
 * builder's application interceptors. Calling installInterceptors twice on one builder adds it
 * twice.
 */
package plugins

import com.galleza.bradanex.sla.SlaInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 拦截器安装类
 */
object InterceptorInstaller {

    /**
     * 获取自定义Interceptor
     */
    private val interceptors: List<Interceptor>
        get() {
            val list = mutableListOf<Interceptor>()
            /**
             * 以下逐条增加，自定义的Interceptor
             */
            //block_sla_2
            list.add(SlaInterceptor)
            return list
        }

    /**
     * 将自定义Interceptor逐条设置到OkHttpClient中
     */
    @JvmStatic
    fun installInterceptors(builder: OkHttpClient.Builder) {
        builder.interceptors().apply {
            interceptors.forEach {
                add(it)
            }
        }
    }

}
