/*
 * Immutable record of one ping: a nested PingData, delay, diagnosisId, three timestamps and tp.
 * endTime and tp are held in private fields and exposed through getters that emit trace calls. The
 * component functions, copy, equals, hashCode and toString read the private fields directly, so
 * they never trigger those getter traces. Equality is structural over all seven values.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class Ping(val data: PingData, val delay: Long, val diagnosisId: String,
    endTime: Long, val schedule: Long, val startTime: Long, tp: String) {

  // Raw values behind the traced getters; the other members read these directly.
  private val endTimeValue: Long = endTime
  private val tpValue: String = tp

  /**
   * This getter logs the same trace both before and after reading the stored value.
   */
  val endTime: Long
    get() {
      TraceLogger.info("xluqqc2_1693364399638")
      val endTime = endTimeValue
      TraceLogger.info("xluqqc2_1693364399638")
      return endTime
    }

  val tp: String
    get() {
      TraceLogger.debug("ximneb1_1693364399638")
      return tpValue
    }

  /**
   * The component order follows the constructor, so val (d, delay, id, end, sched, start, tp) =
   * ping destructures every value.
   */
  operator fun component1(): PingData = data

  operator fun component2(): Long = delay

  operator fun component3(): String = diagnosisId

  operator fun component4(): Long = endTimeValue

  operator fun component5(): Long = schedule

  operator fun component6(): Long = startTime

  operator fun component7(): String = tpValue

  /**
   * Each parameter defaults to the current value, so ping.copy(delay = 5) keeps the other six
   * values unchanged.
   */
  fun copy(data: PingData = this.data, delay: Long = this.delay, diagnosisId: String = this.diagnosisId,
      endTime: Long = this.endTimeValue, schedule: Long = this.schedule, startTime: Long = this.startTime,
      tp: String = this.tpValue): Ping =
      Ping(data, delay, diagnosisId, endTime, schedule, startTime, tp)

  /**
   * Fields are compared in constructor order, and data is compared through PingData.equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Ping) return false
    if (data != other.data) return false
    if (delay != other.delay) return false
    if (diagnosisId != other.diagnosisId) return false
    if (endTimeValue != other.endTimeValue) return false
    if (schedule != other.schedule) return false
    if (startTime != other.startTime) return false
    if (tpValue != other.tpValue) return false
    return true
  }

  /**
   * The hash folds the same seven values that equals compares, multiplying by 31 at each step; Int
   * overflow wraps silently. For a Long, hashCode is value xor (value ushr 32), so a delay of 5
   * contributes 5.
   */
  override fun hashCode(): Int {
    var result = data.hashCode()
    result = result * 31 + delay.hashCode()
    result = result * 31 + diagnosisId.hashCode()
    result = result * 31 + endTimeValue.hashCode()
    result = result * 31 + schedule.hashCode()
    result = result * 31 + startTime.hashCode()
    result = result * 31 + tpValue.hashCode()
    return result
  }

  override fun toString(): String {
    TraceLogger.warn("ueeokd3_1693364399638")
    return "Ping(data=$data, delay=$delay, diagnosisId=$diagnosisId, endTime=$endTimeValue, " +
        "schedule=$schedule, startTime=$startTime, tp=$tpValue)"
  }
}
