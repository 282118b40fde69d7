/*
 * Shows the signed-in user's order history by merging a paged server order list with local
 * purchase records and pending store-billing purchases. A refresh starts four loads at once:
 * stored orders are collected synchronously, then in-app purchases, subscriptions and the server
 * page each report back and bump loadCounter. Only the fourth report calls onListReady, which
 * hands both sources to the adapter and resets the counter so another refresh may start. Load-more
 * skips the billing queries, fetches the next server page from the saved cursor and appends it.
 */
package com.solbeno.favread.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.callback.PurchasesCallback
import app.billing2.BillingManager
import app.eldalix.EldaLix as AppLog
import app.config.ProductPriceTable
import app.login.LoginManager2
import app.net.api.PaymentApi
import app.pay.flow.OrderStore
import app.wallet.ui.OrderAdapter
import app.util2.SpaceItemDecoration
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import com.gg.isolatebase.billing.CopyPurchase
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentWalletBinding
import com.solbeno.favread.net.service.QueryOrderItem
import com.solbeno.favread.net.service.QueryOrderModel
import com.solbeno.favread.net.service.QueryOrderParams
import com.solbeno.favread.storage.ReadomConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.atomic.AtomicInteger

class WalletOrderFragment : BaseFragment<FragmentWalletBinding>(),
        OnRefreshLoadMoreListener, ClassNameProvider {

    companion object {
        /**
         * Builds a fragment with no arguments, so all state comes from LoginManager2 when its
         * fields initialise.
         */
        fun createFragment(): WalletOrderFragment {
            val fragment = WalletOrderFragment()
            TraceLogger.tick("vdgnvb1_1693364401200")
            return fragment
        }
    }

    private var orderModel: QueryOrderModel? = null
    /**
     * Built once with the uid read at construction; getOrders overwrites only lastId and lastUnix,
     * which act as the paging cursor.
     */
    private val params = QueryOrderParams(1, 20, LoginManager2.uid)
    private val adapter by lazy {
        TraceLogger.hit("anosda0_1693364401190")
        TraceLogger.tick("lomsnb1_1693364401190")
        TraceLogger.hit("gudtpa0_1693364401190")
        OrderAdapter()
    }

    private var firstLoad = true
    // A refresh completes after four loads: stored orders, in-app purchases, subscriptions and the server list.
    private val loadCounter = AtomicInteger(0)

    /**
     * Local entries keyed by order id, so a later billing result with the same id replaces a
     * stored-order entry.
     */
    private val orderItems = HashMap<String, QueryOrderItem>()

    private val accountId = LoginManager2.uid.toString()

    override fun createBinding(inflater: LayoutInflater) =
            FragmentWalletBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(16f, 12f))
        mViewBinding.recyclerView.setAdapter(adapter)
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        mViewBinding.netErrorView.setOnRefreshClickListener(View.OnClickListener { onRefreshClick(it) })
        showLoading2()
        getOrders(true)
    }

    private fun onRefreshClick(v: View?) {
        showLoading2()
        getOrders(true)
    }

    /**
     * A refresh is ignored while loadCounter is non-zero, which stops a second refresh from
     * restarting the count mid-flight. It resets the cursor to zero before the server call, so the
     * first page is requested.
     */
    fun getOrders(isRefresh: Boolean) {
        if (isRefresh) {
            if (loadCounter.get() != 0) {
                return
            }
            params.lastId = 0
            params.lastUnix = 0
            // Sets the counter to 1 for the stored orders before the server request is sent, so
            // the server's success or failure is always the second, third or fourth count.
            queryPurchases()
        }
        RetrofitManager.requestApi2(PaymentApi::class.java,
                {
                    TraceLogger.hit("wcrpba0_1693364401190")
                    TraceLogger.tick("ujadyb1_1693364401190")
                    TraceLogger.tick("ujadyb1_1693364401190")
                    val result = it.queryOrderList(params)
                    TraceLogger.ping("fegyid3_1693364401190")
                    result
                },
                {
                    TraceLogger.ping("jzrpzd3_1693364401175")
                    TraceLogger.ping("fepqqd3_1693364401175")
                    hideLoading()
                    val flowing = it.data
                    val orders = flowing?.list
                    if (isRefresh) {
                        orderModel = it.data
                        // On refresh the page is only stored here; it reaches the adapter through
                        // onListReady once the billing results are in.
                        if (loadCounter.addAndGet(1) == 4) {
                            onListReady()
                        }
                    } else {
                        TraceLogger.hit("rkyada0_1693364401205")
                        mViewBinding.refreshLayout.finishLoadMore()
                        adapter.appendOrders(orders)
                        TraceLogger.hit("rkyada0_1693364401205")
                        // A batch of 20 or more keeps load-more on; for example 13 rows disables
                        // it.
                        mViewBinding.refreshLayout.setEnableLoadMore((orders?.size ?: 0) >= 20)
                    }
                    // The cursor advances on every successful response, refresh or load-more, so
                    // the next load-more continues after the last returned row.
                    val model = it.data
                    if (model != null) {
                        params.lastId = model.lastId
                        params.lastUnix = model.lastUnix
                    }
                    TraceLogger.tick("qrjagb1_1693364401175")
                },
                {
                    finishLoading(isRefresh)
                    AppLog.errorWithTag("WalletOrderFragment", "queryFlowing fail, ${it.dm_error}, ${it.error_msg}")
                    TraceLogger.hit("pbcdea0_1693364401191")
                    TraceLogger.tick("okzdeb1_1693364401191")
                },
                error = {
                    TraceLogger.tick("nyruib1_1693364401172")
                    TraceLogger.tap("xnjbac2_1693364401172")
                    TraceLogger.tick("khhqib1_1693364401172")
                    finishLoading (isRefresh)
                    AppLog.errorWithTag("WalletOrderFragment", "queryFlowing error, $it")
                    TraceLogger.tick("nyruib1_1693364401172")
                })
    }

    /**
     * A failed refresh still counts as one of the four loads, with a null model, so local
     * purchases are shown without the server list. A failed load-more only stops the spinners.
     */
    private fun finishLoading(isRefresh: Boolean) {
        if (isRefresh) {
            orderModel = null
            if (loadCounter.addAndGet(1) == 4) {
                onListReady()
            }
        } else {
            hideLoading()
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun queryPurchases() {
        TraceLogger.ping("bujtmd3_1693364401205")
        loadCounter.set(1)
        orderItems.clear()
        // Each id from unconsumedOrderIds is looked up with getConsumedOrder, and an id with no
        // stored purchase is skipped.
        for (orderId in OrderStore.unconsumedOrderIds) {
            val purchase = OrderStore.getConsumedOrder(orderId) ?: continue
            val item = buildOrderItem(purchase, orderId, -300)
            orderItems[orderId] = item
        }
        BillingManager.queryPurchases("PRODUCT_IN_APP", object : PurchasesCallback {
            override fun onPurchasesResult(code: Int, msg: String, purchases: List<CopyPurchase>?) {
                TraceLogger.tap("pzzihc2_1693364401169")
                TraceLogger.tick("petttb1_1693364401169")
                postPurchases(code, purchases.orEmpty(), true)
            }
        })
        BillingManager.queryPurchases("PRODUCT_SUBS", object : PurchasesCallback {
            override fun onPurchasesResult(code: Int, msg: String, purchases: List<CopyPurchase>?) {
                TraceLogger.tap("ggauxc2_1693364401189")
                TraceLogger.tick("ujwdtb1_1693364401189")
                postPurchases(code, purchases.orEmpty(), false)
            }
        })
        TraceLogger.ping("bujtmd3_1693364401205")
    }

    /**
     * Copies purchase fields into a list row; purchaseTime is in milliseconds and is divided down
     * to seconds, e.g. 1700000000123 becomes 1700000000.
     */
    private fun buildOrderItem(purchase: CopyPurchase, orderId: String, agree: Int) : QueryOrderItem {
        val item = QueryOrderItem()
        item.orderId = orderId
        item.agree = agree
        item.createTimeUnix = purchase.purchaseTime / 1000
        item.outTradeNo = purchase.orderId
        val products = purchase.productList
        // Only the first product is priced; if the price table has no entry, money and num keep
        // their defaults.
        if (products != null && products.isNotEmpty()) {
            val ret = ProductPriceTable.getProductPrice(products[0])
            if (ret != null) {
                item.money = ret.first
                item.num = ret.second
            }
        }
        return item
    }

    private fun postPurchases(code: Int, purchases: List<CopyPurchase>, inapp: Boolean) {
        // Posting onto the view's thread means each billing callback updates orderItems and the
        // counter there, whatever thread the callback came from.
        mViewBinding.recyclerView.post {
            TraceLogger.hit("lmmura0_1693364401205")
            if (code == 0) { // 处理充值成功的商品
                // Purchases with no accountId are treated as belonging to the current user.
                val selfPurchases = purchases.filter { it.accountId == null || it.accountId == accountId }
                for (purchase in selfPurchases) {
                    if (purchase.purchaseState == 1) {
                        val orderId = purchase.profileId ?: ""
                        // In-app purchases in state 1 are always listed, while subscriptions are
                        // listed only while unacknowledged; a non-zero code adds nothing but still
                        // counts toward the four loads.
                        if (inapp) {
                            orderItems[orderId] = buildOrderItem(purchase, orderId, -100)
                        } else if (!purchase.isAcknowledged) {
                            orderItems[orderId] = buildOrderItem(purchase, orderId, -200)
                        }
                    }
                }
            }
            if (loadCounter.addAndGet(1) == 4) {
                onListReady()
            }
        }
    }

    /**
     * Clearing the counter first lets the next refresh through; the adapter receives the server
     * rows and the local entries together.
     */
    private fun onListReady() {
        loadCounter.set(0)
        hideLoading()
        mViewBinding.refreshLayout.finishRefresh()
        adapter.setOrders(orderModel?.list, orderItems.values)
        if (adapter.itemCount == 0) {
            mViewBinding.emptyView.visibility = View.VISIBLE
        } else {
            mViewBinding.emptyView.visibility = View.GONE
        }
        // Load-more depends only on the server page size, not on how many local entries were
        // added.
        mViewBinding.refreshLayout.setEnableLoadMore((orderModel?.list?.size ?: 0) >= 20)

        val ownerActivity = context as? WalletActivity
        // The first completed load records the newest row's time for tab 2 (0 when the list is
        // empty); later loads hide that tab's badge instead. Both calls are skipped when the host
        // is not a WalletActivity.
        if (firstLoad) {
            firstLoad = false
            val order = adapter.getData().firstOrNull()
            ownerActivity?.recordTabTime(2, order?.createTimeUnix ?: 0L)
        } else {
            ownerActivity?.setTabBadgeVisible(2, false)
        }
        // Saves the current time in milliseconds on every completed refresh.
        ReadomConfig.setWrt3(System.currentTimeMillis())
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.wallet.WalletOrderFragment"
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getOrders(false)
    }

    /**
     * Besides reloading orders, asks the host activity to reload its coins when it is a
     * WalletActivity.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getOrders(true)
        val ownerActivity = context as? WalletActivity
        ownerActivity?.loadCoins()
    }

    /**
     * Marks the next completed load as a first load again; if the fragment is not yet created,
     * nothing is fetched here.
     */
    fun reload() {
        firstLoad = true
        if (isCreated()) {
            showLoading2()
            getOrders(true)
        }
    }
}
