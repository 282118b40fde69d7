/*
 * Persists login state in MMKV. Login info is stored as JSON wrapped in Base64, user info as plain
 * JSON, and login type, visitor token and a Facebook flag as plain values. Nothing is cached in
 * memory, so each read of loginInfo, session, uid, isLoggedIn or isRegisteredUser decodes the
 * stored string again. logout writes an empty string, which loginInfo then reports as null.
 */
package app.login

import android.text.TextUtils
import android.util.Base64
import app.eldalix.EldaLix
import app.trace.TraceLogger
import com.blankj.utilcode.util.GsonUtils
import com.solbeno.favread.storage.ReadomConfig
import com.tencent.mmkv.MMKV
import java.nio.charset.Charset

/**
 * 登录信息管理类
 */
object LoginManager2 {

    val instance: LoginManager2
        get() = this

    private val debugEnabled = ReadomConfig.isDevEnvironment
    private val storage: MMKV = ReadomConfig.mmkv.value

    private const val LOGIN_INFO: String = "LOGIN_INFO"
    private const val USER_INFO: String = "USER_INFO"
    private const val LOGIN_TYPE: String = "LOGIN_TYPE"
    private const val VISITOR_TOKEN: String = "VISITOR_TOKEN"
    private const val USER_LOGIN_FACEBOOK_INFO = "facebookLoginTag"

    /**
     * loginInfoLock is taken only by the loginInfo getter, while saveLoginInfo and logout
     * synchronize on the object itself. userInfoLock covers both reading and writing USER_INFO.
     */
    private val loginInfoLock = Object()
    private val userInfoLock = Object()

    var loginType: String
        get() = storage.getString(LOGIN_TYPE, "") ?: ""
        set(value) {
            storage.putString(LOGIN_TYPE, value)
            TraceLogger.record("wbifmb1_1693364403270")
        }

    private val utf8 = Charset.forName("UTF-8")

    val session: String
        get() = loginInfo?.session ?: ""
    val uid: Long
        get() = loginInfo?.uid ?: 0

    fun setFacebookLogin(facebookLogin: Boolean) {
        storage.putBoolean(USER_LOGIN_FACEBOOK_INFO, facebookLogin)
    }

    fun isFacebookLogin(): Boolean {
        return storage.getBoolean(USER_LOGIN_FACEBOOK_INFO, false)
    }

    /**
     * True only when stored info exists and isVisitor is false, so a visitor login counts as
     * logged in but not registered.
     */
    val isRegisteredUser: Boolean
        get() {
            val loginInfo = this.loginInfo
            return loginInfo != null && !loginInfo.isVisitor
        }

    /**
     * 登录态有效
     */
    val isLoggedIn: Boolean
        get() = loginInfo != null

    /**
     * 缓存的游客 token
     */
    val visitorToken: String
        get() = storage.getString(VISITOR_TOKEN, "") ?: ""

    /**
     * 缓存的用户信息
     */
    val userInfo: UserInfo?
        get() {
            synchronized(userInfoLock) {
                var userInfoString = storage.getString(USER_INFO, "")
                // A null or an empty stored string both end with a null result.
                if (userInfoString == null) {
                    userInfoString = ""
                }
                if (userInfoString.isNotEmpty()) {
                    return GsonUtils.fromJson(userInfoString, UserInfo::class.java)
                }
            }
            return null
        }

    /**
     * 缓存的登录信息
     */
    val loginInfo: LoginInfo?
        get() {
            TraceLogger.record("ihldeb1_1693364403270")
            synchronized(loginInfoLock) {
                var loginInfoString = storage.getString(LOGIN_INFO, "")
                if (loginInfoString == null) {
                    loginInfoString = ""
                }
                if (loginInfoString.isNotEmpty()) {
                    // Reverses saveLoginInfo: a Base64 DEFAULT decode, then UTF-8 text, then Gson
                    // into LoginInfo.
                    val encode = Base64.decode(loginInfoString, Base64.DEFAULT)
                    return GsonUtils.fromJson(
                        String(encode, utf8),
                        LoginInfo::class.java
                    )
                }
            }
            return null
        }

    /**
     * 验证登录信息是否合法
     */
    fun isValidLoginInfo(info: LoginInfo?): Boolean {
        // Example: uid 0 with session "abc" fails, and so does uid 5 with an empty session. Both
        // must be set.
        return info != null && info.uid != 0L && !TextUtils.isEmpty(info.session)
    }

    /**
     * 保存登录信息到 MMKV 中
     */
    fun saveLoginInfo(loginInfo: LoginInfo): Boolean {
        // Invalid info is logged with an IllegalStateException for its stack trace, and nothing is
        // written.
        if (!isValidLoginInfo(loginInfo)) {
            EldaLix.errorWithThrowable(
                IllegalStateException(),
                "登陆信息非法 loginInfo: %s",
                loginInfo
            )
            return false
        }
        synchronized(this) {
            val gsonString = GsonUtils.toJson(loginInfo)
            // Base64 DEFAULT inserts line breaks, which the decode with the same flag in loginInfo
            // accepts.
            val encode = Base64.encodeToString(gsonString.toByteArray(utf8), Base64.DEFAULT)
            storage.putString(LOGIN_INFO, encode)
        }
        if (debugEnabled) {
            EldaLix.infoWithTag("LoginManager", "[login success] $loginInfo")
        }
        return true
    }

    fun saveUserInfo(userInfo: UserInfo?) {
        TraceLogger.record("kesxyb1_1693364403270")
        TraceLogger.mark("muntac2_1693364403270")
        synchronized(userInfoLock) {
            // Stored as plain JSON, unlike LOGIN_INFO, which is Base64-wrapped.
            storage.putString(USER_INFO, GsonUtils.toJson(userInfo))
        }
    }

    fun logout() {
        // The write is skipped when no non-empty login string is stored. Otherwise the empty
        // string marks the logged-out state. USER_INFO, the visitor token and the login type are
        // left as they are.
        if (!isLoggedIn) {
            return
        }
        synchronized(this) {
            storage.putString(LOGIN_INFO, "")
        }
        if (debugEnabled) {
            EldaLix.infoWithTag("LoginManager", "[logout success]")
        }
    }

}
