/*
 * Shows text capped at three lines, with a toggle below it that appears only when the text is
 * truncated. Setting mText asks the text view whether it is ellipsized and shows or hides the
 * toggle accordingly. Tapping the toggle, or the text while it is ellipsized, switches between
 * three lines and unlimited lines. collapsed holds the current state, and updateToggle turns it
 * into the toggle's label and arrow.
 */
package com.solbeno.favread.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.dpToPx
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.EllipsizeTextView

class EllipsizeTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var mText: String? = null
        set(value) {
            textView.setText(value, TextView.BufferType.NORMAL)
            collapsed = textView.isEllipsized()
            toggleButton.gravity = Gravity.CENTER_VERTICAL
            toggleButton.visibility = if (collapsed) View.VISIBLE else View.GONE
            updateToggle()
            field = value
        }
    /**
     * True while the text is cut to three lines; the toggle then offers to expand it.
     */
    private var collapsed = false

    private val toggleButton = TextView(context)
    private val textView = EllipsizeTextView(context)


    init {
        initViews()
    }

    private fun initViews() {
        orientation = VERTICAL
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setLineSpacing(0f, 1.1f)
        textView.maxLines = 3
        textView.textSize = 12f
        // Acts only while the text view reports itself ellipsized.
        ClickGlobalListener.attachClickListener(textView) {
            if (textView.isEllipsized()) {
                setCollapsed(collapsed)
            }
        }
        addView(textView)

        toggleButton.compoundDrawablePadding = dpToPx(2)
        val layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        toggleButton.layoutParams = layoutParams
        layoutParams.topMargin = dpToPx(4)
        toggleButton.textSize = 12f
        toggleButton.gravity = toggleButton.left
        toggleButton.visibility = View.GONE
        ClickGlobalListener.attachClickListener(toggleButton) {
            setCollapsed(collapsed)
        }

        addView(toggleButton)
    }

    private fun updateToggle() {
        val drawable: Int
        // Theme model 2 picks the dark arrows; a collapsed state shows a down arrow and an
        // expanded one an up arrow.
        if (collapsed) {
            drawable =
                if (ReadomConfig.getThemeModel() == 2) R.drawable.ic_read_settings_arrow_down_dark else R.drawable.ic_read_settings_arrow_down_light
            toggleButton.text = context.getString(R.string.fr_bang_xian_expand)
        } else {
            drawable =
                if (ReadomConfig.getThemeModel() == 2) R.drawable.ic_read_settings_arrow_up_dark else R.drawable.ic_read_settings_arrow_up_light
            toggleButton.text = context.getString(R.string.toc_select_retract)
        }

        toggleButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    /**
     * Takes the current state and flips it: with collapsed true, maxLines becomes unlimited and
     * collapsed becomes false; with false, the text goes back to three lines.
     */
    private fun setCollapsed(value: Boolean) {
        this.collapsed = !value
        textView.maxLines = if (value) Int.MAX_VALUE else 3
        textView.text = mText
        updateToggle()
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
        toggleButton.setTextColor(color)
        updateToggle()
    }
}
