package com.galleza.common.apm.apmcore.utils

import com.squareup.moshi.Moshi

private val defaultMoshiLazy = lazy {
    Moshi.Builder().build()
}

val defaultMoshi: Moshi
    get() = defaultMoshiLazy.value

/**
 * Keys and strings are quoted and escaped as JSON strings. Nested maps recurse and other values use
 * toString(), e.g. {"a": 1, "b": "x"}.
 */
fun parseMapToJson(info: Map<String, Any>): String = info.toList().joinToString(
    ", ",
    prefix = "{",
    postfix = "}"
) { (key, value) ->
    "${defaultMoshi.adapter(String::class.java).toJson(key)}: " + when (value) {
        is String -> defaultMoshi.adapter(String::class.java).toJson(value)
        is Map<*, *> -> parseMapToJson(value as Map<String, Any>)
        else -> value.toString()
    }
}
