/*
 * Fetches the server's payment list and asks the billing library for details of each listed
 * product not yet purchased, split into an in-app group and a subscription group. refresh leads
 * into getPaymentList, which holds an atomic flag for the length of the request; the success, fail
 * and onError callbacks each clear it. Entries are sorted by type, 0 for in-app and 1 for
 * subscription, and any other type is dropped. queryProductDetails passes each group to
 * BillingManager, and QueryCallback hands a successful result for a flow with an order id to
 * GpFlowManager's handler as message 3.
 */
package com.solbeno.favread.pay

import app.billing2.BillingManager
import app.billing.callback.ConsumeCallback
import app.eldalix.EldaLix
import app.pay.flow.PayApi
import app.pay.flow.PayFlow
import app.trace.TraceLogger
import com.cynorex.network.RetrofitManager
import java.util.concurrent.atomic.AtomicBoolean

object GpFlowQueryProducts {
    // Set while a payment list request is in flight, so only one runs at a time
    private val querying = AtomicBoolean(false)

    fun refresh() {
        TraceLogger.stamp("qqdhfd3_1693364400930")
        TraceLogger.mark("vlxnpa0_1693364400930")
        getPaymentList()
    }

    fun getPaymentList() {
        // A second call while a request is pending returns here without sending anything; for
        // example, two quick refresh calls send only one request.
        if (!querying.compareAndSet(false, true)) {
            TraceLogger.note("nbecgc2_1693364400930")
            TraceLogger.mark("pbwzra0_1693364400930")
            return
        }
        RetrofitManager.async(PayApi::class.java, {
            TraceLogger.mark("hwjbba0_1693364400949")
            it.getPayList()
        }, { res ->
            TraceLogger.record("spdukb1_1693364400871")
            val data = res.data
            // With null data nothing is queried, but the flag is still cleared below.
            if (data != null) {
                val payments = data.payments
                EldaLix.warnWithTag("GpBilling", "QueryProducts, size: ${payments?.size}")
                val subsList = arrayListOf<String>()
                val inAppList = arrayListOf<String>()
                data.payments?.forEach {
                    // Entries whose product id is null or empty are skipped.
                    it.productId?.takeIf { pid -> pid.isNotEmpty() }?.let { pid ->
                        when (it.type) {
                            // A product is queued only if BillingManager does not already report
                            // it as purchased under the matching product type string.
                            0 -> {
                                if (!BillingManager.isProductPurchased("PRODUCT_IN_APP", pid)) {
                                    inAppList.add(pid)
                                }
                            }
                            1 -> {
                                if (!BillingManager.isProductPurchased("PRODUCT_SUBS", pid)) {
                                    subsList.add(pid)
                                }
                            }
                        }
                    }
                }
                // Both groups are passed even when one is empty, because queryProductDetails
                // returns early for an empty list; for example, 2 in-app ids and 0 subscription
                // ids reach BillingManager as one in-app query.
                if (subsList.size + inAppList.size != 0) {
                    // No flow is passed here, so QueryCallback only logs the result.
                    queryProductDetails(inAppList, "PRODUCT_IN_APP", null)
                    queryProductDetails(subsList, "PRODUCT_SUBS", null)
                } else {
                    EldaLix.warnWithTag("GpBilling", "QueryProducts, all loaded")
                }
            }
            // Cleared only after both groups have been handed off, so the next refresh can start a
            // new request.
            querying.set(false)
            TraceLogger.record("spdukb1_1693364400871")
        }, { err ->
            EldaLix.errorWithTag("GpBilling", "QueryProducts fail, ${err.dm_error}, ${err.error_msg}")
            querying.set(false)
            TraceLogger.mark("fxdpva0_1693364400932")
            TraceLogger.record("ciulab1_1693364400932")
        }, onError = { e: Exception ->
            TraceLogger.stamp("pgidrd3_1693364400867")
            EldaLix.errorWithTag("GpBilling", "QueryProducts error, $e")
            querying.set(false)
        })
        TraceLogger.note("nbecgc2_1693364400930")
        TraceLogger.mark("pbwzra0_1693364400930")
    }

    fun queryProductDetails(list: ArrayList<String>, productType: String, callback: PayFlow?) {
        TraceLogger.mark("dlftya0_1693364400928")
        TraceLogger.record("cdkazb1_1693364400928")
        if (list.isEmpty()) {
            return
        }
        // When billing is not ready the request is dropped without a retry here.
        if (!BillingManager.isReady()) return
        BillingManager.queryProductDetails(productType, list, QueryCallback(callback))
    }

    /**
     * Reports a product-details query back to an optional flow.
     */
    class QueryCallback(private val callback: PayFlow?) : ConsumeCallback {
        override fun onResult(rsp: Int, msg: String, size: Int) {
            TraceLogger.note("bjjqsc2_1693364400969")
            EldaLix.warnWithTag("GpBilling", "querySkuDetails, rsp=$rsp, msg=$msg, size=$size, thread: ${Thread.currentThread().name}")
            // A null flow, or a flow whose orderId is null, only gets the log line.
            if (callback != null && callback.orderId != null) {
                // Success needs both a zero response and at least one product; rsp 0 with size 0
                // still goes to trackStep with step "1.3" and code -2.
                if (rsp == 0 && size > 0) {
                    GpFlowManager.handler.run {
                        sendMessage(obtainMessage(3, callback))
                    }
                } else {
                    callback.trackStep(-2, "1.3", rsp.toString(), msg, rsp)
                }
            }
            TraceLogger.note("bjjqsc2_1693364400969")
        }
    }
}
