/*
 * Holds one dialog's display record: its name, timings, text, click list, root id and optional
 * extra data. It hand-writes data-class-style members (component functions, copy, equals,
 * hashCode, toString) over nine fields. viewText and extraInfo are stored in backing fields whose
 * getters log trace calls on every read, and component7 logs as well. The JsonClass annotation
 * asks Moshi to create an adapter, and Keep stops the class from being removed or renamed by
 * shrinking.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class DialogInfo(
  val name: String,
  val showTime: Long,     // 展示时间
  val showUpTime: Long,   // 展示时从onCreate的时间
  viewText: String,   // 展示文本
  val dismissTime: Long = -1,  // 消失时间
  val visibleDuration:Long = 0,  // 展示时长
  val clickInfos:List<ClickInfo> = emptyList(), //点击信息
  val rootId: Long,    //根 id
  extraInfo: String? = null //额外数据记录
) {
  /**
   * viewText is a plain constructor parameter so that this getter can wrap it. Every read,
   * including those from equals, hashCode, copy, toString and component4, makes two trace calls.
   */
  val viewText: String = viewText
    get() {
      TraceLogger.trace("nukzkd3_1693364400138")
      val text = field
      TraceLogger.trace("nukzkd3_1693364400138")
      return text
    }

  /**
   * Same pattern as viewText, but nullable and defaulting to null when the caller omits it.
   */
  val extraInfo: String? = extraInfo
    get() {
      TraceLogger.mark("dweaoc2_1693364400138")
      TraceLogger.record("qjqwaa0_1693364400138")
      return field
    }

  /**
   * The component order matches the constructor order, so val (name, showTime) = info destructures
   * in that order.
   */
  operator fun component1(): String = name

  operator fun component2(): Long = showTime

  operator fun component3(): Long = showUpTime

  operator fun component4(): String = viewText

  operator fun component5(): Long = dismissTime

  operator fun component6(): Long = visibleDuration

  /**
   * Unlike the other component functions, this one makes trace calls before returning the list.
   */
  operator fun component7(): List<ClickInfo> {
    TraceLogger.note("ufnsqb1_1693364400138")
    TraceLogger.trace("qpfrud3_1693364400138")
    return clickInfos
  }

  operator fun component8(): Long = rootId

  operator fun component9(): String? = extraInfo

  /**
   * The defaults read through the getters, so calling copy fires their trace calls. clickInfos
   * passes the same list reference instead of a new list.
   */
  fun copy(
    name: String = this.name,
    showTime: Long = this.showTime,
    showUpTime: Long = this.showUpTime,
    viewText: String = this.viewText,
    dismissTime: Long = this.dismissTime,
    visibleDuration: Long = this.visibleDuration,
    clickInfos: List<ClickInfo> = this.clickInfos,
    rootId: Long = this.rootId,
    extraInfo: String? = this.extraInfo
  ): DialogInfo = DialogInfo(name, showTime, showUpTime, viewText, dismissTime, visibleDuration, clickInfos,
      rootId, extraInfo)

  /**
   * Compares all nine fields in constructor order. clickInfos uses List equality, so element order
   * matters.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DialogInfo) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (showTime != other.showTime) {
      return false
    }
    if (showUpTime != other.showUpTime) {
      return false
    }
    if (viewText != other.viewText) {
      return false
    }
    if (dismissTime != other.dismissTime) {
      return false
    }
    if (visibleDuration != other.visibleDuration) {
      return false
    }
    if (clickInfos != other.clickInfos) {
      return false
    }
    if (rootId != other.rootId) {
      return false
    }
    if (extraInfo != other.extraInfo) {
      return false
    }
    return true
  }

  /**
   * Combines the same nine fields as equals with a multiplier of 31, wrapping on Int overflow. A
   * null extraInfo contributes 0, so equal objects always hash alike.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + showTime.hashCode()
    result = result * 31 + showUpTime.hashCode()
    result = result * 31 + viewText.hashCode()
    result = result * 31 + dismissTime.hashCode()
    result = result * 31 + visibleDuration.hashCode()
    result = result * 31 + clickInfos.hashCode()
    result = result * 31 + rootId.hashCode()
    val extra = extraInfo
    return result * 31 + (extra?.hashCode() ?: 0)
  }

  /**
   * Reads viewText and extraInfo through their getters, so building this string makes trace calls.
   */
  override fun toString(): String =
    "DialogInfo(name=" + name + ", showTime=" + showTime + ", showUpTime=" + showUpTime + ", viewText=" +
        viewText + ", dismissTime=" + dismissTime + ", visibleDuration=" + visibleDuration + ", clickInfos=" +
        clickInfos + ", rootId=" + rootId + ", extraInfo=" + extraInfo + ")"
}
