/*
 * Gson fills these Long fields from the JSON keys named in each SerializedName annotation, so
 * renaming a property leaves the JSON format unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class WorkInfoModel(
    @SerializedName("novel_num")
    val novelNum: Long,
    @SerializedName("word_num")
    val wordNum: Long,
    @SerializedName("update_ts")
    val updateTs: Long,
    @SerializedName("view_uv")
    val viewUv: Long,
    @SerializedName("signed_novel_num")
    val signedNovelNum: Long
) : ProguardKeep
