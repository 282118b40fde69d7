/*
 * Turns a lifecycle's start into a suspend point: the coroutine waits until an added observer sees
 * onStart, and the observer is removed on resume or cancellation.
 */
package com.galleza.svgaplayer.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import app.trace.TraceLogger
import kotlin.coroutines.resume

// Suspends until the lifecycle reports onStart; the observer is always removed afterwards.
suspend fun observeStarted(lifecycle: Lifecycle) {
    // Declared outside the block so the finally clause can reach it.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> {
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    TraceLogger.mark("uczrta0_1693364402448")
                    it.resume(Unit)
                    TraceLogger.mark("uczrta0_1693364402448")
                }
            }
            // Added after assignment; a lifecycle already started calls onStart at once.
            lifecycle.addObserver(observer!!)
        }
    } finally {
        observer?.let {
            lifecycle.removeObserver(it)
        }
        TraceLogger.mark("fypzna0_1693364402451")
    }
}
