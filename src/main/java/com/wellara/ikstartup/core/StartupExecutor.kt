/*
 * Supplies one process-wide pair of executors for startup work: a main-thread executor that posts
 * to the main Looper and an I/O thread pool. The singleton and each executor are built by Kotlin's
 * default synchronized lazy on first access, so concurrent first calls still share one instance
 * and nothing is allocated before getInstance and the getters are used.
 */
package com.wellara.ikstartup.core

import android.os.Handler
import android.os.Looper
import app.trace.TraceLogger
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Custom executor for startup tasks.
 */
class StartupExecutor private constructor() {
    @get:JvmName("mainExecutorValue")
    private val mainExecutor: MainThreadExecutor by lazy {
        TraceLogger.tick("fhkjdc2_1693364399886")
        MainThreadExecutor().also {
            TraceLogger.tick("fbbumc2_1693364399886")
            TraceLogger.tick("fhkjdc2_1693364399886")
        }
    }

    private val ioExecutor by lazy {
        TraceLogger.tick("jzedxc2_1693364399885")
        TraceLogger.mark("muymma0_1693364399885")
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or a new one, up to 100 threads. Past that, CallerRunsPolicy runs the task on the
        // submitting thread instead of rejecting it. Idle threads end after 2 seconds.
        ThreadPoolExecutor(
            0,
            100,
            2L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            NamedThreadFactory("startup-io"),
            ThreadPoolExecutor.CallerRunsPolicy()
        ).apply {
            allowCoreThreadTimeOut(true)
        }.also {
            TraceLogger.tick("jzedxc2_1693364399885")
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy {
            TraceLogger.tick("uuatvc2_1693364399877")
            StartupExecutor().also {
                TraceLogger.mark("cawsda0_1693364399877")
                TraceLogger.tick("uuatvc2_1693364399877")
            }
        }

        fun getInstance(): StartupExecutor {
            TraceLogger.note("pazgub1_1693364399878")
            TraceLogger.mark("dnvhha0_1693364399889")
            val executor = instance
            TraceLogger.note("pazgub1_1693364399878")
            return executor
        }
    }

    fun getMainExecutor(): MainThreadExecutor {
        val executor = mainExecutor
        TraceLogger.probe("nkyejd3_1693364399889")
        return executor
    }

    fun getIoExecutor(): ExecutorService = ioExecutor

    private class NamedThreadFactory(private val prefix: String) : ThreadFactory {
        private val threadCount = AtomicInteger(0)

        override fun newThread(r: Runnable): Thread {
            TraceLogger.probe("wfnuwd3_1693364399879")
            TraceLogger.probe("mcsmad3_1693364399879")
            // The counter is per factory, so names run startup-io-0-thread, startup-io-1-thread
            // and so on. The threads are non-daemon, so a running one keeps the JVM alive.
            return Thread(r, "$prefix-${threadCount.getAndIncrement()}-thread").apply {
                isDaemon = false
            }
        }
    }

    class MainThreadExecutor : Executor {
        /**
         * Bound to the main Looper when the executor is created, so execute from any thread, the
         * main one included, queues the command to run later on the main thread rather than
         * inline.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
            TraceLogger.probe("dfisrd3_1693364399883")
            TraceLogger.probe("whhlyd3_1693364399883")
        }
    }
}
