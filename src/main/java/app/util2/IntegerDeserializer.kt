/*
 * Gson deserializer that returns an Int only when the JSON value is a number. Strings such as
 * "12", booleans, objects, arrays and JSON null all come back as null instead of failing the
 * parse.
 */
package app.util2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.trace.TraceLogger
import java.lang.reflect.Type

class IntegerDeserializer : JsonDeserializer<Int?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int? {
        TraceLogger.record("cjxqyc2_1693364403320")
        var value: Int? = null
        if (json.isJsonPrimitive) {
            val primitive = json.asJsonPrimitive
            if (primitive.isNumber) {
                value = primitive.asInt
            }
        }
        TraceLogger.mark("zqmcia0_1693364403320")
        return value
    }
}
