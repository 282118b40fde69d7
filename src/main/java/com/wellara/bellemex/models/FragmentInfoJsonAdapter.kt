/*
 * Converts FragmentInfo objects to and from JSON objects with Moshi, mapping each of the 17 JSON
 * keys to one constructor parameter and delegating values to per-type adapters built once from the
 * given Moshi instance. fromJson reads keys in any order into local variables and records in a bit
 * mask which defaulted parameters appeared. If all of them appeared, it calls the primary
 * constructor. Otherwise it falls back to Kotlin's synthetic defaults constructor, which is looked
 * up reflectively and cached in constructorRef. toJson writes every property in a fixed order, and
 * both directions reject null for non-nullable properties.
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

internal class FragmentInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FragmentInfo?>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson, so index 0 is "id"
   * and 16 is "extraInfo"; inserting or reordering a key shifts every branch of the when block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "tag",
      "createTime",
      "destroyTime",
      "resumeUpTime",
      "pauseUpTime",
      "visibleDuration",
      "rootId",
      "visibleFragments",
      "invisibleFragments",
      "destroyedFragments",
      "visibleCustomComponents",
      "invisibleCustomComponents",
      "destroyedCustomComponents",
      "clickInfos",
      "extraInfo")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Adapters are chosen by Java type, not by property, so this String adapter is also reused for
     * tag.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
    /**
     * This Long adapter also reads and writes destroyTime, resumeUpTime, pauseUpTime,
     * visibleDuration and rootId, and a JSON null on any of them becomes an unexpectedNull error
     * in fromJson.
     */
    private val createTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createTime")
    /**
     * One List<FragmentInfo> adapter serves the visible, invisible and destroyed fragment lists;
     * its elements are FragmentInfo again, so nested fragment trees are parsed recursively.
     */
    private val fragmentListAdapter: JsonAdapter<List<FragmentInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FragmentInfo::class.java),
      emptySet(), "visibleFragments")
    private val customComponentListAdapter: JsonAdapter<List<CustomComponentInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomComponentInfo::class.java),
      emptySet(), "visibleCustomComponents")
    private val clickInfoListAdapter: JsonAdapter<List<ClickInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClickInfo::class.java),
      emptySet(), "clickInfos")
    /**
     * This adapter is declared nullable because extraInfo is the only property whose JSON value
     * may be null; fromJson stores that null instead of throwing.
     */
    private val extraInfoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "extraInfo")

    // Cached synthetic constructor used when some defaulted properties are absent
    @Volatile
    private var constructorRef: Constructor<FragmentInfo>? = null

    /**
     * Builds the 34-character label "GeneratedJsonAdapter(FragmentInfo)", exactly the
     * StringBuilder's initial capacity, and logs two trace markers before returning it.
     */
    override fun toString(): String {
      val s = StringBuilder(34)
      s.append("GeneratedJsonAdapter(").append("FragmentInfo").append(')')
      TraceLogger.note("sfukhc2_1693364400181")
      TraceLogger.mark("lnyijd3_1693364400181")
      return s.toString()
    }

  /**
   * Required values (id, name, tag, createTime, rootId) start as null so that a missing key can be
   * detected after the loop; every other property is tracked by a bit in mask0 instead.
   */
  public override fun fromJson(reader: JsonReader): FragmentInfo {
    var id: Int? = null
    var name: String? = null
    var tag: String? = null
    var createTime: Long? = null
    // 0L is only a placeholder: if the key is absent, its bit stays set in mask0 and the synthetic
    // constructor substitutes the declared default.
    var destroyTime: Long = 0L
    var resumeUpTime: Long = 0L
    var pauseUpTime: Long = 0L
    var visibleDuration: Long = 0L
    var rootId: Long? = null
    var visibleFragments: List<FragmentInfo>? = null
    var invisibleFragments: List<FragmentInfo>? = null
    var destroyedFragments: List<FragmentInfo>? = null
    var visibleCustomComponents: List<CustomComponentInfo>? = null
    var invisibleCustomComponents: List<CustomComponentInfo>? = null
    var destroyedCustomComponents: List<CustomComponentInfo>? = null
    var clickInfos: List<ClickInfo>? = null
    var extraInfo: String? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options, consumes it and returns its index, or
      // returns -1 when the key is unknown.
      when (reader.selectName(options)) {
        // An explicit JSON null on a non-nullable property fails here at once, while an absent key
        // only fails after the loop.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
          "name",
          reader)
        2 -> tag = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
        3 -> createTime = createTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("createTime", "createTime", reader)
        4 -> {
          destroyTime = createTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destroyTime", "destroyTime", reader)
          // Bit 4 matches destroyTime's index 4 in the constructor's parameter list, and the same
          // rule gives 0x20 for resumeUpTime and 0x10000 for extraInfo; in the synthetic
          // constructor a set bit means "use the default".
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          resumeUpTime = createTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("resumeUpTime", "resumeUpTime", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pauseUpTime = createTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pauseUpTime", "pauseUpTime", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          visibleDuration = createTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("visibleDuration", "visibleDuration", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // rootId clears no mask bit, so it has no default and is checked as required after the
        // object ends, like id, name, tag and createTime.
        8 -> rootId = createTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rootId", "rootId", reader)
        9 -> {
          visibleFragments = fragmentListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("visibleFragments", "visibleFragments", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          invisibleFragments = fragmentListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invisibleFragments", "invisibleFragments", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          destroyedFragments = fragmentListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destroyedFragments", "destroyedFragments", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          visibleCustomComponents = customComponentListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("visibleCustomComponents", "visibleCustomComponents", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          invisibleCustomComponents = customComponentListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invisibleCustomComponents", "invisibleCustomComponents", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          destroyedCustomComponents = customComponentListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destroyedCustomComponents",
          "destroyedCustomComponents", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          clickInfos = clickInfoListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clickInfos", "clickInfos", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // A JSON null is accepted and still clears the bit, so an explicit null replaces
          // extraInfo's default instead of letting it apply.
          extraInfo = extraInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue discards its value, including any
          // nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for whatever caller, such as
    // an enclosing list adapter, continues reading.
    reader.endObject()
    // 0xfffe010f is -1 with bits 4–7 and 9–16 cleared, meaning all twelve defaulted keys were
    // seen; for example, JSON with only the five required keys leaves mask0 at -1 and takes the
    // reflective path below. The list casts inside never see null because each bit is cleared only
    // after a non-null read.
    if (mask0 == 0xfffe010f.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return FragmentInfo(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
          createTime = createTime ?: throw Util.missingProperty("createTime",
          "createTime", reader),
          destroyTime = destroyTime,
          resumeUpTime = resumeUpTime,
          pauseUpTime = pauseUpTime,
          visibleDuration = visibleDuration,
          rootId = rootId ?: throw Util.missingProperty("rootId", "rootId", reader),
          visibleFragments = visibleFragments as List<FragmentInfo>,
          invisibleFragments = invisibleFragments as List<FragmentInfo>,
          destroyedFragments = destroyedFragments as List<FragmentInfo>,
          visibleCustomComponents = visibleCustomComponents as List<CustomComponentInfo>,
          invisibleCustomComponents = invisibleCustomComponents as List<CustomComponentInfo>,
          destroyedCustomComponents = destroyedCustomComponents as List<CustomComponentInfo>,
          clickInfos = clickInfos as List<ClickInfo>,
          extraInfo = extraInfo
      )
    }
    // The synthetic constructor takes the 17 parameters plus the Int mask and a
    // DefaultConstructorMarker; it is looked up on the first object that lacks a defaulted key and
    // reused from constructorRef afterwards.
    val localConstructor: Constructor<FragmentInfo> = this.constructorRef ?:
        FragmentInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
        List::class.java, List::class.java, List::class.java, List::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Two threads may both look the constructor up before either stores it; each gets an
        // equivalent constructor, so the later write just replaces the earlier one.
        this.constructorRef = it }
    // Required values are still checked here, so a missing id or rootId fails even when defaults
    // fill the rest; absent lists arrive as null and are replaced by their defaults because their
    // bits are still set.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        tag ?: throw Util.missingProperty("tag", "tag", reader),
        createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
        destroyTime,
        resumeUpTime,
        pauseUpTime,
        visibleDuration,
        rootId ?: throw Util.missingProperty("rootId", "rootId", reader),
        visibleFragments,
        invisibleFragments,
        destroyedFragments,
        visibleCustomComponents,
        invisibleCustomComponents,
        destroyedCustomComponents,
        clickInfos,
        extraInfo,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes all 17 keys in the same order as options, each through the adapter used to read it, so
   * toJson output read back by fromJson sees every defaulted key and takes the primary-constructor
   * path.
   */
  public override fun toJson(writer: JsonWriter, value: FragmentInfo?) {
    TraceLogger.probe("kolnca0_1693364400181")
    TraceLogger.probe("nebsxa0_1693364400181")
    // A nullable FragmentInfo has to go through the nullSafe() wrapper named in the message, since
    // this method accepts only non-null values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("tag")
    nameAdapter.toJson(writer, value.tag)
    writer.name("createTime")
    createTimeAdapter.toJson(writer, value.createTime)
    writer.name("destroyTime")
    createTimeAdapter.toJson(writer, value.destroyTime)
    writer.name("resumeUpTime")
    createTimeAdapter.toJson(writer, value.resumeUpTime)
    writer.name("pauseUpTime")
    createTimeAdapter.toJson(writer, value.pauseUpTime)
    writer.name("visibleDuration")
    createTimeAdapter.toJson(writer, value.visibleDuration)
    writer.name("rootId")
    createTimeAdapter.toJson(writer, value.rootId)
    writer.name("visibleFragments")
    fragmentListAdapter.toJson(writer, value.visibleFragments)
    writer.name("invisibleFragments")
    fragmentListAdapter.toJson(writer, value.invisibleFragments)
    writer.name("destroyedFragments")
    fragmentListAdapter.toJson(writer, value.destroyedFragments)
    writer.name("visibleCustomComponents")
    customComponentListAdapter.toJson(writer, value.visibleCustomComponents)
    writer.name("invisibleCustomComponents")
    customComponentListAdapter.toJson(writer, value.invisibleCustomComponents)
    writer.name("destroyedCustomComponents")
    customComponentListAdapter.toJson(writer, value.destroyedCustomComponents)
    writer.name("clickInfos")
    clickInfoListAdapter.toJson(writer, value.clickInfos)
    writer.name("extraInfo")
    // Unlike every other property written here, this value may be null.
    extraInfoAdapter.toJson(writer, value.extraInfo)
    writer.endObject()
    TraceLogger.record("eojhhb1_1693364400181")
    TraceLogger.note("irszac2_1693364400181")
  }
}
