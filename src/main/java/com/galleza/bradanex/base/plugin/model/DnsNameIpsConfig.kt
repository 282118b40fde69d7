/*
 * Pairs a host name, whose JSON name is hostname, with an optional ip list and an optional ipv6
 * list. The host name and ip list live in private fields behind traced getters, while copy,
 * equals, hashCode and the componentN functions read those fields directly. Equality compares all
 * three values, so two entries for the same host with different address lists are unequal.
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class DnsNameIpsConfig(
  @Json(name = "hostname")
  hostName: String,
  ip: List<String>?,
  ipv6: List<String>?
) {
  // Stored values of [hostName] and [ip]; the other members read them directly, only the getters are traced
  private val hostNameValue: String = hostName

  private val ipValue: List<String>? = ip

  val ipv6: List<String>? = ipv6

  val hostName: String
    get() {
      TraceLogger.mark("lvhosb1_1693364400261")
      val hostName = hostNameValue
      TraceLogger.mark("lvhosb1_1693364400261")
      return hostName
    }

  val ip: List<String>?
    get() {
      val ip = ipValue
      TraceLogger.record("gcchwd3_1693364400261")
      return ip
    }

  operator fun component1(): String = hostNameValue

  operator fun component2(): List<String>? = ipValue

  operator fun component3(): List<String>? = ipv6

  /**
   * Defaults come from the stored fields, so an entry copied with only ip changed keeps its host
   * name and ipv6 list.
   */
  fun copy(
    @Json(name = "hostname")
    hostName: String = hostNameValue,
    ip: List<String>? = ipValue,
    ipv6: List<String>? = this.ipv6
  ): DnsNameIpsConfig = DnsNameIpsConfig(hostName, ip, ipv6)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DnsNameIpsConfig) {
      return false
    }
    if (hostNameValue != other.hostNameValue) {
      return false
    }
    if (ipValue != other.ipValue) {
      return false
    }
    if (ipv6 != other.ipv6) {
      return false
    }
    return true
  }

  /**
   * Starts from the host name hash times 31, then folds in ip and ipv6 and counts null as 0; with
   * both lists null the result is hostName.hashCode() * 31 * 31.
   */
  override fun hashCode(): Int {
    val result = hostNameValue.hashCode() * 31
    val ip = ipValue
    val result1 = (result + (ip?.hashCode() ?: 0)) * 31
    val ipv6 = this.ipv6
    val result2 = result1 + (ipv6?.hashCode() ?: 0)
    TraceLogger.mark("atdvob1_1693364400261")
    TraceLogger.probe("tbwcwc2_1693364400261")
    return result2
  }

  override fun toString(): String =
    "DnsNameIpsConfig(hostName=$hostNameValue, ip=$ipValue, ipv6=$ipv6)"
}
