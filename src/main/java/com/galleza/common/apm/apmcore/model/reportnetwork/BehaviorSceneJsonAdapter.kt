/*
 * Converts a BehaviorScene to and from a JSON object whose single field "event" holds the scene
 * name. fromJson walks the object's names, matching them against the options table, and builds the
 * scene only after the whole object is consumed; toJson writes the same one-field shape back.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class BehaviorSceneJsonAdapter(moshi: Moshi) : JsonAdapter<BehaviorScene>() {
    /**
     * Index 0 of this table is what selectName returns for "event"; any unknown name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event")
    private val sceneNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sceneName")

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("BehaviorScene").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): BehaviorScene? {
        var sceneName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "event" key overwrites the earlier value, so the last one wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    sceneName = this.sceneNameAdapter.fromJson(reader)
                    if (sceneName == null) {
                        val e = Util.unexpectedNull("sceneName", "event", reader)
                        TraceLogger.record("vcfjpd3_1693364399573")
                        throw e
                    }
                }
                -1 -> {
                    // Unknown names and their values, including nested objects, are skipped so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "event", such as {}, reaches here with sceneName still null and fails
        // with a missing-property error.
        if (sceneName == null) {
            val e = Util.missingProperty("sceneName", "event", reader)
            TraceLogger.record("vcfjpd3_1693364399573")
            throw e
        }
        val scene = BehaviorScene(sceneName)
        TraceLogger.record("vcfjpd3_1693364399573")
        return scene
    }

    override fun toJson(writer: JsonWriter, value: BehaviorScene?) {
        TraceLogger.trace("jewckc2_1693364399573")
        if (value == null) {
            val e = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            TraceLogger.trace("jewckc2_1693364399573")
            throw e
        }
        writer.beginObject()
        writer.name("event")
        this.sceneNameAdapter.toJson(writer, value.sceneName)
        writer.endObject()
        TraceLogger.trace("jewckc2_1693364399573")
        TraceLogger.note("khbysb1_1693364399573")
        TraceLogger.mark("ebpsta0_1693364399573")
    }
}
