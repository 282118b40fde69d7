/*
 * Holds attribution data parsed by Gson: client user agent, IP addresses, country code, an event
 * source URL, ad and ad-set identifiers and names, further identifiers and a last_jump_ts
 * timestamp. Fifteen string fields are private, nullable and read-only, each exposed through a
 * public getter named without the underscore. Only the timestamp can change after construction,
 * through ts. Destructuring, copy, equals, hashCode and toString all cover the sixteen fields in
 * constructor order, so the class behaves like a data class with one mutable member.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * Gson matches JSON keys against the serialized names on these constructor properties. Renaming a
 * Kotlin parameter leaves parsing alone, but changing an annotation changes which key is read.
 */
class ClipBordModel(

    @SerializedName("client_user_agent") private val _clientUserAgent: String?,
    @SerializedName("fbc") private val _fbc: String?,
    @SerializedName("fbp") private val _fbp: String?,
    @SerializedName("media_source") private val _mediaSource: String?,
    @SerializedName("external_id") private val _externalId: String?,
    @SerializedName("client_ip") private val _clientIp: String?,

    @SerializedName("last_land_clientip") private val _lastLandClientIp: String?,
    @SerializedName("country_code") private val _countryCode: String?,
    @SerializedName("event_source_url") private val _eventSourceUrl: String?,
    @SerializedName("ad_id") private val _adId: String?,
    @SerializedName("ad_name") private val _adName: String?,
    @SerializedName("adset_id") private val _adsetId: String?,

    @SerializedName("adset_name") private val _adsetName: String?,
    @SerializedName("c") private val _c: String?,
    @SerializedName("c_id") private val _cId: String?,
    @SerializedName("last_jump_ts") private var _ts: Long,

    ): ProguardKeep {

    /**
     * These getters return the raw nullable values with no default, so callers see null for any
     * key the JSON lacked.
     */
    val clientUserAgent get() = _clientUserAgent

    val fbc get() = _fbc

    val fbp get() = _fbp

    val mediaSource get() = _mediaSource

    val externalId get() = _externalId

    val clientIp get() = _clientIp

    val lastLandClientIp get() = _lastLandClientIp

    val countryCode get() = _countryCode

    val eventSourceUrl get() = _eventSourceUrl

    val adId get() = _adId

    val adName get() = _adName

    val adsetId get() = _adsetId

    val adsetName get() = _adsetName

    val c get() = _c

    val cId get() = _cId

    /**
     * Holds the deserialized last_jump_ts until it is set. Setting mutates in place. Because _ts
     * takes part in equals and hashCode, do not set it while the instance is a key in a hash-based
     * set or map.
     */
    var ts: Long
        get() = _ts
        set(value) {
            _ts = value
        }

    /**
     * The sixteen component functions follow constructor order, so destructuring binds
     * clientUserAgent first and the timestamp sixteenth. component16 reads _ts at call time, so it
     * reflects any earlier assignment to ts.
     */
    operator fun component1() = _clientUserAgent

    operator fun component2() = _fbc

    operator fun component3() = _fbp

    operator fun component4() = _mediaSource

    operator fun component5(): String? {
        val externalId = _externalId
        TraceLogger.note("rfbbnc2_1693364399976")
        TraceLogger.log("kwwtpd3_1693364399976")
        return externalId
    }

    operator fun component6() = _clientIp

    operator fun component7() = _lastLandClientIp

    operator fun component8() = _countryCode

    operator fun component9() = _eventSourceUrl

    operator fun component10() = _adId

    operator fun component11() = _adName

    operator fun component12() = _adsetId

    operator fun component13() = _adsetName

    operator fun component14(): String? {
        val c = _c
        TraceLogger.note("kbbfvc2_1693364399976")
        return c
    }

    operator fun component15() = _cId

    operator fun component16() = _ts

    /**
     * Every default reads the current field, so after ts is assigned, copy() with no arguments
     * carries the new timestamp into an equal but separate instance. Later changes to either
     * instance's ts leave the other alone.
     */
    fun copy(
        clientUserAgent: String? = _clientUserAgent,
        fbc: String? = _fbc,
        fbp: String? = _fbp,
        mediaSource: String? = _mediaSource,
        externalId: String? = _externalId,
        clientIp: String? = _clientIp,
        lastLandClientIp: String? = _lastLandClientIp,
        countryCode: String? = _countryCode,
        eventSourceUrl: String? = _eventSourceUrl,
        adId: String? = _adId,
        adName: String? = _adName,
        adsetId: String? = _adsetId,
        adsetName: String? = _adsetName,
        c: String? = _c,
        cId: String? = _cId,
        ts: Long = _ts,
    ): ClipBordModel {
        TraceLogger.log("jqqjzd3_1693364399976")
        val model = ClipBordModel(clientUserAgent, fbc, fbp, mediaSource, externalId, clientIp, lastLandClientIp,
            countryCode, eventSourceUrl, adId, adName, adsetId, adsetName, c, cId, ts)
        TraceLogger.log("jqqjzd3_1693364399976")
        return model
    }

    /**
     * All sixteen fields must match, including the mutable _ts, so two instances that agree on
     * every string become unequal once one has its ts changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClipBordModel) {
            return false
        }
        return _clientUserAgent == other._clientUserAgent &&
            _fbc == other._fbc &&
            _fbp == other._fbp &&
            _mediaSource == other._mediaSource &&
            _externalId == other._externalId &&
            _clientIp == other._clientIp &&
            _lastLandClientIp == other._lastLandClientIp &&
            _countryCode == other._countryCode &&
            _eventSourceUrl == other._eventSourceUrl &&
            _adId == other._adId &&
            _adName == other._adName &&
            _adsetId == other._adsetId &&
            _adsetName == other._adsetName &&
            _c == other._c &&
            _cId == other._cId &&
            _ts == other._ts
    }

    /**
     * Folds the fields in constructor order with multiplier 31, counting null as 0 and hashing the
     * Long timestamp through its own hashCode. With every string null and ts 1 the result is 1.
     */
    override fun hashCode(): Int {
        var result = _clientUserAgent?.hashCode() ?: 0
        result = result * 31 + (_fbc?.hashCode() ?: 0)
        result = result * 31 + (_fbp?.hashCode() ?: 0)
        result = result * 31 + (_mediaSource?.hashCode() ?: 0)
        result = result * 31 + (_externalId?.hashCode() ?: 0)
        result = result * 31 + (_clientIp?.hashCode() ?: 0)
        result = result * 31 + (_lastLandClientIp?.hashCode() ?: 0)
        result = result * 31 + (_countryCode?.hashCode() ?: 0)
        result = result * 31 + (_eventSourceUrl?.hashCode() ?: 0)
        result = result * 31 + (_adId?.hashCode() ?: 0)
        result = result * 31 + (_adName?.hashCode() ?: 0)
        result = result * 31 + (_adsetId?.hashCode() ?: 0)
        result = result * 31 + (_adsetName?.hashCode() ?: 0)
        result = result * 31 + (_c?.hashCode() ?: 0)
        result = result * 31 + (_cId?.hashCode() ?: 0)
        result = result * 31 + _ts.hashCode()
        return result
    }

    /**
     * Prints every field, including user agent, IP addresses and identifiers, so anything that
     * logs the instance logs those values too.
     */
    override fun toString(): String {
        return "ClipBordModel(clientUserAgent=" + _clientUserAgent + ", fbc=" + _fbc + ", fbp=" + _fbp +
            ", mediaSource=" + _mediaSource + ", externalId=" + _externalId + ", clientIp=" + _clientIp +
            ", lastLandClientIp=" + _lastLandClientIp + ", countryCode=" + _countryCode + ", eventSourceUrl=" +
            _eventSourceUrl + ", adId=" + _adId + ", adName=" + _adName + ", adsetId=" + _adsetId +
            ", adsetName=" + _adsetName + ", c=" + _c + ", cId=" + _cId + ", ts=" + _ts + ")"
    }

}
