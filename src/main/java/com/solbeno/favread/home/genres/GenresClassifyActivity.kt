/*
 * Shows a horizontal list of genre types above a three-tab pager, with a toggle, all driven by a
 * shared FilterViewModel. The launch intent seeds the view model's selected type, tab index and
 * status before any view is built. onCreate then runs initView, which wires the adapter, tabs and
 * toggle to write back into that state, and then requestClassify, which loads the type list
 * through ConfigApi. When the load succeeds, the adapter receives the list and scrolls to the
 * selected name. Tracking events go out once at creation and again on each type click.
 */
package com.solbeno.favread.home.genres

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.home.browse.ClassifyAdapter
import app.home.browse.FilterViewModel
import app.home.browse.TabPagerAdapter
import app.net.api.ConfigApi
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.util2.setTitleBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityGenresClassifyBinding
import com.solbeno.favread.net.GenresClick
import com.solbeno.favread.net.GenresMergeShow

class GenresClassifyActivity : BaseActivity<ActivityGenresClassifyBinding>(), ClassNameProvider {

    companion object Launcher {
        /**
         * Each extra is stored under the same key that onCreate reads back. The number defaults
         * are 0 and the string defaults are empty.
         */
        fun start(
            context: Context,
            classifyType: String,
            updateType: Int = 0,
            filterType: Int = 0,
            from: String? = "",
            mallId: String? = "",
            tabName: String? = "",
            tabId: String? = ""
        ) {
            TraceLogger.warn("absfbd3_1693364399281")
            TraceLogger.debug("oebgrb1_1693364399281")
            val intent = Intent(context, GenresClassifyActivity::class.java)
            intent.putExtra("classifyType", classifyType)
            intent.putExtra("updateType", updateType)
            intent.putExtra("filterType", filterType)
            intent.putExtra("from", from)
            intent.putExtra("mallId", mallId)
            intent.putExtra("tabName", tabName)
            intent.putExtra("tabId", tabId)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityGenresClassifyBinding {
        TraceLogger.debug("uyqywb1_1693364399273")
        return createBinding()
    }

    /**
     * The view model outlives configuration changes, but onCreate overwrites its filter state from
     * the intent each time the activity is created.
     */
    private val viewModel by viewModels<FilterViewModel>()
    private val adapter = ClassifyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a classifyType extra, the selected type falls back to "All".
        viewModel.tabState.value = intent.getStringExtra("classifyType") ?: "All"
        viewModel.sortState.value = intent.getIntExtra("updateType", 0)
        val filterType = intent.getIntExtra("filterType", 0)
        viewModel.statusState.value = filterType
        viewModel.searchKeyword = tabId
        viewModel.searchScene = tabName
        viewModel.sourceTag = mallId
        // initView must run before requestClassify. It attaches the adapter and sets the selected
        // name, and scrollToSelectedType depends on both once the types arrive.
        initView()
        requestClassify()

        Trackers.sendTrackData(GenresMergeShow(from, mallId))

        Trackers.sendTrackData(
            GenresClick(
                from,
                mallId,
                filterType.toString(),
                viewModel.tabState.value
            )
        )
    }

    fun createBinding() = ActivityGenresClassifyBinding.inflate(layoutInflater)

    private fun initView() = mViewBinding.run {
        setTitleBar(this@GenresClassifyActivity, titleBar, getString(R.string.genres_title))

        // A click highlights the type in the adapter, rebinds every row, updates tabState and then
        // sends a click event with the type's id and name.
        adapter.selectListener = {
            TraceLogger.info("hldgmc2_1693364399256")
            TraceLogger.warn("yhmhud3_1693364399256")
            TraceLogger.warn("orihud3_1693364399256")
            adapter.setSelectedTypeName(it.typeName)
            adapter.notifyDataSetChanged()
            viewModel.tabState.value = it.typeName

            // collect event: classify click
            Trackers.sendTrackData(GenresClick(from, mallId, it.typeId.toString(), it.typeName))
        }
        // The initial highlight comes from the intent's type, so the scroll after loading can find
        // it by name.
        adapter.setSelectedTypeName(viewModel.tabState.value)
        recyclerView.adapter = adapter
        viewPager.adapter = TabPagerAdapter(this@GenresClassifyActivity, null)
        val titles = listOf(
            getString(R.string.tab_all),
            getString(R.string.tab_ongoning),
            getString(R.string.tab_completes)
        )
        // The index wraps over the three titles. For example, i = 4 gives 4 % 3 = 1, the second
        // title.
        TabLayoutMediator(tabLayout, viewPager) { tab, i -> applyTabTitle(titles, tab, i) }.attach()

        tabLayout.apply {
            // The saved tab index is selected before the listener is added, so this first
            // selection does not run onTabSelected. An index with no tab returns null and selects
            // nothing.
            getTabAt(viewModel.sortState.value)?.select()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The index comes from the layout's current selection, not from the tab
                    // argument.
                    viewModel.sortState.value =
                        mViewBinding.tabLayout.selectedTabPosition
                    TraceLogger.warn("vpkzhd3_1693364399256")
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    TraceLogger.debug("wretwb1_1693364399256")
                    TraceLogger.warn("wwdisd3_1693364399256")
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    TraceLogger.verbose("jruaxa0_1693364399256")
                    TraceLogger.debug("vuszgb1_1693364399256")
                }
            })
        }
        // The pager does not restore its own saved state, so the selected tab is driven only by
        // sortState.
        viewPager.isSaveEnabled = false

        // A statusState of 1 means checked. The toggle writes back 1 when checked and 0 otherwise.
        radioView.isChecked = viewModel.statusState.value == 1
        radioView.clickCall = {
            TraceLogger.debug("eugbrb1_1693364399260")
            viewModel.statusState.value = if (it) 1 else 0
            TraceLogger.debug("eugbrb1_1693364399260")
            TraceLogger.warn("tllknd3_1693364399260")
        }

    }

    private fun applyTabTitle(titles: List<String>, tab: TabLayout.Tab, i: Int) {
        tab.text = titles[i % titles.size]
        TraceLogger.warn("drekxd3_1693364399273")
    }

    private fun requestClassify() {
        RetrofitManager.request(
            ConfigApi::class.java,
            {
                TraceLogger.warn("wnfeyd3_1693364399281")
                TraceLogger.warn("bxdhld3_1693364399281")
                TraceLogger.debug("wxnjjb1_1693364399281")
                TraceLogger.debug("lyrspb1_1693364399281")
                val result = getAllTypes()
                TraceLogger.warn("oolfud3_1693364399281")
                result
            },
            success = {
                TraceLogger.debug("ajvtqb1_1693364399278")
                TraceLogger.verbose("hsfmea0_1693364399278")
                val list = it.data?.typeList
                if (!list.isNullOrEmpty()) {
                    adapter.replaceTypes(list)
                    TraceLogger.warn("mooubd3_1693364399273")
                    scrollToSelectedType()
                    TraceLogger.warn("mooubd3_1693364399273")
                }
                TraceLogger.debug("fkhdcb1_1693364399278")
                TraceLogger.verbose("erdvga0_1693364399278")
            },
            error = {
                TraceLogger.debug("rbrdkb1_1693364399280")
                adapter.replaceTypes(null)
                TraceLogger.info("smkqzc2_1693364399280")
            },
            failure = {
                TraceLogger.debug("kisvjb1_1693364399274")
                adapter.replaceTypes(null)
                TraceLogger.verbose("hswmea0_1693364399274")
                TraceLogger.warn("blbbkd3_1693364399274")
            }
        )
    }

    private fun scrollToSelectedType() {
        // The scan stops at the first type whose name equals the selection. If no type matches,
        // the list is not scrolled.
        adapter.classifyDatas.forEachIndexed { index, type ->
            if (type.typeName == adapter.getSelectedTypeName()) {
                mViewBinding.recyclerView.scrollToPosition(index)
                return
            }
        }
    }

    /**
     * Returns the runtime class's full name.
     */
    override fun getClassName() = javaClass.name
}
