/*
 * Works out how to place an image of a given size in a view under the ImageView.ScaleType rules.
 * The results are a uniform scale, separate x and y scales, a translation and whether the scale
 * came from the width ratio. They stay in public fields that the caller reads after set. Because
 * set is an operator, the call can be written fitter[viewWidth, viewHeight, imageWidth,
 * imageHeight] = scaleType.
 */
package app.imagefit

import android.widget.ImageView.ScaleType
import app.trace.TraceLogger

class ImageFitter {
    var translateX = 0f
    var translateY = 0f
    var scaleX = 1f
    var scaleY = 1f
        get() {
            val scaleY = field
            TraceLogger.touch("cenacd3_1693364402638")
            TraceLogger.note("algyfc2_1693364402638")
            return scaleY
        }
    var scale = 1f
    /**
     * True exactly when scale came from viewWidth / imageWidth; in FIT_XY it is true when the
     * width ratio is the larger one.
     */
    var fitByWidth = false

    operator fun set(viewWidth: Float, viewHeight: Float, imageWidth: Float, imageHeight: Float, scaleType: ScaleType) {
        // A zero size returns before reset, so the fields keep the values from the last full call.
        if (viewWidth == 0f || viewHeight == 0f || imageWidth == 0f || imageHeight == 0f) {
            return
        }
        // Most cases set only one translation, so resetting first keeps a stale translateX from
        // surviving into a case that sets only translateY.
        reset()

        val viewCentreX = (viewWidth - imageWidth) / 2
        val viewCentreY = (viewHeight - imageHeight) / 2

        val imageAspectRatio = imageWidth / imageHeight
        val viewAspectRatio = viewWidth / viewHeight

        when (scaleType) {
            ScaleType.CENTER -> {
                translateX = viewCentreX
                translateY = viewCentreY
            }
            // Fills the view and centres the overflow, e.g. a 200x100 image in a 100x100 view has
            // ratio 2 > 1, so scale = 1 and translateX = (100 - 200) / 2 = -50.
            ScaleType.CENTER_CROP -> if (imageAspectRatio > viewAspectRatio) {
                scale = viewHeight / imageHeight
                scaleX = scale
                scaleY = scale
                fitByWidth = false
                translateX = (viewWidth - imageWidth * scale) / 2
            } else {
                scale = viewWidth / imageWidth
                scaleX = scale
                scaleY = scale
                fitByWidth = true
                translateY = (viewHeight - imageHeight * scale) / 2
            }
            // An image smaller than the view in both sizes is only centred. Otherwise it shrinks
            // to fit, e.g. 400x200 in 100x100 gives scale 0.25 and translateY = (100 - 50) / 2 =
            // 25.
            ScaleType.CENTER_INSIDE -> if (imageWidth < viewWidth && imageHeight < viewHeight) {
                translateX = viewCentreX
                translateY = viewCentreY
            } else {
                if (imageAspectRatio > viewAspectRatio) {
                    scale = viewWidth / imageWidth
                    scaleX = scale
                    scaleY = scale
                    fitByWidth = true
                    translateY = (viewHeight - imageHeight * scale) / 2
                } else {
                    scale = viewHeight / imageHeight
                    scaleX = scale
                    scaleY = scale
                    fitByWidth = false
                    translateX = (viewWidth - imageWidth * scale) / 2
                }
            }
            // Uses the same scale as FIT_CENTER with no translation, so the image stays at the
            // top-left.
            ScaleType.FIT_START -> {
                if (imageAspectRatio > viewAspectRatio) {
                    scale = viewWidth / imageWidth
                    scaleX = scale
                    scaleY = scale
                    fitByWidth = true
                } else {
                    scale = viewHeight / imageHeight
                    scaleX = scale
                    scaleY = scale
                    fitByWidth = false
                }
            }
            // Shifts by the whole leftover space, not half, e.g. 400x200 in 100x100 gives
            // translateY = 100 - 50 = 50.
            ScaleType.FIT_END -> if (imageAspectRatio > viewAspectRatio) {
                scale = viewWidth / imageWidth
                scaleX = scale
                scaleY = scale
                fitByWidth = true
                translateY = viewHeight - imageHeight * scale
            } else {
                scale = viewHeight / imageHeight
                scaleX = scale
                scaleY = scale
                fitByWidth = false
                translateX = viewWidth - imageWidth * scale
            }
            // Scales each axis on its own, e.g. a 50x200 image in 100x100 gets scaleX 2, scaleY
            // 0.5 and scale 2.
            ScaleType.FIT_XY -> {
                scaleX = viewWidth / imageWidth
                scaleY = viewHeight / imageHeight
                scale = Math.max(viewWidth / imageWidth, viewHeight / imageHeight)
                fitByWidth = viewWidth / imageWidth > viewHeight / imageHeight
            }
            ScaleType.FIT_CENTER -> if (imageAspectRatio > viewAspectRatio) {
                scale = viewWidth / imageWidth
                scaleX = scale
                scaleY = scale
                fitByWidth = true
                translateY = (viewHeight - imageHeight * scale) / 2
            } else {
                scale = viewHeight / imageHeight
                scaleX = scale
                scaleY = scale
                fitByWidth = false
                translateX = (viewWidth - imageWidth * scale) / 2
            }
            else -> {
                // The one remaining type, MATRIX, only matches the image width to the view width
                // and adds no translation.
                scale = viewWidth / imageWidth
                scaleX = scale
                scaleY = scale
                fitByWidth = true
            }
        }
    }

    fun reset() {
        scale = 1f
        scaleX = 1f
        scaleY = 1f
        translateX = 0f
        translateY = 0f
        fitByWidth = false
    }
}
