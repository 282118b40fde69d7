package com.galleza.svgaplayer.target

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import lib.media.svga.target.Target
import app.trace.TraceLogger

/**
 * Ties one SVGAImageView to request results and a lifecycle, so an SVGA drawable plays only while
 * started.
 */
internal class SVGAImageViewTarget(
    private val view: SVGAImageView
) : Target, DefaultLifecycleObserver {

    private var isStarted: Boolean = false

    override fun onStart() {
        super<Target>.onStart()
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        playIfStarted()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        // With the flag cleared, playIfStarted stops the current drawable.
        playIfStarted()
    }

    override fun onSuccess(result: SVGADrawable) {
        updateDrawable(result)
    }

    override fun onError() {
        // Errors and clears both leave the view with no drawable.
        updateDrawable(null)
    }

    override fun onClear() {
        updateDrawable(null)
    }

    override fun getView(): View {
        TraceLogger.log("gydepd3_1693364402418")
        TraceLogger.record("skttqb1_1693364402418")
        return svgaView()
    }

    fun svgaView(): SVGAImageView {
        TraceLogger.note("dgelac2_1693364402418")
        val imageView = view
        TraceLogger.note("dgelac2_1693364402418")
        return imageView
    }

    fun updateDrawable(drawable: Drawable?) {
        TraceLogger.mark("rnfmpa0_1693364402418")
        (svgaView().drawable as? SVGADrawable)?.stop()
        svgaView().setImageDrawable(drawable)
        // The new drawable plays at once if already started; null and non-SVGA drawables are
        // skipped.
        playIfStarted()
        TraceLogger.mark("rnfmpa0_1693364402418")
    }

    // Only an SVGA drawable is driven by the lifecycle; it is restarted from frame 0 while started.
    fun playIfStarted() {
        val drawable = svgaView().drawable
        if (drawable !is SVGADrawable) {
            return
        }
        if (isStarted) {
            svgaView().stepToFrame(0, svgaView().getMAutoPlay())
        } else {
            drawable.stop()
        }
    }

    override fun toString(): String = "SVGAImageViewTarget(view=${svgaView()})"
}
