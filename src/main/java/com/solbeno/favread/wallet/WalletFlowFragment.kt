/*
 * Shows a paged list of coin flow records for one flow type, fetched through
 * PaymentApi.queryCoinFlowing with 20 records per page. View creation, pull-to-refresh, the error
 * view's retry and reload() each call requestData(true), which resets PagingState first. Load-more
 * calls requestData(false), which sends the page and cursors stored from the previous response. A
 * successful response replaces or appends the adapter's items and switches between the list and
 * the empty view. On refresh it also notifies the hosting WalletActivity. Failure and exception
 * both end in updateLoadingState.
 */
package com.solbeno.favread.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.eldalix.EldaLix as AppLog
import app.trace.ui.ClassNameProvider
import app.wallet.ui.WalletFlowAdapter
import app.net.api.PaymentApi
import app.util2.SpaceItemDecoration
import app.trace.TraceLogger
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentWalletBinding
import com.solbeno.favread.storage.ReadomConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class WalletFlowFragment : BaseFragment<FragmentWalletBinding>(), OnRefreshLoadMoreListener, ClassNameProvider {

    companion object {
        /**
         * Stores flowType in the arguments under "flow_type", the key the lazy flowType reads
         * back.
         */
        fun newInstance(flowType: Int): WalletFlowFragment {
            TraceLogger.trace("mfbyud3_1693364401201")
            val fragment = WalletFlowFragment()
            val bundle = Bundle().apply {
                putInt("flow_type", flowType)
            }
            fragment.arguments = bundle
            TraceLogger.trace("mfbyud3_1693364401201")
            return fragment
        }
    }


    /**
     * Evaluated once, on first access. It is 2 only when arguments is null; a bundle without the
     * key gives 0. A value of 2 maps to tab 0 and ReadomConfig.setWrt1; any other value maps to
     * tab 1 and setWrt2.
     */
    private val flowType by lazy {
        TraceLogger.mark("ezdaeb1_1693364401190")
        TraceLogger.mark("hfuwbb1_1693364401190")
        TraceLogger.record("byrpia0_1693364401190")
        arguments?.getInt("flow_type") ?: 2
    }

    /**
     * Built on first access with flowType, which by then must reflect the arguments set by
     * newInstance.
     */
    private val adapter by lazy {
        TraceLogger.trace("hwmcbd3_1693364401189")
        val flowAdapter = WalletFlowAdapter(flowType)
        TraceLogger.trace("hwmcbd3_1693364401189")
        TraceLogger.trace("wbelgd3_1693364401189")
        TraceLogger.record("jgvpha0_1693364401189")
        flowAdapter
    }

    /**
     * One instance is shared by refresh and load-more requests; only requestData(true) clears it.
     */
    private val pagingState = PagingState()

    override fun createBinding(inflater: LayoutInflater): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(inflater)
    }

    // Page number and the gold/silver cursors returned by the last page.
    private class PagingState {
        /**
         * The page number sent with the next request. It starts at 1 and is raised by update after
         * each response that carries data.
         */
        var page = 1
        var lastGoldId: Long = 0
            get() {
                TraceLogger.record("vljhna0_1693364401201")
                val value = field
                TraceLogger.record("vljhna0_1693364401201")
                return value
            }
        var goldUnix: Long = 0
        var lastSilverId: Long = 0
            get() {
                TraceLogger.record("nmlzka0_1693364401201")
                TraceLogger.mark("cfkueb1_1693364401201")
                return field
            }
        var silverUnix: Long = 0

        /**
         * Runs after every successful response with non-null data. Example: the first refresh
         * sends page 1, then update sets page to 2 and stores the response's cursors for the next
         * load-more.
         */
        fun update(lastGoldId: Long, goldUnix: Long, lastSilverId: Long, silverUnix: Long) {
            TraceLogger.trace("fndmsd3_1693364401201")
            TraceLogger.mark("eoilwb1_1693364401201")
            page++
            this.lastGoldId = lastGoldId
            this.goldUnix = goldUnix
            this.lastSilverId = lastSilverId
            this.silverUnix = silverUnix
        }

        /**
         * Returns every field to its starting value, so a refresh always asks for page 1 with zero
         * cursors.
         */
        fun reset() {
            page = 1
            lastGoldId = 0
            goldUnix = 0
            lastSilverId = 0
            silverUnix = 0
        }
    }

    /**
     * True at creation and again after reload(); cleared by the first successful refresh.
     */
    private var firstLoad = true
    /**
     * firstLoad is set even when the view is not created yet, so the request made in onViewCreated
     * still records the tab time.
     */
    fun reload() {
        firstLoad = true
        if (isCreated()) {
            showLoading2()
            requestData(true)
        }
    }

    /**
     * On success, load-more stays enabled only when the returned list has at least 20 items.
     * Example: 20 items enable it, while 7 items or a null list disable it. After that,
     * pagingState.update runs for refreshes and load-mores alike, whenever data is present.
     */
    private fun requestData(isRefresh: Boolean) {
        if (isRefresh) {
            pagingState.reset()
        }

        // The page and cursor values are read when apiBlock runs, so they are the ones left by the
        // last update or reset.
        RetrofitManager.request(
            api = PaymentApi::class.java,
            apiBlock = {
                TraceLogger.trace("snmckd3_1693364401189")
                TraceLogger.note("nauqjc2_1693364401189")
                TraceLogger.record("pwcjma0_1693364401189")
                val result = queryCoinFlowing(
                    flowType,
                    20,
                    pagingState.page,
                    pagingState.lastGoldId,
                    pagingState.goldUnix,
                    pagingState.lastSilverId,
                    pagingState.silverUnix
                )
                TraceLogger.trace("snmckd3_1693364401189")
                TraceLogger.record("vmczua0_1693364401189")
                result
            },
            onSuccess = {
                TraceLogger.mark("mhraib1_1693364401169")
                hideLoading()
                val list = it.data?.list
                if (isRefresh) {
                    mViewBinding.refreshLayout.finishRefresh()
                    TraceLogger.mark("zrseeb1_1693364401190")
                    TraceLogger.mark("qvngwb1_1693364401190")
                    adapter.setItems(it.data?.list)

                    // A successful refresh always hides the network error view, even if the list
                    // is empty.
                    mViewBinding.netErrorView.visibility = View.GONE
                    // The first item supplies the time passed to recordTabTime. An empty or null
                    // list yields null here, and 0L is recorded.
                    val first = if (list.isNullOrEmpty()) {
                        mViewBinding.emptyView.visibility = View.VISIBLE
                        mViewBinding.refreshLayout.visibility = View.GONE
                        null
                    } else {
                        mViewBinding.emptyView.visibility = View.GONE
                        mViewBinding.refreshLayout.visibility = View.VISIBLE
                        list[0]
                    }
                    // Null when the host is not a WalletActivity; the tab calls below are then
                    // skipped.
                    val wallet = context as? WalletActivity

                    // Only the first successful refresh after creation or reload() records the tab
                    // time. Any later refresh hides this fragment's own tab badge instead.
                    if (firstLoad) {
                        firstLoad = false
                        // Same mapping as the badge call: flowType 2 is tab 0, anything else is
                        // tab 1.
                        val tabId = if (flowType == 2) 0 else 1
                        wallet?.recordTabTime(tabId, first?.createTime ?: 0L)
                    } else wallet?.setTabBadgeVisible(if (flowType == 2) 0 else 1, false)
                    // Stores the time of this refresh under the setting chosen by flowType, on
                    // every successful refresh.
                    if (flowType == 2) ReadomConfig.setWrt1(System.currentTimeMillis()) else ReadomConfig.setWrt2(System.currentTimeMillis())

                } else {
                    mViewBinding.refreshLayout.finishLoadMore()
                    TraceLogger.mark("zrseeb1_1693364401190")
                    TraceLogger.mark("qvngwb1_1693364401190")
                    adapter.appendItems(it.data?.list)
                }
                mViewBinding.refreshLayout.setEnableLoadMore(
                    (list?.size ?: 0) >= 20
                )

                it.data?.let { data ->
                    pagingState.update(
                        data.lastGoldId,
                        data.locationGoldUnix,
                        data.lastSilverId,
                        data.locationSilverUnix
                    )
                }
                TraceLogger.record("nluwwa0_1693364401169")
                TraceLogger.mark("mhraib1_1693364401169")
            },
            onFail = {
                TraceLogger.record("gojlga0_1693364401190")
                TraceLogger.mark("kxykqb1_1693364401190")
                TraceLogger.mark("hahwnb1_1693364401190")
                updateLoadingState(isRefresh)
                TraceLogger.mark("hahwnb1_1693364401190")
                AppLog.errorWithTag("WalletFlowFragment", "queryFlowing fail, ${it.dm_error}, ${it.error_msg}")
                TraceLogger.mark("kxykqb1_1693364401190")
                TraceLogger.record("gojlga0_1693364401190")
            },
            onException = {
                TraceLogger.mark("hahwnb1_1693364401190")
                updateLoadingState(isRefresh)
                TraceLogger.mark("hahwnb1_1693364401190")
                AppLog.errorWithTag("WalletFlowFragment", "queryFlowing error, $it")
                TraceLogger.mark("pfcsgb1_1693364401174")
                TraceLogger.trace("mefdad3_1693364401174")
            }
        )
    }

    /**
     * A failed refresh replaces the list with the network error view. A failed load-more only
     * stops the footer and keeps the loaded items. PagingState is not changed, so a later
     * load-more asks for the same page again.
     */
    private fun updateLoadingState(isRefresh: Boolean) {
        hideLoading()
        if (isRefresh) {
            mViewBinding.refreshLayout.visibility = View.GONE
            mViewBinding.netErrorView.visibility = View.VISIBLE
            mViewBinding.emptyView.visibility = View.GONE
            mViewBinding.refreshLayout.finishRefresh()
        } else {
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Continues from the page and cursors stored by the last successful response.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData(false)
    }

    /**
     * Besides reloading the list from page 1, asks the hosting activity to load its coins.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData(true)
        val wallet = context as? WalletActivity
        wallet?.loadCoins()
    }

    /**
     * Sets up the list and listeners, then makes the first request. firstLoad is still true here,
     * so its success records the tab time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TraceLogger.trace("pvgdwd3_1693364401190")
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                16f,
                12f
            )
        )
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Retry from the error view restarts from page 1.
        mViewBinding.netErrorView.setOnRefreshClickListener {
            requestData(true)
            showLoading2()
        }

        requestData(true)
        showLoading2()
        TraceLogger.trace("pvgdwd3_1693364401190")
    }

    /**
     * Returns a fixed fully qualified name rather than deriving it from the class at runtime.
     */
    override fun getClassName(): String = "com.solbeno.favread.wallet.WalletFlowFragment"
}
