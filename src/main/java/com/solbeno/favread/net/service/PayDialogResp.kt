/*
 * Pay dialog response with a picture URL, a jump URL and an activity id.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * All three are nullable, so callers must handle any of them being absent.
 */
class PayDialogResp(
    @SerializedName("pic_url")
    val pic_url: String?,
    @SerializedName("jump_url")
    val jump_url: String?,
    @SerializedName("activity_id")
    val activity_id: String?
) : ProguardKeep
