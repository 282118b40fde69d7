/*
 * Holds the body of a configuration request: an application name, an SDK version, an optional
 * session and a list of keys, with app_name and sdk_version as the JSON names of the first two.
 * ConfigRequestJsonAdapter builds instances from JSON and writes them back out, reading the
 * session through its traced getter. Equality, hashing, copy and destructuring follow the
 * constructor order and use the stored session field directly.
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class ConfigRequest(
  @Json(name = "app_name")
  appName: String,
  @Json(name = "sdk_version")
  sdkVersion: String,
  session: String?,
  key: List<String>
) {
  val appName: String = appName

  val sdkVersion: String = sdkVersion

  // Stored value of [session]; the other members read it directly, only the getter is traced
  private val sessionValue: String? = session

  val key: List<String> = key

  val session: String?
    get() {
      val session = sessionValue
      TraceLogger.probe("zuppmc2_1693364400256")
      return session
    }

  operator fun component1(): String = appName

  operator fun component2(): String {
    val sdkVersion = this.sdkVersion
    TraceLogger.trace("vkpbza0_1693364400256")
    TraceLogger.trace("tpavca0_1693364400256")
    return sdkVersion
  }

  operator fun component3(): String? = sessionValue

  operator fun component4(): List<String> = key

  /**
   * The Json annotations on the parameters repeat those of the constructor, and every default is
   * the current value, the session included.
   */
  fun copy(
    @Json(name = "app_name")
    appName: String = this.appName,
    @Json(name = "sdk_version")
    sdkVersion: String = this.sdkVersion,
    session: String? = sessionValue,
    key: List<String> = this.key
  ): ConfigRequest = ConfigRequest(appName, sdkVersion, session, key)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ConfigRequest) {
      return false
    }
    if (appName != other.appName) {
      return false
    }
    if (sdkVersion != other.sdkVersion) {
      return false
    }
    if (sessionValue != other.sessionValue) {
      return false
    }
    if (key != other.key) {
      return false
    }
    return true
  }

  /**
   * Multiplies by 31 between the four values in constructor order and adds 0 for a null session,
   * which keeps it consistent with equals, since equals compares the same four values.
   */
  override fun hashCode(): Int {
    val result = (appName.hashCode() * 31 + sdkVersion.hashCode()) * 31
    val session = sessionValue
    return (result + (session?.hashCode() ?: 0)) * 31 + key.hashCode()
  }

  override fun toString(): String {
    TraceLogger.record("aiadid3_1693364400256")
    TraceLogger.trace("mdzgja0_1693364400256")
    return "ConfigRequest(appName=$appName, sdkVersion=$sdkVersion, session=$sessionValue, key=$key)"
  }
}
