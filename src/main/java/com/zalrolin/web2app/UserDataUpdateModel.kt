/*
 * Wraps a single mutable w2a_data_encrypt string that defaults to empty rather than null.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class UserDataUpdateModel(
    @SerializedName("w2a_data_encrypt")
    var w2aDataEncrypt: String? = ""
) : ProguardKeep
