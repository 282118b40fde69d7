package app.imageloader.core.decode

import com.opensource.svgaplayer.SVGADrawable

/**
 * A decoded animation.
 */
class DecodeResult(val drawable: SVGADrawable)
