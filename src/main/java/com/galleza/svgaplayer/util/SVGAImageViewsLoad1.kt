/*
 * A singleton usable as a (RequestBuilder) -> Unit; each call emits one note, then two mark trace
 * events, in that order.
 */
package com.galleza.svgaplayer.util

import svga.request.SVGARequest
import app.trace.TraceLogger

internal object SVGAImageViewsLoad1 : (SVGARequest.RequestBuilder) -> Unit {
    override fun invoke(builder: SVGARequest.RequestBuilder) {
        TraceLogger.note("xofezc2_1693364402497")
        TraceLogger.mark("jzraaa0_1693364402497")
        TraceLogger.mark("txmfga0_1693364402497")
    }
}
