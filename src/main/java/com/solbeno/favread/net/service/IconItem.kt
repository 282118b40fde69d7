/*
 * Describes one icon entry: its content type code, id, image, type name and target url, each read
 * by Gson from the matching key.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class IconItem(
    @SerializedName("content_type")
    val contentType: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("type_name")
    val typeName: String,
    @SerializedName("url")
    val url: String
) : ProguardKeep {



}
