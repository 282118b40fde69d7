/*
 * Describes a purchase event, serialized by Gson under snake_case keys and sent as custom_data
 * inside OnPurchaseParam.
 */
package com.zalrolin.web2app

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * The value field is a string that defaults to "0.0". An explicit JSON null replaces any default.
 */
data class CustomData(
    @SerializedName("event_id")
    val eventId: String? = "",
    @SerializedName("event_name")
    val eventName: String? = "",
    @SerializedName("currency")
    val currency: String? = "",
    @SerializedName("value")
    val value: String? = "0.0",
    @SerializedName("content_type")
    val contentType: String? = "",
    @SerializedName("content_ids")
    val contentIds: MutableList<String>? = mutableListOf()
): ProguardKeep
