/*
 * Pairs a works summary with a user summary, taken from the JSON keys works_info and u_info, and
 * derives a signed flag from the works side.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class AuthorInfoModel(
    @SerializedName("works_info")
    val worksInfo: WorkInfoModel,
    @SerializedName("u_info")
    val userInfo: UserInfoModel,
) : ProguardKeep {
    /**
     * Derived, not serialized: true only when signedNovelNum is above zero, so 0 gives false and 3
     * gives true.
     */
    val isSigned: Boolean
        get() {
            TraceLogger.touch("rvleid3_1693364399988")
            val signed = worksInfo.signedNovelNum > 0
            TraceLogger.touch("rvleid3_1693364399988")
            return signed
        }

    override fun toString(): String {
        TraceLogger.record("yhgkzc2_1693364399988")
        TraceLogger.touch("sdzptd3_1693364399988")
        return "AuthorInfoModel(worksInfo=$worksInfo, userInfo=$userInfo)"
    }
}
