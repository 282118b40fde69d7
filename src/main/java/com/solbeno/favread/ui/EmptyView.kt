/*
 * Builds a vertical, centered placeholder from an image, a bold message and a refresh button, all
 * created in code in the constructor. The button starts GONE and becomes visible only once
 * setBtnText gives it a label. A caller's lambda receives its clicks through
 * setOnRefreshClickListener. setText and styleTipView change the message's text and look after
 * construction.
 */
package com.solbeno.favread.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import app.trace.TraceLogger

class EmptyView : LinearLayout {
    lateinit var imageView: ImageView
    lateinit var tipView: TextView
    lateinit var refreshButton: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        gravity = Gravity.CENTER
        orientation = VERTICAL
        // The 50 dp bottom padding lifts the centered content above the view's true middle.
        setPadding(0, 0, 0, SizeUtils.dp2px(50f))
        imageView = ImageView(context)
        val imageViewParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.layoutParams = imageViewParams
        imageView.setImageResource(R.mipmap.ic_errot_empty_day)
        addView(imageView)

        tipView = TextView(context)
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The margins place the message 8 dp below the image and 36 dp above the button.
        params.setMargins(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(36f))
        tipView.layoutParams = params
        tipView.textSize = 18f
        tipView.gravity = Gravity.CENTER
        tipView.text = context.getString(R.string.no_result)
        tipView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tipView.setTextColor(ContextCompat.getColor(context, R.color.day1))
        addView(tipView)

        refreshButton = TextView(context)
        val btnParams = LayoutParams(
            SizeUtils.dp2px(243f),
            SizeUtils.dp2px(48f)
        )
        refreshButton.layoutParams = btnParams
        refreshButton.textSize = 14f
        // The button reuses the bold typeface built for tipView, so this line depends on tipView's
        // typeface being set first.
        refreshButton.typeface = tipView.typeface
        refreshButton.isAllCaps = false
        refreshButton.setTextColor(Color.WHITE)
        refreshButton.setBackgroundResource(R.drawable.btn_click_selector)
        // The btn_refresh id is the same one ErrorView gives its refresh button, so either can be
        // found by that id.
        refreshButton.id = R.id.btn_refresh
        refreshButton.text = context.getString(R.string.refresh)
        // GONE hides the button and also removes its space from the vertical layout until
        // setBtnText is called.
        refreshButton.visibility = View.GONE
        refreshButton.gravity = Gravity.CENTER
        addView(refreshButton)
    }

    fun setText(tipText: String) {
        TraceLogger.record("cqcrzb1_1693364399173")
        tipView.text = tipText
    }

    fun setBtnText(text: String) {
        // Setting a label is what reveals the button; no method in this class hides it again.
        refreshButton.visibility = View.VISIBLE
        refreshButton.text = text
        TraceLogger.mark("vkcfqa0_1693364399173")
    }

    fun setOnRefreshClickListener(method: () -> Unit) {
        // Clicks are routed through ClickGlobalListener.attachClickListener. The callback runs before the trace
        // mark.
        ClickGlobalListener.attachClickListener(refreshButton, View.OnClickListener {
            method.invoke()
            TraceLogger.mark("eazwqa0_1693364399173")
        })
    }

    fun styleTipView() {
        // Only the color changes, to white; the size repeats the constructor's 18 sp.
        tipView.setTextColor(Color.WHITE)
        tipView.textSize = 18f
    }

}
