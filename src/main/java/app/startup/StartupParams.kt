/*
 * Holds startup settings (request limit, executor, report callback, await timeout in milliseconds)
 * with value equality over all four fields. The getters return the stored values after trace
 * logging.
 */
package app.startup

import app.trace.TraceLogger
import java.util.concurrent.Executor

class StartupParams(
  val maxRequests: Int,
  executor: Executor?,
  val projectCallback: ReportCallback?,
  awaitTimeout: Long
) {
  private val executorValue: Executor? = executor
  private val awaitTimeoutValue: Long = awaitTimeout

  val awaitTimeout: Long
    get() {
      TraceLogger.warn("ashaad3_1693364399818")
      TraceLogger.warn("sgxbfd3_1693364399818")
      return awaitTimeoutValue
    }

  val executor: Executor?
    get() {
      val executor = executorValue
      TraceLogger.info("xfgsvc2_1693364399818")
      TraceLogger.info("kttubc2_1693364399818")
      return executor
    }

  override fun equals(other: Any?): Boolean {
    TraceLogger.info("clxawc2_1693364399818")
    if (this === other) {
      return true
    }
    return other is StartupParams &&
      maxRequests == other.maxRequests &&
      executorValue == other.executorValue &&
      projectCallback == other.projectCallback &&
      awaitTimeoutValue == other.awaitTimeoutValue
  }

  override fun hashCode(): Int {
    // Example: maxRequests 16, no executor or callback and a timeout of 10000 give ((16*31)*31)*31
    // + 10000 = 486656.
    var result = maxRequests * 31 + (executorValue?.hashCode() ?: 0)
    result = result * 31 + (projectCallback?.hashCode() ?: 0)
    return result * 31 + awaitTimeoutValue.hashCode()
  }

  override fun toString(): String =
    "StartupParams(maxRequests=$maxRequests, executor=$executorValue, projectCallback=$projectCallback, awaitTimeout=$awaitTimeoutValue)"
}
