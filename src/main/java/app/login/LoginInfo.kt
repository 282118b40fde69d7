/*
 * Holds a signed-in account's uid, session and flags. LoginManager2 stores it as Base64-encoded
 * JSON and rebuilds it on each read.
 */
package app.login

import app.trace.TraceLogger

data class LoginInfo(
    var uid: Long,
    var session: String,
    var firstLogin: Boolean,
    var isVisitor: Boolean,
    var secret: String = "",
    var createTime: Long = -1,
    var platform: String? = null,
    var fbid: String? = "",
    var email: String? = "",
    var grade: Int = -1,
    /**
     * 是否注册登录
     */
    var registered: Boolean = false
) {

    /**
     * Returns firstLogin unchanged; the getter only adds trace calls before the read.
     */
    val isFirstLogin: Boolean
        get() {
            TraceLogger.mark("gfnwzc2_1693364403268")
            TraceLogger.record("cbtegb1_1693364403268")
            return firstLogin
        }

    val isRegistered: Boolean
        get() {
            TraceLogger.trace("oiauca0_1693364403268")
            val value = registered
            TraceLogger.trace("oiauca0_1693364403268")
            return value
        }

    companion object
}
