/*
 * Request body with a single url field, serialized by Gson.
 */
package com.solbeno.favread.upload.log

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class ReportUrlParams(
    @SerializedName("url")
    val url: String
) : ProguardKeep
