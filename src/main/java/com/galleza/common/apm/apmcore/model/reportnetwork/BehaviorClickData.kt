/*
 * Holds an optional identifier name and the optional text of a clicked control. Value equality,
 * hashing, copy and destructuring are all built on these two fields.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

/**
 * 用于存可识别的用户点击事件设置的信息
 * @param idName  识别的名字
 * @param textInfo  点击控件的text文案内容
 */
@JsonClass(generateAdapter = true)
@Keep
public class BehaviorClickData(
    private val idName: String?,
    val textInfo: String?
) {

  public fun getIdName(): String? {
    val idName = this.idName
    TraceLogger.record("uhwyia0_1693364399546")
    TraceLogger.record("jhyaya0_1693364399546")
    return idName
  }

  public operator fun component1(): String? = idName

  public operator fun component2(): String? {
    val textInfo = this.textInfo
    TraceLogger.record("emphea0_1693364399546")
    return textInfo
  }

  /**
   * Any argument that is left out keeps this object's current value.
   */
  public fun copy(idName: String? = this.idName, textInfo: String? = this.textInfo): BehaviorClickData {
    TraceLogger.mark("mmnktc2_1693364399546")
    TraceLogger.mark("nsecvc2_1693364399546")
    return BehaviorClickData(idName, textInfo)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BehaviorClickData) {
      return false
    }
    if (idName != other.idName) {
      return false
    }
    if (textInfo != other.textInfo) {
      return false
    }
    return true
  }

  /**
   * Null counts as 0. With idName null and textInfo "a", the result is 0 * 31 + 97 = 97. Equal
   * objects always hash alike because equals compares the same two fields.
   */
  override fun hashCode(): Int {
    val result = (idName?.hashCode() ?: 0) * 31
    return result + (textInfo?.hashCode() ?: 0)
  }

  override fun toString(): String = "BehaviorClickData(idName=$idName, textInfo=$textInfo)"
}
