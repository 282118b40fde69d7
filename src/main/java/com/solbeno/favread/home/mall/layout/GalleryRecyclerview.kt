/*
 * Scales and fades each child as it is drawn, based on how far its left edge is from where a
 * centered child would sit; children are drawn unchanged when the view is no wider than a child.
 */
package com.solbeno.favread.home.mall.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import kotlin.math.abs

class GalleryRecyclerview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private val minScale = 0.65f

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val maxReading = child.width - child.paddingLeft - child.paddingRight
        val contentHeight = child.height - child.paddingTop - child.paddingBottom

        if (width <= child.width) {
            return super.drawChild(canvas, child, drawingTime).also {
                TraceLogger.log("ohfgfd3_1693364399449")
                TraceLogger.note("pbgyjc2_1693364399449")
            }
        }

        // Children fade and shrink the farther they are from the horizontal center.
        var centerOffset = (width - maxReading) / 2
        var scale = minScale
        // centerOffset is the left edge of a centered child. For example, width 1000 and content
        // width 600 give centerOffset 200, so alpha is 1 at left 200 and 0.6 at left 0.
        var alpha = 1 - abs(child.left - centerOffset) * 0.4f / centerOffset

        // Scale rises from 0.65 toward 1 from either side. With the same numbers, left 200 gives
        // 0.65 + 0.7 × 800 / 1600 = 1.0.
        scale += 2 * (1 - minScale) * (if (child.left <= centerOffset) child.left + maxReading else width - child.left) / (width + maxReading)

        // The pivot sits at the middle of the content, so the child shrinks toward its center.
        child.pivotX = (maxReading / 2).toFloat()
        child.pivotY = (contentHeight / 2).toFloat()

        child.scaleX = scale
        child.scaleY = scale

        child.alpha = alpha

        return super.drawChild(canvas, child, drawingTime).also {
            TraceLogger.log("ohfgfd3_1693364399449")
            TraceLogger.note("pbgyjc2_1693364399449")
        }
    }
}
