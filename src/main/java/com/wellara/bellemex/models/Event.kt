/*
 * Sealed base for events, declaring the timing, scene and session fields each subclass overrides.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep

@Keep
sealed class Event {
    abstract val eventTime: Long

    abstract val sceneId: Long

    abstract val sceneName: String

    abstract val parentSceneId: Long?

    abstract val sessionId: Long

    abstract val parentSceneName: String?

}
