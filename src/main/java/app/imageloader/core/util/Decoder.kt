package app.imageloader.core.util

/**
 * Tells how many bytes a cached value (a bitmap or an animation) takes, for the caches' size limits.
 */
interface Decoder {
    fun sizeOf(value: Any): Int
}
