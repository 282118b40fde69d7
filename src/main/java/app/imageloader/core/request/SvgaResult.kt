package app.imageloader.core.request

import com.opensource.svgaplayer.SVGADrawable
import svga.request.Result2
import svga.request.SVGARequest

/**
 * The outcome of SvgaLoader.load: the loaded animation, or the error that stopped it.
 */
sealed class SvgaResult {
    abstract val request: SVGARequest

    class Success(val drawable: SVGADrawable, override val request: SVGARequest, val metadata: Result2.Metadata) :
        SvgaResult()

    class Error(val throwable: Throwable, override val request: SVGARequest) : SvgaResult()
}
