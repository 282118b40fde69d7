package app.startup

import java.util.concurrent.Executor

/**
 * @description 用于限制任务被调用的线程
 */
interface StartupOptions {
  fun isAsync(): Boolean

  /**
   * An awaited async task counts towards the latch awaitTasks waits on.
   */
  fun isAwaited(): Boolean

  fun prepare() {}

  fun getExecutor(): Executor?

  fun getPriority(): Int
}
