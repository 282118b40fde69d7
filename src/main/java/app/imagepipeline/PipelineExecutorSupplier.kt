/*
 * Tells Fresco which threads run each kind of pipeline work, drawing on two pools from
 * ThreadPools. Storage reads and writes, thumbnails and background tasks go to IO executors, while
 * decoding and lightweight background work go to computation executors. The executors are fetched
 * once at construction and returned on every call.
 */
package app.imagepipeline

import com.facebook.imagepipeline.core.ExecutorSupplier
import threading.pool.base.common.core.executors.ThreadPools
import app.trace.TraceLogger
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class PipelineExecutorSupplier : ExecutorSupplier {
    private val ioExecutor: Executor
    private val decodeExecutor: Executor
    private val backgroundExecutor: Executor
    private val lightWeightBackgroundExecutor: Executor

    init {
        // Both IO-bound fields come from IO_THREAD_POOL and both CPU-bound fields from
        // COMPUTATION_THREAD_POOL.
        ioExecutor = ThreadPools.IO_THREAD_POOL.get()
        decodeExecutor = ThreadPools.COMPUTATION_THREAD_POOL.get()
        backgroundExecutor = ThreadPools.IO_THREAD_POOL.get()
        lightWeightBackgroundExecutor = ThreadPools.COMPUTATION_THREAD_POOL.get()
    }

    override fun forLocalStorageRead(): Executor {
        var result: Executor? = null
        try {
            TraceLogger.b("mscpcb1_1693364400615")
            result = ioExecutor
            return result
        } finally {
            TraceLogger.b("mscpcb1_1693364400615")
        }
    }

    override fun forLocalStorageWrite(): Executor {
        var result: Executor? = null
        try {
            TraceLogger.a("rwqida0_1693364400615")
            result = ioExecutor
            return result
        } finally {
        }
    }

    override fun forDecode(): Executor {
        return decodeExecutor
    }
    override fun forThumbnailProducer(): Executor {
        // Thumbnail work shares the executor used for local storage reads.
        return ioExecutor
    }
    override fun forBackgroundTasks(): Executor {
        return backgroundExecutor
    }

    override fun forLightweightBackgroundTasks(): Executor {
        return lightWeightBackgroundExecutor
    }
    override fun scheduledExecutorServiceForBackgroundTasks(): ScheduledExecutorService {
        TraceLogger.d("itjqjd3_1693364400615")
        TraceLogger.c("mayycc2_1693364400615")
        // A new three-thread scheduled pool is created on each call; none is stored in a field.
        return Executors.newScheduledThreadPool(3)
    }
}
