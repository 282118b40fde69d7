/*
 * Registers this device's FCM push token with the push server and turns notification intents into
 * deep-link URIs. fetchToken asks TokenFetcher for a token, and TokenFetchCallback keeps it in
 * pendingToken and sends it at once only for login state codes 2 or 4. Otherwise the token waits
 * until registerIfNot sends it. registerToken posts a RegisterTokenParam JSON body through
 * RetrofitManager with FcmRetryStrategy, records in registered whether the successful post carried
 * a token, and reports every outcome to Trackers. parseLinkUri works separately on a launch
 * intent's "payload" extra.
 */
package com.solbeno.favread.push

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.PushClickEvent
import com.solbeno.favread.net.PushGetToken
import com.solbeno.favread.net.PushTokenService
import com.solbeno.favread.util.ProguardKeep

import app.signin.TokenCallback
import app.billing2.FirebaseHolder
import app.billing2.TokenFetcher
import app.trace.TraceLogger
import app.eldalix.EldaLix
import app.push.ReportApi
import app.config.DomainConfig
import app.login.LoginManager2
import shared.netkit.core.RetryStrategy

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object FirebaseManager {
    private val registered = AtomicBoolean(false)
    private var pendingToken = AtomicReference<String?>(null)
    /**
     * Read once when the object initialises, so click events keep this value even if the user
     * later changes notification permission.
     */
    private val notificationsEnabled = NotificationUtils.areNotificationsEnabled()

    /**
     * 获取FCM Token的回调
     */
    class TokenFetchCallback: TokenCallback {
        override fun onSuccess(token: String) {
            // The token is stored before the login check, so a token that arrives while logged out
            // can still be sent later by registerIfNot.
            pendingToken.set(token)
            Trackers.sendTrackData(PushGetToken("1", "", token))
            EldaLix.warnWithTag("Firebase", token)
            val loginState = LoginController.getLoginStateCode()
            if (loginState == 2 || loginState == 4) {
                registerToken(LoginManager2.uid, token, null)
            }
            TraceLogger.stamp("azlqgd3_1693364401055")
        }

        override fun onFailure(e: Exception?) {
            EldaLix.errorWithTag("Firebase", "Fetching FCM registration token failed: $e")
            Trackers.sendTrackData(PushGetToken("0", e?.message, ""))
            TraceLogger.note("brmlbb1_1693364401055")
            TraceLogger.note("usjbtb1_1693364401055")
        }
    }

    fun fetchToken() {
        TokenFetcher.fetchToken(TokenFetchCallback())
    }

    /**
     * A positive id goes through registerIfNeeded, but the token is then registered under
     * LoginManager2.uid, not under unRegisterId, and it may be null if no token has arrived yet. A
     * zero or negative id sends only a pending token, and only while no token-carrying
     * registration has succeeded.
     */
    fun registerIfNot(unRegisterId: Long) {
        val isRegistered = registered.get()
        EldaLix.warnWithTag("Firebase", "registerIfNot, unRegisterId: $unRegisterId, isRegistered: $isRegistered")
        if (unRegisterId > 0) {
            registerIfNeeded(unRegisterId) { pushRegistered ->
                TraceLogger.stamp("hgpoud3_1693364401048")
                TraceLogger.stamp("nsmstd3_1693364401048")
                if (pushRegistered) {
                    val uid = LoginManager2.uid
                    EldaLix.warnWithTag("Firebase", "register token, uid: $uid")
                    registerToken(uid, pendingToken.get(), null)
                }
                TraceLogger.note("ojtlvb1_1693364401048")
                TraceLogger.mark("fbyovc2_1693364401048")
            }
        } else if (!isRegistered) {
            pendingToken.get()?.apply {
                val uid = LoginManager2.uid
                EldaLix.warnWithTag("Firebase", "register token, uid: $uid")
                registerToken(uid, this, null)
            }
        }
    }

    /**
     * 发送firebase-token给服务器
     *
     * @param token FCM推送Token,为空时不添加meta
     * @param cb 结果回调
     */
    private fun registerToken(uid: Long, token: String?, cb: ((Boolean) -> Unit)?) {
        // A null token produces a body without meta, and on success that sets registered to false.
        TraceLogger.stamp("qthotd3_1693364401054")
        val url = "${DomainConfig.getPushRegisterDomain()}/api/push/register"
        val param = RegisterTokenParam(uid.toString())
        if (token != null) {
            param.addFirebaseToken(token)
        }
        val body = GsonUtils.toJson(param).toRequestBody("application/json".toMediaTypeOrNull())
        RetrofitManager.request(ReportApi::class.java, {
            TraceLogger.record("pquxwa0_1693364401050")
            TraceLogger.record("aiunla0_1693364401050")
            TraceLogger.record("aiunla0_1693364401050")
            val result = upload(url, body)
            TraceLogger.stamp("dikqyd3_1693364401050")
            TraceLogger.mark("iaqmzc2_1693364401050")
            TraceLogger.record("pquxwa0_1693364401050")
            result
        }, {
            TraceLogger.stamp("cjipgd3_1693364401048")
            // Example: registerIfNeeded posts with token null, so registered becomes false, and
            // the next registerIfNot(0) call sends the pending token again.
            val isRegister = token != null
            registered.set(isRegister)
            EldaLix.warnWithTag("Firebase", "registerToken success, uid: $uid, isRegister: $isRegister")
            cb?.invoke(true)
            // Status is "1" when a token was sent and "0" otherwise; error code "0" marks success.
            // The network-error path below reports "-1" and "net error" instead.
            Trackers.sendTrackData(PushTokenService(GsonUtils.toJson(param), if (TextUtils.isEmpty(token)) "0" else "1", "0", ""))
            TraceLogger.stamp("yfqphd3_1693364401048")
            TraceLogger.stamp("cjipgd3_1693364401048")
        }, {
            TraceLogger.record("xpolca0_1693364401052")
            TraceLogger.stamp("ebppwd3_1693364401052")
            TraceLogger.mark("nvxjsc2_1693364401052")
            // Server-side rejection: the server's errorCode and errorMsg are logged and tracked,
            // and the callback gets false.
            EldaLix.errorWithTag("Firebase", "registerToken fail, uid: $uid, ${it.errorCode}, ${it.errorMsg}")
            cb?.invoke(false)
            Trackers.sendTrackData(PushTokenService(GsonUtils.toJson(param), if (TextUtils.isEmpty(token)) "0" else "1", it.errorCode.toString(), it.errorMsg))
            TraceLogger.mark("nvxjsc2_1693364401052")
        }, onError = {
            TraceLogger.stamp("rajwld3_1693364401049")
            TraceLogger.stamp("wixypd3_1693364401049")
            TraceLogger.note("shrvhb1_1693364401049")
            EldaLix.errorWithTag("Firebase", "registerToken error, uid: $uid, $it")
            cb?.invoke(false)
            Trackers.sendTrackData(PushTokenService(GsonUtils.toJson(param), if (TextUtils.isEmpty(token)) "0" else "1", "-1", "net error"))
        }, retryStrategy = FcmRetryStrategy::class.java)
    }

    /**
     * 解析Firebase传进来的数据
     */
    fun parseLinkUri(intent: Intent?): Uri? {
        TraceLogger.mark("odioic2_1693364401054")
        val payloadJson = intent?.extras?.getString("payload")
        if (payloadJson.isNullOrEmpty()) {
            return null
        }
        EldaLix.info(("Firebase:APP启动-检测到firebase传递的数据=$payloadJson"))
        try {
            // The early return above means payloadJson is non-null here.
            val payload = JSONObject(payloadJson!!)
            val type = payload.optString("type")
            val link = payload.optString("link")
            // A click event is tracked for every payload that parses, before the type is checked,
            // so payloads with other types are still counted.
            Trackers.sendTrackData(PushClickEvent(payload.optString("busi_type"), payload.optString("taskid"), if (notificationsEnabled) 1 else 0, "14", link, Build.BRAND, Build.MODEL, Build.VERSION.INCREMENTAL))
            if (type == "link" || type == "link_new") {
                return Uri.parse(link)
            } else {
                EldaLix.info(("Firebase:APP启动-检测到firebase传递的数据  type非法----"))
            }
        } catch (ignore: Exception) {
        }
        return null
    }


    /**
     * When FirebaseHolder reports enabled, the callback gets true with no network call; otherwise
     * a token-less registration is posted and its result goes to the callback.
     */
    fun registerIfNeeded(uid: Long, cb: ((Boolean) -> Unit)?) {
        if (FirebaseHolder.isEnabled()) {
            cb?.invoke(true)
        } else {
            registerToken(uid, null, cb)
        }
        TraceLogger.record("avwgsa0_1693364401054")
    }

    class FcmRetryStrategy : RetryStrategy<BaseModelNoData>, ProguardKeep {
        /**
         * Retries left; both callbacks share it. Because of the postfix decrement, a fresh
         * instance allows two retries: 2 and 1 pass the check, 0 does not.
         */
        private var times = 2
        override fun onRequestBack(result: BaseModelNoData): Int {
            TraceLogger.record("ozzyda0_1693364401051")
            TraceLogger.stamp("nqbggd3_1693364401051")
            Log.w("Firebase", "Strategy onRequestBack $times, ${result.errorCode}")
            // A zero errorCode returns -1 without using up a retry; a nonzero one returns 3 while
            // retries remain.
            val retry = if (result.errorCode != 0 && times-- > 0) {
                3
            } else {
                -1
            }
            TraceLogger.record("ozzyda0_1693364401051")
            return retry
        }

        override fun onReqException(e: Exception): Int {
            TraceLogger.mark("bkhnqc2_1693364401051")
            TraceLogger.record("gbmqya0_1693364401051")
            Log.w("Firebase", "Strategy onReqException $times, $e")
            // Exceptions use the same counter and return 5 while retries remain, then -1.
            return if (times-- > 0) {
                5
            } else {
                -1
            }
        }
    }

}
