package threading.pool.base.common.core.executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.Executor
import java.util.function.Supplier

/**
 * The app's shared thread pools: IO for blocking disk and network work, computation for CPU work
 * (one thread per core). Both are the coroutine dispatchers' pools.
 */
object ThreadPools {
    @JvmField
    val IO_THREAD_POOL: Supplier<Executor> = Supplier { Dispatchers.IO.asExecutor() }

    @JvmField
    val COMPUTATION_THREAD_POOL: Supplier<Executor> = Supplier { Dispatchers.Default.asExecutor() }
}
