/*
 * Declares billing operations: setup with a context and a PurchasesUpdateCallback, connecting, a
 * readiness check, querying product details and purchases, launching a purchase with product,
 * order and user ids, acknowledging and consuming by purchase token, and two boolean lookups by
 * product id. Asynchronous operations report through the callback interfaces of
 * app.billing.callback, which carry a result code plus a message or JSON text. The companion's
 * instance is a BillingInstanceHolder created once when its own companion initializes, and
 * @JvmStatic lets Java read it as a static getter.
 */
package app.billing3

import android.app.Activity
import android.content.Context
import app.billing.callback.ConnectionListener
import app.billing.callback.ConsumeCallback
import app.billing.callback.PurchasesCallback
import app.billing.callback.PurchasesUpdateCallback
import app.billing.callback.QueryCallback
import app.billing.callback.ResultCallback
import app.billing.callback.ServiceCallback

interface BillingHolder {
    fun init(context: Context, callback: PurchasesUpdateCallback)
    fun startConnection(callback: ServiceCallback)
    fun isReady(): Boolean
    fun queryProductDetails(productType: String, productIds: ArrayList<String>, callback: ConsumeCallback)
    fun queryPurchases(productType: String, callback: PurchasesCallback)
    fun launchPurchaseFlow(activity: Activity, productId: String, orderId: String, uid: String, callback: ConnectionListener)
    fun acknowledgePurchase(purchaseToken: String, callback: ResultCallback)
    fun consumePurchase(purchaseToken: String, callback: QueryCallback)
    fun hasSubscription(productId: String): Boolean
    fun isProductPurchased(productType: String, productId: String): Boolean

    companion object {
        @JvmStatic
        val instance: BillingInstanceHolder = BillingInstanceHolder.instance
    }

    class BillingInstanceHolder {
        companion object {
            val instance: BillingInstanceHolder = BillingInstanceHolder()
        }
    }
}
