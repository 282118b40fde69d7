/*
 * Holds an optional path string, mapped to the JSON key path.
 */
package com.galleza.bradanex.base.plugin.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PathConfig(
    val path: String?
) {
}
