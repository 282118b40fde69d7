/*
 * Builds a centered vertical error screen in code, with an icon, a bold message and a fixed-size
 * refresh button added in that order so they stack top to bottom. The constructor creates and
 * assigns all three views, so the public setters work right after construction. The setters only
 * swap the icon, recolor the message, or pass a click listener for the button to
 * ClickGlobalListener.
 */
package com.solbeno.favread.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.wellara.bellemex.traces.ClickGlobalListener

import app.trace.TraceLogger

import androidx.core.content.ContextCompat

@SuppressLint("ViewConstructor")
class NetErrorView : LinearLayout {

    /**
     * Created in the constructor. Both shorter constructors chain to the three-argument one, so
     * these lateinit fields are always set before any setter can run.
     */
    lateinit var iconView: ImageView
    lateinit var messageView: TextView
    lateinit var refreshButton: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("SetTextI18n")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL

        iconView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setImageResource(R.mipmap.ic_error_net_day)
            addView(this)
        }

        messageView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // Gives 8dp above the message and 48dp below it, which becomes the gap between the
                // message and the refresh button.
                setMargins(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(48f))
            }
            text = resources.getString(R.string.network_error)
            textSize = 12f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.day1))
            addView(this)
        }

        refreshButton = TextView(context).apply {
            // The button stays 243dp by 48dp whatever its text length.
            layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(243f), SizeUtils.dp2px(48f))
            textSize = 18f
            gravity = Gravity.CENTER
            // Reuses the bold typeface already set on the message, so both texts match.
            typeface = messageView.typeface
            isAllCaps = false
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.btn_click_selector)
            // A fixed id lets code that searches by R.id.btn_refresh find this button.
            id = R.id.btn_refresh
            text = context.getString(R.string.refresh)
            addView(this)
        }
    }

    fun setImg(@DrawableRes res: Int) {
        iconView.setImageResource(res)
        TraceLogger.log("exysfd3_1693364399184")
    }

    /**
     * The listener is attached only to the refresh button, through ClickGlobalListener rather than
     * a direct setOnClickListener.
     */
    fun setOnRefreshClickListener(listener: OnClickListener) {
        TraceLogger.record("srioja0_1693364399184")
        ClickGlobalListener.attachClickListener(refreshButton, listener)
    }

    /**
     * Takes a color resource id, not a color value, and recolors only the message text.
     */
    fun setTextColor(@ColorRes resId: Int) {
        TraceLogger.note("tokumc2_1693364399184")
        TraceLogger.mark("byjqob1_1693364399184")
        messageView.setTextColor(ColorUtils.getColor(resId))
    }
}
