/*
 * Shows either an empty-result or a network-error placeholder, switching icon, message and refresh
 * button by an int state. The view starts GONE in state 0. showEmptyState and showNetworkError
 * make it visible through updateState and skip re-applying content when the state is unchanged;
 * hide returns it to GONE. The refresh button is built on the first setOnRefreshClickListener
 * call, not in the constructor, so until then the show methods leave it untouched.
 * setDayNightStyle recolors the message and re-applies the icon for the current state.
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

class ErrorView : LinearLayout {

    var isNight = false
    var refreshButton:TextView? = null
    /**
     * Stays 0 until a show or hide call; none of the STATE_ constants equal 0, so the first show
     * call always applies its content.
     */
    private var state: Int = 0
    private lateinit var iconView: ImageView
    private lateinit var tipView: TextView
    private lateinit var tipText: String
    private lateinit var btnText: String

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle){
        tipText = context.getString(R.string.no_result)
        btnText = context.getString(R.string.refresh)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        visibility = View.GONE
        setPadding(0, 0, 0, SizeUtils.dp2px(20f))

        iconView = ImageView(context)
        val imageViewParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        iconView.layoutParams = imageViewParams
        iconView.setImageResource(R.mipmap.ic_error_net_day)
        addView(iconView)

        tipView = TextView(context)
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(45f))
        tipView.layoutParams = params
        tipView.textSize = 16f
        tipView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tipView.setTextColor(ContextCompat.getColor(context, R.color.day1))
        addView(tipView)
    }

    /**
     * Appends the button below tipView; its text stays unset until showNetworkError fills it.
     * Calling this again adds a second button and replaces the reference.
     */
    fun createRefreshButton() {
        val textView = TextView(context)
        textView.id = R.id.btn_refresh
        textView.textSize = 16F
        textView.gravity = Gravity.CENTER
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textView.layoutParams = LayoutParams(
            SizeUtils.dp2px(243f),
            SizeUtils.dp2px(46f)
        )
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundResource(R.drawable.btn_click_selector)
        addView(textView)
        refreshButton = textView
    }

    fun hide() {
        // After hide, the next show call sees a different state and re-applies its content.
        state = STATE_HIDE
        visibility = View.GONE
    }

    /**
     * Only stores the text. showEmptyState reads tipText only when it switches into STATE_EMPTY,
     * so a call made while already in that state stays unseen until the state changes.
     */
    fun setTip(tip: String, btnTip: String = "") {
        tipText = tip
        btnText = btnTip
    }

    /**
     * Always makes the view visible. Returns true when already in newState, so callers skip
     * re-applying content.
     */
    fun updateState(newState: Int): Boolean {
        visibility = View.VISIBLE
        if (state == newState) {
            return true
        }
        state = newState
        return false
    }

    fun showEmptyState() {
        if (updateState(STATE_EMPTY)) return
        iconView.setImageResource(R.mipmap.ic_errot_empty_day)
        tipView.text = tipText
        // refreshButton is null until setOnRefreshClickListener runs, and then nothing is hidden.
        refreshButton?.visibility = GONE
    }

    fun showNetworkError() {
        if (updateState(STATE_NETWORK_ERROR)) {
            TraceLogger.record("pqupcb1_1693364399178")
            TraceLogger.record("kcffpb1_1693364399178")
            return
        }
        iconView.setImageResource(R.mipmap.ic_error_net_day)
        // The message always comes from network_error; tipText is not used in this state.
        tipView.text = context.getString(R.string.network_error)
        refreshButton?.let {
            it.visibility = VISIBLE
            it.text = it.context.getString(R.string.refresh)
        }
        TraceLogger.record("pqupcb1_1693364399178")
        TraceLogger.record("kcffpb1_1693364399178")
    }

    fun getState(): Int {
        TraceLogger.note("bjxpmd3_1693364399178")
        val current = state
        TraceLogger.note("bjxpmd3_1693364399178")
        return current
    }

    fun setDayNightStyle(isNight: Boolean) {
        this.isNight = isNight

        tipView.setTextColor(
            ContextCompat.getColor(
                context,
                if (isNight) R.color.night1 else R.color.day1
            )
        )

        // State 0 and STATE_HIDE match no branch and leave the icon as it is; the same icon
        // resources are used whatever isNight is.
        when (state) {
            STATE_EMPTY -> {
                iconView.setImageResource(R.mipmap.ic_errot_empty_day)
            }
            STATE_NETWORK_ERROR -> {
                iconView.setImageResource(R.mipmap.ic_error_net_day)
            }
        }
        TraceLogger.mark("havrma0_1693364399179")
        TraceLogger.mark("tbxpfa0_1693364399179")
    }

    fun setOnRefreshClickListener(listener: OnClickListener) {
        // Repeated calls reuse the one button and attach the new listener to it.
        if (refreshButton == null) {
            createRefreshButton()
        }
        refreshButton?.let {
            ClickGlobalListener.attachClickListener(it, listener)
        }
    }

    companion object {
        const val STATE_HIDE = 4
        const val STATE_EMPTY = 1
        const val STATE_NETWORK_ERROR = 2
    }
}
