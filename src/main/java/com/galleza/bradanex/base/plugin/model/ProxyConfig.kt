/*
 * Holds proxy settings: required switch and ev, plus optional errorLimit (JSON switch_threshold)
 * and allowPath (JSON allow_path_v2).
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProxyConfig(
    val switch: Int,
    val ev: String,

    @param:Json(name = "switch_threshold") val errorLimit: Int?,
    @param:Json(name = "allow_path_v2") val allowPath: List<HtsAllowPath>?
) {
}
