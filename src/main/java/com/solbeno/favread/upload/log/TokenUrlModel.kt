/*
 * Response model holding the list of TokenUrlResItem entries, plus the fields inherited from
 * BaseModelNoData.
 */
package com.solbeno.favread.upload.log

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.util.ProguardKeep

data class TokenUrlModel(
    @SerializedName("response")
    val response: List<TokenUrlResItem>
) : BaseModelNoData(), ProguardKeep
