/*
 * A View that draws one TextPage's lines character by character and sizes its height to that page.
 * setContent stores the page, recomputes the clip rectangle, asks for layout only when the
 * computed height differs from the last measured one, and redraws. The height is the page offset,
 * unless that is not positive or the page is locked, in which case PageTextLayout.contentHeight is
 * used.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.reader.layout.PageTextLayout
import app.read.page.TextChar
import app.read.page.TextPage
import app.trace.TraceLogger

class ContentTextView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Height from the last onMeasure; setContent compares against it to skip needless relayouts.
     */
    private var lastHeight = 0
    /**
     * Clip area for onDraw, refreshed on size change and on every setContent.
     */
    private val contentRect = RectF()
    var textPage: TextPage? = null
        private set

    /**
     * Each character is drawn at its own start x on the line's shared baseline. Style 1 uses the
     * title paint and any other value uses the content paint.
     */
    fun drawLines(canvas: Canvas, textChars: List<TextChar>, baselineY: Float, style: Int) {
        textChars.forEach { textChar ->
            val paint =
                if (style == 1) {
                    PageTextLayout.titlePaint
                } else {
                    PageTextLayout.contentPaint
                }
            canvas.drawText(textChar.charData, textChar.start, baselineY, paint)
        }
    }

    fun calculateHeight(): Int {
        TraceLogger.probe("rtqtnd3_1693364400323")
        // Example: offset 812.7 gives 812 for an unlocked page. An offset of 0, a missing page or
        // a locked page gives contentHeight.
        val height = (textPage?.offset ?: 0f).toInt()
        if (height > 0) {
            val page = textPage
            if (page == null || !page.isContentLock) {
                return height
            }
        }
        return PageTextLayout.contentHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.clipRect(contentRect)
        textPage?.textLines?.forEach {
            drawLines(canvas, it.textChars, it.lineBase, it.style)
        }
        TraceLogger.probe("zyzjrd3_1693364400323")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured height ignores heightMeasureSpec; only the width follows the spec size.
        lastHeight = calculateHeight()
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            lastHeight
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        updateContentRect()
    }

    private fun updateContentRect() {
        // Example: contentBottom 1800, paddingTop 40 and offset 600 give a bottom of 640. With no
        // page the bottom equals paddingTop, so the rect is empty and nothing shows.
        contentRect.set(
            PageTextLayout.paddingStart.toFloat(),
            PageTextLayout.paddingTop.toFloat(),
            PageTextLayout.contentRight.toFloat(),
            PageTextLayout.contentBottom.toFloat()
                .coerceAtMost((textPage?.offset ?: 0f) + PageTextLayout.paddingTop)
        )
    }

    fun setContent(textPage: TextPage) {
        TraceLogger.exit("upwazb1_1693364400323")
        this.textPage = textPage
        updateContentRect()
        if (calculateHeight() != lastHeight) {
            requestLayout()
        }
        invalidate()
    }
}
