package app.imageloader.core.memory

import app.imageloader.core.cache.BitmapPool
import app.imageloader.core.util.Decoder
import com.opensource.svgaplayer.SVGADrawable
import java.lang.ref.WeakReference

/**
 * The second memory level: weak references to animations that left the size-limited cache, so one
 * still shown somewhere is found again without a new load.
 */
class MemoryStore(private val pool: BitmapPool, private val decoder: Decoder) {
    private val entries = HashMap<String, WeakReference<SVGADrawable>>()

    @Synchronized
    operator fun get(key: String): SVGADrawable? {
        val value = entries[key]?.get()
        if (value == null) {
            entries.remove(key)
        }
        return value
    }

    @Synchronized
    operator fun set(key: String, value: SVGADrawable) {
        entries[key] = WeakReference(value)
    }

    @Synchronized
    fun clear() {
        entries.clear()
        pool.clear()
    }
}
