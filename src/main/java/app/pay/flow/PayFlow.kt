/*
 * Tracks one payment attempt: its state, the order and purchase data, and weak references to a
 * callback and an activity. Callers move the state with tryBeginConnect, markAwaiting, markEnded
 * and markCompleted, and fill in ids through applyOrder or applyPurchase. trackStep posts each
 * step's result to the callback through the GpFlowManager handler. It also sends a GpResult
 * tracking record built from the payment and purchase data.
 */
package app.pay.flow

import android.app.Activity
import app.eldalix.EldaLix
import app.trace.TraceLogger
import app.util2.ToastHelper
import com.blankj.utilcode.util.Utils
import com.gg.isolatebase.billing.CopyPurchase
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.pay.CreateOrderModel
import com.solbeno.favread.pay.GpFlowManager
import com.solbeno.favread.pay.GpResult
import com.solbeno.favread.pay.Payment
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class PayFlow(
    val inApp: Boolean,
    callback: PayCallback? = null,
    activity: Activity? = null,
    fromApp: String = "",
    val payment: Payment? = null,
    val bookId: String = "",
    val bookType: String = "",
    val bookTitle: String = "",
    val chapterId: String = ""
) {

    /**
     * Flow states held in state; of these, only STATE_CONNECTING is ever checked, by
     * tryBeginConnect.
     */
    companion object {
        const val STATE_INIT = 0         // 初始状态
        const val STATE_CONNECTING = 1   // 正在连接
        const val STATE_AWAITING = 2     // 等待支付结果
        const val STATE_ENDED = 3        // 结束
        const val STATE_COMPLETE = 4     // 整个流程结束

    }

    var productId: String? = null
        private set
    var orderId: String? = null
        private set
    var purchase: CopyPurchase? = null
        private set
    /**
     * Held weakly, so once the callback is collected every notification is skipped.
     */
    private val callbackRef = WeakReference(callback)


    /**
     * Returns null if the activity was collected, destroyed or is finishing.
     */
    val activity: Activity?
        get() {
            val activity = activityRef.get()
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                return null
            }
            return activity
        }

    private val activityRef = WeakReference(activity)

    var isPaused = false
        set(value) {
            field = value
            TraceLogger.begin("kyulwa0_1693364400931")
            TraceLogger.step("pcyceb1_1693364400931")
        }

    private val state = AtomicInteger(STATE_INIT)

    // 为空时取支付信息中的来源
    private val fromApp: String? = fromApp.ifEmpty { payment?.from }

    fun showLoading() {
        TraceLogger.end("xqdzxc2_1693364400931")
        callbackRef.get()?.showPayLoading()
        TraceLogger.end("xqdzxc2_1693364400931")
    }

    fun dismissLoading() {
        callbackRef.get()?.dismissPayLoading()
    }

    fun markEnded() {
        state.set(STATE_ENDED)
    }

    fun markCompleted() {
        state.set(STATE_COMPLETE)
        TraceLogger.step("hwqytb1_1693364400931")
        TraceLogger.end("tbhwgc2_1693364400931")
    }

    /**
     * Refuses only while already connecting; from any other state, ended or complete included, it
     * switches back to connecting.
     */
    fun tryBeginConnect(): Boolean {
        val cur = state.get()
        if (cur == STATE_CONNECTING) {
            EldaLix.errorWithTag("GpBilling", "Current payment flow is connecting")
            return false
        }
        state.set(STATE_CONNECTING)
        return true
    }

    fun markAwaiting() {
        state.set(STATE_AWAITING)
    }

    /**
     * A null orderId falls back to the purchase's profileId, and productId takes the first
     * product. If the product list is null or empty, the previous productId is kept.
     */
    fun applyPurchase(purchase: CopyPurchase, orderId: String?) {
        this.purchase = purchase
        this.orderId = orderId ?: purchase.profileId
        val products = purchase.productList
        if (!products.isNullOrEmpty()) {
            this.productId = products[0]
        }
    }

    /**
     * A later applyPurchase with a null orderId replaces this orderId with the purchase's
     * profileId.
     */
    fun applyOrder(order: CreateOrderModel) {
        this.productId = order.productId
        this.orderId = order.orderId
    }


    fun notifyProductInfo(channel: String) {
        callbackRef.get()?.onGetProductInfo(channel)
    }

    /**
     * State 1 counts as success: no toast, tracking type "1". Otherwise the type is "3" when
     * googleResult is 1 and "2" for anything else, null included. For example, state 0 with
     * googleResult 1 toasts and sends "3".
     */
    fun trackStep(
        state: Int,
        step: String,
        code: String,
        orderCode: String?,
        googleResult: Int? = null,
        showToast: Boolean = true,
    ) {
        val success = state == 1
        postResult(
            state, googleResult,
            showToast = !success && showToast
        )
        val type = if (success) "1" else if (googleResult == 1) "3" else "2"
        // The record prefers the purchase's profileId over orderId; missing payment or purchase
        // fields are sent as null.
        Trackers.sendTrackData(
            GpResult(
                fromApp,
                payment?.num?.toString(),
                type,
                step,
                code,
                orderCode,
                purchase?.profileId ?: orderId,
                purchase?.orderId,
                purchase?.purchaseToken,
                payment?.activityId
            )
        )
    }

    fun updatePurchase(purchase: CopyPurchase) {
        this.purchase = purchase
    }

    /**
     * 在主线程通知支付结果，需要时先弹出对应的提示
     * @param state 透传给 [PayCallback.onPayResult]
     * @param googleResult 谷歌返回码，用于选择提示文案
     */
    fun postResult(state: Int, googleResult: Int? = null, showToast: Boolean = true) {
        // Everything, toast included, is dropped when the callback is gone.
        val callback = callbackRef.get() ?: return
        // orderId is read when the posted block runs, not when it is posted.
        GpFlowManager.instance.handler.post {
            if (showToast) {
                // 按谷歌返回码选择提示文案
                val msg = when (googleResult) {
                    -3 -> {
                        Utils.getApp().getString(2131886418)
                    }

                    -2 -> {
                        Utils.getApp().getString(2131886427)
                    }

                    -1 -> {
                        Utils.getApp().getString(2131886419)
                    }

                    1 -> {
                        Utils.getApp().getString(2131886420)
                    }

                    2 -> {
                        Utils.getApp().getString(2131886421)
                    }

                    else -> {
                        // Any other code, null included, gets this default text.
                        Utils.getApp().getString(2131886422)
                    }
                }
                ToastHelper.showText(msg)
            }
            // Loading is dismissed before the result is delivered, whether or not a toast was
            // shown.
            callback.dismissPayLoading()
            callback.onPayResult(state, inApp, orderId)
        }
    }

}
