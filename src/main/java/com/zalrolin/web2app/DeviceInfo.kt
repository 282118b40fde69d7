/*
 * Carries the device details sent as device_info in OnInstallParam. Its keys are camelCase, unlike
 * the snake_case keys used in the other payload classes.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * Only brand defaults to null, so default Gson output omits it. The other fields default to "" and
 * are always written.
 */
data class DeviceInfo(
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("model")
    var model: String? = "",
    @SerializedName("language")
    var language: String? = "",
    @SerializedName("osVersion")
    var osVersion: String? = "",
    @SerializedName("screenSize")
    var screenSize: String? = ""
):ProguardKeep
