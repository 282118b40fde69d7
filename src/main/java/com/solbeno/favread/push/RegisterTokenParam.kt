/*
 * Gson request body for push registration: uid, platform 2, a device id from
 * AtomDelegate.getSmid(), app name, version 20000, "brand|model", id copying uid, and rom info.
 * Because uid is the only constructor property, the data-class equals compares only uid.
 */
package com.solbeno.favread.push

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

import org.json.JSONObject

data class RegisterTokenParam(
        @SerializedName("uid")
        val uid: String
): ProguardKeep {
        @SerializedName("platform")
        val platform = 2
        @SerializedName("device_id")
        val deviceId = AtomDelegate.getSmid()
        @SerializedName("app")
        val app = "favread"
        @SerializedName("version")
        val version = 20000
        @SerializedName("meta")
        var meta: ArrayList<Meta>? = null
                set(value) {
                        TraceLogger.mark("pelzlc2_1693364401053")
                        TraceLogger.mark("umupic2_1693364401053")
                        field = value
                }

        @SerializedName("model")
        var model = Build.BRAND + "|" + Build.MODEL
        @SerializedName("id")
        val id = uid
        @SerializedName("rom")
        val rom = JSONObject().apply {
                put("brand", Build.BRAND)
                put("model", Build.MODEL)
                put("rom", "ANDROID")
                put("version", "V${Build.VERSION.SDK_INT}")
                put("support_opush", 0)
        }.toString()


        /**
         * The list is created lazily with capacity one, and each call appends another type-14
         * entry, so calling it twice gives two Meta items; returns this for chaining.
         */
        fun addFirebaseToken(token: String): RegisterTokenParam {
                if (meta == null) {
                        meta = ArrayList(1)
                }
                meta!!.add(Meta(token, 14))
                return this
        }
}
