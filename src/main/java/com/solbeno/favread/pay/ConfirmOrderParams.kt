/*
 * Gson writes a finished purchase's data, signature, ids and token under the snake_case keys given
 * in each SerializedName, not under the property names.
 */
package com.solbeno.favread.pay

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * mannerId is 31 unless the caller passes another value, and the six strings must all be supplied
 * and are non-null.
 */
class ConfirmOrderParams(
    @SerializedName("inapp_purchase_data")
    val purchaseData: String,
    @SerializedName("inapp_purchase_signature")
    val purchaseSignature: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("manner_id")
    val mannerId: Int = 31,
) : ProguardKeep
