/*
 * Runs a wallet screen that shows two coin balances and a three-page pager of custom-tab lists
 * (two flow pages built with 2 and 3, then an orders page). Balances come from CoinsManager when
 * the screen is created or re-targeted, and directly from CoinsChangeEvent payloads; that event
 * and WalletPlaceholder both call refreshTabs, which clears per-tab state and reloads every page.
 * recordTabTime collects one time per tab, marks tabs whose time exceeds a configured threshold,
 * and once all three are in, moves to the first marked tab. The "index" extra picks the starting
 * page.
 */
package com.solbeno.favread.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.trace.ui.ClassNameProvider
import app.ui.FragmentAdapter
import app.util2.setTitleBar
import app.wallet.ui.WalletPlaceholder

import com.google.android.material.tabs.TabLayout
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityWalletBinding
import com.solbeno.favread.databinding.LayoutWalletTabBinding
import com.solbeno.favread.event.CoinsChangeEvent
import com.solbeno.favread.net.AppMainPageShow
import com.solbeno.favread.net.RechargeClickEvent
import com.solbeno.favread.net.WalletTabClick
import com.solbeno.favread.pay.GpFlowManager
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.web.WebChargeActivity

import app.trace.TraceLogger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own tab-selection listener and as the click handler for the balance text.
 */
class WalletActivity : BaseActivity<ActivityWalletBinding>(), TabLayout.OnTabSelectedListener,
    ClassNameProvider {
    /**
     * Stays null until setupPager runs in onCreate; refreshTabs returns early while it is null.
     */
    var pagerAdapter: FragmentAdapter? = null

    private var selectedTabColor = 0
    private var unselectedTabColor = 0

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance: true between onResume and
         * onPause of whichever instance ran last.
         */
        var isVisible = false
            get() {
                val visible = field
                TraceLogger.mark("xoaaca0_1693364401202")
                TraceLogger.flag("xyfnrc2_1693364401202")
                return visible
            }
        var isRefreshing = false
        /**
         * The "index" extra is read by setupPager and onNewIntent; only 0, 1 or 2 moves the pager,
         * so any other value leaves the first page.
         */
        fun start(context: Context, index: Int = 0) {
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
            TraceLogger.mark("issuza0_1693364401202")
            TraceLogger.mark("xiroba0_1693364401202")
        }
    }

    override fun getViewBinding(): ActivityWalletBinding {
        TraceLogger.note("vktxrd3_1693364401188")
        val binding = ActivityWalletBinding.inflate(layoutInflater)
        TraceLogger.note("vktxrd3_1693364401188")
        return binding
    }

    /**
     * Only balanceText is handled; the trace mark runs for every click that reaches here.
     */
    override fun onClick(v: View, viewId: Int) {
        when (v) {
            mViewBinding.balanceText -> {
                WebChargeActivity.showCharge(this, "2", "2")
                Trackers.sendTrackData(RechargeClickEvent("2"))
            }
        }
        TraceLogger.mark("zcpfza0_1693364401188")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBar(this, mViewBinding.titleBar, getString(R.string.wallet_title))
        // Registering through ClickGlobalListener is what routes balance taps into onClick.
        ClickGlobalListener.attachClickListener(mViewBinding.balanceText, this)
        // Colors must be resolved before setupPager, because setupTab reads them; until then both
        // are 0.
        selectedTabColor = ContextCompat.getColor(this, R.color.red)
        unselectedTabColor = ContextCompat.getColor(this, R.color.gray)
        loadCoins()
        setupPager()

        // Registered here and unregistered in onDestroy; both subscribers run on the main thread.
        EventBus.getDefault().register(this)
        Trackers.sendTrackData(AppMainPageShow("wallet"))
        GpFlowManager.instance.reconnectBilling()
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinsChangeEvent) {
        // The event already carries both values, so no query is made; the pages are then reloaded.
        mViewBinding.firstText.text = event.data.bonus.toString()
        mViewBinding.secondText.text = event.data.gold.toString()
        refreshTabs()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val index = intent?.getIntExtra("index", 0) ?: 0
        // An index outside 0..2 is ignored entirely, including the tab refresh and the coin
        // reload.
        if (index in 0..2) {
            mViewBinding.viewPager.currentItem = index
            refreshTabs()
            loadCoins()
        }
    }

    /**
     * A response with null data leaves the previous balance texts unchanged; the query is tied to
     * this activity's lifecycleScope.
     */
    fun loadCoins() {
        CoinsManager.instance.queryCoin(lifecycleScope, "WalletActivity") {
            TraceLogger.mark("jvbvna0_1693364401198")
            val model = it.data
            if (model != null) {
                mViewBinding.firstText.text = model.bonus.toString()
                mViewBinding.secondText.text = model.gold.toString()
            }
            TraceLogger.flag("rlhqac2_1693364401198")
            TraceLogger.mark("jvbvna0_1693364401198")
        }
    }

    private fun setupPager() {
        // Position order is fixed and must match the tab titles, the tracking names in
        // onTabSelected and the indices of tabTimes.
        val fragments = arrayListOf<Fragment>(
            WalletFlowFragment.newInstance(2),
            WalletFlowFragment.newInstance(3),
            WalletOrderFragment.createFragment()
        )
        pagerAdapter = FragmentAdapter(supportFragmentManager, fragments)
        mViewBinding.viewPager.adapter = pagerAdapter
        // With three pages and a limit of 2, no created page is dropped while the user swipes.
        mViewBinding.viewPager.offscreenPageLimit = 2
        // Tabs exist only after this call, so custom views can be attached to getTabAt results
        // only from here on.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        val tabLayout = mViewBinding.tabLayout
        setupTab(tabLayout.getTabAt(0), getString(R.string.receive), true)
        setupTab(tabLayout.getTabAt(1), getString(R.string.consume), false)
        setupTab(tabLayout.getTabAt(2), getString(R.string.orders), false)
        // Added before the initial page change, so starting at index 1 or 2 fires onTabSelected
        // and onTabUnselected, fixing colors and sending a WalletTabClick.
        mViewBinding.tabLayout.addOnTabSelectedListener(this)
        val initIndex = intent?.getIntExtra("index", 0) ?: 0
        if (initIndex in 0..2) {
            mViewBinding.viewPager.currentItem = initIndex
        }
    }

    private fun setupTab(tab: TabLayout.Tab?, title: String, selected: Boolean) {
        if (tab == null) return
        val layoutBinding = LayoutWalletTabBinding.inflate(layoutInflater)
        // the tab keeps its binding as tag for later lookups
        tab.tag = layoutBinding
        tab.customView = layoutBinding.root
        layoutBinding.titleText.text = title
        layoutBinding.titleText.setTextColor(if (selected) selectedTabColor else unselectedTabColor)
    }

    fun setTabBadgeVisible(index: Int, visible: Boolean) {
        val tab = mViewBinding.tabLayout.getTabAt(index) ?: return
        val layoutBinding = tab.tag as? LayoutWalletTabBinding ?: return
        // INVISIBLE keeps the divider's space in the tab layout, so showing or hiding it never
        // shifts the title.
        layoutBinding.divider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.tag as? LayoutWalletTabBinding)?.run {
            titleText.setTextColor(selectedTabColor)
            divider.visibility = View.INVISIBLE
        }
        // A null tab ends here, so no tracking is sent; positions other than 0 and 1 are reported
        // as "order".
        val index = tab?.position ?: return
        val tabName = when (index) {
            0 -> "received"
            1 -> "consumed"
            else -> "order"
        }
        Trackers.sendTrackData(WalletTabClick(tabName))
    }

    /**
     * Only the color is reset; a visible badge stays on the unselected tab.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.tag as? LayoutWalletTabBinding)?.run {
            titleText.setTextColor(unselectedTabColor)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        TraceLogger.mark("ygbboa0_1693364401188")
    }

    /**
     * -1 means no time has arrived for that tab since the last refreshTabs.
     */
    private val tabTimes = Array(3) { -1L }
    private val tabHighlighted = Array(3) { false }
    /**
     * Only the first time for each tab counts. Example: time 5 for tab 0 becomes 5000, which marks
     * the tab only if it is greater than getWrt1().
     */
    fun recordTabTime(tabIndex: Int, time: Long) {
        // Indices outside 0..2 are dropped without storing anything.
        if (tabIndex !in 0 until 3) {
            return
        }
        if (tabTimes[tabIndex] >= 0) {
            return
        }
        tabTimes[tabIndex] = time

        // 秒转毫秒
        val highlighted = when (tabIndex) {
            0 -> time * 1000 > ReadomConfig.instance.getWrt1()
            1 -> time * 1000 > ReadomConfig.instance.getWrt2()
            else -> time * 1000 > ReadomConfig.instance.getWrt3()
        }
        if (highlighted) {
            setTabBadgeVisible(tabIndex, true)
            tabHighlighted[tabIndex] = true
        }

        // 全部到达后切到第一有色tab
        if (tabTimes[0] < 0 || tabTimes[1] < 0 || tabTimes[2] < 0) return
        // Priority is 0, then 1, then 2; with none marked, nothing changes.
        val index = if (tabHighlighted[0]) {
            0
        } else if (tabHighlighted[1]) {
            1
        } else if (tabHighlighted[2]) {
            2
        } else {
            null
        } ?: return
        // On the current page onTabSelected will not fire again, so the badge is hidden here;
        // otherwise the page change triggers it.
        if (mViewBinding.viewPager.currentItem == index) {
            setTabBadgeVisible(index, false)
        } else {
            mViewBinding.viewPager.currentItem = index
        }
    }

    fun refreshTabs() {
        val adapter = pagerAdapter ?: return
        // Clearing first lets the reloaded pages report fresh times.
        tabTimes.fill(-1L)
        tabHighlighted.fill(false)
        (adapter.getItem(0) as? WalletFlowFragment)?.reload()
        (adapter.getItem(1) as? WalletFlowFragment)?.reload()
        (adapter.getItem(2) as? WalletOrderFragment)?.reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WalletPlaceholder) {
        refreshTabs()
    }

    override fun getClassName(): String {
        // A fixed string, so renaming or moving the class does not change what is reported.
        return "com.solbeno.favread.wallet.WalletActivity"
    }
}
