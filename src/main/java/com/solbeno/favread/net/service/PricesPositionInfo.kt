/*
 * Price tier parsed from JSON: amount, total price, discount and discounted price, with both price
 * values held as Long.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * The discount property reads the JSON key "discont". The annotation string, not the property
 * name, must match the server.
 */
class PricesPositionInfo(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("total_prices")
    val totalPrices: Long,
    @SerializedName("discont")
    val discount: Int,
    @SerializedName("discount_prices")
    val discountPrices: Long
) : ProguardKeep
