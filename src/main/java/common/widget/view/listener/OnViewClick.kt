package common.widget.view.listener

import android.view.View

/**
 * Receives a click that has passed the click throttle, with the id of the clicked view.
 */
interface OnViewClick {
    fun onViewClick(v: View, id: Int)
}
