package svga.request

/**
 * Facts about a finished SVGA request.
 */
class Result2 {

    /**
     * The key the result is cached under, and whether it came from the memory cache.
     */
    data class Metadata(val memoryCacheKey: String, val fromMemoryCache: Boolean)
}
