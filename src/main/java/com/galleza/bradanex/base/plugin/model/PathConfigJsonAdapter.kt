/*
 * Converts between JSON objects and PathConfig with Moshi. fromJson and toJson delegate to
 * readPathConfig and writePathConfig, which do the actual reading and writing.
 */
package com.galleza.bradanex.base.plugin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class PathConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PathConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path")

    private val pathAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "path")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PathConfig? {
        return readPathConfig(reader)
    }

    override fun toJson(writer: JsonWriter, value_: PathConfig?) {
        return writePathConfig(writer, value_)
    }

    /**
     * Reads only the path key and skips all others, so an empty object, an absent key or a JSON
     * null all give PathConfig(null) rather than an error.
     */
    @Throws(IOException::class)
    fun readPathConfig(reader: JsonReader): PathConfig {
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> path = pathAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PathConfig(path)
    }

    override fun toString(): String {
        // Capacity 32 equals the length of GeneratedJsonAdapter(PathConfig): 21 + 10 + 1.
        return buildString(32) { append("GeneratedJsonAdapter(").append("PathConfig").append(')') }
    }

    /**
     * Rejects a null PathConfig; otherwise emits a one-key object holding path.
     */
    fun writePathConfig(writer: JsonWriter, value_: PathConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        pathAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
