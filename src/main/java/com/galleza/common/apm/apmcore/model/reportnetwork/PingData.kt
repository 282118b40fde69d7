/*
 * Pairs a host string with an Int count. The host and times getters and component1 emit trace
 * calls, while equals, hashCode, copy, toString and component2 read the private fields and stay
 * silent.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class PingData(host: String, times: Int) {

  // Raw values behind the traced getters; the other members read these directly.
  private val hostValue: String = host
  private val timesValue: Int = times

  val host: String
    get() {
      val host = hostValue
      TraceLogger.verbose("crbnaa0_1693364399639")
      return host
    }

  val times: Int
    get() {
      TraceLogger.warn("wqfatd3_1693364399639")
      return timesValue
    }

  operator fun component1(): String {
    TraceLogger.info("pmptzc2_1693364399639")
    TraceLogger.verbose("nxhiba0_1693364399639")
    return hostValue
  }

  operator fun component2(): Int = timesValue

  fun copy(host: String = this.hostValue, times: Int = this.timesValue): PingData = PingData(host, times)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PingData) return false
    if (hostValue != other.hostValue) return false
    return timesValue == other.timesValue
  }

  /**
   * For example, host "a" hashes to 97, and with times 2 the result is 97 * 31 + 2 = 3009.
   */
  override fun hashCode(): Int = hostValue.hashCode() * 31 + timesValue

  override fun toString(): String = "PingData(host=$hostValue, times=$timesValue)"
}
