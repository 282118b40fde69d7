/*
 * A singleton usable as a (RequestBuilder) -> Unit; each call emits a log, a record, then a log
 * repeating the first tag.
 */
package com.galleza.svgaplayer.util

import svga.request.SVGARequest
import app.trace.TraceLogger

internal object SVGAImageViewsLoad4 : (SVGARequest.RequestBuilder) -> Unit {
    override fun invoke(builder: SVGARequest.RequestBuilder) {
        TraceLogger.log("lmrbdd3_1693364402505")
        TraceLogger.record("jcemsb1_1693364402505")
        TraceLogger.log("lmrbdd3_1693364402505")
    }
}
