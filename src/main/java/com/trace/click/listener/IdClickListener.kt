package com.trace.click.listener

import android.view.View

/**
 * Receives a click together with the id of the clicked view.
 */
interface IdClickListener {
    fun onClick(v: View, id: Int)
}
