/*
 * Gson model of the header values carried inside each TokenUrlResItem.
 */
package com.solbeno.favread.upload.log

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * Each header is a list of strings, and Gson takes its JSON key from the annotation, not the
 * property name.
 */
data class Headers(
    @SerializedName("Content-Type")
    val contentType: List<String>,
    @SerializedName("Content-Lenght")
    val contentLength: List<String>,
    @SerializedName("Content-Md5")
    val contentMd5: List<String>,
    @SerializedName("Date")
    val date: List<String>,
    @SerializedName("Authorization")
    val authorization: List<String>
) : ProguardKeep
