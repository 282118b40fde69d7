package indicator.options

import android.graphics.Color

/**
 * What an indicator draws and how: its style and slide animation, the page count and the current
 * position with the slide progress towards the next one, and the sizes (in px) and colours of the
 * normal and checked items.
 */
class IndicatorOptions {
    /** 0 dots (default), 2 rectangles, 4 worm. */
    var indicatorStyle: Int = 0

    /** 4 and 5 blend the colours while sliding. */
    var animationType: Int = 0

    /** 0 horizontal, 1 vertical. */
    var orientation: Int = 0

    var pageCount: Int = 0
    var currentPosition: Int = 0
    var slideProgress: Float = 0f

    var normalWidth: Float = 0f
    var checkedWidth: Float = 0f
    var sliderHeight: Float = 0f
    var gap: Float = 0f

    var normalColor: Int = Color.LTGRAY
    var checkedColor: Int = Color.DKGRAY

    var showForSinglePage: Boolean = false
}
