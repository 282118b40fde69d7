/*
 * A page-change listener that can also be reset and given new indicator options.
 */
package indicator.listener

import androidx.viewpager.widget.ViewPager
import indicator.options.IndicatorOptions

interface IndicatorListener : ViewPager.OnPageChangeListener {

    fun reset()

    fun setIndicatorOptions(indicatorOptions: IndicatorOptions)
}
