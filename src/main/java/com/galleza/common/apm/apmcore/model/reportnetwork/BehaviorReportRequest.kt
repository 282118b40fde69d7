/*
 * Holds the list of behavior records sent in one report request, with component1, copy, equals,
 * hashCode and toString written out by hand, most of them wrapped in TraceLogger marks. @JsonClass
 * asks Moshi for a generated adapter, and @Keep keeps the class from being removed or renamed
 * during shrinking.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class BehaviorReportRequest(
  val data: List<BehaviorReportData>
) {
  operator fun component1(): List<BehaviorReportData> {
    TraceLogger.markThird("ukuoyc2_1693364399570")
    val data = this.data
    TraceLogger.markThird("ukuoyc2_1693364399570")
    return data
  }

  fun copy(data: List<BehaviorReportData> = this.data): BehaviorReportRequest =
      BehaviorReportRequest(data)

  /**
   * Returns true when the other object is a BehaviorReportRequest whose list is equal element by
   * element under List.equals; the trace marks run on every path before the result is returned.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      TraceLogger.markFirst("gnzcda0_1693364399570")
      TraceLogger.markThird("xcwdwc2_1693364399570")
      return true
    }
    if (other !is BehaviorReportRequest) {
      TraceLogger.markFirst("gnzcda0_1693364399570")
      TraceLogger.markThird("xcwdwc2_1693364399570")
      return false
    }
    val same = data == other.data
    TraceLogger.markFirst("gnzcda0_1693364399570")
    TraceLogger.markThird("xcwdwc2_1693364399570")
    if (!same) {
      return false
    }
    return true
  }

  /**
   * Delegates to the list's hash, so two requests that compare equal also produce equal hash
   * codes.
   */
  override fun hashCode(): Int {
    TraceLogger.markThird("muolmc2_1693364399570")
    val hashCode = data.hashCode()
    TraceLogger.markThird("muolmc2_1693364399570")
    return hashCode
  }

  override fun toString(): String = "BehaviorReportRequest(data=$data)"
}
