/*
 * Shows one of eight preloaded digit bitmaps, chosen at random and centred in the view. At
 * construction, every drawable in numberResIds is decoded into a mutable ARGB_8888 copy, keyed by
 * its array index. setNumber stores the number and, for some numbers, picks a random index and
 * requests layout. onLayout then sizes the bounds rectangle from that bitmap, and onDraw paints
 * the cached bitmap into it. While currentIndex is still -1, lookups find nothing, so layout and
 * drawing skip the bitmap.
 */
package com.solbeno.favread.views.thumb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.util2.dpToPx
import app.util2.spToPx
import app.trace.TraceLogger
import com.solbeno.favread.R

class ThumbNumber constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * Array position becomes the bitmapCache key, so reordering changes which image each
         * random index selects.
         */
        @JvmField
        val numberResIds = intArrayOf(
                R.drawable.number0, R.drawable.number1,
                R.drawable.number2, R.drawable.number3,
                R.drawable.number4, R.drawable.number5,
                R.drawable.number6, R.drawable.number7
        )
    }

    private var bitmapCache = hashMapOf<Int, Bitmap>()
    private var currentNumber = 0
    /**
     * -1 matches no cache key, meaning no bitmap has been chosen yet.
     */
    private var currentIndex = -1
    private var fillPaint : Paint? = null
    private var strokePaint : Paint? = null
    private var bitmapX = 0f
    private var bitmapY = 0f

    private var bounds = Rect()


    constructor(context: Context): this(context, null) {
    }

    init {
        fillPaint = Paint().apply {
            textSize = 28.spToPx().toFloat()
            textAlign = Paint.Align.CENTER
            strokeWidth = 5.spToPx().toFloat()
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT_BOLD
            textSkewX = -0.3f
            // With null positions, the six colours spread evenly over 0 to 90 px on the y axis.
            // The fill stays orange to 54 px and reaches red at 72 px, and CLAMP keeps red beyond
            // 90 px.
            shader = LinearGradient(0f, 0f, 0f, 90f,
                    intArrayOf(0xFFFF9641.toInt(), 0xFFFF9641.toInt(), 0xFFFF9641.toInt(), 0xFFFF9641.toInt(),
                            0xFFFF0000.toInt(), 0xFFFF0000.toInt()),
                    null, Shader.TileMode.CLAMP)
        }
        strokePaint = Paint().apply {
            color = 0xFF000000.toInt()
            textSize = 28.spToPx().toFloat()
            textAlign = Paint.Align.CENTER
            strokeWidth = 4f
            style = Paint.Style.STROKE
            typeface = Typeface.DEFAULT_BOLD
            textSkewX = -0.3f
        }

        val options = BitmapFactory.Options().apply {
            inScaled = true
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }

        for ((index, id) in numberResIds.withIndex()) {
            var bitmap = BitmapFactory.decodeResource(resources, id, options)
            // copy(…, true) returns a mutable bitmap, which replaces the decoded one.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            bitmap.density = resources.displayMetrics.densityDpi
            bitmapCache[index] = bitmap
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        with(canvas) {
            val bitmap = bitmapCache[currentIndex]
            if (bitmap != null) {
                // A null source rectangle draws the whole bitmap into bounds, and bounds match the
                // bitmap's own size.
                drawBitmap(bitmap, null, bounds, fillPaint)
            }
        }

        TraceLogger.end("zwwuic2_1693364401230")
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        TraceLogger.begin("vqfslb1_1693364401230")
        super.onLayout(changed, left, top, right, bottom)
        fillPaint?:return

        // Bounds are only computed here, so setNumber asks for a new layout when it picks a
        // bitmap.
        val bitmap = bitmapCache[currentIndex]?:return

        // Example with width 200, bitmap 100 px, dpToPx(3) = 9: bitmapX = 45.5 and left = 54, so
        // the image sits about 4 px right of true centre.
        bitmapX =  (width - 0f - bitmap.width - dpToPx(3)) / 2f
        bitmapY =  height / 2 + 0f / 2
        bounds.left = (bitmapX + 0f + dpToPx(3)).toInt()
        // Example with height 150 and bitmap height 80: top = 35, bottom = 115.
        bounds.top = (height - bitmap.height) / 2
        bounds.right = bounds.left + bitmap.width
        bounds.bottom = bounds.top + bitmap.height

    }

    fun setNumber(number: Int) {
        TraceLogger.mark("yssska0_1693364401230")
        currentNumber = number

        // Pick a new random bitmap on every third number
        if ((number + 2) % 3 == 0) {
            currentIndex = (Math.random() * bitmapCache.size).toInt()
            requestLayout()
        }

        // The view redraws even when the index did not change.
        postInvalidate()
        TraceLogger.mark("yssska0_1693364401230")
    }
}
