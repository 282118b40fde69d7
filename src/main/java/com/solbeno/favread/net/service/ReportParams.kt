/*
 * Request body for an event report: an event name and time, a last-jump timestamp, and many
 * optional ad, attribution and client fields such as fbc, fbp, media source, external id, IPs,
 * country, source URL, and ad and adset ids and names. The three novel fields are not constructor
 * parameters and start as null, so callers set them after construction when needed. Gson leaves
 * null fields out by default unless serializeNulls is enabled. clientUserAgent and c are body
 * properties with logging getters but keep their JSON keys.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class ReportParams(

    clientUserAgent: String?,
    @SerializedName("fbc")
    val fbc: String?,
    @SerializedName("fbp")
    val fbp: String?,
    @SerializedName("media_source")
    val mediaSource: String?,
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("client_ip")
    val clientIp: String?,
    @SerializedName("last_land_clientip")
    val lastLandClientIp: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("event_source_url")
    val eventSourceUrl: String?,
    @SerializedName("ad_id")
    val adId: String?,
    @SerializedName("ad_name")
    val adName: String?,
    @SerializedName("adset_id")
    val adsetId: String?,
    @SerializedName("adset_name")
    val adsetName: String?,
    c: String?,
    @SerializedName("c_id")
    val cId: String?,
    @SerializedName("last_jump_ts")
    val ts: Long,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("event_time")
    val eventTime: Long
) : ProguardKeep {

    /**
     * Assign these after creating the object; if they are never set they stay null.
     */
    @SerializedName("novel_id")
    var novelId: String? = null

    @SerializedName("novel_title")
    var novelTitle: String? = null

    @SerializedName("novel_type")
    var novelType: String? = null
        get() {
            val novelType = field
            TraceLogger.mark("xzvlua0_1693364400041")
            TraceLogger.mark("ldbjxa0_1693364400041")
            return novelType
        }

    /**
     * Moving this field into the body does not change its key, which stays "client_user_agent".
     */
    @SerializedName("client_user_agent")
    val clientUserAgent: String? = clientUserAgent
        get() {
            TraceLogger.probe("jyacmb1_1693364400041")
            val clientUserAgent = field
            TraceLogger.probe("jyacmb1_1693364400041")
            return clientUserAgent
        }

    /**
     * Read through a getter that logs two tags and then returns the stored value unchanged.
     */
    @SerializedName("c")
    val c: String? = c
        get() {
            TraceLogger.record("yrhfvd3_1693364400041")
            TraceLogger.probe("odhvcb1_1693364400041")
            return field
        }
}
