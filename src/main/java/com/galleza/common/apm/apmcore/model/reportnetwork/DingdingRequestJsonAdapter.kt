/*
 * Reads and writes DingdingRequest as a JSON object with the keys msgtype and text, skipping any
 * other keys. text must be present and non-null, while msgtype may be absent, in which case the
 * class default applies. fromJson uses the primary constructor when msgtype was read. Otherwise it
 * uses the defaulting constructor, reached through reflection and cached in constructorRef.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger
import java.io.IOException
import java.lang.reflect.Constructor

class DingdingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DingdingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype", "text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "msgType")

    private val textContentAdapter: JsonAdapter<TextContent> =
        moshi.adapter(TextContent::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<DingdingRequest>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DingdingRequest {
        TraceLogger.track("cklocb1_1693364399602")
        TraceLogger.mark("lptfsa0_1693364399602")
        var msgType: String? = null
        var text: TextContent? = null
        // Bit 0 stays set while the defaulted msgtype property has not been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msgType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType",
                        "msgtype", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> text = textContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so msgtype was present and msgType holds a non-null
        // value, which makes the cast hold.
        if (mask0 == 0xfffffffe.toInt()) {
            return DingdingRequest(
                msgType as String,
                text ?: throw Util.missingProperty("text", "text", reader)
            )
        }
        // Example: for a body of only {"text": ...}, mask0 stays -1. msgType is then passed as
        // null with bit 0 set, and the constructor fills in the default "text".
        val constructor = this.constructorRef ?: DingdingRequest::class.java.getDeclaredConstructor(
            String::class.java, TextContent::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return constructor.newInstance(msgType, text ?: throw Util.missingProperty("text", "text", reader),
            mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DingdingRequest?) {
        // The also block runs only when value is null. It logs the same two events as a normal
        // write, just before the exception is thrown.
        val value_: DingdingRequest = (value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.").also {
            TraceLogger.log("wtmwqd3_1693364399602")
            TraceLogger.log("gnxrbd3_1693364399602")
        })
        value_.apply {
            writer.beginObject()
            writer.name("msgtype")
            stringAdapter.toJson(writer, msgType)
            writer.name("text")
            // Here text is the request's property, so writing it goes through the getter and logs
            // that getter's trace mark.
            textContentAdapter.toJson(writer, text)
            writer.endObject()
        }
        TraceLogger.log("wtmwqd3_1693364399602")
        TraceLogger.log("gnxrbd3_1693364399602")
    }

    override fun toString(): String {
        TraceLogger.track("uuugob1_1693364399602")
        TraceLogger.log("seevld3_1693364399602")
        // 37 is the exact result length: 21 prefix characters, 15 for the class name and 1 for the
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("DingdingRequest").append(')')
        }
    }
}
