package app.imageloader.core.util

import android.graphics.Bitmap
import com.opensource.svgaplayer.SVGADrawable

/**
 * Sizes from pixel encodings: a bitmap takes width x height x the bytes of its config's pixel, an
 * animation the bytes of its file.
 */
class Encodings : Decoder {
    override fun sizeOf(value: Any): Int = when (value) {
        is Bitmap -> value.width * value.height * bytesPerPixel(value.config)
        is SVGADrawable -> value.byteCount
        else -> 0
    }

    private fun bytesPerPixel(config: Bitmap.Config?): Int = when (config) {
        Bitmap.Config.ALPHA_8 -> 1
        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
        Bitmap.Config.RGBA_F16 -> 8
        else -> 4
    }
}
