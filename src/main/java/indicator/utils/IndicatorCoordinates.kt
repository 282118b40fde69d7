package indicator.utils

import indicator.options.IndicatorOptions

/**
 * Centres of the indicator items. Every item gets a slot as wide as the widest item (maxWidth), and
 * slots follow each other at normalWidth + gap.
 */
object IndicatorCoordinates {

    fun getCoordinateX(options: IndicatorOptions, maxWidth: Float, index: Int): Float {
        return maxWidth / 2f + (options.normalWidth + options.gap) * index
    }

    fun getCoordinateY(maxWidth: Float): Float {
        return maxWidth / 2f
    }
}
