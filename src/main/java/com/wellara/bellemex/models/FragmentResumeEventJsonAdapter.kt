/*
 * Converts FragmentResumeEvent to and from a six-key JSON object through Moshi. fromJson reads
 * keys in any order into nullable locals, matching names against a prebuilt option table. It then
 * builds the event directly, or, when eventTime was absent, through the Kotlin defaults
 * constructor, which it finds by reflection and caches. Each unexpected-null failure, each
 * missing-property failure and each return calls TraceLogger.exit first. toJson writes the same
 * six keys in a fixed order and rejects a null value.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.trace.TraceLogger

import java.lang.reflect.Constructor

public class FragmentResumeEventJsonAdapter(moshi: Moshi) : JsonAdapter<FragmentResumeEvent>() {
  /**
   * The option index order is the contract for the when branches in fromJson: index 0 is eventTime
   * and 5 is parentSceneName, and a name not in the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventTime",
      "sceneId", "sceneName", "parentSceneId", "sessionId", "parentSceneName")

  /**
   * One primitive long adapter serves all four Long fields, and the String adapter below serves
   * both String fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "eventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sceneName")

  @Volatile
  private var constructorRef: Constructor<FragmentResumeEvent>? = null

  override fun fromJson(reader: JsonReader): FragmentResumeEvent {
    // eventTime starts at 0L so the cast below never sees null; the other locals start null so an
    // absent key can be detected after the loop.
    var eventTime: Long? = 0L
    var sceneId: Long? = null
    var sceneName: String? = null
    var parentSceneId: Long? = null
    var sessionId: Long? = null
    var parentSceneName: String? = null

    reader.beginObject()
    // This mask has one bit per defaulted parameter still unset; all bits start set, and only bit
    // 0 (eventTime) is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // eventTime
          eventTime = longAdapter.fromJson(reader) ?: run {
            // An explicit JSON null for a non-nullable field fails at once instead of being
            // treated as an absent key.
            val e = Util.unexpectedNull("eventTime", "eventTime", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          }
          // Clearing bit 0 records that eventTime came from the JSON, so -1 becomes 0xfffffffe,
          // which is -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> sceneId = longAdapter.fromJson(reader) ?: run {
          val e = Util.unexpectedNull("sceneId", "sceneId", reader)
          TraceLogger.exit("yusdsd3_1693364400188")
          throw e
        }
        2 -> sceneName = stringAdapter.fromJson(reader) ?: run {
          val e = Util.unexpectedNull("sceneName", "sceneName", reader)
          TraceLogger.exit("yusdsd3_1693364400188")
          throw e
        }
        3 -> parentSceneId = longAdapter.fromJson(reader) ?: run {
          val e = Util.unexpectedNull("parentSceneId", "parentSceneId", reader)
          TraceLogger.exit("yusdsd3_1693364400188")
          throw e
        }
        4 -> sessionId = longAdapter.fromJson(reader) ?: run {
          val e = Util.unexpectedNull("sessionId", "sessionId", reader)
          TraceLogger.exit("yusdsd3_1693364400188")
          throw e
        }
        5 -> parentSceneName = stringAdapter.fromJson(reader) ?: run {
          val e = Util.unexpectedNull("parentSceneName", "parentSceneName", reader)
          TraceLogger.exit("yusdsd3_1693364400188")
          throw e
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are skipped so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -2 only when eventTime was read; JSON such as {"sceneId":1,...} without
    // eventTime leaves it at -1 and takes the reflective branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val event = FragmentResumeEvent(
          eventTime as Long,
          sceneId ?: run {
            // Required values are checked in argument order, so when several are missing the error
            // names the first one, sceneId before sceneName.
            val e = Util.missingProperty("sceneId", "sceneId", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          sceneName ?: run {
            val e = Util.missingProperty("sceneName", "sceneName", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          parentSceneId ?: run {
            val e = Util.missingProperty("parentSceneId", "parentSceneId", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          sessionId ?: run {
            val e = Util.missingProperty("sessionId", "sessionId", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          parentSceneName ?: run {
            val e = Util.missingProperty("parentSceneName", "parentSceneName", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          })
      TraceLogger.exit("yusdsd3_1693364400188")
      return event
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          FragmentResumeEvent::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Bit 0 of the trailing mask tells the synthetic constructor to compute
      // FragmentResumeEvent's own default for eventTime, and null fills the
      // DEFAULT_CONSTRUCTOR_MARKER slot; the parameter types in the lookup above must match the
      // primary constructor order exactly, or getDeclaredConstructor throws NoSuchMethodException.
      val event = constructor.newInstance(
          eventTime,
          sceneId ?: run {
            val e = Util.missingProperty("sceneId", "sceneId", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          sceneName ?: run {
            val e = Util.missingProperty("sceneName", "sceneName", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          parentSceneId ?: run {
            val e = Util.missingProperty("parentSceneId", "parentSceneId", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          sessionId ?: run {
            val e = Util.missingProperty("sessionId", "sessionId", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          parentSceneName ?: run {
            val e = Util.missingProperty("parentSceneName", "parentSceneName", reader)
            TraceLogger.exit("yusdsd3_1693364400188")
            throw e
          },
          mask0,
          null)
      TraceLogger.exit("yusdsd3_1693364400188")
      return event
    }
  }

  override fun toJson(writer: JsonWriter, value_: FragmentResumeEvent?) {
    TraceLogger.trace("xuraaa0_1693364400188")
    TraceLogger.mark("kzkwjb1_1693364400188")
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are always written, in option-table order, whereas fromJson accepts them in any
    // order.
    writer.beginObject()
    writer.name("eventTime")
    longAdapter.toJson(writer, value_.eventTime)
    writer.name("sceneId")
    longAdapter.toJson(writer, value_.sceneId)
    writer.name("sceneName")
    stringAdapter.toJson(writer, value_.sceneName)
    writer.name("parentSceneId")
    longAdapter.toJson(writer, value_.parentSceneId)
    writer.name("sessionId")
    longAdapter.toJson(writer, value_.sessionId)
    writer.name("parentSceneName")
    stringAdapter.toJson(writer, value_.parentSceneName)
    writer.endObject()
  }

  override fun toString(): String {
    TraceLogger.mark("otuijb1_1693364400188")
    // The capacity 41 is the exact length of the result: 21 characters for
    // "GeneratedJsonAdapter(", 19 for "FragmentResumeEvent" and 1 for ")".
    return buildString(41) {
      append("GeneratedJsonAdapter(").append("FragmentResumeEvent").append(')')
    }
  }
}
