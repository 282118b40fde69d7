package app.imageloader.core.request

/**
 * The order in which a loader looks for a result. DEFAULT: the memory cache, then the data itself
 * (asset, file, or the network through the HTTP disk cache).
 */
enum class LoadStrategy {
    DEFAULT
}
