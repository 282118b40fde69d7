/*
 * Wraps one Play Billing client behind the BillingHolder interface and passes results back through
 * the caller's callbacks. init must run first because every other call goes through the nullable
 * billingClient. startConnection then binds the service, and SetupListener relays setup and
 * disconnect events. queryProductDetails fills two shared caches of product details, one for
 * subscriptions and one for in-app products. findProduct, hasSubscription and launchPurchaseFlow
 * read those caches, so products must be queried before a purchase can start. Purchase objects
 * reach callers as CopyPurchase copies, together with the response code and debug message.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import app.trace.TraceLogger
import app.billing3.BillingHolder
import app.billing.callback.ConnectionListener
import app.billing.callback.ConsumeCallback
import app.billing.callback.PurchasesCallback
import app.billing.callback.PurchasesUpdateCallback
import app.billing.callback.QueryCallback
import app.billing.callback.ResultCallback
import app.billing.callback.ServiceCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.gg.isolatebase.billing.CopyPurchase
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object BillingManager : BillingHolder {
    /**
     * Relays updates from the listener set in init. A null purchase list stays null rather than
     * becoming empty, so the callback must accept null.
     */
    private fun notifyPurchaseHistory(callback: PurchasesUpdateCallback, billingResult: BillingResult, purchases: List<Purchase>?) {
        val copyPurchases = purchases?.map { it.toCopy() }
        callback.onPurchasesUpdate(billingResult.responseCode, billingResult.debugMessage, copyPurchases)
    }

    /**
     * Unlike the update path, the query always supplies a list, so the callback receives a list
     * that may be empty.
     */
    private fun notifyPurchasesQueried(callback: PurchasesCallback, billingResult: BillingResult, purchases: List<Purchase>) {
        val copyPurchases = purchases.map { it.toCopy() }
        callback.onPurchasesResult(billingResult.responseCode, billingResult.debugMessage, copyPurchases)
    }

    /**
     * Caches each returned product by productId in the map for its type, replacing any earlier
     * entry with the same id. A product of any other type is skipped. The callback gets the
     * response code and the list size even when the code is not OK.
     */
    private fun notifyProductDetails(callback: ConsumeCallback, billingResult: BillingResult, productList: List<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if(productList.isNotEmpty()) {
                for (product in productList) {
                    when (product.productType) {
                        BillingClient.ProductType.SUBS -> subsProducts[product.productId]=product
                        BillingClient.ProductType.INAPP -> inAppProducts[product.productId]=product
                    }
                }
            }
        }
        callback.onResult(billingResult.responseCode, billingResult.debugMessage, productList.size)
    }

    /**
     * Stays null until init runs, and every use goes through ?., so calls made before init never
     * reach the billing service and get no result callback from it.
     */
    private var billingClient: BillingClient? = null
    /**
     * Keyed by productId. Because these are ConcurrentHashMaps, the lookups in findProduct and
     * hasSubscription do not throw ConcurrentModificationException if notifyProductDetails writes
     * during the scan.
     */
    private val inAppProducts = ConcurrentHashMap<String,ProductDetails>() //商品
    private val subsProducts = ConcurrentHashMap<String,ProductDetails>() //订阅

    /**
     * Profile and account ids are parsed from originalJson rather than read from Purchase getters;
     * optString yields a default instead of throwing when a key is absent. A malformed
     * originalJson makes JSONObject throw, and the exception propagates out of the notify method
     * that called this.
     */
    private fun Purchase.toCopy(): CopyPurchase {
        val purchaseJson = JSONObject(originalJson)
        return CopyPurchase(
            orderId = orderId,
            purchaseToken = purchaseToken,
            purchaseTime = purchaseTime,
            purchaseState = purchaseState,
            originalJson = originalJson,
            signature = signature,
            productList = products,
            isAcknowledged = isAcknowledged,
            profileId = purchaseJson.optString("obfuscatedProfileId"),
            accountId = purchaseJson.optString("obfuscatedAccountId"),
            packageName = packageName)
    }

    /**
     * Does nothing before init; the setup outcome arrives later through SetupListener, not on
     * return.
     */
    override fun startConnection(callback: ServiceCallback) {
        billingClient?.startConnection(SetupListener(callback))
    }

    /**
     * Consults only the cached subscription details, so this returns false until
     * queryProductDetails has fetched subscriptions that include this id. Exceptions are printed
     * and also give false.
     */
    override fun hasSubscription(productId: String): Boolean {
        try {
            for (product in subsProducts) {
                if(product.value.productId == productId) {
                    return true
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Subscriptions are searched before in-app products, so an id present in both caches resolves
     * to the subscription details. Returns null when neither cache holds the id.
     */
    fun findProduct(productId: String): ProductDetails? {
        try {
            for (product in subsProducts) {
                if(product.value.productId == productId) {
                    return product.value
                }
            }
            for (product in inAppProducts) {
                if (product.value.productId == productId) {
                    return product.value
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    override fun launchPurchaseFlow(activity: Activity, productId: String, orderId: String, uid: String, callback: ConnectionListener) {
        // A product missing from both caches ends the call here with only onConnected;
        // queryProductDetails must have cached it first. Otherwise onDisconnected runs before the
        // flow is built.
        val productDetails: ProductDetails = findProduct(productId) ?: return callback.onConnected()
        callback.onDisconnected()
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // the first subscription offer supplies the offer token, if any
        val offerDetails = productDetails.subscriptionOfferDetails
        // In-app products carry no subscription offers: setProductDetails already took their
        // one-time offer (the client refuses an empty token). Subscriptions use their first offer.
        if (!offerDetails.isNullOrEmpty()) {
            productDetailsParamsBuilder.setOfferToken(offerDetails[0].offerToken)
        }
        val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())
        // uid goes in as the account id and orderId as the profile id. toCopy reads them back from
        // the purchase JSON, so purchases delivered to the init callback carry both values.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(uid)
            .setObfuscatedProfileId(orderId)
            .build()
        // Launch the billing flow
        val billingResult = billingClient?.launchBillingFlow(activity, billingFlowParams)
        // This is only the result of starting the flow, and onFailure receives it whatever the
        // code. The purchase outcome itself arrives later through the listener set in init.
        billingResult?.let {
            callback.onFailure(it.responseCode, it.debugMessage)
        }
    }

    override fun queryProductDetails(productType: String, productIds: ArrayList<String>, callback: ConsumeCallback) {
        TraceLogger.exit("vuicsd3_1693364401339")
        TraceLogger.mark("cizxnb1_1693364401339")
        productType.let {
            // Any productType other than exactly "PRODUCT_IN_APP" is queried as subscriptions. All
            // ids go in one request with that single type, and results arrive asynchronously
            // through notifyProductDetails.
            val productType = if(it == "PRODUCT_IN_APP") BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
            val productIdList = mutableListOf<QueryProductDetailsParams.Product>()
            for (productId in productIds) {
                val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
                productIdList.add(product)
            }
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productIdList).build()
            billingClient?.queryProductDetailsAsync(queryProductDetailsParams){
                billingResult,productDetailsList ->
                notifyProductDetails(callback, billingResult, productDetailsList)
            }
        }
    }

    override fun queryPurchases(productType: String, callback: PurchasesCallback) {
        productType.let {
            // Uses the same type mapping as queryProductDetails. The purchases found are converted
            // by toCopy before reaching the callback.
            val productType = if(it == "PRODUCT_IN_APP") BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
            billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(productType).build()){
                    billingResult, queryPurchases ->
                notifyPurchasesQueried(callback, billingResult, queryPurchases)
            }
        }
    }

    override fun isReady(): Boolean {
        // Returns false both before init and while the client is not connected.
        return billingClient?.isReady ?: false
    }

    override fun acknowledgePurchase(purchaseToken: String, callback: ResultCallback) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Only the response code and debug message reach the callback; nothing in the caches
        // changes.
        billingClient?.acknowledgePurchase(acknowledgePurchaseParams){
            billingResult ->
            notifyAcknowledgeResult(callback, billingResult)
        }
    }

    override fun consumePurchase(purchaseToken: String, callback: QueryCallback) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Consuming allows an in-app product to be bought again. The callback also gets the token
        // the library passes back, so the caller can match it to its purchase.
        billingClient?.consumeAsync(consumeParams){
            billingResult: BillingResult, token: String ->
            notifyConsumeResult(callback, billingResult, token)
        }
    }

    override fun init(context: Context, callback: PurchasesUpdateCallback) {
        // Each call builds a new client and drops the reference to the previous one, so
        // startConnection must follow. Purchase updates from every launched flow reach callback
        // through notifyPurchaseHistory.
        billingClient = BillingClient.newBuilder(context)
            .setListener(PurchasesUpdatedListener { billingResult: BillingResult,
                list: MutableList<Purchase>? ->
                notifyPurchaseHistory(callback, billingResult, list) }
            )
            .enablePendingPurchases()
            .build()
    }

    /**
     * A new instance is created for each startConnection call and carries that call's callback.
     */
    private class SetupListener(private val callback: ServiceCallback): BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            callback.onBillingServiceDisconnected()
            TraceLogger.mark("cvspqb1_1693364401338")
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            TraceLogger.mark("fviifb1_1693364401338")
            callback.onResult(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    override fun isProductPurchased(productType: String, productId: String): Boolean {
        when(productType){
            "PRODUCT_IN_APP" -> {
                for (productData in inAppProducts){
                    if (productData.value.productId == productId) return false
                }
            }
            else -> {
                for (productData in subsProducts){
                    if (productData.value.productId == productId) return false
                }
            }
        }
        return false
    }

    private fun notifyAcknowledgeResult(callback: ResultCallback, billingResult: BillingResult) {
        TraceLogger.trace("hdzvza0_1693364401339")
        callback.onResult(billingResult.responseCode, billingResult.debugMessage)
        TraceLogger.trace("hdzvza0_1693364401339")
    }

    private fun notifyConsumeResult(callback: QueryCallback, billingResult: BillingResult, purchaseToken: String) {
        callback.onResult(billingResult.responseCode, billingResult.debugMessage, purchaseToken)
    }
}
