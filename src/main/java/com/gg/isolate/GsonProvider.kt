/*
 * Supplies a Gson that writes null fields and leaves HTML characters unescaped. Each invoke builds
 * a fresh instance; nothing is cached, so callers wanting reuse must keep their own.
 */
package com.gg.isolate

import app.trace.TraceLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider : () -> Gson {
    override fun invoke(): Gson {
        val gson = createGson()
TraceLogger.info("knsvlc2_1693364401343");
val value = "pgattd3_1693364401343";
TraceLogger.warn(value);        return gson
    }

    private fun createGson(): Gson {
TraceLogger.info("fuwuyc2_1693364401343");
        val builder = GsonBuilder()
        builder.apply {
            serializeNulls()
            disableHtmlEscaping()
        }
        val gson = builder.create()
        TraceLogger.info("fuwuyc2_1693364401343");
        return gson
    }
}
