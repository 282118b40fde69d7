/*
 * Tracks one app-wide login state and tells listeners when a login succeeds, fails or is logged
 * out. The state lives in an atomic integer and moves only through compare-and-set steps:
 * startLogin or restoreCachedLogin go from 0 to visitor (2) or user (4), and userLogin goes from
 * visitor to user. Each network login saves its result through LoginManager2 before it changes
 * state. notifyLoginSuccess records a snapshot that addListener replays to late listeners, then
 * reports tracks and refreshes the public setting. loginPending lets only one forced visitor login
 * run until a failure clears it or 20 seconds pass after a success.
 */
package com.solbeno.favread.login

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.zalrolin.web2app.HM
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.AppHeartBeat
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.BookApp
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.home.guide.HomeDialogController
import com.solbeno.favread.net.service.UserLoginParams
import com.solbeno.favread.net.service.VisitorLoginParams
import com.solbeno.favread.push.FirebaseManager
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.storage.ReadomConfig
import app.login.LoginInfo
import app.login.LoginManager2
import app.login2.LoginListener
import app.net.api.ConfigApi
import app.net.api.UserApi
import app.util2.ToastHelper
import app.eldalix.EldaLix
import app.trace.TraceLogger
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object LoginController {

    /**
     * Returns the object itself, so callers can reach it through an instance property.
     */
    val instance: LoginController
        get() = this

    private const val TAG = "LoginComponent"

    /**
     * Snapshot of the last successful login; a state of -1 means no success has been recorded yet.
     */
    class LoginState(var state: Int = -1, var visitor: Boolean = false, var info: LoginInfo? = null)

    // 登录状态：0 未登录，1 游客登录中，2 游客，3 用户登录中，4 用户
    private val loginState = AtomicInteger(0)
    /**
     * Gate for startVisitorLogin, cleared by every notifyLoginFailed call and 20 seconds after a
     * visitor login success.
     */
    private val loginPending = AtomicBoolean(false)

    /**
     * Notifiers iterate over an ArrayList copy of this list, so a listener may add or remove
     * listeners inside its callback.
     */
    private val listeners = Collections.synchronizedList(ArrayList<LoginListener>())
    private var loginInfo = LoginState()
    /**
     * Counts successful notifications; it is read in reportTracks before notifyLoginSuccess
     * increments it.
     */
    private var loginCount = 0
    var loginUid = 0L
        private set
    /**
     * Uid of the last visitor login; userLogin passes it to FirebaseManager.registerIfNot once the
     * user login succeeds.
     */
    private var pendingUid: Long = 0

    fun getLoginStateCode() = loginState.get()

    private fun reportTracks(loginInfo: LoginInfo) {
        Trackers.sendTrackData(AppHeartBeat())

        HM.a.i(
            loginInfo.email,
            loginInfo.fbid,
            ""
        ) {
            TraceLogger.mark("cqhtca0_1693364401381")
            EldaLix.errorWithTag(
                TAG,
                "ZalroLin:UserDataUpdate ++> " + HM.a.f().e()
            )
            TraceLogger.mark("cqhtca0_1693364401381")
        }

        // Because loginCount is still 0 during the first success, a lone visitor login never
        // triggers this; a later user login, with loginCount 1, does.
        if (ReadomConfig.isFirstInstall && loginCount > 0 && !loginInfo.isVisitor) {
            HomeDialogController.reportSavedDeepLink()
        }
    }

    /**
     * Replays the stored success at once, but only while the current code is 2 or 4; in states 0,
     * 1 and 3 the listener waits for the next notification.
     */
    fun addListener(listener: LoginListener) {
        listeners.add(listener)

        if (loginInfo.state >= 0) {
            when (getLoginStateCode()) {
                4 -> {
                    listener.onLoginSuccess(loginInfo.state, loginInfo.visitor, loginInfo.info!!)
                }
                2 -> {
                    listener.onLoginSuccess(loginInfo.state, loginInfo.visitor, loginInfo.info!!)
                }
            }
        }
    }

    fun removeListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    /**
     * Registers without replaying the stored success.
     */
    fun addListenerSilently(listener: LoginListener) {
        listeners.add(listener)
    }


    /**
     * When force is true but no cached login applies, control falls through to the smid check and
     * the visitor-login branch.
     */
    fun startLogin(force: Boolean, forceVisitor: Boolean = false) {
        // 优先使用缓存的登录信息
        if (force && restoreCachedLogin()) {
            // noop
        } else if (AtomDelegate.getSmid().isEmpty()) {
            // smid为空时，3秒后若仍未登录则通知登录失败
            BookApp.mainHandler.postDelayed({
                // Fires a failure only if no login began during the 3 seconds.
                if (loginState.get() == 0) {
                    notifyLoginFailed()
                }
            }, 3000)
        } else {
            // forceVisitor skips the 0 to 1 check, so a forced visitor login runs from any state
            // and tells realVisitorLogin to treat the session as failed.
            if (loginState.compareAndSet(0, 1)
                || forceVisitor
            ) {
                // 游客登录
                realVisitorLogin(LoginManager2.visitorToken, forceVisitor)
            } else {
                // 已经登录（或者登录中），则不再需要重复登录
            }
        }
    }

    fun userLogin(
        authCode: String, platform: String, email: String?, firebaseToken: String? = null
    ) {
        // Upgrades only from the visitor state; in any other state the call does nothing and
        // notifies no listener.
        if (loginState.compareAndSet(2, 3)) {
            val loginParams = LoginManager2.let {
                UserLoginParams(
                    authCode, platform, it.uid,
                    AtomDelegate.getSmid(),
                    it.visitorToken, email, ReadomConfig.extraInfo,
                    firebaseToken
                )
            }
            // 调用登录接口
            RetrofitManager.request(
                UserApi::class.java,
                {
                    TraceLogger.record("ysxotd3_1693364401482");
                    thirdPartLogin(loginParams)
                },
                { ulm ->
                    TraceLogger.record("eykqsd3_1693364401480");
                    EldaLix.infoWithTag(TAG, "user login success")
                    LoginManager2.loginType = platform
                    val info = LoginInfo(
                        ulm.uid, ulm.session, ulm.firstLogin, false, ulm.secret, ulm.createTime,
                        platform, ulm.fbid, ulm.email, ulm.grade
                    )
                    // 保存登录信息到本地
                    if (LoginManager2.saveLoginInfo(info)) {
                        if (loginState.compareAndSet(3, 4)) {
                            EldaLix.infoWithTag(TAG, "login state changed, user: ${ulm.uid}")
                            loginUid = ulm.uid
                            // 登录状态更新为user，并通知监听者
                            notifyLoginSuccess(4, false, info)
                            FirebaseManager.registerIfNot(pendingUid)
                        } else {
                            EldaLix.errorWithTag(TAG, "userLogin failed, update loginState failed")
                            // 状态更新失败，则认为登录失败
                            notifyLoginFailed(type = platform)
                        }
                    } else {
                        EldaLix.errorWithTag(TAG, "userLogin failed, update loginInfo failed")
                        // 登录信息保存失败，则认为登录失败
                        notifyLoginFailed(type = platform)
                    }
                },
                {
                    TraceLogger.record("zecrid3_1693364401482");
                    // Email logins get no toast here; for other platforms, error code 2006 selects
                    // the sign-in failure text and any other code selects the network error text.
                    if (platform != "email") {
                        ToastHelper.showText(Utils.getApp().getString(
                            if (it.errorCode == 2006
                            ) R.string.sign_animate_failed else R.string.network_error_tips
                        ))
                    }
                    // Returns to the visitor state so userLogin can be called again.
                    loginState.compareAndSet(3, 2)
                    notifyLoginFailed(it.errorCode, it.errorMsg, platform)
                    Log.e(TAG, "userLogin failed, ${it.errorCode}, ${it.errorMsg}")
                    TraceLogger.record("zecrid3_1693364401482");
                },
                onError = {
                    TraceLogger.mark("ptqrra0_1693364401468");
                    TraceLogger.record("fghykd3_1693364401468");
                    ToastHelper.showText(Utils.getApp().getString(R.string.network_error_tips))
                    loginState.compareAndSet(3, 2)
                    notifyLoginFailed(type = platform)
                    Log.e(TAG, "userLogin error, $it")
                }
            )
        }
    }

    /**
     * The callback always receives the registerIfNeeded result; local logout steps run only when
     * that result is true.
     */
    fun logout(callComponent: Boolean, callback: (Boolean) -> Unit) {
        EldaLix.errorWithTag(TAG, "logout, callComponent: $callComponent")
        FirebaseManager.registerIfNeeded(
            LoginManager2.uid
        ) {
            TraceLogger.trace("gdlozc2_1693364401482")
            if (it) {
                LoginManager2.logout()
                RegisterGuideActivity.markShown()
                // Listeners hear onLogout only when callComponent is set and the state was user
                // (4); a visitor state stays as it is.
                if (callComponent && loginState.compareAndSet(
                        4,
                        0
                    )
                ) {
                    ArrayList(listeners).forEach { l -> l.onLogout() }
                    Trackers.sendTrackData(AppHeartBeat())
                }
                // Cleared whenever the logout succeeds, even when the state is left unchanged.
                loginUid = 0
            }
            callback(it)
        }
    }

    fun startVisitorLogin() {
        // A second call while loginPending is still set is dropped.
        if (loginPending.compareAndSet(false, true)) {
            startLogin(force = false, forceVisitor = true)
        }
    }

    /**
     * Opens the register guide only if the top activity is a BaseActivity, the cached login is
     * registered and HomeDialogController.allChecksPassed() returns true.
     */
    fun showRegisterGuide() {
        TraceLogger.trace("ufzogc2_1693364401461")
        var fromReading = 0L
        RegisterGuideActivity.markShown()

        ActivityUtils.getTopActivity()?.let {
            if (it is BaseActivity<*>) {
                var bookId = ""
                LoginManager2.loginInfo?.also { info ->
                    if (info.isRegistered && HomeDialogController.allChecksPassed()) {
                        // A ReadingActivity on top makes fromReading 1 and passes its source as the
                        // book id.
                        if (it is ReadingActivity) {
                            bookId = it.source
                            fromReading = 1
                        }
                        RegisterGuideActivity.launch(it, fromReading == 1L, true, bookId)
                    }
                }
            }
        }
    }

    fun notifyLoginFailed(code: Int? = -1, msg: String? = null, type: String? = "") {
        // Any failure reopens startVisitorLogin.
        loginPending.set(false)
        ArrayList(listeners).forEach { it.onLoginFailed(code, msg, type) }
        TraceLogger.mark("emvkza0_1693364401461")
    }

    private fun notifyLoginSuccess(
        state: Int,
        visitor: Boolean,
        info: LoginInfo
    ) {
        // The snapshot is stored before listeners run, so a listener added during a callback gets
        // this success replayed.
        loginInfo.state = state
        loginInfo.visitor = visitor
        loginInfo.info = info

        ArrayList(listeners).forEach { it.onLoginSuccess(state, visitor, info) }

        reportTracks(info)

        // 刷新公共配置
        refreshSetting()

        // Incremented last, so reportTracks above sees the count from before this success.
        loginCount++
    }

    /**
     * isSessionFailed is the forceVisitor flag from startLogin; it lets the success path skip the
     * 1 to 2 check.
     */
    private fun realVisitorLogin(visitorToken: String, isSessionFailed: Boolean) {
        RetrofitManager.request(
            UserApi::class.java,
            {
                TraceLogger.trace("ekuklc2_1693364401387")
                visitorLogin(VisitorLoginParams(visitorToken))
            },
            { vlm ->
                EldaLix.infoWithTag(TAG, "visitor login success")
                // Saved as a visitor record, which restoreCachedLogin later restores to state 2.
                val info = LoginInfo(vlm.uid, vlm.session, vlm.firstLogin, true, grade = vlm.grade, registered = vlm.registered)
                // 保存登录信息到本地
                if (LoginManager2.saveLoginInfo(info)) {
                    if (loginState.compareAndSet(1, 2)
                        || isSessionFailed
                    ) {
                        EldaLix.infoWithTag(TAG, "login state changed, visitor: ${vlm.uid}")
                        loginUid = vlm.uid
                        pendingUid = vlm.uid
                        if (isSessionFailed) {
                            // On the forced path the state may not have been 1, so it is set to 2
                            // directly before the register guide is shown.
                            loginState.set(2)
                            TraceLogger.mark("ufggya0_1693364401461");
                            showRegisterGuide()
                        }
                        // 登录状态更新为visitor，并通知监听者
                        notifyLoginSuccess(2, false, info)
                        FirebaseManager.registerIfNot(0L)
                        // 20秒后才允许再次发起游客登录
                        BookApp.mainHandler.postDelayed({
                            TraceLogger.mark("aklxra0_1693364401465");
                            TraceLogger.mark("ajisea0_1693364401465");
                            // Runs 20,000 ms after the success, then lets startVisitorLogin start
                            // a new visitor login.
                            loginPending.set(false) },20 * 1000)
                    } else {
                        EldaLix.errorWithTag(TAG, "visitorLogin failed, update loginState failed")
                        // 状态更新失败，则认为登录失败
                        notifyLoginFailed()
                    }
                } else {
                    EldaLix.errorWithTag(TAG, "visitorLogin failed, update loginInfo failed")
                    // 登录信息保存失败，则认为登录失败
                    notifyLoginFailed()
                }
                TraceLogger.mark("ukmbza0_1693364401464");
            },
            {
                // Only a normal attempt (state 1) goes back to 0 so startLogin can retry; on the
                // forced path the state is left alone.
                loginState.compareAndSet(1, 0)
                if (isSessionFailed) {
                    loginPending.set(false)
                }
                notifyLoginFailed()
                EldaLix.errorWithTag(TAG, "visitorLogin failed, ${it.errorCode}, ${it.errorMsg}")
                TraceLogger.mark("sdxqwa0_1693364401381");
            },
            onError = {
                loginState.compareAndSet(1, 0)
                if (isSessionFailed) {
                    loginPending.set(false)
                }
                loginPending.set(false)
                notifyLoginFailed()
                EldaLix.errorWithTag(TAG, "visitorLogin error, $it")
                TraceLogger.trace("kisfcc2_1693364401465");
            }
        )
    }

    /**
     * Replaces ReadomConfig.publicSetting only when the response carries data; otherwise the
     * previous setting stays.
     */
    private fun refreshSetting() {
        RetrofitManager.request(
            ConfigApi::class.java,
            {
                TraceLogger.mark("vhlpwa0_1693364401483");
                TraceLogger.mark("axteoa0_1693364401483");
                getPublicSetting()
            },
            {
                TraceLogger.mark("jxcjia0_1693364401479");
                it.data?.also { data ->
                    ReadomConfig.publicSetting = data.toSetting()
                }
                TraceLogger.mark("kmhqda0_1693364401479");
            }
        )
    }

    /**
     * Works only from state 0 and a cached LoginInfo. A non-visitor record moves to 4, a visitor
     * record moves to 2, and either way listeners are notified later on the main handler, after
     * this returns.
     */
    fun restoreCachedLogin(): Boolean {
        if (loginState.get() != 0) return false
        LoginManager2.loginInfo?.also {
            EldaLix.infoWithTag(TAG, "cache login success, uid: ${it.uid}")
            if (!it.isVisitor) {
                if (loginState.compareAndSet(0, 4)) {
                    EldaLix.infoWithTag(TAG, "login state changed, user")
                    loginUid = it.uid
                    // 在主线程中通知回调
                    BookApp.mainHandler.post {
                        notifyLoginSuccess(4, true, it)
                    }
                }
                // Returns true for a user record even if another thread changed the state first
                // and this compare-and-set lost.
                return true
            } else if (loginState.compareAndSet(0, 2)) {
                EldaLix.infoWithTag(TAG, "login state changed, visitor")
                loginUid = it.uid
                // 在主线程中通知回调
                BookApp.mainHandler.post {
                    // Set inside the posted block, so it is assigned only when the notification
                    // runs on the main handler.
                    pendingUid = it.uid
                    notifyLoginSuccess(2, true, it)
                }
                return true
            }
        }
        return false
    }
}
