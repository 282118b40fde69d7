/*
 * Runs a Google Play purchase from start to finish. A PayFlow is checked and then posted to a
 * main-thread handler, where message codes 2 to 5 select one step: create the order, launch
 * billing, confirm by order id, or confirm by purchase token. When billing isn't ready, the flow
 * goes to GpFlowConnect with the code it would otherwise have been posted with. Order ids that are
 * consumed but not confirmed are held in pendingOrderIds, read from OrderStore when the object
 * initializes. A successful confirmation, or error 23001 or 23003, removes an id and saves the
 * list, and the retry methods run confirmOrder again from cached purchases.
 */
package com.solbeno.favread.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import app.billing2.BillingManager
import app.billing2.FirebaseHolder
import app.eldalix.EldaLix as AppLog
import shared.netkit.core.RetryStrategy as RetryListener
import app.analytics.AppsFlyerTracker
import app.config.ConfigHolder
import app.pay.flow.GpBillingManager
import app.pay.flow.OrderStore
import app.pay.flow.PayApi
import app.pay.flow.PayCallback
import app.pay.flow.PayFlow
import app.util2.ToastHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.R
import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.net.service.ClipBordModel
import com.solbeno.favread.net.service.ReportParams
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.wallet.CoinsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.math.BigDecimal

/** google play支付流程控制中心 */
object GpFlowManager {

    /**
     * Returns the object itself, so GpFlowManager.instance and GpFlowManager refer to the same
     * singleton.
     */
    val instance: GpFlowManager
        get() = this

    /**
     * Runs on the main looper, so every step posted through it runs on the UI thread in the order
     * it was posted.
     */
    val handler = GpMessageHandler()

    /** 存储处于已消耗，但未确认中的orderid列表 */
    private val pendingOrderIds = OrderStore.instance.unconsumedOrderIds


    /**
     * Runs on first access to the object; if FirebaseHolder.isEnabled() is false, nothing is
     * connected and no EventBus reconnect happens.
     */
    init {
        if (FirebaseHolder.isEnabled()) {
            BillingManager.init(Utils.getApp(), GpBillingManager.instance)
            GpFlowConnect.connect()
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 发起支付
     */
    fun checkAndLaunchFlow(
        payment: Payment,
        activity: Activity,
        callback: PayCallback,
        fromApp: String,
        bookId: String,
        bookType: String,
        bookTitle: String,
        chapterId: String
    ) {
        // Only channel 2 is handled here; any other channel shows an error toast and starts
        // nothing.
        if (payment.channel != 2) {
            AppLog.warnWithTag(TAG, "checkAndLaunchFlow: payment channel is incorrect, ${payment.channel}")
            ToastHelper.showResId(R.string.pay_params_error)
            return
        }
        // Rejects a new purchase while the billing manager reports that one is still launching.
        if (GpBillingManager.instance.isLaunching()) {
            AppLog.errorWithTag(TAG, "createOrder, previous order is paying")
            ToastHelper.showText(Utils.getApp().getString(R.string.gp_pay_error_11))
            return
        }
        // The first PayFlow argument is true only when payment.type is 0.
        val flow = PayFlow(payment.type == 0, callback, activity, fromApp, payment, bookId, bookType, bookTitle, chapterId)
        // If billing is not connected, the flow is handed over with code 2; otherwise code 2 is
        // posted, and the handler maps it to createOrder.
        if (!BillingManager.isReady()) {
            AppLog.warnWithTag(TAG, "checkAndLaunchFlow: GP未连接")
            GpFlowConnect.connectWithoutCheck(flow, 2)
        } else {
            AppLog.infoWithTag(TAG, "checkAndLaunchFlow: 正常发起支付")
            handler.sendMessage(handler.obtainMessage(2, flow))
        }
    }


    /**
     * Called from createOrder's success path once the backend order is applied to the flow; code 3
     * maps to launchPay.
     */
    fun checkAndLaunchPay(flow: PayFlow) {
        if (!BillingManager.isReady()) {
            AppLog.warnWithTag(TAG, "checkAndLaunchPay, GP未连接")
            GpFlowConnect.connectWithoutCheck(flow, 3)
        } else {
            AppLog.infoWithTag(TAG, "checkAndLaunchPay, 正常发起支付")
            // Loading is dismissed only on the ready path, just before the billing screen opens.
            flow.dismissLoading() //跳转支付前关闭loading
            handler.sendMessage(handler.obtainMessage(3, flow))
        }
    }


    /**
     * A null purchase gives a null package name, which never equals the app's, so the purchase!!
     * further down only runs when a purchase is present.
     */
    fun confirmOrder(flow: PayFlow) {
        val packageName = flow.purchase?.packageName
        val realPkName = Utils.getApp().packageName
        val oId = flow.orderId
        if (oId.isNullOrEmpty() || packageName != realPkName) {
            val msg = "package name or orderId invalid: $packageName, $oId"
            // A failure is tracked as status -4 at stage "4" with code "3007", separate from the
            // backend's own error codes.
            flow.trackStep(-4, "4", "3007", msg)
            AppLog.errorWithTag(TAG, "confirmOrder, $msg")
            return
        }
        Log.i(TAG, "confirmOrder，oId: $oId")
        // The flow is marked completed before the request is sent, whatever the request's outcome.
        flow.markCompleted()
        val purchase = flow.purchase!!
        // The product id is the first entry of productList, or "" when the list is null or empty.
        val pId = if (purchase.productList.isNullOrEmpty()) "" else purchase.productList!![0]
        val inAppDataSignature = purchase.originalJson
        val signature = purchase.signature
        val token = purchase.purchaseToken
        // The request carries the purchase's original JSON, signature, order id, app package name,
        // product id and purchase token.
        val params = ConfirmOrderParams(inAppDataSignature, signature, oId, realPkName, pId, token)
        RetrofitManager.instance.request(
            PayApi::class.java,
            { api -> api.confirmOrder(params) },
            { _ ->
                AppLog.warnWithTag(TAG, "confirmOrder success，oId: $oId")
                // On success the id leaves the pending list, the list is saved, the cached
                // purchase is dropped, step 1 is tracked and the coin balance is refreshed.
                getUnconfirmedOrderIds().remove(oId)
                OrderStore.instance.saveOrderIds(getUnconfirmedOrderIds())
                OrderStore.instance.removeConsumedOrder(oId)
                flow.trackStep(1, "4", "", "")
                CoinsManager.instance.onCoinsChange(true)
            },
            { error ->
                AppLog.errorWithTag(TAG, "confirmOrder failed, $oId, ${error.errorCode}, ${error.errorMsg}")
                // Only business errors 23001 and 23003 clear the order; for other codes the id
                // stays pending for a later retry.
                onOrderError(oId, error.errorCode)
                flow.trackStep(-4, "4", error.errorCode.toString(), error.errorMsg)
            },
            error = { exception ->
                AppLog.errorWithTag(TAG, "confirmOrder error, $oId, $exception")
                flow.trackStep(-4, "4", "3002", exception.toString())
            },
            retryCallback = RetryCallback::class.java
        )
    }


    // 没有orderId时，凭purchaseToken向后台确认订单
    fun confirmOrderNoId(flow: PayFlow) {
        // Without an order id, only the package name is checked, and tracking uses stage "4.1".
        val packageName = flow.purchase?.packageName
        val realPkName = Utils.getApp().packageName
        if (packageName != realPkName) {
            val msg = "package name invalid: $packageName"
            flow.trackStep(-4, "4.1", "3007", msg)
            AppLog.errorWithTag(TAG, "confirmOrderNoId, $msg")
            return
        }
        AppLog.errorWithTag(TAG, "confirmOrderNoId")
        flow.markCompleted()
        // Same null reasoning as confirmOrder: the package check has already returned when
        // purchase is null.
        val purchase = flow.purchase!!
        val pId = if (purchase.productList.isNullOrEmpty()) "" else purchase.productList!![0]
        val token = purchase.purchaseToken
        val inAppDataSignature = purchase.originalJson
        val signature = purchase.signature
        // Unlike confirmOrder, neither success nor failure here changes the pending id list or the
        // cached purchase.
        val params = GpTokenNotifyReq(realPkName, pId, token, inAppDataSignature, signature)
        RetrofitManager.instance.request(
            PayApi::class.java,
            { api -> api.notifyGoogleToken(params) },
            { _ ->
                AppLog.warnWithTag(TAG, "confirmOrderNoId success, gpId: ${purchase.orderId}")
                flow.trackStep(1, "4.1", "", "")
                CoinsManager.instance.onCoinsChange(true)
            },
            { error ->
                AppLog.errorWithTag(TAG, "confirmOrderNoId failed, ${purchase.orderId}, ${error.errorCode}, ${error.errorMsg}")
                flow.trackStep(-4, "4.1", error.errorCode.toString(), error.errorMsg)
            },
            error = { exception ->
                AppLog.errorWithTag(TAG, "confirmOrderNoId error, ${purchase.orderId}, $exception")
                flow.trackStep(-4, "4.1", "3002", exception.toString())
            },
            retryCallback = RetryCallback::class.java
        )
    }


    /** 重新连接GP */
    fun reconnectBilling() {
        // Public entry point for a fresh GP connection attempt.
        GpFlowConnect.connect()
    }


    /** 下单 */
    fun createOrder(flow: PayFlow) {
        // Both a live activity and payment info are required; without them the flow stops with a
        // log entry only.
        if (flow.activity == null) {
            AppLog.errorWithTag(TAG, "createOrder, activity is destroy")
            return
        }
        val payment = flow.payment
        if (payment == null) {
            AppLog.errorWithTag(TAG, "createOrder, no payment info")
            return
        }
        AppLog.infoWithTag(TAG, "createOrder")
        flow.markAwaiting()
        flow.showLoading()
        // payMoney is divided by 100 before it is logged, e.g. 499 becomes 4.99. Division by 100
        // always ends, so BigDecimal.divide does not throw here.
        AppsFlyerTracker.logCheckout(payment.num, BigDecimal(payment.payMoney).divide(BigDecimal("100")).toFloat(), flow.bookId)
        // This is "" when no deep-link data is stored or it cannot be parsed.
        val adInfo = getDeepLinkData(flow)
        RetrofitManager.instance.request(
            PayApi::class.java,
            { api ->
                api.createOrder(CreateOrderParams(payment.id, payment.recharge_entrance, adInfo))
            },
            { result ->
                result.data?.let { data ->
                    AppLog.warnWithTag(TAG, "createOrder success, oId: ${data.orderId}, pId: ${data.productId}")
                    // The order data is applied before launching, so the flow holds the order id
                    // and product id when billing starts.
                    flow.applyOrder(data)
                    checkAndLaunchPay(flow)
                    // submitOrder is sent with no callbacks and does not wait for the launch; a
                    // null orderId is sent as "".
                    RetrofitManager.instance.request(
                        PayApi::class.java,
                        { api ->
                            api.submitOrder(OrderSubmitData(data.orderId ?: "", payment.recharge_entrance, flow.bookId, flow.chapterId, payment.activityId))
                        }
                    )
                } ?: run {
                    // With success but no data, loading is closed and no failure step is tracked.
                    flow.dismissLoading()
                    AppLog.errorWithTag(TAG, "createOrder fail, no data")
                }
            },
            { error ->
                AppLog.errorWithTag(TAG, "createOrder fail, ${error.dm_error}, ${error.error_msg}")
                // Order-creation failures are tracked as status -1 at stage "1".
                flow.trackStep(-1, "1", error.dm_error.toString(), error.error_msg)
            },
            error = { ex ->
                AppLog.errorWithTag(TAG, "createOrder error, $ex")
                flow.trackStep(-1, "1", "3002", ex.toString())
            }
        )
    }

    /** 获取深度数据 */
    fun getDeepLinkData(flow: PayFlow): String {
        // Reads the JSON stored under "deepValueData" in MMKV; a missing key yields null and skips
        // to the failure return.
        val deepValueData = ReadomConfig.instance.mmkv.value.getString("deepValueData", null)
        deepValueData?.let {
            GsonUtils.fromJson(deepValueData, ClipBordModel::class.java)?.let {
                // Copies the stored click fields, fixes eventName to "Purchase", and turns the
                // current milliseconds into whole seconds, e.g. 12_345 ms gives 12.
                val param = ReportParams(
                    clientUserAgent = it.clientUserAgent,
                    fbc = it.fbc,
                    fbp = it.fbp,
                    mediaSource = it.mediaSource,
                    externalId = it.externalId,
                    clientIp = it.clientIp,
                    lastLandClientIp = it.lastLandClientIp,
                    countryCode = it.countryCode,
                    eventSourceUrl = it.eventSourceUrl,
                    adId = it.adId,
                    adName = it.adName,
                    adsetId = it.adsetId,
                    adsetName = it.adsetName,
                    c = it.c,
                    cId = it.cId,
                    ts = it.ts,
                    eventName = "Purchase",
                    eventTime = System.currentTimeMillis() / 1000
                )
                // Book details are set after construction, so every returned JSON string carries
                // the flow's book id, type and title.
                param.novelId = flow.bookId
                param.novelType = flow.bookType
                param.novelTitle = flow.bookTitle
                AppLog.warnWithTag(TAG, "getDeepLinkData suc")
                return GsonUtils.toJson(param)
            }
        }
        // Reached when nothing is stored or Gson returns null for the stored text.
        AppLog.warnWithTag(TAG, "getDeepLinkData failed")
        return ""
    }


    /** 订单异常需要的一些处理 */
    private fun onOrderError(orderId: String, errorCode: Int) {
        // Only these two codes drop the order from the pending list and from the purchase cache.
        if (errorCode == 23001 || errorCode == 23003) {
            pendingOrderIds.remove(orderId)
            OrderStore.instance.saveOrderIds(pendingOrderIds)
            OrderStore.instance.removeConsumedOrder(orderId)
        }
    }


    /**
     * ASYNC mode delivers the event on a background thread; every ConfigHolder event posted
     * triggers a reconnect.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: ConfigHolder) {
        AppLog.warnWithTag(TAG, "onMessageEvent, net connect")
        GpFlowConnect.connect()
    }


    /**
     * A message whose obj is not a PayFlow, or whose code is not 2 to 5, is ignored.
     */
    @SuppressLint("HandlerLeak")
    class GpMessageHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            (msg.obj as? PayFlow)?.let {
                when (msg.what) {
                    // 下单
                    2 -> createOrder(it)

                    // 拉起支付
                    3 -> GpBillingManager.instance.launchPay(it)

                    // 确认订单
                    4 -> confirmOrder(it)

                    // 无orderId确认订单
                    5 -> confirmOrderNoId(it)
                }
            }
        }
    }

    /**
     * 确认订单请求的重试策略
     */
    class RetryCallback : RetryListener<BaseModelNoData> {
        /**
         * retryCount starts at -1, so successive exceptions return 2, 5, then 8, and the fourth
         * returns -1, which ends retrying.
         */
        private val retryDelays = arrayOf(2, 5, 8) // 重试等待时间数组
        private var retryCount = -1

        /**
         * A response never causes a retry; only exceptions do.
         */
        override fun onRequestBack(result: BaseModelNoData): Int = -1

        override fun onReqException(e: Exception): Int =
            if (retryCount < retryDelays.size - 1) {
                retryCount++
                AppLog.warn("GpBilling:第 $retryCount 次重试")
                retryDelays[retryCount.coerceAtMost(retryDelays.size - 1)]
            } else {
                AppLog.error("GpBilling:确认订单失败，不再重试")
                -1
            }
    }

    /** 已消耗但未确认的订单id列表 */
    fun getUnconfirmedOrderIds() = pendingOrderIds

    /**
     * 手动重试确认订单
     */
    fun retryOrderByManual(callback: PayCallback, oId: String?) {
        // The literal text "null" is rejected as well, along with a null or empty id.
        AppLog.infoWithTag(TAG, "retryOrderByManual, oId: $oId")
        if (oId.isNullOrEmpty() || oId == "null") {
            AppLog.errorWithTag(TAG, "retryOrderByManual, oId is empty")
            ToastHelper.showText(Utils.getApp().getString(R.string.gp_pay_error_9))
            return
        }
        // When billing isn't ready, this returns without a toast and without touching the
        // callback.
        if (!BillingManager.isReady()) {
            return
        }
        // If a consumed purchase is cached, it is confirmed directly; otherwise the products are
        // queried again with the caller's callback.
        val purchase = OrderStore.instance.getConsumedOrder(oId)
        if (purchase != null) {
            callback.showPayLoading()
            // The PayFlow flag is the opposite of isInAppProduct for this purchase.
            val flow = PayFlow(!GpBillingManager.instance.isInAppProduct(purchase), callback)
            flow.applyPurchase(purchase, oId)
            confirmOrder(flow)
        } else {
            GpBillingManager.instance.queryProducts(callback)
        }
    }


    /**
     * 后台重试所有未确认的订单
     */
    fun retryOrdersInBackground() {
        // Reads the id list from OrderStore again, instead of the list held since initialization.
        AppLog.infoWithTag(TAG, "retryOrdersInBackground")
        if (!BillingManager.isReady()) {
            return
        }
        val unconfirmeds = OrderStore.instance.unconsumedOrderIds
        if (unconfirmeds.isNotEmpty()) {
            AppLog.infoWithTag(TAG, "retry, not confirm oIds: ${GsonUtils.toJson(unconfirmeds)}")
            for (unconfirmed in unconfirmeds) {
                val purchase = OrderStore.instance.getConsumedOrder(unconfirmed)
                // Ids with no cached purchase are only logged and stay in the list.
                if (purchase != null) {
                    val flow = PayFlow(!GpBillingManager.instance.isInAppProduct(purchase))
                    flow.applyPurchase(purchase, unconfirmed)
                    confirmOrder(flow)
                } else {
                    AppLog.errorWithTag(TAG, "retry, no purchase cache，oId: $unconfirmed")
                }
            }
        }
        // Runs whenever billing is ready, even if no ids were pending, with no callback.
        GpBillingManager.instance.queryProducts(null)
    }


    /**
     * Shared log tag for all AppLog and Log calls in this object.
     */
    private const val TAG = "GpBilling"
}
