/*
 * Gson serializes these fields under their SerializedName keys; mannerId falls back to 31 and lang
 * to "en", and recharge_entrance may be null.
 */
package com.solbeno.favread.pay

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class CreateOrderParams(
    @SerializedName("charge_id")
    val chargeId: Long,
    @SerializedName("recharge_entrance")
    val recharge_entrance: String?,
    @SerializedName("ad_info")
    val adInfo: String,
    @SerializedName("manner_id")
    val mannerId: Int = 31,
    @SerializedName("lang")
    val lang: String = "en",

) : ProguardKeep
