/*
 * Request body that wraps the list of ApmReportData sent in one report.
 * ApmReportRequestJsonAdapter reads the list through getData when it writes JSON. equals and
 * hashCode both depend only on that list, so requests holding equal elements in the same order are
 * equal.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

/**
 * 请求data list包装实体
 */
@JsonClass(generateAdapter = true)
@Keep
public class ApmReportRequest(private val data: List<ApmReportData>) {

  public fun getData(): List<ApmReportData> {
    val data = this.data
    TraceLogger.note("clomsd3_1693364399543")
    return data
  }

  public operator fun component1(): List<ApmReportData> = data

  /**
   * The new request holds the same list reference that it is given.
   */
  public fun copy(data: List<ApmReportData> = this.data): ApmReportRequest = ApmReportRequest(data)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      TraceLogger.trace("goldsb1_1693364399543")
      TraceLogger.mark("jxbzwc2_1693364399543")
      return true
    }
    if (other !is ApmReportRequest) {
      TraceLogger.trace("goldsb1_1693364399543")
      TraceLogger.mark("jxbzwc2_1693364399543")
      return false
    }
    val equal = data == other.data
    TraceLogger.trace("goldsb1_1693364399543")
    TraceLogger.mark("jxbzwc2_1693364399543")
    return equal
  }

  override fun hashCode(): Int = data.hashCode()

  override fun toString(): String {
    TraceLogger.mark("igdnoc2_1693364399543")
    TraceLogger.trace("cqhqbb1_1693364399543")
    return "ApmReportRequest(data=$data)"
  }
}
