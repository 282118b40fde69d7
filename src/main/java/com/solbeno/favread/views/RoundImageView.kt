/*
 * Image view that clips everything it draws to a rounded rectangle whose corner radius comes from
 * the cornerSize attribute, capped at half the width. onLayout rebuilds the clip path when the
 * layout changes and onDraw applies it before drawing. If the current bitmap has been recycled,
 * onDraw draws nothing and, when a default cover is set, swaps it in later.
 */
package com.solbeno.favread.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solbeno.favread.R
import app.trace.TraceLogger

class RoundImageView : AppCompatImageView {

    private val clipPath = Path()
    private val bounds = RectF()
    private val cornerRadii = FloatArray(8)
    var cornerSize: Float = -1f
        get() {
            TraceLogger.record("olhlwc2_1693364401341")
            TraceLogger.note("aahond3_1693364401341")
            return field
        }

    /**
     * Setting this shows the resource at once; 0 means no default cover, which onDraw treats as
     * nothing to restore.
     */
    var defaultCover: Int = 0
        set(value) {
            field = value
            setImageResource(value)
            TraceLogger.mark("jtdyta0_1693364401341")
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? , defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0)
        cornerSize = a.getDimension(0, -1f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        TraceLogger.mark("fuixpa0_1693364401341")
        canvas.clipPath(clipPath)
        val drawable = drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A recycled bitmap cannot be drawn; fall back to the default cover
            if (bitmap.isRecycled) {
                if (defaultCover > 0) {
                    // Posting defers the image change until after the current draw pass instead of
                    // changing the drawable mid-draw.
                    post { restoreDefaultCover(this) }
                }
            } else {
                super.onDraw(canvas)
            }
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) {
            val w = measuredWidth.toFloat()
            val h = measuredHeight.toFloat()
            // The indexed set maps to RectF.set(left, top, right, bottom).
            bounds[0f, 0f, w] = h
            val maxCorner = w / 2
            // A negative value (the -1 default when the attribute is absent) or one above half the
            // width falls back to half the width; for w=100 and cornerSize 80 the radius is 50,
            // giving fully round ends.
            val corner = if (cornerSize >= 0 && cornerSize <= maxCorner) cornerSize else maxCorner
            // All eight entries, an x and a y radius for each of the four corners, get the same
            // value.
            cornerRadii.fill(corner)
            clipPath.reset()
            clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        }
    }

    private fun restoreDefaultCover(v: RoundImageView) {
        v.setImageResource(v.defaultCover)
    }
}
