package lib.media.svga.target

import android.view.View
import com.opensource.svgaplayer.SVGADrawable

/**
 * Where a loaded animation goes: told when loading starts, then of the result, an error, or that it
 * was cleared.
 */
interface Target {
    fun onStart() {}

    fun onSuccess(result: SVGADrawable)

    fun onError()

    fun onClear()

    fun getView(): View
}
