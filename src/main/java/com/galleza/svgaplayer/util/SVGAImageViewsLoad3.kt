/*
 * A singleton usable as a (RequestBuilder) -> Unit; each call emits one record, then two mark
 * trace events, in that order.
 */
package com.galleza.svgaplayer.util

import svga.request.SVGARequest
import app.trace.TraceLogger

internal object SVGAImageViewsLoad3 : (SVGARequest.RequestBuilder) -> Unit {
    override fun invoke(builder: SVGARequest.RequestBuilder) {
        TraceLogger.record("ayebzb1_1693364402502")
        TraceLogger.mark("aqvvna0_1693364402502")
        TraceLogger.mark("sgvkca0_1693364402502")
    }
}
