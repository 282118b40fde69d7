/*
 * Gson-serialised push token entry, where the existing comment marks push_type 14 as Google FCM.
 * equals and hashCode compare the same two fields and log a trace marker on every call. hashCode
 * computes token hash * 31 + pushType, and a null token contributes 0, so (null, 14) hashes to 14.
 */
package com.solbeno.favread.push

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

data class Meta(
        @SerializedName("token")
        val token: String?,

        //14表示GoogleFCM
        @SerializedName("push_type")
        val pushType: Int): ProguardKeep {

        override fun equals(other: Any?): Boolean {
                if (this === other) {
                        TraceLogger.mark("xcbnsc2_1693364401051")
                        return true
                }
                if (other !is Meta) {
                        TraceLogger.mark("xcbnsc2_1693364401051")
                        return false
                }
                if (token != other.token) {
                        TraceLogger.mark("xcbnsc2_1693364401051")
                        return false
                }
                TraceLogger.mark("xcbnsc2_1693364401051")
                return pushType == other.pushType
        }

        override fun hashCode(): Int {
                TraceLogger.stamp("soiptd3_1693364401051")
                val result = (token?.hashCode() ?: 0) * 31 + pushType
                TraceLogger.stamp("soiptd3_1693364401051")
                return result
        }
}
