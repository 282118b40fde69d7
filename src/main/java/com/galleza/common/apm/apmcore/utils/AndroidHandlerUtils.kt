/*
 * Lazily provides one shared background HandlerThread, started inside its initializer, and a
 * Handler on the main looper, so every caller reuses the same thread and handler.
 */
package com.galleza.common.apm.apmcore.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

/**
 * The APM's background thread with a looper.
 */
class WorkerHandlerThread : HandlerThread("Apm.HandlerThread", Process.THREAD_PRIORITY_BACKGROUND)

private val workerHandlerThreadLazy = lazy {
    WorkerHandlerThread().apply(Thread::start)
}

private val mainHandlerLooperLazy = lazy { Looper.getMainLooper() }

private val mainHandlerLazy = lazy {
    Handler(getMainHandlerLooper())
}

fun getMainHandler(): Handler = mainHandlerLazy.value

fun getMainHandlerLooper(): Looper = mainHandlerLooperLazy.value

/**
 * Yields null when the worker looper is null, as HandlerThread.getLooper returns for a thread that
 * is no longer alive.
 */
fun createHandler() = getWorkerLooper()?.let { Handler(it) }

fun getWorkerLooper() = getWorkerHandlerThread().looper

fun getWorkerHandlerThread(): HandlerThread = workerHandlerThreadLazy.value
