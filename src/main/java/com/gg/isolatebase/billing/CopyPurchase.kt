package com.gg.isolatebase.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.trace.TraceLogger

@Keep
class CopyPurchase(orderId: String, purchaseToken: String, purchaseTime: Long, purchaseState: Int, originalJson: String, signature: String,
                   productList: List<String>?, isAcknowledged: Boolean, profileId: String?, accountId: String?, packageName: String?) {
    @SerializedName("orderId")
    private val orderId: String

    @SerializedName("purchaseToken")
    private val purchaseToken: String

    @SerializedName("purchaseTime")
    private val purchaseTime: Long

    /**
     * The value should be UNSPECIFIED_STATE, PURCHASED or PENDING, but any Int passed in is stored
     * without a check.
     */
    @SerializedName("purchaseState")
    private val purchaseState: Int

    @SerializedName("originalJson")
    private val originalJson: String

    @SerializedName("signature")
    private val signature: String

    /**
     * This may be null, and callers must treat null apart from an empty list.
     */
    @SerializedName("productList")
    private val productList: List<String>?

    @SerializedName("isAcknowledged")
    private val isAcknowledged: Boolean

    @SerializedName("profileId")
    private val profileId: String?

    @SerializedName("accountId")
    private val accountId: String?

    @SerializedName("packageName")
    private val packageName: String?

    /**
     * Returns the order identifier for the transaction.
     */
    fun getOrderId(): String {
        return orderId
    }

    /**
     * Returns the purchase token.
     */
    fun getPurchaseToken(): String {
        TraceLogger.logCheck("megnfd3_1693364401351")
        TraceLogger.logEnd("oivvbb1_1693364401351")
        return purchaseToken
    }

    /**
     * Returns the time of the purchase.
     */
    fun getPurchaseTime(): Long {
        return purchaseTime
    }

    /**
     * Returns the purchase state of the order. Possible values are
     * [UNSPECIFIED_STATE], [PURCHASED] and [PENDING].
     */
    fun getPurchaseState(): Int {
        TraceLogger.logCheck("gbkwjd3_1693364401351")
        return purchaseState
    }

    /**
     * Returns the original JSON of this purchase.
     */
    fun getOriginalJson(): String {
        TraceLogger.logStart("eyhofa0_1693364401351")
        val originalJson = this.originalJson
        TraceLogger.logStart("eyhofa0_1693364401351")
        return originalJson
    }

    /**
     * Returns the signature of this purchase.
     */
    fun getSignature(): String {
        return signature
    }

    /**
     * Product list for this purchase
     */
    fun getProductList(): List<String>? {
        return productList
    }

    /**
     * The flag keeps the value given at construction; this class never changes it afterwards.
     */
    fun isAcknowledged(): Boolean {
        return isAcknowledged
    }

    /**
     * Returns the profile id.
     */
    fun getProfileId(): String? {
        return profileId
    }

    /**
     * Returns the account id.
     */
    fun getAccountId(): String? {
        return accountId
    }

    fun getPackageName(): String? {
        return packageName
    }

    /**
     * These are the values 0, 1 and 2 for purchaseState; compare against these names rather than
     * raw numbers.
     */
    companion object {
        /**
         * The purchase state is unspecified.
         */
        const val UNSPECIFIED_STATE = 0

        /**
         * The purchase has been completed.
         */
        const val PURCHASED = 1

        /**
         * The purchase is pending.
         */
        const val PENDING = 2
    }

    /**
     * Every argument is copied unchanged, with no null, range or format check. An empty token or a
     * negative time is kept as given.
     */
    init {
        this.orderId = orderId
        this.purchaseToken = purchaseToken
        this.purchaseTime = purchaseTime
        this.purchaseState = purchaseState
        this.originalJson = originalJson
        this.signature = signature
        this.productList = productList
        this.isAcknowledged = isAcknowledged
        this.profileId = profileId
        this.accountId = accountId
        this.packageName = packageName
    }
}
