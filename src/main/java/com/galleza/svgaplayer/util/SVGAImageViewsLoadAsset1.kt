/*
 * A singleton usable as a (RequestBuilder) -> Unit; each call emits two mark trace events with
 * different tags.
 */
package com.galleza.svgaplayer.util

import svga.request.SVGARequest
import app.trace.TraceLogger

internal object SVGAImageViewsLoadAsset1 : (SVGARequest.RequestBuilder) -> Unit {
    override fun invoke(builder: SVGARequest.RequestBuilder) {
        TraceLogger.mark("nbcpma0_1693364402516")
        TraceLogger.mark("yieuta0_1693364402516")
    }
}
