/*
 * Describes one resource by type, length and MD5, sent as an element of TokenUrlParams.
 */
package com.solbeno.favread.upload.log

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class TokenUrlItem(
    @SerializedName("type")
    val type: String,
    @SerializedName("lengyh")
    val length: Long,
    @SerializedName("md5")
    val md5: String
) : ProguardKeep
