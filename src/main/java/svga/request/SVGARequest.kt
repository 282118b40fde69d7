package svga.request

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView

/**
 * One SVGA load: what to load (an asset Uri, a file, a URL...), the view to show it in, and a listener
 * for its progress. Built with RequestBuilder and run by an SvgaLoader.
 */
class SVGARequest private constructor(
    val context: Context,
    val data: Any?,
    val imageView: SVGAImageView?,
    val listener: Listener?
) {

    /**
     * Told when the request starts, is cancelled, fails or succeeds.
     */
    interface Listener {
        fun onStart(request: SVGARequest) {}

        fun onCancel(request: SVGARequest) {}

        fun onError(request: SVGARequest, throwable: Throwable) {}

        fun onSuccess(request: SVGARequest, metadata: Result2.Metadata) {}
    }

    class RequestBuilder(private val context: Context) {
        private var data: Any? = null
        private var imageView: SVGAImageView? = null
        private var listener: Listener? = null

        fun data(data: Any?): RequestBuilder {
            this.data = data
            return this
        }

        fun imageView(imageView: SVGAImageView?): RequestBuilder {
            this.imageView = imageView
            return this
        }

        fun listener(listener: Listener?): RequestBuilder {
            this.listener = listener
            return this
        }

        fun build(): SVGARequest = SVGARequest(context, data, imageView, listener)
    }
}
