/*
 * Holds a single nullable path with hand-written data-class members. component1 enables
 * destructuring, copy defaults to the current path, and equals and hashCode depend only on path.
 * It is marked for Moshi adapter generation and kept by @Keep.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class PathConfig(val path: String?) {

  operator fun component1(): String? = path

  // The trace calls run only when the default path is taken.
  fun copy(path: String? = run {
    TraceLogger.warn("cepbhd3_1693364399636")
    TraceLogger.verbose("szftqa0_1693364399636")
    this.path
  }): PathConfig = PathConfig(path)

  /**
   * Two instances are equal when they are the same reference or when their paths are equal, which
   * includes both paths being null.
   */
  override fun equals(other: Any?): Boolean {
    TraceLogger.debug("etrpnb1_1693364399636")
    if (this === other) {
      TraceLogger.debug("etrpnb1_1693364399636")
      return true
    }
    if (other !is PathConfig) {
      TraceLogger.debug("etrpnb1_1693364399636")
      return false
    }
    val samePath = path == other.path
    TraceLogger.debug("etrpnb1_1693364399636")
    if (!samePath) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // A null path hashes to 0, which matches equals treating two null paths as equal.
    val result = path?.hashCode() ?: 0
    TraceLogger.info("wrbucc2_1693364399636")
    TraceLogger.warn("kdgxhd3_1693364399636")
    return result
  }

  override fun toString(): String = "PathConfig(path=$path)"
}
