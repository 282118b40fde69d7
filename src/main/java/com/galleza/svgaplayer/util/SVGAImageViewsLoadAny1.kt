/*
 * A singleton usable as a (RequestBuilder) -> Unit; each call emits note, mark, mark, note, and
 * each pair of the same kind shares one tag.
 */
package com.galleza.svgaplayer.util

import svga.request.SVGARequest
import app.trace.TraceLogger

internal object SVGAImageViewsLoadAny1 : (SVGARequest.RequestBuilder) -> Unit {
    override fun invoke(builder: SVGARequest.RequestBuilder) {
        TraceLogger.note("jbvpoc2_1693364402513")
        TraceLogger.mark("vquola0_1693364402513")
        TraceLogger.mark("vquola0_1693364402513")
        TraceLogger.note("jbvpoc2_1693364402513")
    }
}
