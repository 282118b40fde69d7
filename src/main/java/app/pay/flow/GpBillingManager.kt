/*
 * Runs the purchase flow for the app's store billing. launchPay starts billing for one PayFlow,
 * and the result comes back through onPurchasesUpdate. The matching purchase is then consumed or
 * acknowledged, and finishOrder stores it and passes the PayFlow on. queryProducts repeats the
 * consume or acknowledge step for purchases the user already owns, with one in-app query and one
 * subscription query. The singleton keeps two shared fields, launching and pendingContext.
 * launchPay sets both and handlePurchaseResult clears both. Results leave through
 * PayFlow.postResult, trackStep, and messages 4 and 5 on GpFlowManager's handler.
 */
package app.pay.flow

import com.blankj.utilcode.util.Utils
import com.gg.isolatebase.billing.CopyPurchase
import com.solbeno.favread.R
import com.solbeno.favread.pay.GpFlowManager
import com.solbeno.favread.pay.GpFlowQueryProducts
import com.solbeno.favread.wallet.WalletActivity
import app.billing.callback.ConnectionListener
import app.billing.callback.PurchasesCallback
import app.billing.callback.PurchasesUpdateCallback
import app.billing.callback.QueryCallback
import app.billing.callback.ResultCallback
import app.billing2.BillingManager
import app.login.LoginManager2
import app.util2.ToastHelper
import app.eldalix.EldaLix
import app.trace.TraceLogger

object GpBillingManager : PurchasesUpdateCallback {

    val instance: GpBillingManager
        get() = this

    private const val TAG = "GpBilling"

    /**
     * True from launchPay until a purchase update arrives, onConnected fires, or onFailure reports
     * a non-zero code; while it is true, launchPay rejects new orders.
     */
    private var launching = false
    /**
     * The PayFlow whose purchase result is awaited. dispatchPurchaseUpdate drops any update that
     * arrives while it is null.
     */
    private var pendingContext: PayFlow? = null

    fun setLaunching(value: Boolean) {
        launching = value
        TraceLogger.mark("dgeuga0_1693364400807")
    }

    fun isLaunching(): Boolean = launching

    // region query owned purchases and reconcile

    fun queryProducts(callback: PayCallback?) {
        // Loading is shown once per query. Each listener dismisses it only when a zero response
        // code finds no purchase to process.
        callback?.showPayLoading()
        BillingManager.queryPurchases(
            "PRODUCT_IN_APP",
            InAppQueryListener(callback)
        )
        callback?.showPayLoading()
        BillingManager.queryPurchases(
            "PRODUCT_SUBS",
            SubsQueryListener(callback)
        )
    }

    class InAppQueryListener(private val payCallback: PayCallback?) : PurchasesCallback {
        override fun onPurchasesResult(
            responseCode: Int,
            msg: String,
            purchases: List<CopyPurchase>?
        ) {
            TraceLogger.begin("izjpgb1_1693364400954")
            // Any non-zero response code returns here, before the dismiss step at the end.
            if (responseCode != 0) {
                return
            }
            var hasItem = false
            // Only the first purchased item is handled.
            for (purchase in purchases.orEmpty()) {
                EldaLix.infoWithTag(
                    TAG,
                    "QprInApp, gpId: ${purchase.orderId}, oId: ${purchase.profileId}, isAck: ${purchase.isAcknowledged}"
                )
                // Only purchaseState 1 is processed. In-app items are consumed whether or not
                // isAcknowledged is set, unlike the subscription listener below.
                if (purchase.purchaseState == 1) {
                    val payFlow = PayFlow(true, payCallback)
                    // The purchase's profileId plays the role of the app-side order id, the same
                    // value handlePurchases compares with the pending PayFlow's orderId.
                    payFlow.applyPurchase(purchase, purchase.profileId)
                    consumePurchase(purchase, payFlow)
                    hasItem = true
                    break
                }
            }
            if (!hasItem) {
                payCallback?.dismissPayLoading()
            }
        }
    }

    class SubsQueryListener(private val payCallback: PayCallback?) : PurchasesCallback {
        override fun onPurchasesResult(
            responseCode: Int,
            msg: String,
            purchases: List<CopyPurchase>?
        ) {
            TraceLogger.begin("garjrb1_1693364400960")
            TraceLogger.begin("hqmatb1_1693364400960")
            if (responseCode != 0) {
                return
            }
            var hasItem = false
            // Only the first purchased, unacknowledged item is handled.
            for (purchase in purchases.orEmpty()) {
                EldaLix.infoWithTag(
                    TAG,
                    "QprSubs, gpId: ${purchase.orderId}, oId: ${purchase.profileId}, isAck: ${purchase.isAcknowledged}"
                )
                // Subscriptions that are already acknowledged need no further call, so they are
                // skipped and the loop moves on.
                if (purchase.purchaseState == 1
                    && !purchase.isAcknowledged
                ) {
                    val payFlow = PayFlow(true, payCallback)
                    payFlow.applyPurchase(purchase, purchase.profileId)
                    acknowledgeSubs(purchase, payFlow)
                    hasItem = true
                    break
                }
            }
            if (!hasItem) {
                payCallback?.dismissPayLoading()
            }
        }
    }
    // endregion

    // region pay flow complete & recommit

    private fun acknowledgeSubs(purchase: CopyPurchase, payFlow: PayFlow) {
        acknowledgePurchase(purchase, payFlow)
        TraceLogger.mark("qrqvfa0_1693364400807")
    }

    /**
     * The order id is added to GpFlowManager's unconfirmed list. The list and the purchase JSON
     * are persisted through OrderStore before any result is delivered, so a later read can still
     * find the order.
     */
    private fun finishOrder(orderId: String, purchase: CopyPurchase, payFlow: PayFlow) {
        val orderService = GpFlowManager
        orderService.getUnconfirmedOrderIds().add(orderId)
        OrderStore.saveOrderIds(orderService.getUnconfirmedOrderIds())
        OrderStore.saveConsumedOrder(orderId, purchase)

        val p = payFlow
        // When the wallet screen is visible, the PayFlow reports -4 itself. Otherwise handler
        // message 4 carries it onward.
        if (WalletActivity.isVisible) {
            p.postResult(-4)
        } else {
            val handler = orderService.handler
            handler.sendMessage(handler.obtainMessage(4, p))
        }
    }
    // endregion

    // region on gp callback
    fun isInAppProduct(purchase: CopyPurchase): Boolean {
        // Returns BillingManager.hasSubscription for the first product id, and false for a null or
        // empty list. In handlePurchases, true sends the purchase down the acknowledge path and
        // false down the consume path.
        val products = purchase.productList
        if (products.isNullOrEmpty()) return false

        // Only the first product is checked.
        return BillingManager.hasSubscription(products[0])
    }

    private fun consumePurchase(purchase: CopyPurchase, payFlow: PayFlow) {
        EldaLix.infoWithTag(
            TAG,
            "consumePurchase, oId: ${purchase.profileId}, gpId: ${purchase.orderId}, " +
                "token: ${purchase.purchaseToken}"
        )
        // The ConsumeListener either finishes the order or tracks a step 3 failure.
        BillingManager.consumePurchase(
            purchase.purchaseToken,
            ConsumeListener(purchase, payFlow)
        )
        TraceLogger.record("spebyd3_1693364400807")
        TraceLogger.record("lbadkd3_1693364400807")
    }

    private fun acknowledgePurchase(purchase: CopyPurchase, payFlow: PayFlow) {
        EldaLix.infoWithTag(
            TAG,
            "acknowledgePurchase, oId: ${purchase.profileId}, gpId: ${purchase.orderId}, " +
                "token: ${purchase.purchaseToken}"
        )
        // The AcknowledgeListener either finishes the order or tracks a step 3.1 failure.
        BillingManager.acknowledgePurchase(
            purchase.purchaseToken,
            AcknowledgeListener(purchase, payFlow)
        )
    }

    override fun onPurchasesUpdate(
        responseCode: Int,
        msg: String, purchases: List<CopyPurchase>?
    ) {
        val handler = GpFlowManager.handler
        // The dispatch is deferred onto GpFlowManager's handler, so it runs in sequence with the
        // messages 4 and 5 sent elsewhere in this file.
        handler.post { dispatchPurchaseUpdate(responseCode, msg, purchases) }
    }

    private fun dispatchPurchaseUpdate(
        responseCode: Int,
        msg: String,
        purchases: List<CopyPurchase>?
    ) {
        // Without a pending PayFlow or its orderId, the update cannot be matched to an order. It
        // is logged and ignored, and launching keeps its current value.
        val payInfo = pendingContext
        if (payInfo == null) {
            EldaLix.errorWithTag(TAG, "onPurchasesUpdated, payInfo is empty")
            return
        }
        val oId = payInfo.orderId
        if (oId == null) {
            EldaLix.errorWithTag(TAG, "onPurchasesUpdated, oId is empty")
            return
        }

        handlePurchaseResult(responseCode, msg, purchases, payInfo, oId)
    }

    private fun handlePurchaseResult(
        responseCode: Int,
        msg: String,
        purchases: List<CopyPurchase>?,
        payInfo: PayFlow,
        oId: String
    ) {
        // Comma-joined id lists used only for logging and failure text; two purchases give, for
        // example, "p1,p2,".
        val profileIds = StringBuilder()
        val orderIds = StringBuilder()
        purchases?.forEach {
            profileIds.append(it.profileId).append(",")
            orderIds.append(it.orderId).append(",")
        }

        EldaLix.warnWithTag(
            TAG,
            "onPurchasesUpdated, rsp=$responseCode, msg=$msg, oId: $profileIds"
                + " gpId: $orderIds"
        )

        // State is cleared before the response code is examined, so every code, including
        // failures, frees launchPay for the next order.
        launching = false
        pendingContext = null
        val p = payInfo

        val reset: Boolean
        // Code 0 handles the purchases, unless the wallet screen is visible; then the PayFlow gets
        // -3 with the code. Code 7 shows a toast and still handles the purchases. Code 1 shows a
        // toast and tracks without reset. Any other code tracks with reset true.
        when (responseCode) {
            0 -> {
                if (WalletActivity.isVisible) {
                    p.postResult(-3, responseCode)
                    return
                }
                handlePurchases(purchases, payInfo, oId, profileIds, orderIds)
                return
            }

            1 -> {
                val text = Utils.getApp().getString(R.string.gp_pay_error_4)
                ToastHelper.showText(text)
                reset = false
            }

            7 -> {
                val repeat = Utils.getApp().getString(R.string.gp_pay_error_1)
                ToastHelper.showText(repeat)

                handlePurchases(purchases, payInfo, oId, profileIds, orderIds)
                return
            }

            else -> reset = true
        }
        // Purchase tokens are added to the tracked source text. One purchase with profileId p1,
        // orderId g1 and token t1 gives "msg; p1,, g1,, t1,".
        val local = StringBuilder()
        purchases?.forEach {
            local.append(it.purchaseToken).append(",")
        }
        val source = "$msg; $profileIds, $orderIds, $local"
        p.trackStep(-2, "2", responseCode.toString(), source, responseCode, reset)
    }

    private fun handlePurchases(
        purchases: List<CopyPurchase>?,
        payFlow: PayFlow,
        oId: String,
        profileIds: StringBuilder,
        orderIds: StringBuilder
    ) {
        // Failure codes are 3004 for an empty list, 3006 when no profileId equals the pending
        // orderId, and 3005 when the matched purchase is not in state 1. All are tracked at step
        // 2.1.
        if (purchases.isNullOrEmpty()) {
            reportFailure(payFlow, "3004", "purchases is empty")
            return
        }
        // Showing loading is posted to the handler instead of run inline.
        GpFlowManager.handler.post { payFlow.showLoading() }

        var hit: CopyPurchase? = null
        // The loop does not stop at the first match, so when several purchases share the orderId
        // the last one wins.
        purchases.forEach {
            if (it.profileId == oId) hit = it
        }
        if (hit == null) {
            reportFailure(
                payFlow, "3006",
                "no correct oId, oIds: $profileIds, gpIds: $orderIds"
            )
            return
        }
        val purchase = hit!!

        // The PayFlow takes the matched purchase before its state is checked, so a 3005 failure is
        // also tracked against that purchase.
        payFlow.updatePurchase(purchase)
        if (purchase.purchaseState != 1) {
            reportFailure(
                payFlow, "3005",
                "error purchase state: ${purchase.purchaseState}, gpId: ${purchase.orderId}"
            )
            return
        }
        if (isInAppProduct(purchase)) {
            // An already acknowledged purchase on this path is tracked as a step 2.1 success, and
            // no further call is made.
            if (purchase.isAcknowledged) {
                payFlow.trackStep(1, "2.1", "", "subs success in consume step")
                return
            }
            acknowledgePurchase(purchase, payFlow)
        } else {
            consumePurchase(purchase, payFlow)
        }
    }

    private fun reportFailure(payFlow: PayFlow, code: String, message: String) {
        payFlow.trackStep(-3, "2.1", code, message)
        EldaLix.errorWithTag(TAG, message)
    }
    // endregion

    // region launch pay

    fun launchPay(payFlow: PayFlow) {
        // Preconditions are checked in order: productId, then orderId, then a live activity. Each
        // failure is tracked as code 3001 at step 0.8 with the tracker's toast.
        val pId = payFlow.productId
        if (pId == null) {
            reportError(payFlow, "launchPay，no productId")
            return
        }
        val oId = payFlow.orderId
        if (oId == null) {
            reportError(payFlow, "launchPay，no orderId")
            return
        }
        val activity = payFlow.activity
        if (activity == null) {
            reportError(payFlow, "launchPay，activity is destroy")
            return
        }
        // A repeated launch leaves the first flow's state alone. It is tracked with showToast
        // false and shows its own gp_pay_error_11 toast instead.
        if (launching) {
            val message = "launchPay, repeated order, orderId: $oId"
            reportError(payFlow, message, false)

            val text = Utils.getApp().getString(R.string.gp_pay_error_11)
            ToastHelper.showText(text)
            return
        }

        // Both fields must be set before the billing flow starts, because dispatchPurchaseUpdate
        // reads pendingContext to match the result.
        launching = true
        pendingContext = payFlow
        EldaLix.infoWithTag(TAG, "launchPay，orderId: $oId")
        payFlow.markEnded()
        // The user id is passed as a string, next to the product and order ids.
        BillingManager.launchPurchaseFlow(
            activity,
            pId,
            oId,
            LoginManager2.uid.toString(),
            LaunchCallback(payFlow, pId, oId)
        )
    }

    private fun reportError(payFlow: PayFlow, message: String, reset: Boolean = true) {
        // reset is passed on as showToast, so the repeated-order case suppresses the tracker's
        // toast.
        payFlow.trackStep(-1, "0.8", "3001", message, showToast = reset)
        EldaLix.errorWithTag(TAG, message)
    }
    // endregion

    class LaunchCallback(
        val billingContext: PayFlow,
        val productId: String,
        val orderId: String
    ) : ConnectionListener {
        /**
         * The first call sets isPaused and queries product details of the PayFlow's type, in-app
         * or subscription. A call that finds isPaused already set tracks 3003 at step 1.4 instead.
         */
        override fun onConnected() {
            setLaunching(false)
            if (!billingContext.isPaused) {
                EldaLix.errorWithTag(
                    TAG, "no product info, start to load product: $productId"
                )
                billingContext.isPaused = true

                val type = if (billingContext.inApp) {
                    "PRODUCT_IN_APP"
                } else {
                    "PRODUCT_SUBS"
                }
                val productIds: ArrayList<String> = arrayListOf(productId)
                GpFlowQueryProducts.queryProductDetails(
                    productIds,
                    type,
                    billingContext
                )
            } else {
                val msg = "no product info after reload，productId: $productId"
                billingContext.trackStep(
                    -2, "1.4",
                    "3003", msg
                )
                EldaLix.errorWithTag(TAG, msg)
            }
            TraceLogger.mark("xztcpa0_1693364400806")
        }

        override fun onFailure(responseCode: Int, msg: String) {
            EldaLix.warnWithTag(
                TAG, "launchBillingFlow, rsp=$responseCode, " +
                    "msg=$msg, oId: $orderId"
            )
            // A zero code is only logged. Any other code clears launching and tracks step 1.5 with
            // that code.
            if (responseCode != 0) {
                EldaLix.errorWithTag(TAG, "launchBillingFlow failed")
                setLaunching(false)
                billingContext.trackStep(
                    -2, "1.5",
                    responseCode.toString(), msg, responseCode
                )
            }
            TraceLogger.mark("yapufa0_1693364400806")
            TraceLogger.begin("koljhb1_1693364400806")
        }

        override fun onDisconnected() {
            EldaLix.infoWithTag(TAG, "onGetProductInfo, pId: $productId, oId: $orderId")
            // Hands the PayFlow an empty product info string.
            billingContext.notifyProductInfo("")
            TraceLogger.record("qaekgd3_1693364400806")
            TraceLogger.record("ryrxed3_1693364400806")
        }
    }

    class ConsumeListener(
        private val purchase: CopyPurchase,
        private val payFlow: PayFlow
    ) : QueryCallback {
        override fun onResult(
            responseCode: Int,
            msg: String,
            purchaseToken: String
        ) {
            EldaLix.warnWithTag(
                TAG, "onConsumeResponse, rsp=$responseCode, " +
                    "msg=$msg, gpId: ${purchase.orderId}"
            )
            val p = payFlow

            // On success, an order with a profileId is finished. Without a profileId, handler
            // message 5 takes the PayFlow instead.
            if (responseCode == 0) {
                val oId = purchase.profileId
                if (oId == null) {
                    EldaLix.warnWithTag(TAG, "onConsumeResponse, InApp no oId, gpId: ${purchase.orderId}")
                    val handler = GpFlowManager.handler
                    handler.sendMessage(handler.obtainMessage(5, p))
                } else {
                    finishOrder(oId, purchase, p)
                }
            } else {
                p.trackStep(-3, "3", responseCode.toString(), msg, responseCode)
            }
            TraceLogger.record("nohrbd3_1693364400837")
        }
    }

    class AcknowledgeListener(
        private val purchase: CopyPurchase,
        private val payFlow: PayFlow
    ) : ResultCallback {
        override fun onResult(responseCode: Int, msg: String) {
            TraceLogger.mark("rnkwaa0_1693364400870")
            EldaLix.warnWithTag(
                TAG, "onAcknowledgeResponse: rsp=$responseCode, " +
                    "msg=$msg, orderId: ${purchase.profileId}"
            )
            val p = payFlow
            // Follows the same rule as ConsumeListener, but failures are tracked at step 3.1.
            if (responseCode == 0) {
                val oId = purchase.profileId
                if (oId == null) {
                    EldaLix.warnWithTag(TAG, "onAcknowledgeResponse, Subs no oId, gpId: ${purchase.orderId}")
                    val handler = GpFlowManager.handler
                    handler.sendMessage(handler.obtainMessage(5, p))
                } else {
                    finishOrder(oId, purchase, p)
                }
            } else {
                p.trackStep(-3, "3.1", responseCode.toString(), msg, responseCode)
            }
            TraceLogger.mark("rnkwaa0_1693364400870")
        }
    }
}
