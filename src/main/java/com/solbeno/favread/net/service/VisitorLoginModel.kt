/*
 * Models the visitor login response that Gson fills from uid, session, first_login, grade and
 * registered, with data-class members written by hand over BaseModelNoData. firstLogin lives in
 * the private _firstLogin field. Its public getter and component3 add TraceLogger calls, while
 * copy, equals, hashCode and toString read the field directly. Omitted constructor arguments
 * default to uid 0, firstLogin false, grade -1 and registered false.
 */
package com.solbeno.favread.net.service

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.common.BaseModelNoData

class VisitorLoginModel(
    @SerializedName("uid")
    val uid: Long = 0L,
    @SerializedName("session")
    val session: String,
    firstLogin: Boolean = false,
    grade: Int = -1,
    registered: Boolean = false
) : BaseModelNoData() {

    // Backing field, read directly by equals/hashCode/toString
    @SerializedName("first_login")
    private val _firstLogin: Boolean = firstLogin

    /**
     * Defaults to -1 when the constructor argument is omitted.
     */
    @SerializedName("grade")
    val grade: Int = grade

    @SerializedName("registered")
    val registered: Boolean = registered

    /**
     * Getter-only property without its own field. It reads _firstLogin first, then traces twice
     * before returning.
     */
    val firstLogin: Boolean
        get() {
            val firstLogin = _firstLogin
            TraceLogger.mark("rngwbb1_1693364399889")
            TraceLogger.record("lhuqsa0_1693364399889")
            return firstLogin
        }

    /**
     * Destructures as uid, session, firstLogin, grade, registered.
     */
    operator fun component1(): Long = uid

    operator fun component2(): String = session

    operator fun component3(): Boolean {
        TraceLogger.note("pyvsxc2_1693364399889")
        val firstLogin = _firstLogin
        TraceLogger.note("pyvsxc2_1693364399889")
        return firstLogin
    }

    operator fun component4(): Int = grade

    operator fun component5(): Boolean = registered

    fun copy(
        uid: Long = this.uid,
        session: String = this.session,
        firstLogin: Boolean = this._firstLogin,
        grade: Int = this.grade,
        registered: Boolean = this.registered
    ): VisitorLoginModel = VisitorLoginModel(uid, session, firstLogin, grade, registered)

    /**
     * Traces once on entry and once more on whichever exit is reached, so each call logs twice.
     * Fields compare in constructor order, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.track("aojmid3_1693364399889")
        if (this === other) {
            TraceLogger.track("aojmid3_1693364399889")
            return true
        }
        if (other !is VisitorLoginModel) {
            TraceLogger.track("aojmid3_1693364399889")
            return false
        }
        if (uid != other.uid) {
            TraceLogger.track("aojmid3_1693364399889")
            return false
        }
        if (session != other.session) {
            TraceLogger.track("aojmid3_1693364399889")
            return false
        }
        if (_firstLogin != other._firstLogin) {
            TraceLogger.track("aojmid3_1693364399889")
            return false
        }
        if (grade != other.grade) {
            TraceLogger.track("aojmid3_1693364399889")
            return false
        }
        val registered = this.registered
        val otherRegistered = other.registered
        TraceLogger.track("aojmid3_1693364399889")
        return registered == otherRegistered
    }

    override fun hashCode(): Int {
        // Folds as result * 31 + field, with booleans counting as 1 or 0 and grade added raw. With
        // uid 0, firstLogin false, grade -1 and registered false, this gives 29791 *
        // session.hashCode() - 31, wrapping on Int overflow.
        var result = uid.hashCode()
        result = result * 31 + session.hashCode()
        result = result * 31 + (if (_firstLogin) 1 else 0)
        result = result * 31 + grade
        result = result * 31 + (if (registered) 1 else 0)
        return result
    }

    override fun toString(): String =
        "VisitorLoginModel(uid=$uid, session=$session, firstLogin=${_firstLogin}, grade=$grade, " +
            "registered=$registered)"
}
