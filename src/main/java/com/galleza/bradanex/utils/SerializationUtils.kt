/*
 * Holds one shared Moshi with no extra adapters, plus a hand-written map-to-JSON writer. The
 * writer uses that Moshi only to quote strings.
 */
package com.galleza.bradanex.utils

import com.squareup.moshi.Moshi
import app.trace.TraceLogger

val defaultMoshi: Moshi by lazy {
    TraceLogger.record("lryffb1_1693364399411")
    TraceLogger.log("gsyvld3_1693364399411")
    TraceLogger.log("qbfwjd3_1693364399411")
    Moshi.Builder().build()
}

/**
 * 将Map转换为JSON字符串
 */
fun parseMapToJson(info: Map<String, Any>): String {
    TraceLogger.record("kmnbnb1_1693364399418")

    // Keys and String values are quoted and escaped by Moshi, nested maps recurse, and everything
    // else uses toString. So mapOf("a" to 1, "b" to "x") gives {"a": 1, "b": "x"}.
    return info
        .toList()
        .joinToString(", ", prefix = "{", postfix = "}") {
            TraceLogger.log("odrbkd3_1693364399416")
            TraceLogger.record("iuptpb1_1693364399417")
            TraceLogger.log("zshzdd3_1693364399417")

            val (key, value) = it
            "${defaultMoshi.adapter(String::class.java).toJson(key)}: " + when (value) {
                is String -> defaultMoshi.adapter(String::class.java).toJson(value)
                is Map<*, *> -> parseMapToJson(value as Map<String, Any>)
                else -> value.toString()
            }
        }.also { TraceLogger.record("kmnbnb1_1693364399418") }
}
