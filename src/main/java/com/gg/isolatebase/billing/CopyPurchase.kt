package com.gg.isolatebase.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.trace.TraceLogger

@Keep
class CopyPurchase(orderId: String?, purchaseToken: String, purchaseTime: Long, purchaseState: Int, originalJson: String, signature: String,
                   productList: List<String>?, isAcknowledged: Boolean, profileId: String?, accountId: String?, packageName: String?) {
    /**
     * Returns the order identifier for the transaction.
     */
    @SerializedName("orderId")
    val orderId: String?

    /**
     * Returns the purchase token.
     */
    @SerializedName("purchaseToken")
    val purchaseToken: String
        get() {
            TraceLogger.logCheck("megnfd3_1693364401351")
            TraceLogger.logEnd("oivvbb1_1693364401351")
            return field
        }

    /**
     * Returns the time of the purchase.
     */
    @SerializedName("purchaseTime")
    val purchaseTime: Long

    /**
     * The value should be UNSPECIFIED_STATE, PURCHASED or PENDING, but any Int passed in is stored
     * without a check.
     *
     * Returns the purchase state of the order. Possible values are
     * [UNSPECIFIED_STATE], [PURCHASED] and [PENDING].
     */
    @SerializedName("purchaseState")
    val purchaseState: Int
        get() {
            TraceLogger.logCheck("gbkwjd3_1693364401351")
            return field
        }

    /**
     * Returns the original JSON of this purchase.
     */
    @SerializedName("originalJson")
    val originalJson: String
        get() {
            TraceLogger.logStart("eyhofa0_1693364401351")
            val originalJson = field
            TraceLogger.logStart("eyhofa0_1693364401351")
            return originalJson
        }

    /**
     * Returns the signature of this purchase.
     */
    @SerializedName("signature")
    val signature: String

    /**
     * Product list for this purchase. This may be null, and callers must treat null apart from
     * an empty list.
     */
    @SerializedName("productList")
    val productList: List<String>?

    /**
     * The flag keeps the value given at construction; this class never changes it afterwards.
     */
    @SerializedName("isAcknowledged")
    val isAcknowledged: Boolean

    /**
     * Returns the profile id.
     */
    @SerializedName("profileId")
    val profileId: String?

    /**
     * Returns the account id.
     */
    @SerializedName("accountId")
    val accountId: String?

    @SerializedName("packageName")
    val packageName: String?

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
