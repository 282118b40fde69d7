package sdk.data.json.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a JSON object into a Map<String, Any>. Whole numbers stay whole (Int, or Long past the Int range)
 * instead of Gson's Double; nested objects become maps and arrays lists. Anything that is not an object
 * gives null.
 */
class MapDeserializer : JsonDeserializer<Map<String, Any>?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Map<String, Any>? {
        if (!json.isJsonObject) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return read(json) as Map<String, Any>
    }

    private fun read(json: JsonElement): Any? {
        return when {
            json.isJsonObject -> {
                val map = LinkedHashMap<String, Any>()
                for ((key, value) in json.asJsonObject.entrySet()) {
                    read(value)?.let { map[key] = it }
                }
                map
            }
            json.isJsonArray -> json.asJsonArray.map { read(it) }
            json.isJsonPrimitive -> {
                val primitive = json.asJsonPrimitive
                when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> {
                        val number = primitive.asNumber.toString()
                        number.toIntOrNull() ?: number.toLongOrNull() ?: primitive.asDouble
                    }
                    else -> primitive.asString
                }
            }
            else -> null
        }
    }
}
