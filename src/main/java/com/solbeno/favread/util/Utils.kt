/*
 * Waits delayMillis, then runs action once, or, if repeatMillis is positive, runs it every
 * repeatMillis until the calling coroutine is cancelled.
 */
package com.solbeno.favread.util

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun startCoroutineTimer(
    delayMillis: Long = 0,
    repeatMillis: Long = 0,
    action: () -> Unit
) = coroutineScope {
    delay(delayMillis)
    if (repeatMillis > 0) {
        while (true) {
            action()
            delay(repeatMillis)
        }
    } else {
        action()
    }
}
