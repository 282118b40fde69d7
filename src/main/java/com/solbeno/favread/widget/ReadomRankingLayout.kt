/*
 * Builds a set of ranking tabs, one inflated item per entry, followed by a weighted filler view
 * that takes up the leftover space. setTabs replaces every child and then applies the starting
 * selection. Each tab click reports its index to the caller and then restyles the tabs.
 * refreshSelection passes each child, the filler included, to updateItemState. That method styles
 * the selected item and gives its neighbours and the two ends background drawables that depend on
 * where the selection is.
 */
package com.solbeno.favread.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.trace.TraceLogger
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutRankingRadioButtonBinding
import com.solbeno.favread.net.service.TabListItem

class ReadomRankingLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     *  排行榜tab
     *  @param list tab 数据
     *  @param tabSelected 选中的位置 0- n
     *  @param tabItemClick  点击事件
     */
    fun setTabs(list: List<TabListItem>?, tabSelected: Int, tabItemClick: (index: Int) -> Unit) {
        // A null list leaves the current tabs untouched and only records the trace.
        if (list != null) {
            removeAllViews()
            val layoutInflater = LayoutInflater.from(context)
            for (i in list.indices) {
                val item = list[i]
                // attachToParent is true, so each item is appended in order and its child index
                // equals its list index, which refreshSelection relies on.
                val itemBinding = LayoutRankingRadioButtonBinding.inflate(layoutInflater, this, true)
                itemBinding.titleView.text = item.tabName
                itemBinding.imageView.setImageURI(item.image)
                var subtitle = ""
                // showType 1 and 2 give a Day or Week label; any other value hides the label view
                // and leaves its text empty.
                when (item.showType) {
                    1 -> {
                        subtitle = "Day"
                    }
                    2 -> {
                        subtitle = "Week"
                    }
                    else -> {
                        itemBinding.tvRankingMoreTabType.visibility = View.GONE
                    }
                }
                itemBinding.tvRankingMoreTabType.text = subtitle
                // The caller's callback runs before the restyle and receives the captured index i.
                ClickGlobalListener.attachClickListener(itemBinding.root) {
                    tabItemClick.invoke(i)
                    refreshSelection(i)
                }
            }
            // Height 0 with weight 1 lets the filler take the space left after the tabs.
            val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
            lp.weight = 1f
            val emptyView = View(context)
            // This background only lasts until refreshSelection on the next line, which styles the
            // filler as the last child; with one tab selected at 0, that pass also picks the side
            // drawable.
            emptyView.setBackgroundResource(if (list.size == 1) R.drawable.ninepatch_tab_item_bg_side else R.drawable.ninepatch_tab_item_bg_right_selected)
            addView(emptyView, lp)
            refreshSelection(tabSelected)
        }
        TraceLogger.record("mifzeb1_1693364400299")
    }

    /** 去刷新 选中的Item*/
    private fun refreshSelection(tabSelected: Int) {
        // Every child is restyled on each call, because a selection change also changes the
        // backgrounds of neighbouring items.
        TraceLogger.trace("glrebc2_1693364400300")
        for (i in 0 until childCount) {
            updateItemState(i, tabSelected, getChildAt(i))
        }
        TraceLogger.trace("glrebc2_1693364400300")
    }

    /**
     * Checks run in order: unselected text styling, then the selected item, then the last child,
     * then the first child, then middle items, with each branch returning early.
     */
    private fun updateItemState(i: Int, tabSelected: Int, view: View) {
        TraceLogger.trace("fdgkic2_1693364400300")
        TraceLogger.trace("owzbxc2_1693364400300")
        // The filler has no such views, so both lookups give null for it, which the null checks
        // below handle.
        val titleView = view.findViewById<TextView>(R.id.rankingTitleView)
        val subtitleView = view.findViewById<TextView>(R.id.rankingSubtitleView)
        if (i != tabSelected) {
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
                titleView.setTextColor(
                    ContextCompat.getColor(
                        titleView.context,
                        R.color.tab_ranking_side_title
                    )
                )
            }
            subtitleView?.visibility = View.GONE
        }
        // lastIndex counts the filler, so the last-child branch styles the filler rather than the
        // last tab.
        val lastIndex = childCount - 1
        if (i == tabSelected) {
            // 选中
            view.setBackgroundResource(2131100322)
            if (subtitleView != null) {
                subtitleView.visibility =
                    if (TextUtils.isEmpty(subtitleView.text.toString())) View.INVISIBLE else View.VISIBLE
            }
            if (titleView != null) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                titleView.setTextColor(
                    ContextCompat.getColor(
                        titleView.context,
                        R.color.tab_ranking_center_title
                    )
                )
            }
            return
        }
        // With 3 tabs the filler is index 3: it gets the side drawable when tab 2 is selected and
        // right_selected otherwise.
        if (i == lastIndex) {
            when (tabSelected) {
                lastIndex -> view.setBackgroundResource(0)
                lastIndex - 1 -> view.setBackgroundResource(R.drawable.ninepatch_tab_item_bg_side)
                else -> view.setBackgroundResource(R.drawable.ninepatch_tab_item_bg_right_selected)
            }
            return
        }
        // The first item gets the side drawable when tab 1 is selected, and left_selected when the
        // selection is further along.
        if (i == 0) {
            when (tabSelected) {
                0 -> view.setBackgroundResource(0)
                1 -> view.setBackgroundResource(R.drawable.ninepatch_tab_item_bg_side)
                else -> view.setBackgroundResource(R.drawable.ninepatch_tab_item_bg_left_selected)
            }
            return
        }
        // A middle item just before the selected one gets right_selected, the one just after gets
        // left_selected, and every other item gets a fixed resource id; for example, with tab 2
        // selected, item 1 gets right_selected and item 3 gets left_selected.
        when (tabSelected) {
            i + 1 -> view.setBackgroundResource(R.drawable.ninepatch_tab_item_bg_right_selected)
            i - 1 -> view.setBackgroundResource(R.drawable.ninepatch_tab_item_bg_left_selected)
            else -> view.setBackgroundResource(2131100048)
        }
    }
}
