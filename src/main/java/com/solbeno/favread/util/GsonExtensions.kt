/*
 * Shared, lazily built Gson: Map<String, Any>? and Int go through the registered custom
 * deserializers, HTML characters stay unescaped, and output is pretty-printed.
 */
package com.solbeno.favread.util

import app.util2.IntegerDeserializer
import sdk.data.json.adapter.MapDeserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import app.trace.TraceLogger

val GSON: Gson by lazy {
    TraceLogger.trace("bcwpxc2_1693364403315")
    TraceLogger.note("pwpiud3_1693364403315")
    GsonBuilder().apply {
        registerTypeAdapter(object : TypeToken<Map<String, Any>?>() {}.type, MapDeserializer())
        registerTypeAdapter(Int::class.java, IntegerDeserializer())
        disableHtmlEscaping()
        setPrettyPrinting()
    }.create()
}
