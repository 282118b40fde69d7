/*
 * Holds a configuration response made of three optional sections, proxy, sla and httpdns, any of
 * which may be null. ConfigResponseJsonAdapter reads and writes it, using the traced proxy getter
 * when writing. Equality, hashing, copy and destructuring read the stored proxy field directly and
 * follow the constructor order.
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class ConfigResponse(
  proxy: ProxyConfig?,
  sla: SlaConfig?,
  @Json(name = "httpdns")
  httpDns: HttpDnsConfig?
) {
  // Stored value of [proxy]; the other members read it directly, only the getter is traced
  private val proxyValue: ProxyConfig? = proxy

  val sla: SlaConfig? = sla

  val httpDns: HttpDnsConfig? = httpDns

  val proxy: ProxyConfig?
    get() {
      TraceLogger.mark("tartwb1_1693364400259")
      val proxy = proxyValue
      TraceLogger.mark("tartwb1_1693364400259")
      return proxy
    }

  operator fun component1(): ProxyConfig? {
    val proxy = proxyValue
    TraceLogger.trace("kvxgta0_1693364400259")
    return proxy
  }

  operator fun component2(): SlaConfig? = sla

  operator fun component3(): HttpDnsConfig? = httpDns

  /**
   * Every default is the current value, so copy() with no arguments returns an equal but distinct
   * object.
   */
  fun copy(
    proxy: ProxyConfig? = proxyValue,
    sla: SlaConfig? = this.sla,
    @Json(name = "httpdns")
    httpDns: HttpDnsConfig? = this.httpDns
  ): ConfigResponse = ConfigResponse(proxy, sla, httpDns)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ConfigResponse) {
      return false
    }
    if (proxyValue != other.proxyValue) {
      return false
    }
    if (sla != other.sla) {
      return false
    }
    if (httpDns != other.httpDns) {
      return false
    }
    return true
  }

  /**
   * Hashes the three sections in order with factor 31, counting a null one as 0, so a response
   * with all three null hashes to (0 * 31 + 0) * 31 + 0 = 0.
   */
  override fun hashCode(): Int {
    val proxy = proxyValue
    val result = (proxy?.hashCode() ?: 0) * 31
    val sla = this.sla
    val result1 = (result + (sla?.hashCode() ?: 0)) * 31
    val httpDns = this.httpDns
    return result1 + (httpDns?.hashCode() ?: 0)
  }

  override fun toString(): String {
    TraceLogger.record("odqbud3_1693364400259")
    TraceLogger.mark("fryqnb1_1693364400259")
    return "ConfigResponse(proxy=$proxyValue, sla=$sla, httpDns=$httpDns)"
  }
}
