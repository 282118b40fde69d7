/*
 * Represents one scene, whose name travels under the JSON key "event" and is held in the property
 * sceneName. component1, copy, equals, hashCode and toString are written by hand, several of them
 * bracketed by TraceLogger marks. @JsonClass asks Moshi for a generated adapter, and @Keep keeps
 * the class intact through shrinking.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep
import app.trace.TraceLogger
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class BehaviorScene(
  @Json(name = "event") val sceneName: String
) {
  operator fun component1(): String {
    val sceneName = this.sceneName
    TraceLogger.markThird("chwpmc2_1693364399571")
    TraceLogger.markSecond("zkofbb1_1693364399571")
    return sceneName
  }

  /**
   * Returns a new instance that keeps the current name unless another one is given.
   */
  fun copy(@Json(name = "event") sceneName: String = this.sceneName): BehaviorScene =
      BehaviorScene(sceneName)

  /**
   * Compares sceneName by string equality. The same instance returns true at once, and any object
   * that is not a BehaviorScene returns false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      TraceLogger.markFourth("nqmmbd3_1693364399571")
      TraceLogger.markThird("oaghuc2_1693364399571")
      return true
    }
    if (other !is BehaviorScene) {
      TraceLogger.markFourth("nqmmbd3_1693364399571")
      TraceLogger.markThird("oaghuc2_1693364399571")
      return false
    }
    val same = sceneName == other.sceneName
    TraceLogger.markFourth("nqmmbd3_1693364399571")
    TraceLogger.markThird("oaghuc2_1693364399571")
    if (!same) {
      return false
    }
    return true
  }

  /**
   * Uses only the name's hash, which keeps it consistent with equals.
   */
  override fun hashCode(): Int {
    val hashCode = sceneName.hashCode()
    TraceLogger.markFirst("lomufa0_1693364399571")
    return hashCode
  }

  override fun toString(): String = "BehaviorScene(sceneName=$sceneName)"
}
