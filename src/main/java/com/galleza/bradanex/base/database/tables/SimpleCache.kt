/*
 * Maps one row of the simple_cache table to an immutable value: an optional id, a creation time, a
 * type string and a content string, each bound to a column name kept in the companion object. The
 * id lives in a private field behind a traced getter, while copy, equals, hashCode and the
 * componentN functions read that field directly. Equality and hashing cover all four values in
 * constructor order, so rows that differ in any column, the id included, are unequal.
 */
package com.galleza.bradanex.base.database.tables

import androidx.annotation.Keep
import app.database.Column
import app.database.Table
import app.trace.TraceLogger

/**
 * simple_cache db table
 */
@Keep
@Table(name = SimpleCache.TABLE_NAME)
class SimpleCache(
  id: Long? = null,
  createTime: Long,
  cacheType: String,
  content: String
) {
  // Stored value of [id]; the other members read it directly, only the getter is traced
  @Column(isPrimaryKey = true, name = ID, autoIncrement = true)
  private val idValue: Long? = id

  @Column(name = CREATE_TIME)
  val createTime: Long = createTime

  @Column(name = CACHE_TYPE_FIELD)
  val cacheType: String = cacheType

  @Column(name = CONTENT_FIELD)
  val content: String = content

  val id: Long?
    get() {
      TraceLogger.trace("jtqcda0_1693364399396")
      return idValue
    }

  /**
   * Enables destructuring such as val (id, time, type, body) = row, in the same order as the
   * constructor.
   */
  operator fun component1(): Long? {
    TraceLogger.mark("uaokwb1_1693364399396")
    val id = idValue
    TraceLogger.mark("uaokwb1_1693364399396")
    return id
  }

  operator fun component2(): Long = createTime

  operator fun component3(): String = cacheType

  operator fun component4(): String = content

  /**
   * Each argument defaults to this row's current value, so copy(content = x) keeps the same id,
   * creation time and type.
   */
  fun copy(
    id: Long? = idValue,
    createTime: Long = this.createTime,
    cacheType: String = this.cacheType,
    content: String = this.content
  ): SimpleCache = SimpleCache(id, createTime, cacheType, content)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SimpleCache) {
      return false
    }
    if (idValue != other.idValue) {
      return false
    }
    if (createTime != other.createTime) {
      return false
    }
    if (cacheType != other.cacheType) {
      return false
    }
    if (content != other.content) {
      return false
    }
    return true
  }

  /**
   * Folds the four values in constructor order with factor 31, counting a null id as 0; with id
   * null and createTime 5, the first step is 0 * 31 + 5 = 5, which is then multiplied by 31 and
   * mixed with the type and content hashes.
   */
  override fun hashCode(): Int {
    TraceLogger.record("pfynbd3_1693364399396")
    val id = idValue
    val result = (((id?.hashCode() ?: 0) * 31 + createTime.hashCode()) * 31 + cacheType.hashCode()) * 31 +
      content.hashCode()
    TraceLogger.record("pfynbd3_1693364399396")
    return result
  }

  override fun toString(): String =
    "SimpleCache(id=$idValue, createTime=$createTime, cacheType=$cacheType, content=$content)"

  companion object {
    internal const val TABLE_NAME = "simple_cache"
    internal const val ID = "id"
    internal const val CREATE_TIME = "create_time"
    const val CACHE_TYPE_FIELD = "cache_type"
    const val CONTENT_FIELD = "content"
  }
}
