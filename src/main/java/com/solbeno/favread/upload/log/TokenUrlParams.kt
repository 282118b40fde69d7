/*
 * Request body that wraps the TokenUrlItem list under the JSON key resource.
 */
package com.solbeno.favread.upload.log

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class TokenUrlParams(
    @SerializedName("resource")
    val resource: List<TokenUrlItem>
) : ProguardKeep
