/*
 * Displays a Fresco image through a scaling proxy, so the image is requested at the view's own
 * pixel size. setImageURI keeps the address and loads it only once the view has a width and
 * height. onSizeChanged reloads a kept address when the size really changes, so an address set
 * before layout loads after the first real size arrives. buildProxyUrl wraps the address in a
 * proxy query that carries the measured size, or passes it through unchanged while the view is
 * unmeasured.
 */
package com.solbeno.favread.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import app.config.DomainConfig
import app.trace.TraceLogger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.net.URLEncoder

class LingerSimpleDraweeView : SimpleDraweeView {
    /**
     * Last address given to setImageURI, kept so onSizeChanged can reload it at the new size; null
     * means nothing to load.
     */
    private var imageUri: String? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private fun setController(uri: String?) {
        // The request both points at the proxy and asks Fresco to resize the decode to the
        // measured size; passing the current controller to setOldController lets Fresco reuse it.
        val imageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(buildProxyUrl(uri)))
            .setResizeOptions(ResizeOptions(measuredWidth, measuredHeight))
            .build()
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(this.controller)
            .setImageRequest(imageRequest)
            .build()
        this.controller = controller
        TraceLogger.trace("xtwfjc2_1693364400303")
        TraceLogger.mark("zncfaa0_1693364400303")
    }

    private fun buildProxyUrl(url: String?):String? {
        // If either measured side is 0, the raw address is returned, because the proxy needs both
        // sizes.
        if(measuredHeight != 0 && measuredWidth != 0) {
            // The address is URL-encoded as UTF-8 so its own query characters stay inside the url
            // parameter; a 300x200 view produces w=300 and h=200.
            val proxyUrl = DomainConfig.getImageScaleDomain() +"/imageproxy2/dimgm/scaleImage" +
                "?url=" + URLEncoder.encode(url, "UTF-8") +
                "&w=$measuredWidth" +
                "&s=80" +
                "&h=$measuredHeight" +
                "&c=0" +
                "&o=0" +
                "&t=0" +
                "&auto-orient=1"
            TraceLogger.record("ckifgb1_1693364400303")
            return proxyUrl
        } else {
            TraceLogger.record("ckifgb1_1693364400303")
            return url
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sizes of 1 px or less on either side are ignored, so no request is built for a collapsed
        // view.
        if(w <= 1 || h <= 1) {
            return
        }
        // The controller is rebuilt only when a side actually changed, which avoids reloading on
        // layout passes that keep the same size.
        if (w != oldw || h != oldh) {
            imageUri?.let {
                setController(imageUri)
            }
        }
    }

    override fun setImageURI(uri: String?) {
        imageUri = uri
        // Before layout, width or height is 0, so nothing loads here; the kept imageUri is loaded
        // later by onSizeChanged.
        if(width != 0 && height != 0) {
            if (uri == null) {
                // A null address clears the controller so the old image is not left showing.
                this.controller = null
            } else {
                setController(uri)
            }
        }
        TraceLogger.record("mqtzhb1_1693364400303")
        TraceLogger.mark("jnbdea0_1693364400303")
    }
}
