package app.imageloader.core.cache

import android.graphics.Bitmap

/**
 * A pool that keeps nothing: every get makes a new bitmap and put recycles it.
 */
object NoPool : BitmapPool {
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun trimMemory(level: Int) {}

    override fun clear() {}
}
