/*
 * Holds the login response fields that Gson maps by their @SerializedName keys, on top of
 * BaseModelNoData, and gives them data-class behaviour written by hand: componentN functions for
 * destructuring, plus copy, equals, hashCode and toString. All nine fields are read-only, so a
 * changed value needs a new instance from copy. equals and hashCode walk the same nine fields, so
 * equal objects hash alike. component8, component9 and hashCode also make TraceLogger calls before
 * returning.
 */
package com.solbeno.favread.net.service

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.common.BaseModelNoData

class UserLoginModel(
    @SerializedName("uid")
    val uid: Long = 0L,
    @SerializedName("session")
    val session: String,
    @SerializedName("first_login")
    val firstLogin: Boolean = false,
    @SerializedName("secret")
    val secret: String,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("platFrom")
    val platFrom: String,
    @SerializedName("fbid")
    val fbid: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("grade")
    val grade: Int
) : BaseModelNoData() {

    /**
     * component1 to component9 follow the constructor order, so val (uid, session, firstLogin) =
     * model binds in that order. Reordering either side silently changes what destructuring
     * returns.
     */
    operator fun component1(): Long = uid

    operator fun component2(): String = session

    operator fun component3(): Boolean = firstLogin

    operator fun component4(): String = secret

    operator fun component5(): Long = createTime

    operator fun component6(): String = platFrom

    operator fun component7(): String = fbid

    operator fun component8(): String {
        TraceLogger.note("tmgsuc2_1693364400007")
        return email
    }

    operator fun component9(): Int {
        val grade = this.grade
        TraceLogger.mark("fqvrzb1_1693364400007")
        TraceLogger.track("wsptjd3_1693364400007")
        return grade
    }

    /**
     * Any argument left out keeps this instance's value, so copy(grade = 2) differs from the
     * original only in grade.
     */
    fun copy(
        uid: Long = this.uid,
        session: String = this.session,
        firstLogin: Boolean = this.firstLogin,
        secret: String = this.secret,
        createTime: Long = this.createTime,
        platFrom: String = this.platFrom,
        fbid: String = this.fbid,
        email: String = this.email,
        grade: Int = this.grade
    ): UserLoginModel =
        UserLoginModel(uid, session, firstLogin, secret, createTime, platFrom, fbid, email, grade)

    /**
     * Checks identity first, then type, then each field in constructor order, and stops at the
     * first mismatch. Strings compare by content through !=.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserLoginModel) {
            return false
        }
        if (uid != other.uid) {
            return false
        }
        if (session != other.session) {
            return false
        }
        if (firstLogin != other.firstLogin) {
            return false
        }
        if (secret != other.secret) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        if (platFrom != other.platFrom) {
            return false
        }
        if (fbid != other.fbid) {
            return false
        }
        if (email != other.email) {
            return false
        }
        return grade == other.grade
    }

    override fun hashCode(): Int {
        TraceLogger.track("vycstd3_1693364400007")
        TraceLogger.mark("huczbb1_1693364400007")
        // Folds each field as result * 31 + hash, with a true firstLogin adding 1 and false adding
        // 0. Two models that differ only in firstLogin therefore hash 31^6 apart, with Int
        // overflow wrapping silently.
        var result = uid.hashCode()
        result = result * 31 + session.hashCode()
        result = result * 31 + (if (firstLogin) 1 else 0)
        result = result * 31 + secret.hashCode()
        result = result * 31 + createTime.hashCode()
        result = result * 31 + platFrom.hashCode()
        result = result * 31 + fbid.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + grade
        return result
    }

    override fun toString(): String =
        "UserLoginModel(uid=$uid, session=$session, firstLogin=$firstLogin, secret=$secret, " +
            "createTime=$createTime, platFrom=$platFrom, fbid=$fbid, email=$email, grade=$grade)"
}
