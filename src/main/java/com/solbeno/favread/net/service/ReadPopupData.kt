/*
 * Gson model of a popup payload: a mall title and ID, the popup_num value exposed as
 * popupChapterNum, an index, and a nullable list of ReadPopupItem entries.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class ReadPopupData(
    @SerializedName("mall_title")
    val mallTitle: String? = "",

    @SerializedName("mall_id")
    val mallId: Int,

    @SerializedName("popup_num")
    val popupChapterNum: Int,

    @SerializedName("list")
    val list: List<ReadPopupItem>?,

    @SerializedName("index")
    val index: Int
): ProguardKeep
