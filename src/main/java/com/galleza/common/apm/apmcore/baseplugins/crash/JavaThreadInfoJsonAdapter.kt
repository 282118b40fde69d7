/*
 * Converts JavaThreadInfo to and from a JSON object with the keys index, name and contents. It
 * uses one Moshi adapter for the long and one shared by both strings. Reading accepts keys in any
 * order and skips unknown ones, while writing emits all three keys in a fixed order.
 */
package com.galleza.common.apm.apmcore.baseplugins.crash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JavaThreadInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JavaThreadInfo>() {
    /**
     * Positions here match the when branches in readJavaThreadInfo: 0 is index, 1 is name, 2 is
     * contents.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "name", "contents")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "index")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): JavaThreadInfo {
        return readJavaThreadInfo(reader)
    }

    override fun toJson(writer: JsonWriter, value: JavaThreadInfo?) {
        writeJavaThreadInfo(writer, value)
    }

    fun readJavaThreadInfo(reader: JsonReader): JavaThreadInfo {
        var index: Long? = null
        var name: String? = null
        var contents: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside options, so unknown keys are skipped
            // together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, unlike an absent key, which fails only
                // after the object ends.
                0 -> index = this.longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("index", "index", reader)
                1 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> contents = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contents", "contents", reader)
            }
        }
        reader.endObject()

        // If a key repeats, its last value wins; each missing key throws.
        return JavaThreadInfo(
            index = index ?: throw Util.missingProperty("index", "index", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader)
        )
    }

    fun writeJavaThreadInfo(writer: JsonWriter, value: JavaThreadInfo?) {
        // Null is rejected here; wrapping this adapter with nullSafe emits JSON null instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("index")
        this.longAdapter.toJson(writer, value.index)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("contents")
        stringAdapter.toJson(
            writer,
            value.contents
        )

        writer.endObject()
    }

    public override fun toString(): String {
        val stringBuilder = StringBuilder(36)
        stringBuilder.append("GeneratedJsonAdapter(JavaThreadInfo)")
        return stringBuilder.toString()
    }
}
