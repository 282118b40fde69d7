/*
 * Converts PopupWindowInfo to and from JSON with Moshi. It writes all nine properties in a fixed
 * order and reads them back by name. fromJson delegates to readPopupWindowInfo. That method
 * gathers values into locals and tracks in a bitmask which defaulted properties were present. It
 * then calls either the primary constructor or a reflectively found defaults constructor. The
 * String, Long, List<ClickInfo> and nullable String adapters are built once from the Moshi
 * instance and shared by every call.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.lang.reflect.Constructor

class PopupWindowInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PopupWindowInfo>() {
  /**
   * Defaults constructor, cached on first use. Volatile so a value stored by one thread is seen by
   * others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PopupWindowInfo>? = null

  /**
   * A name's position here is the index selectName returns, so this order must match cases 0 to 8
   * in readPopupWindowInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "showTime",
      "showUpTime",
      "viewText",
      "dismissTime",
      "visibleDuration",
      "clickInfos",
      "rootId",
      "extraInfo")

  /**
   * Shared by name and viewText; a JSON null read through it is rejected as unexpected.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Shared by all five Long properties.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "showTime")

  private val clickInfosAdapter: JsonAdapter<List<ClickInfo>> =
      moshi.adapter<List<ClickInfo>>(Types.newParameterizedType(List::class.java, ClickInfo::class.java),
      emptySet(), "clickInfos")

  private val extraInfoAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "extraInfo")

  /**
   * `it` is this adapter; the trace marker is recorded only when parsing returns without throwing.
   */
  override fun fromJson(reader: JsonReader): PopupWindowInfo = let {
    it.readPopupWindowInfo(reader).also {
      TraceLogger.track("wgbmtb1_1693364400196");
    }
  }

  override fun toJson(writer: JsonWriter, value: PopupWindowInfo?): Unit {
    // A null value is refused rather than written as JSON null, and the trace markers are recorded
    // before the exception propagates.
    if (value == null) {
      NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.").let {
        throw run {
          TraceLogger.record("fwxxkd3_1693364400196");
          TraceLogger.track("vvmlxb1_1693364400196");
          it
        }
      }
    }

    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("showTime")
    longAdapter.toJson(writer, value.showTime)
    writer.name("showUpTime")
    longAdapter.toJson(writer, value.showUpTime)
    writer.name("viewText")
    nameAdapter.toJson(writer, value.viewText)
    writer.name("dismissTime")
    longAdapter.toJson(writer, value.dismissTime)
    writer.name("visibleDuration")
    longAdapter.toJson(writer, value.visibleDuration)
    writer.name("clickInfos")
    clickInfosAdapter.toJson(writer, value.clickInfos)
    writer.name("rootId")
    longAdapter.toJson(writer, value.rootId)
    writer.name("extraInfo")
    // extraInfo may be null; whether its name and null appear in the output follows the writer's
    // serializeNulls setting.
    extraInfoAdapter.toJson(writer, value.extraInfo)
    writer.endObject()
    TraceLogger.record("fwxxkd3_1693364400196");
    TraceLogger.track("vvmlxb1_1693364400196");
  }

  @Suppress("UNCHECKED_CAST")
  fun readPopupWindowInfo(reader: JsonReader): PopupWindowInfo {
    var name: String? = null
    var showTime: Long? = null
    var showUpTime: Long? = null
    var viewText: String? = null
    var dismissTime: Long? = 0L
    var visibleDuration: Long? = 0L
    var clickInfos: List<ClickInfo>? = null
    var rootId: Long? = null
    var extraInfo: String? = null
    // Each set bit marks a constructor parameter that still needs its default: bit 4 dismissTime,
    // bit 5 visibleDuration, bit 6 clickInfos, bit 8 extraInfo. Starting at -1 marks all of them
    // as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; an explicit null is rejected for every
      // property except extraInfo.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> showTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTime",
            "showTime", reader)
        2 -> showUpTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showUpTime",
            "showUpTime", reader)
        3 -> viewText = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewText",
            "viewText", reader)
        4 -> {
          dismissTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissTime",
              "dismissTime", reader)
          // Clears bit 4 (0x10) so dismissTime no longer takes its default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          visibleDuration = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          clickInfos = clickInfosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickInfos",
              "clickInfos", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> rootId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootId", "rootId",
            reader)
        8 -> {
          extraInfo = extraInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown name is skipped together with its value, so extra keys do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe8f is -1 with bits 4, 5, 6 and 8 cleared, so this branch runs only when all four
    // defaulted properties were read. For example, without extraInfo the mask is 0xffffff8f, and
    // the reflective path applies that default. A missing required property throws missingProperty
    // in either branch.
    return if (mask0 == 0xfffffe8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PopupWindowInfo(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          showTime = showTime ?: throw Util.missingProperty("showTime", "showTime", reader),
          showUpTime = showUpTime ?: throw Util.missingProperty("showUpTime", "showUpTime", reader),
          viewText = viewText ?: throw Util.missingProperty("viewText", "viewText", reader),
          dismissTime = dismissTime!!,
          visibleDuration = visibleDuration!!,
          clickInfos = clickInfos as List<ClickInfo>,
          rootId = rootId ?: throw Util.missingProperty("rootId", "rootId", reader),
          extraInfo = extraInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PopupWindowInfo> = this.constructorRef ?:
          PopupWindowInfo::class.java.getDeclaredConstructor(String::class.java, java.lang.Long.TYPE,
          java.lang.Long.TYPE, String::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE, List::class.java,
          java.lang.Long.TYPE, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored after the first lookup so later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }

      // The mask tells the constructor which slots take their defaults; values passed in those
      // slots are ignored. The trailing null fills the marker parameter.
      localConstructor.newInstance(name ?: throw Util.missingProperty("name", "name", reader),
          showTime ?: throw Util.missingProperty("showTime", "showTime", reader),
          showUpTime ?: throw Util.missingProperty("showUpTime", "showUpTime", reader),
          viewText ?: throw Util.missingProperty("viewText", "viewText", reader), dismissTime,
          visibleDuration, clickInfos, rootId ?: throw Util.missingProperty("rootId", "rootId",
          reader), extraInfo, mask0, null)
    }
  }

  /**
   * Records a trace marker before returning the fixed label.
   */
  override fun toString(): String {
    TraceLogger.mark("xovgec2_1693364400196");
    return "GeneratedJsonAdapter(" + "PopupWindowInfo" + ")"
  }
}
