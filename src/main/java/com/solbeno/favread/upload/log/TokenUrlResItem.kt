/*
 * Gson model of one entry in TokenUrlModel: an HTTP method, three URLs and the Headers that go
 * with them.
 */
package com.solbeno.favread.upload.log

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class TokenUrlResItem(
    @SerializedName("method")
    val method: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("effect_url")
    val effectUrl: String,
    @SerializedName("sign_url")
    val signUrl: String,
    @SerializedName("headers")
    val headers: Headers
) : ProguardKeep
