/*
 * Result of a chapter unlock: order id, a Long pay_href value and the purchased chapter ids, read
 * from chapter_ids.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class PayUnlockInfo(
    @SerializedName("f_order_id")
    val fOrderId: String,
    @SerializedName("pay_href")
    val payHref: Long,
    @SerializedName("chapter_ids")
    val buyChapterIds: List<String>
) : ProguardKeep
