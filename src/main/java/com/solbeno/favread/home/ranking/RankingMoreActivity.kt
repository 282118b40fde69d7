/*
 * Shows a full-screen ranking for one mall, opened through start with its settings passed as
 * intent extras. onCreate reads those extras, wires the back button, starts collecting the view
 * model's state and then asks it to fetch the ranking for the mall id. Each state either shows
 * loading, shows the empty view, or builds a ViewPager adapter with a linked TabLayout whose tab
 * labels come from the model's typeList. The home tab id, tab name and start index are kept in
 * fields because the state collector reads them later.
 */
package com.solbeno.favread.home.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.trace.ui.ClassNameProvider
import app.ranking.ui.RankingPagerAdapter
import app.trace.TraceLogger
import com.google.android.material.tabs.TabLayoutMediator
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityRankingBinding
import com.solbeno.favread.databinding.TabItemRankingMoreBinding
import com.solbeno.favread.net.AppMainPageShow
import kotlinx.coroutines.launch

class RankingMoreActivity : BaseActivity<ActivityRankingBinding>(), ClassNameProvider {
    private val viewModel: RankingViewModel by viewModels()

    private var homeTabId: Int = 0
    private var index: Int = 0
    private var homeTabName: String? = ""

    companion object {
        /**
         * Extras written here must match the keys read in onCreate; index and from are optional
         * and default to 0 and an empty string.
         */
        fun start(context: Context, title: String, mallId: String, tabId: Int, tabName: String?, index:Int = 0, from: String = "") {
            TraceLogger.note("vwvpjd3_1693364399182")
            val intent = Intent(context, RankingMoreActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("mallId", mallId)
            intent.putExtra("tabId", tabId)
            intent.putExtra("tabName", tabName)
            intent.putExtra("index", index)
            intent.putExtra("from", from)
            context.startActivity(intent)
            TraceLogger.record("hnpslb1_1693364399182")
            TraceLogger.record("svodlb1_1693364399182")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        val mallId = intent.getStringExtra("mallId")
        // A missing tabId becomes -1, and a missing index becomes 0, the first page.
        homeTabId = intent.getIntExtra("tabId", -1)
        homeTabName = intent.getStringExtra("tabName")
        index = intent.getIntExtra("index", 0)

        mViewBinding.titleBar.titleText.text = title
        ClickGlobalListener.attachClickListener(mViewBinding.titleBar.firstImage, this)
        // observe is called before fetchRanking so the collector is launched before the fetch is
        // requested.
        this.observe(mallId)
        viewModel.fetchRanking(mallId)

        Trackers.sendTrackData(
            AppMainPageShow(
                "Ranking_Detail",
                from = from
            )
        )
    }

    override fun getViewBinding(): ActivityRankingBinding {
        return ActivityRankingBinding.inflate(layoutInflater)
    }

    private fun observe(mallId: String?) {
        TraceLogger.track("vrisec2_1693364399229")
        this.lifecycleScope.launch {
            TraceLogger.record("zhjlob1_1693364399195")
            TraceLogger.track("snpbkc2_1693364399195")
            TraceLogger.mark("ufafwa0_1693364399195")
            TraceLogger.note("hnaxud3_1693364399195")
            TraceLogger.mark("jgfefa0_1693364399195")
            // Collection runs while the activity is at least CREATED and is cancelled on destroy;
            // repeatOnLifecycle suspends until then, so the trace call after this block runs only
            // once the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                TraceLogger.track("yvlasc2_1693364399191")
                TraceLogger.mark("tdcwia0_1693364399191")
                TraceLogger.note("vprrhd3_1693364399191")
                TraceLogger.note("chdfmd3_1693364399191")
                TraceLogger.record("uxvbvb1_1693364399191")
                viewModel.getState().collect { state ->
                    TraceLogger.track("vmsxec2_1693364399229")
                    if (state.isLoading) {
                        showLoading()
                    } else {
                        dismissLoading()
                        // The empty view is shown when the model is null or when either typeList
                        // or tabList is null or empty; only when both lists have entries are the
                        // pager and tabs built.
                        if (null == state.rankingTabModel) {
                            mViewBinding.emptyView.visibility = View.VISIBLE
                        } else {
                            if (state.rankingTabModel.typeList.isNullOrEmpty()) {
                                mViewBinding.emptyView.visibility = View.VISIBLE
                            } else if (state.rankingTabModel.tabList.isNullOrEmpty()) {
                                mViewBinding.emptyView.visibility = View.VISIBLE
                            } else {
                                mViewBinding.emptyView.visibility = View.GONE
                                this@RankingMoreActivity.let {
                                    // Each non-empty state sets a new adapter, replacing any
                                    // earlier one.
                                    mViewBinding.viewPager.adapter = RankingPagerAdapter(
                                        it,
                                        state.rankingTabModel, mallId, homeTabId, homeTabName, from
                                    )
                                    // The start page is set before the mediator attaches, so the
                                    // first selected tab matches it; for example, index 2 opens on
                                    // the third page, while 0 is skipped because it is already the
                                    // first page.
                                    if (index != 0) {
                                        mViewBinding.viewPager.currentItem = index
                                    }
                                    // The two flags turn off auto-refresh and turn on smooth
                                    // scrolling when a tab is tapped.
                                    TabLayoutMediator(
                                        mViewBinding.tabLayout, mViewBinding.viewPager,
                                        false, true
                                    ) { tabView, position ->
                                        TraceLogger.record("uivsxb1_1693364399229")
                                        TraceLogger.record("mtqlsb1_1693364399229")
                                        val tabBinding = TabItemRankingMoreBinding.inflate(
                                            LayoutInflater.from(
                                                this@RankingMoreActivity
                                            )
                                        )
                                        // The label for tab position n is typeList[n], so typeList
                                        // needs at least as many entries as the pager has pages.
                                        tabBinding.secondaryText.text =
                                            state.rankingTabModel.typeList[position].novelTypeName
                                        tabView.customView = tabBinding.root
                                    }.attach()
                                }
                            }
                        }
                    }
                    TraceLogger.record("aaczgb1_1693364399209")
                    TraceLogger.mark("sjeeca0_1693364399209")
                    TraceLogger.mark("ugihqa0_1693364399209")
                    TraceLogger.record("ucrfub1_1693364399209")
                }
            }
            TraceLogger.record("zhjlob1_1693364399195")
        }
    }

    override fun onClick(v: View, id: Int) {
        // Only the title bar's first image is handled here, and it goes back.
        if (id == R.id.title_first_image) {
            onBackPressed()
        }
    }

    /**
     * The name is returned as a fixed string instead of being read from the class at runtime.
     */
    override fun getClassName() = "com.solbeno.favread.home.ranking.RankingMoreActivity"
}
