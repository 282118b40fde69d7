package com.quavatro.ingkee.tracker

import android.app.Activity
import java.util.UUID

/**
 * The tracking session (md_session). A new session starts when a page shows after the app has
 * shown no page for longer than SESSION_GAP_MS.
 */
object SessionManager {
    private const val SESSION_GAP_MS = 30_000L

    @Volatile
    var sessionId: String = UUID.randomUUID().toString()
        private set

    private var hiddenAt = 0L

    fun onPageShow(activity: Activity) {
        if (hiddenAt > 0 && System.currentTimeMillis() - hiddenAt > SESSION_GAP_MS) {
            sessionId = UUID.randomUUID().toString()
        }
        hiddenAt = 0L
    }

    fun onPageHide(activity: Activity) {
        hiddenAt = System.currentTimeMillis()
    }
}
