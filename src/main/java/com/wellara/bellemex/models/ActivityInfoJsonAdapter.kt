/*
 * Converts ActivityInfo to and from JSON objects with Moshi. Reading matches each key against a
 * fixed option table, sends the value to a typed child adapter, and records which defaultable
 * properties were present in an int bitmask. If every defaultable property was present, the public
 * constructor is called directly. Otherwise a reflectively looked-up synthetic constructor, cached
 * on the instance, fills in Kotlin defaults for the bits still set. Writing emits all 22
 * properties in a fixed order.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.trace.TraceLogger

class ActivityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityInfo>() {
  /**
   * The position of each key in this table is the index that selectName returns, and the when
   * branches in readActivityInfo depend on it, so inserting or reordering a name shifts every
   * branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "createTime", "createUpTime", "rootId", "lastActivityCreateTime", "lastActivityName", "destroyTime", "resumeUpTime", "pauseUpTime", "visibleDuration", "extraInfo", "visibleFragments", "invisibleFragments", "destroyedFragments", "visibleCustomComponents", "invisibleCustomComponents", "destroyedCustomComponents", "showingDialogs", "dismissedDialogs", "showingPopupWindows", "dismissedPopupWindows", "clickInfos")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by every non-null Long property (createTime, createUpTime, rootId, destroyTime,
   * resumeUpTime, pauseUpTime, visibleDuration), whatever the label passed here says.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createTime")

  /**
   * Built for the boxed Long type so that a JSON null becomes a null value instead of an error.
   */
  private val lastActivityCreateTimeAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "lastActivityCreateTime")

  /**
   * Also reused for extraInfo, because both are nullable strings.
   */
  private val lastActivityNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastActivityName")

  /**
   * Each list adapter is shared by every property of that element type: for example, this one
   * serves visible, invisible and destroyed fragments.
   */
  private val fragmentListAdapter: JsonAdapter<List<FragmentInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, FragmentInfo::class.java), emptySet(), "visibleFragments")

  private val customComponentListAdapter: JsonAdapter<List<CustomComponentInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomComponentInfo::class.java), emptySet(), "visibleCustomComponents")

  private val dialogListAdapter: JsonAdapter<List<DialogInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, DialogInfo::class.java), emptySet(), "showingDialogs")

  private val popupWindowListAdapter: JsonAdapter<List<PopupWindowInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, PopupWindowInfo::class.java), emptySet(), "showingPopupWindows")

  private val clickInfoListAdapter: JsonAdapter<List<ClickInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, ClickInfo::class.java), emptySet(), "clickInfos")

  /**
   * Filled lazily on the first read that lacks a defaultable property. If two threads race, both
   * do the lookup and store an equivalent constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<ActivityInfo>? = null

  /**
   * Delegates the work to readActivityInfo and brackets it with two TraceLogger.mark calls that
   * use the same token.
   */
  override fun fromJson(reader: JsonReader): ActivityInfo {
    TraceLogger.mark("zqhzlb1_1693364400078")
    val info = readActivityInfo(reader)
    TraceLogger.mark("zqhzlb1_1693364400078")
    return info
  }

  /**
   * Reads exactly one JSON object. Keys may come in any order, unknown keys are ignored, and a
   * repeated key overwrites the earlier value. Null checks for the three required properties run
   * only after the whole object has been consumed.
   */
  fun readActivityInfo(reader: JsonReader): ActivityInfo {
    TraceLogger.enter("ccxtjd3_1693364400078")
    // These zeros are placeholders only. When a property is absent its mask bit stays set, so the
    // constructor replaces the zero with the declared default.
    var createUpTime: Long = 0L
    var destroyTime: Long = 0L
    var resumeUpTime: Long = 0L
    var pauseUpTime: Long = 0L
    var visibleDuration: Long = 0L
    // name, createTime and rootId have no mask bit and no default. They start as null so that
    // their absence can be detected after the loop.
    var name: String? = null
    var createTime: Long? = null
    var rootId: Long? = null
    var lastActivityCreateTime: Long? = null
    var lastActivityName: String? = null
    var extraInfo: String? = null
    var visibleFragments: List<FragmentInfo>? = null
    var invisibleFragments: List<FragmentInfo>? = null
    var destroyedFragments: List<FragmentInfo>? = null
    var visibleCustomComponents: List<CustomComponentInfo>? = null
    var invisibleCustomComponents: List<CustomComponentInfo>? = null
    var destroyedCustomComponents: List<CustomComponentInfo>? = null
    var showingDialogs: List<DialogInfo>? = null
    var dismissedDialogs: List<DialogInfo>? = null
    var showingPopupWindows: List<PopupWindowInfo>? = null
    var dismissedPopupWindows: List<PopupWindowInfo>? = null
    var clickInfos: List<ClickInfo>? = null
    reader.beginObject()
    // Each property with a default clears its bit once read; set bits make the
    // synthetic constructor fall back to the default value.
    var mask: Int = -1
    while (reader.hasNext()) {
      // Returns the index of the matching option, or -1 for a name that is not in the table.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Both the name and its whole value must be skipped to keep the reader positioned at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null fails right here with unexpectedNull. A key that is missing
          // altogether is reported later with missingProperty.
          name = this.nameAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }

        1 -> {
          createTime = this.longAdapter.fromJson(reader)
          if (createTime == null) {
            throw Util.unexpectedNull("createTime", "createTime", reader)
          }
        }

        2 -> {
          createUpTime = this.longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createUpTime", "createUpTime", reader)
          // The bit number equals the constructor parameter position: createUpTime is parameter 2,
          // so 4 (bit 2) is cleared. Bits 0, 1 and 3 (name, createTime, rootId) are never cleared.
          mask = mask and 4.inv()
        }

        3 -> {
          rootId = this.longAdapter.fromJson(reader)
          if (rootId == null) {
            throw Util.unexpectedNull("rootId", "rootId", reader)
          }
        }

        4 -> {
          // A null here is accepted and still clears bit 4, so an explicit null overrides the
          // default.
          lastActivityCreateTime = this.lastActivityCreateTimeAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }

        5 -> {
          lastActivityName = this.lastActivityNameAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }

        6 -> {
          destroyTime = this.longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("destroyTime", "destroyTime", reader)
          mask = mask and 64.inv()
        }

        7 -> {
          resumeUpTime = this.longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("resumeUpTime", "resumeUpTime", reader)
          mask = mask and 128.inv()
        }

        8 -> {
          pauseUpTime = this.longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pauseUpTime", "pauseUpTime", reader)
          mask = mask and 256.inv()
        }

        9 -> {
          visibleDuration = this.longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
          mask = mask and 512.inv()
        }

        10 -> {
          // extraInfo is read with the nullable string adapter, so a null is kept as null.
          extraInfo = this.lastActivityNameAdapter.fromJson(reader)
          mask = mask and 1024.inv()
        }

        11 -> {
          // The lists are non-nullable: null throws. An empty JSON array is accepted and clears
          // the bit.
          visibleFragments = this.fragmentListAdapter.fromJson(reader)
          if (visibleFragments == null) {
            throw Util.unexpectedNull("visibleFragments",
                "visibleFragments", reader)
          } else {
            mask = mask and 2048.inv()
          }
        }

        12 -> {
          invisibleFragments = this.fragmentListAdapter.fromJson(reader)
          if (invisibleFragments == null) {
            throw Util.unexpectedNull("invisibleFragments",
                "invisibleFragments", reader)
          } else {
            mask = mask and 4096.inv()
          }
        }

        13 -> {
          destroyedFragments = this.fragmentListAdapter.fromJson(reader)
          if (destroyedFragments == null) {
            throw Util.unexpectedNull("destroyedFragments",
                "destroyedFragments", reader)
          } else {
            mask = mask and 8192.inv()
          }
        }

        14 -> {
          visibleCustomComponents = this.customComponentListAdapter.fromJson(reader)
          if (visibleCustomComponents == null) {
            throw Util.unexpectedNull("visibleCustomComponents",
                "visibleCustomComponents", reader)
          } else {
            mask = mask and 16384.inv()
          }
        }

        15 -> {
          invisibleCustomComponents = this.customComponentListAdapter.fromJson(reader)
          if (invisibleCustomComponents == null) {
            throw Util.unexpectedNull("invisibleCustomComponents",
                "invisibleCustomComponents", reader)
          } else {
            mask = mask and 32768.inv()
          }
        }

        16 -> {
          destroyedCustomComponents = this.customComponentListAdapter.fromJson(reader)
          if (destroyedCustomComponents == null) {
            throw Util.unexpectedNull("destroyedCustomComponents",
                "destroyedCustomComponents", reader)
          } else {
            mask = mask and 65536.inv()
          }
        }

        17 -> {
          showingDialogs = this.dialogListAdapter.fromJson(reader)
          if (showingDialogs == null) {
            throw Util.unexpectedNull("showingDialogs", "showingDialogs", reader)
          } else {
            mask = mask and 131072.inv()
          }
        }

        18 -> {
          dismissedDialogs = this.dialogListAdapter.fromJson(reader)
          if (dismissedDialogs == null) {
            throw Util.unexpectedNull("dismissedDialogs", "dismissedDialogs",
                reader)
          } else {
            mask = mask and 262144.inv()
          }
        }

        19 -> {
          showingPopupWindows = this.popupWindowListAdapter.fromJson(reader)
          if (showingPopupWindows == null) {
            throw Util.unexpectedNull("showingPopupWindows",
                "showingPopupWindows", reader)
          } else {
            mask = mask and 524288.inv()
          }
        }

        20 -> {
          dismissedPopupWindows = this.popupWindowListAdapter.fromJson(reader)
          if (dismissedPopupWindows == null) {
            throw Util.unexpectedNull("dismissedPopupWindows",
                "dismissedPopupWindows", reader)
          } else {
            mask = mask and 1048576.inv()
          }
        }

        21 -> {
          clickInfos = this.clickInfoListAdapter.fromJson(reader)
          if (clickInfos == null) {
            throw Util.unexpectedNull("clickInfos", "clickInfos", reader)
          } else {
            // clickInfos is parameter 21, the highest bit used.
            mask = mask and 2097152.inv()
          }
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace. After this, the required-property checks can tell an absent key
    // apart from one that was read.
    reader.endObject()
    // The value matches when all 19 defaultable bits (2 and 4 through 21) are cleared. Those bits
    // sum to 4 + (2^22 - 16) = 4194292, and -1 - 4194292 = -4194293. Bits 0, 1, 3 and 22 to 31
    // remain set.
    if (mask == -4194293) {
      if (name == null) {
        throw Util.missingProperty("name",
            "name", reader)
      } else if (createTime == null) {
        throw Util.missingProperty("createTime", "createTime", reader)
      } else if (rootId == null) {
        throw Util.missingProperty("rootId",
            "rootId", reader)
      } else {
        // Reaching this branch means every list was read and null-checked, so the casts to
        // non-null lists cannot fail.
        return ActivityInfo(name, createTime, createUpTime, rootId,
            lastActivityCreateTime, lastActivityName, destroyTime,
            resumeUpTime, pauseUpTime, visibleDuration,
            extraInfo, visibleFragments as List<FragmentInfo>, invisibleFragments as List<FragmentInfo>,
            destroyedFragments as List<FragmentInfo>, visibleCustomComponents as List<CustomComponentInfo>, invisibleCustomComponents as List<CustomComponentInfo>,
            destroyedCustomComponents as List<CustomComponentInfo>, showingDialogs as List<DialogInfo>, dismissedDialogs as List<DialogInfo>,
            showingPopupWindows as List<PopupWindowInfo>, dismissedPopupWindows as List<PopupWindowInfo>, clickInfos as List<ClickInfo>)
      }
    } else {
      // The parameter types list the 22 properties in order, followed by the int mask and Moshi's
      // DEFAULT_CONSTRUCTOR_MARKER. This matches the synthetic constructor Kotlin emits for
      // classes with default arguments. The types must change whenever ActivityInfo's constructor
      // does.
      val localConstructor: Constructor<ActivityInfo> = this.cachedConstructor
          ?: ActivityInfo::class.java.getDeclaredConstructor(*arrayOf(String::class.java,
              java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
              java.lang.Long::class.java, String::class.java, java.lang.Long.TYPE,
              java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
              String::class.java, MutableList::class.java, MutableList::class.java,
              MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java,
              java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
            this.cachedConstructor = it
          }

      // These are the same required checks as the direct branch. Here they run after the
      // constructor lookup, so a missing required key can still trigger that lookup first.
      if (name == null) {
        throw Util.missingProperty("name",
            "name", reader)
      } else if (createTime == null) {
        throw Util.missingProperty("createTime", "createTime", reader)
      } else if (rootId == null) {
        throw Util.missingProperty("rootId",
            "rootId", reader)
      } else {
        // Each set bit makes the constructor ignore the passed value and use the default. For
        // example, if only clickInfos is absent, the mask is -4194293 + 2097152 = -2097141, so bit
        // 21 stays set and clickInfos gets its default, while the other values are taken as read.
        // The final null fills the marker parameter.
        return localConstructor.newInstance(name, createTime, createUpTime,
            rootId, lastActivityCreateTime,
            lastActivityName, destroyTime,
            resumeUpTime, pauseUpTime,
            visibleDuration, extraInfo,
            visibleFragments, invisibleFragments, destroyedFragments,
            visibleCustomComponents, invisibleCustomComponents, destroyedCustomComponents,
            showingDialogs, dismissedDialogs, showingPopupWindows,
            dismissedPopupWindows, clickInfos, mask,
            null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActivityInfo?) {
    // Only a non-null ActivityInfo can be written. The nullSafe wrapper from Moshi is the way to
    // emit null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      // Keys are written in the same order as the options table. Every property is always written,
      // including lists that may be empty.
      writer.beginObject()
      writer.name("name")
      this.nameAdapter.toJson(writer, value_.name)
      writer.name("createTime")
      this.longAdapter.toJson(writer, value_.createTime)
      writer.name("createUpTime")
      this.longAdapter.toJson(writer, value_.createUpTime)
      writer.name("rootId")
      this.longAdapter.toJson(writer, value_.rootId)
      writer.name("lastActivityCreateTime")
      // The nullable adapters pass null through as a JSON null value; whether the key then appears
      // depends on the writer's null-serialization setting.
      this.lastActivityCreateTimeAdapter.toJson(writer, value_.lastActivityCreateTime)
      writer.name("lastActivityName")
      this.lastActivityNameAdapter.toJson(writer, value_.lastActivityName)
      writer.name("destroyTime")
      this.longAdapter.toJson(writer, value_.destroyTime)
      writer.name("resumeUpTime")
      this.longAdapter.toJson(writer, value_.resumeUpTime)
      writer.name("pauseUpTime")
      this.longAdapter.toJson(writer, value_.pauseUpTime)
      writer.name("visibleDuration")
      this.longAdapter.toJson(writer, value_.visibleDuration)
      writer.name("extraInfo")
      this.lastActivityNameAdapter.toJson(writer, value_.extraInfo)
      writer.name("visibleFragments")
      this.fragmentListAdapter.toJson(writer, value_.visibleFragments)
      writer.name("invisibleFragments")
      this.fragmentListAdapter.toJson(writer, value_.invisibleFragments)
      writer.name("destroyedFragments")
      this.fragmentListAdapter.toJson(writer, value_.destroyedFragments)
      writer.name("visibleCustomComponents")
      this.customComponentListAdapter.toJson(writer, value_.visibleCustomComponents)
      writer.name("invisibleCustomComponents")
      this.customComponentListAdapter.toJson(writer, value_.invisibleCustomComponents)
      writer.name("destroyedCustomComponents")
      this.customComponentListAdapter.toJson(writer, value_.destroyedCustomComponents)
      writer.name("showingDialogs")
      this.dialogListAdapter.toJson(writer, value_.showingDialogs)
      writer.name("dismissedDialogs")
      this.dialogListAdapter.toJson(writer, value_.dismissedDialogs)
      writer.name("showingPopupWindows")
      this.popupWindowListAdapter.toJson(writer, value_.showingPopupWindows)
      writer.name("dismissedPopupWindows")
      this.popupWindowListAdapter.toJson(writer, value_.dismissedPopupWindows)
      writer.name("clickInfos")
      this.clickInfoListAdapter.toJson(writer, value_.clickInfos)
      writer.endObject()
    }
  }

  /**
   * Returns a fixed label for the adapter, after TraceLogger.enter and TraceLogger.record calls
   * with fixed tokens.
   */
  override fun toString(): String {
    TraceLogger.enter("tfqcmd3_1693364400078")
    // 34 is exactly the length of the label: "GeneratedJsonAdapter" has 20 characters and
    // "(ActivityInfo)" has 14.
    val builder: StringBuilder = StringBuilder(34)
    val text: String = "GeneratedJsonAdapter(ActivityInfo)".also {
      TraceLogger.record("intqqa0_1693364400078")
    }
    return builder.append(text).toString()
  }
}
