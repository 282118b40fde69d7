/*
 * Foreground and background listener whose methods default to no-ops, so implementers override
 * only what they need.
 */
package com.quavatro.ingkee.tracker

import android.app.Activity

interface ForegroundCallback {
    /**
     * 切到前台回调
     *
     * @param act
     */
    fun onMoveToForeground(act: Activity) {}

    /**
     * 切到后台回调
     */
    fun onMoveToBackground() {}
}
