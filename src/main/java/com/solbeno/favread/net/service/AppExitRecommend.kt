/*
 * Describes one recommendation as Gson maps it from JSON. Four values are plain constructor
 * properties, while recommendText, imageUrl and isShow are stored in body properties whose getters
 * call TraceLogger and return the value unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class AppExitRecommend(
    @SerializedName("recommend_type")
    val recommendType: Int,
    recommendText: String?,
    imageUrl: String?,
    @SerializedName("jump_url")
    val jumpUrl: String?,
    isShow: Int,
    @SerializedName("recommend_title")
    val recommendTitle: String?,
) : ProguardKeep {
    @SerializedName("recommend_text")
    val recommendText: String? = recommendText
        get() {
            TraceLogger.record("qbcugc2_1693364399998")
            TraceLogger.record("fxiwxc2_1693364399998")
            return field
        }

    @SerializedName("image_url")
    val imageUrl: String? = imageUrl
        get() {
            val value = field
            TraceLogger.record("wikctc2_1693364399997")
            TraceLogger.note("zzlrpb1_1693364399997")
            return value
        }

    /**
     * isShow is an Int taken from is_show, not a Boolean; every String here is nullable, so any of
     * them may be null.
     */
    @SerializedName("is_show")
    val isShow: Int = isShow
        get() {
            val value = field
            TraceLogger.note("ikaptb1_1693364399998")
            TraceLogger.mark("uxgaaa0_1693364399998")
            return value
        }
}
