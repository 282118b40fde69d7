/*
 * Lazily creates one background-priority HandlerThread and hands out its Looper, plus the main
 * Looper, for code that posts work to either thread. Nothing starts until first use: reading
 * workerLooper reads workerHandlerThread, which creates and starts the thread. The main-thread
 * Handler is built on mainHandlerLooper. Each step writes a trace marker.
 */
package com.galleza.bradanex.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import app.trace.TraceLogger

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still create and start exactly
 * one thread.
 */
private val workerHandlerThreadLazy = lazy {
    object : HandlerThread("BradaNex.HandlerThread", Process.THREAD_PRIORITY_BACKGROUND) {}.apply {
        start()
        TraceLogger.note("tkyjxc2_1693364399403")
    }.also {
        TraceLogger.mark("axpgca0_1693364399403")
        TraceLogger.note("kibjjc2_1693364399403")
    }
}

val workerHandlerThread: HandlerThread
    get() = workerHandlerThreadLazy.value

private val mainHandlerLooperLazy = lazy {
    Looper.getMainLooper().also {
        TraceLogger.record("kmrumb1_1693364399403")
        TraceLogger.mark("fqdoua0_1693364399403")
        TraceLogger.log("lxpjzd3_1693364399403")
    }
}
val mainHandlerLooper: Looper
    get() = mainHandlerLooperLazy.value.also { TraceLogger.log("wupkid3_1693364399404") }

private val mainHandler = lazy {
    TraceLogger.record("uhkceb1_1693364399403")
    Handler(mainHandlerLooper).also {
        TraceLogger.record("uhkceb1_1693364399403")
        TraceLogger.log("jcotid3_1693364399403")
        TraceLogger.mark("jggxfa0_1693364399403")
    }
}

val workerLooper: Looper
    get() {
        TraceLogger.record("pwjjpb1_1693364399404")
        TraceLogger.record("foiuvb1_1693364399404")

        // HandlerThread.getLooper blocks until the started thread has prepared its Looper.
        return workerHandlerThread.looper
    }
