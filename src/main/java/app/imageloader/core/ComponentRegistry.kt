/*
 * Holds ordered, read-only lists of interceptors and decoders, plus mapper and fetcher entries,
 * each paired with the input Class it accepts. A changed registry comes from newBuilder. The
 * Builder copies the current lists into mutable ones and appends to them, and build snapshots them
 * with toList, so edits to a Builder after build never reach the registry it returned. Duplicates
 * are kept in insertion order.
 */
package app.imageloader.core

import app.imageloader.core.decode.Decoder
import app.imageloader.core.fetch.Fetcher
import app.imageloader.core.intercept.Interceptor2
import app.imageloader.core.map.Mapper
import app.trace.TraceLogger

/**
 * 扩展注册表
 */
class ComponentRegistry private constructor(
    private val interceptorList: List<Interceptor2>,
    private val mapperPairs: List<Pair<Mapper<out Any, *>, Class<out Any>>>,
    private val fetcherPairs: List<Pair<Fetcher<out Any>, Class<out Any>>>,
    private val decoderList: List<Decoder>
) {

    /**
     * The empty registry is the only public starting point; the primary constructor is private, so
     * every other instance comes from Builder.build.
     */
    constructor() : this(
        interceptorList = emptyList(),
        mapperPairs = emptyList(),
        fetcherPairs = emptyList(),
        decoderList = emptyList()
    )

    val interceptors: List<Interceptor2>
        get() {
            TraceLogger.record("mbzumb1_1693364402051")
            TraceLogger.stamp("aybdpd3_1693364402051")
            return interceptorList
        }

    val mappers: List<Pair<Mapper<out Any, *>, Class<out Any>>>
        get() {
            TraceLogger.note("zmfnzc2_1693364402051")
            TraceLogger.mark("gzkara0_1693364402051")
            return mapperPairs
        }

    val fetchers: List<Pair<Fetcher<out Any>, Class<out Any>>>
        get() {
            TraceLogger.stamp("lqkztd3_1693364402051")
            return fetcherPairs
        }

    val decoders: List<Decoder>
        get() = decoderList

    fun newBuilder(): Builder = Builder(this)

    /**
     * 扩展注册表的构建
     */
    class Builder(registry: ComponentRegistry) {

        // Reads through the public getters, so their trace calls run once for each new Builder.
        private val interceptors = registry.interceptors.toMutableList()

        private val mappers = registry.mappers.toMutableList()

        private val fetchers = registry.fetchers.toMutableList()

        private val decoders = registry.decoders.toMutableList()

        /**
         * 添加解码器
         */
        fun addDecoder(decoder: Decoder): Builder {
            decoders += decoder
            return this
        }

        /**
         * 添加数据抓取器
         */
        fun <T: Any> addFetcher(fetcher: Fetcher<T>, type: Class<T>): Builder {
            // The Class<T> ties the fetcher's type parameter to the type it is paired with, before
            // both are stored as out Any.
            fetchers += fetcher to type
            TraceLogger.note("fzxknc2_1693364402050")
            return this
        }

        /**
         * 添加类型映射
         */
        fun <T: Any> addMapper(mapper: Mapper<T, *>, type: Class<T>): Builder {
            mappers += mapper to type
            TraceLogger.stamp("glfged3_1693364402050")
            return this
        }

        fun build(): ComponentRegistry {
            val registry = ComponentRegistry(
                interceptorList = interceptors.toList(),
                mapperPairs = mappers.toList(),
                fetcherPairs = fetchers.toList(),
                decoderList = decoders.toList()
            )
            TraceLogger.record("aqciob1_1693364402050")
            return registry
        }
    }
}
