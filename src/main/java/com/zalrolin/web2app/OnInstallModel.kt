/*
 * Holds the adv_data list of strings, which defaults to an empty mutable list.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class OnInstallModel(
    @SerializedName("adv_data")
    var advData: MutableList<String>? = mutableListOf()
): ProguardKeep
