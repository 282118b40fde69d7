/*
 * Builds the purchase event payload from device identifiers and custom purchase data.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * Unlike OnInstallParam, w2aDataEncrypt defaults to "" here, so it is written even when not set.
 */
data class OnPurchaseParam(
    @SerializedName("device_id")
    val deviceId: DeviceId,
    @SerializedName("custom_data")
    val customData: CustomData,
    @SerializedName("w2a_data_encrypt")
    val w2aDataEncrypt: String? = ""
): ProguardKeep
