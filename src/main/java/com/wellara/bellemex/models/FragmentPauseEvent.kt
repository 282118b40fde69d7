/*
 * Holds one fragment pause record as an Event subtype and adds data-class-style members by hand:
 * component functions, copy, equals, hashCode and toString over all seven values. visibleDuration
 * and parentSceneId are stored from plain constructor parameters and read through getters that log
 * trace markers on every access, including reads made by equals, hashCode, copy and toString.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * An omitted eventTime takes the wall-clock millisecond at the moment of construction.
 */
@Keep
@JsonClass(generateAdapter = true)
internal class FragmentPauseEvent(
  override val eventTime: Long = System.currentTimeMillis(),
  override val sceneId: Long,
  override val sceneName: String,
  visibleDuration: Long,
  parentSceneId: Long,
  override val sessionId: Long,
  override val parentSceneName: String
) : Event() {

  val visibleDuration: Long = visibleDuration
    get() {
      val duration = field
      TraceLogger.record("atlvvb1_1693364400183")
      TraceLogger.mark("hiqczd3_1693364400183")
      return duration
    }

  override val parentSceneId: Long = parentSceneId
    get() {
      val id = field
      TraceLogger.record("lxlgnb1_1693364400183")
      return id
    }

  operator fun component1(): Long = eventTime

  operator fun component2(): Long = sceneId

  operator fun component3(): String = sceneName

  operator fun component4(): Long = visibleDuration

  operator fun component5(): Long = parentSceneId

  operator fun component6(): Long = sessionId

  operator fun component7(): String = parentSceneName

  /**
   * copy defaults eventTime to this.eventTime, so a copy keeps the original timestamp instead of
   * taking the current time.
   */
  fun copy(
    eventTime: Long = this.eventTime,
    sceneId: Long = this.sceneId,
    sceneName: String = this.sceneName,
    visibleDuration: Long = this.visibleDuration,
    parentSceneId: Long = this.parentSceneId,
    sessionId: Long = this.sessionId,
    parentSceneName: String = this.parentSceneName
  ): FragmentPauseEvent = FragmentPauseEvent(eventTime, sceneId, sceneName, visibleDuration,
      parentSceneId, sessionId, parentSceneName)

  /**
   * Compares all seven values in constructor order; the getter reads of visibleDuration and
   * parentSceneId on both objects each log a trace record.
   */
  override fun equals(other: Any?): Boolean {
    TraceLogger.record("jzbytb1_1693364400183")
    if (this === other) return true
    if (other !is FragmentPauseEvent) return false
    if (eventTime != other.eventTime) return false
    if (sceneId != other.sceneId) return false
    if (sceneName != other.sceneName) return false
    if (visibleDuration != other.visibleDuration) return false
    if (parentSceneId != other.parentSceneId) return false
    if (sessionId != other.sessionId) return false
    if (parentSceneName != other.parentSceneName) return false
    return true
  }

  /**
   * Folds the seven hashes as result * 31 + next; for example, eventTime 1 and sceneId 2 give 1 *
   * 31 + 2 = 33 after two steps, since Long.hashCode of a small non-negative value is the value
   * itself.
   */
  override fun hashCode(): Int {
    var result = eventTime.hashCode()
    result = result * 31 + sceneId.hashCode()
    result = result * 31 + sceneName.hashCode()
    result = result * 31 + visibleDuration.hashCode()
    result = result * 31 + parentSceneId.hashCode()
    result = result * 31 + sessionId.hashCode()
    result = result * 31 + parentSceneName.hashCode()
    return result
  }

  override fun toString(): String =
    "FragmentPauseEvent(eventTime=$eventTime, sceneId=$sceneId, sceneName=$sceneName, " +
        "visibleDuration=$visibleDuration, parentSceneId=$parentSceneId, sessionId=$sessionId, " +
        "parentSceneName=$parentSceneName)"
}
