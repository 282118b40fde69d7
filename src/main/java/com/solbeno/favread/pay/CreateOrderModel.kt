/*
 * Gson builds this order reply from JSON by the SerializedName keys; orderId and productId are
 * nullable, so readers must handle both being absent.
 */
package com.solbeno.favread.pay

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class CreateOrderModel(
    @SerializedName("is_first_charge")
    val isFirstCharge: Boolean,
    @SerializedName("money")
    val money: Float,
    @SerializedName("num")
    val num: Int,
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("product_id")
    val productId: String?
) : ProguardKeep
