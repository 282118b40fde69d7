/*
 * Carries the login request body that Gson serializes from its fields under their @SerializedName
 * keys, with data-class members written by hand. identityId, loginSource and fromAuthorWeb arrive
 * as plain constructor parameters and are stored in properties declared in the body. The identity
 * and author-web values sit in private fields whose public getters call TraceLogger. copy, the
 * componentN functions, equals, hashCode and toString read those private fields directly and so
 * skip the getters' trace calls, while equals adds one trace call of its own on whichever exit it
 * takes.
 */
package com.solbeno.favread.net.service

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class UserLoginParams(
    @SerializedName("code")
    val code: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("visitor_uid")
    val visitorUid: Long,
    @SerializedName("smid")
    val smid: String? = null,
    @SerializedName("visitor_token")
    val visitorToken: String?,
    @SerializedName("login_entrance")
    val loginEntrance: String?,
    identityId: String?,
    loginSource: String?,
    fromAuthorWeb: Int = 0
) : ProguardKeep {

    // Backing fields, read directly by equals/hashCode/toString
    @SerializedName("identity_id")
    private val _identityId: String? = identityId

    @SerializedName("login_source")
    val loginSource: String? = loginSource

    @SerializedName("from_author_web")
    private val _fromAuthorWeb: Int = fromAuthorWeb

    /**
     * Has no backing field of its own, so Gson, which reads fields rather than getters, puts this
     * value in the body only through _identityId.
     */
    val identityId: String?
        get() {
            TraceLogger.mark("iaatob1_1693364399920")
            return _identityId
        }

    /**
     * Returns _fromAuthorWeb, which is 0 unless the caller passed another value. The getter traces
     * twice around the read.
     */
    val fromAuthorWeb: Int
        get() {
            TraceLogger.mark("rmmlpb1_1693364399920")
            val fromAuthorWeb = _fromAuthorWeb
            TraceLogger.mark("rmmlpb1_1693364399920")
            return fromAuthorWeb
        }

    /**
     * Destructuring order matches the constructor: code, platform, visitorUid, smid, visitorToken,
     * loginEntrance, identityId, loginSource, fromAuthorWeb.
     */
    operator fun component1(): String = code

    operator fun component2(): String = platform

    operator fun component3(): Long = visitorUid

    operator fun component4(): String? = smid

    operator fun component5(): String? = visitorToken

    operator fun component6(): String? = loginEntrance

    operator fun component7(): String? = _identityId

    operator fun component8(): String? = loginSource

    operator fun component9(): Int = _fromAuthorWeb

    /**
     * Defaults come from the private fields rather than the traced getters. copy(code = newCode)
     * keeps every other value, including a null smid.
     */
    fun copy(
        code: String = this.code,
        platform: String = this.platform,
        visitorUid: Long = this.visitorUid,
        smid: String? = this.smid,
        visitorToken: String? = this.visitorToken,
        loginEntrance: String? = this.loginEntrance,
        identityId: String? = this._identityId,
        loginSource: String? = this.loginSource,
        fromAuthorWeb: Int = this._fromAuthorWeb
    ): UserLoginParams = UserLoginParams(
        code, platform, visitorUid, smid, visitorToken, loginEntrance, identityId, loginSource, fromAuthorWeb
    )

    /**
     * Each return path makes exactly one TraceLogger.track call before leaving, so one comparison
     * logs once whichever field ends it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.track("zswzhd3_1693364399920")
            return true
        }
        if (other !is UserLoginParams) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (code != other.code) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (platform != other.platform) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (visitorUid != other.visitorUid) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (smid != other.smid) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (visitorToken != other.visitorToken) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (loginEntrance != other.loginEntrance) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (_identityId != other._identityId) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        if (loginSource != other.loginSource) {
            TraceLogger.track("zswzhd3_1693364399920")
            return false
        }
        val fromAuthorWeb = _fromAuthorWeb
        val otherFromAuthorWeb = other._fromAuthorWeb
        TraceLogger.track("zswzhd3_1693364399920")
        return fromAuthorWeb == otherFromAuthorWeb
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + platform.hashCode()
        result = result * 31 + visitorUid.hashCode()
        // A null nullable field adds 0 to the fold, so an instance with every nullable field null
        // is hashed from code, platform, visitorUid and fromAuthorWeb alone.
        result = result * 31 + (smid?.hashCode() ?: 0)
        result = result * 31 + (visitorToken?.hashCode() ?: 0)
        result = result * 31 + (loginEntrance?.hashCode() ?: 0)
        result = result * 31 + (_identityId?.hashCode() ?: 0)
        result = result * 31 + (loginSource?.hashCode() ?: 0)
        result = result * 31 + _fromAuthorWeb
        return result
    }

    override fun toString(): String =
        "UserLoginParams(code=$code, platform=$platform, visitorUid=$visitorUid, smid=$smid, " +
            "visitorToken=$visitorToken, loginEntrance=$loginEntrance, identityId=${_identityId}, " +
            "loginSource=$loginSource, fromAuthorWeb=${_fromAuthorWeb})"
}
