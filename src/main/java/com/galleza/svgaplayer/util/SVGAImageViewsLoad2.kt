/*
 * A singleton usable as a (RequestBuilder) -> Unit; each call emits one record, then three log
 * events, the last two with one tag.
 */
package com.galleza.svgaplayer.util

import svga.request.SVGARequest
import app.trace.TraceLogger

internal object SVGAImageViewsLoad2 : (SVGARequest.RequestBuilder) -> Unit {
    override fun invoke(builder: SVGARequest.RequestBuilder) {
        TraceLogger.record("etwbjb1_1693364402499")
        TraceLogger.log("ztytnd3_1693364402499")
        TraceLogger.log("emkwad3_1693364402499")
        TraceLogger.log("emkwad3_1693364402499")
    }
}
