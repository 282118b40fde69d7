/*
 * Gson model of an order's details: amounts, payment method, ids, and Unix-style create and agree
 * times.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * Only the two time fields are var, so code can adjust them after parsing. The string ids are
 * nullable and need null checks. Renaming a property is safe, but each annotation string must keep
 * matching its server key.
 */
class OrderDetailModel(
    @SerializedName("agree")
    val agree: Int,
    @SerializedName("create_time_unix")
    var createTimeUnix: Long = 0L,
    @SerializedName("agree_time_unix")
    var agreeTimeUnix: Long,
    @SerializedName("manner_id")
    val mannerId: Int,
    @SerializedName("money")
    val money: Float,
    @SerializedName("num")
    val num: Int,
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("out_trade_no")
    val outTradeNo: String?,
    @SerializedName("pay_manner")
    val payManner: String?,
    @SerializedName("sys_num")
    val sysNum: Int,
    @SerializedName("uid")
    val uid: Long
) : ProguardKeep
