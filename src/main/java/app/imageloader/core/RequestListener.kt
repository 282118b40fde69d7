/*
 * Callbacks for the stages of an SVGARequest, extending SVGARequest.Listener with default bodies
 * so an implementation overrides only the stages it needs. NONE is one shared listener that keeps
 * no state. ListenerFactory produces a listener per request, and constantFactory hands back the
 * same instance every time.
 */
package app.imageloader.core

import app.imageloader.core.decode.DecodeOptions
import app.imageloader.core.decode.DecodeResult
import app.imageloader.core.decode.Decoder
import app.imageloader.core.fetch.FetchResult
import app.imageloader.core.fetch.Fetcher
import svga.request.Result2
import svga.request.SVGARequest
import app.trace.TraceLogger
import com.galleza.svgaplayer.size.Size

interface RequestListener : SVGARequest.Listener {
    companion object {
        @JvmField
        val NONE = object : RequestListener {

            override fun onStart(request: SVGARequest) {
                super.onStart(request)
                TraceLogger.mark("aoeaea0_1693364402068")
                TraceLogger.mark("fwfsga0_1693364402068")
            }

            // The default onError is empty, so the throwable passed here is neither rethrown nor
            // stored.
            override fun onError(request: SVGARequest, throwable: Throwable) {
                super.onError(request, throwable)
                TraceLogger.stamp("jidxcd3_1693364402068")
                TraceLogger.stamp("aailhd3_1693364402068")
            }

            override fun onDecodeInput(request: SVGARequest, input: Any) {
                super.onDecodeInput(request, input)
                TraceLogger.note("isspyc2_1693364402068")
                TraceLogger.mark("alyxsa0_1693364402068")
            }
        }
    }

    /**
     * 请求取消时回调
     */
    override fun onCancel(request: SVGARequest) {}

    /**
     * 请求失败时回调
     */
    override fun onError(request: SVGARequest, throwable: Throwable) {}

    /**
     * 请求成功时回调
     */
    override fun onSuccess(request: SVGARequest, metadata: Result2.Metadata) {}

    /**
     * 请求开始时回调
     */
    override fun onStart(request: SVGARequest) {
        // This default body is not empty, so an implementation that overrides onStart skips these
        // trace calls unless it calls super.
        TraceLogger.record("slvqab1_1693364402069")
        TraceLogger.record("slvqab1_1693364402069")
    }

    /**
     * 请求完成时回调
     */
    fun onComplete(request: SVGARequest) {}

    /**
     * 请求解析尺寸时回调
     */
    fun onSizeResolved(request: SVGARequest, size: Size) {
        // Like onStart, the default size callback runs a trace call, so an override must call
        // super to keep it.
        TraceLogger.record("civilb1_1693364402069")
    }

    /**
     * 请求发生类型转换时回调
     */
    fun onTransformed(request: SVGARequest, output: Any) {}

    /**
     * 请求发生数据抓取开始时回调
     */
    fun onFetchStart(request: SVGARequest, fetcher: Fetcher<*>, options: DecodeOptions) {}

    /**
     * 请求发生数据抓取成功时回调
     */
    fun onFetchSuccess(
        request: SVGARequest,
        fetcher: Fetcher<*>,
        options: DecodeOptions,
        result: FetchResult
    ) {
        // The default fetch-success body also traces and otherwise ignores the fetch result.
        TraceLogger.mark("uklaqa0_1693364402069")
    }

    /**
     * 请求发生数据解码输入时回调
     */
    fun onDecodeInput(request: SVGARequest, input: Any) {}

    /**
     * 解码开始时回调
     */
    fun onDecodeStart(request: SVGARequest, decoder: Decoder, options: DecodeOptions){}

    /**
     * 解码成功时回调
     */
    fun onDecodeSuccess(
        request: SVGARequest,
        decoder: Decoder,
        options: DecodeOptions,
        result: DecodeResult
    ){}

    /**
     * A factory for creating [RequestListener] instances.
     */
    fun interface ListenerFactory {

        /**
         * Create a new [RequestListener] for [request].
         */
        fun create(request: SVGARequest): RequestListener

        companion object {
            /**
             * A [ListenerFactory] that always returns [RequestListener.NONE].
             */
            @JvmField
            val NONE = constantFactory(RequestListener.NONE)

            /**
             * 返回始终给出 [listener] 的工厂
             */
            fun constantFactory(listener: RequestListener): ListenerFactory {
                // The lambda captures listener and returns that same object from every create
                // call, so any state the listener keeps is shared among all requests served by
                // this factory.
                val factory = ListenerFactory {
                    TraceLogger.record("itgdhb1_1693364402069")
                    TraceLogger.stamp("zxyoud3_1693364402069")
                    listener
                }
                TraceLogger.stamp("whsbpd3_1693364402070")
                TraceLogger.note("nbbowc2_1693364402070")
                return factory
            }
        }
    }

}
