/*
 * Hosts a web page and connects it to native features. Calls from the page's JS bridge land in the
 * action* methods and startPay. Native results go back by loading javascript:sendInkeJsInfo(...)
 * with a Gson-serialized Action whose action string names the event. Payment runs through
 * GpFlowManager, and a successful result sets hasPayed; hasPayed and needFinishFilter together
 * decide whether leaving first asks the server for a discount popup. Login changes reach the page
 * through the listener added in onCreate and removed in onDestroy, and the lazily built JS dialogs
 * hold the page's JsResult until they settle it.
 */
package com.solbeno.favread.web

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.webkit.JsResult
import android.webkit.WebView
import com.blankj.utilcode.util.GsonUtils
import com.zalrolin.web2app.HM
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.DiscountCLick
import com.solbeno.favread.net.DiscountShow
import com.solbeno.favread.net.service.ClipBordModel
import com.solbeno.favread.net.service.ReportParams
import com.solbeno.favread.pay.GpFlowManager
import com.solbeno.favread.pay.Payment
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.DialogOneButton
import com.solbeno.favread.ui.dialog.DialogTwoButton
import com.solbeno.favread.util.ProguardKeep
import com.solbeno.favread.wallet.CoinsManager
import com.solbeno.favread.wallet.WalletActivity
import app.ui.window.DialogHelper
import app.trace.ui.ClassNameProvider
import app.eldalix.EldaLix
import app.config.DomainConfig
import app.login.LoginInfo
import app.login.LoginManager2
import app.util2.ThrottleGate
import app.wallet.ui.WalletPlaceholder
import app.login2.LoginListener
import app.net.api.ConfigApi
import app.pay.flow.PayCallback
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import web.bridge.api.callback.WebViewCallback

/**
 * Subclasses provide the title handling, finishWebActivity and onGetProductInfo. Every push to the
 * page goes through getWebView(), so a page must be loaded there before any bridge reply is sent.
 */
abstract class BaseWebActivity<T : ViewBinding> : BaseActivity<T>(), ReadomJsBridge.Callback,
    PayCallback, LoginListener, ClassNameProvider, WebViewCallback {
    companion object {
        private const val TAG = "BaseWebActivity"

        /**
         * Kept in the companion, so it is shared by all instances. startPay overwrites it and
         * onPayResult reads it, which means a result is reported with the figures of the most
         * recently started payment from any instance.
         */
        private var currentPayment: Payment? = null

        /**
         * These are paths relative to the H5 domain and are meant to pass through addHost.
         */
        const val RECHARGE_ACT = "/recharge/index.html#/main"
        const val RECHARGE_DIALOG = "/recharge/index.html#/dialog"
        const val RECHARGE_ALL_FREE = "/recharge/index.html#/limit"
        const val RECHARGE_AB_TEST_ACT = "/recharge/index.html#/transport"

        const val PATH_FEEDBACK = "/feedback/index.html"
        const val FRAG_FEEDBACK = "#/story"
        const val PATH_TASK = "/task/index.html"
        const val PATH_HELP = "/help/index.html"

        const val PATH_RULE = "/task/index.html#/rules"
        const val PATH_SHARE = "/share/index.html#/novel"

        const val URL_SERVICE = "https://pages.example/favread/terms-of-service.html"
        const val URL_POLICY = "https://pages.example/favread/privacy-policy.html"

        /**
         * A domain D that contains "favread" anywhere gives D + path. Any other domain gives D +
         * "/favread" + path, so RECHARGE_ACT becomes D/favread/recharge/index.html#/main.
         */
        fun addHost(path: String): String {
            val domain = DomainConfig.getH5Domain()
            return if (domain.contains("favread")) {
                domain + path
            } else {
                domain + "/favread" + path
            }
        }

    }

    /**
     * The flag records that the lazy value was built, so onDestroy can skip reading value, which
     * would otherwise construct a dialog only to dismiss it.
     */
    private val dialogOneButton: Lazy<OneButtonDialog> = lazy {
        oneCreated = true
        OneButtonDialog(this)
    }
    private var oneCreated: Boolean = false

    private val dialogTwoButton: Lazy<TwoButtonDialog> = lazy {
        twoCreated = true
        TwoButtonDialog(this)
    }
    private var twoCreated: Boolean = false
    /**
     * Read from the intent extra in onCreate, empty when absent, and forwarded to the charge page
     * opened from the discount popup.
     */
    var fromForWeb = ""

    var chapterId = ""

    /**
     * -1 marks that no book was set. bookId is also the single item in the list sent after a
     * successful purchase.
     */
    var bookId = -1L
    var bookType = -1
    var bookTitle = ""

    abstract override fun setTitle(title: String)

    abstract override fun setTitleBar(type: Int)

    abstract fun setWebTitle(title: String)

    /**
     * Set by onPayResult code 1 and onOtherPayResult state 0. Once it is true, needDestroyCall
     * never requests the discount popup.
     */
    open var hasPayed = false

    /**
     * Must be set true to enable the exit popup. Every server outcome clears it again, so each
     * enabling allows at most one request.
     */
    var needFinishFilter = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While registered, a login success pushes updateUser to the page.
        LoginController.instance.addListenerSilently(this)
        fromForWeb = intent.getStringExtra("fromForWeb") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginController.instance.removeListener(this)
        dismissLoading()
        // Only dialogs that were actually created are dismissed.
        if (oneCreated) DialogHelper.dismissSafely(dialogOneButton.value)
        if (twoCreated) DialogHelper.dismissSafely(dialogTwoButton.value)
    }

    private fun closeActivity(){
        // Network callbacks can arrive after the activity is already finishing or destroyed, and
        // this guard skips finish in that case.
        if (!isDestroyed && !isFinishing){
            finish()
        }
    }

    // Before leaving without a purchase, asks the server for a discount popup; returns true when the exit is handled here.
    private fun needDestroyCall(): Boolean {
        // Returns true as soon as the request starts, before any reply. Callers must therefore not
        // finish on their own, because closing happens later in the error, fail or callback
        // branches.
        if (!hasPayed && needFinishFilter) {
            showLoading()
            RetrofitManager.requestData(ConfigApi::class.java, method = { getPopDialog() }, error = {
                dismissLoading()
                needFinishFilter = false
                closeActivity()
            }, callback = {
                dismissLoading()
                needFinishFilter = false
                val resp = it.data
                if (resp != null) {
                    // The popup needs both URLs to be non-empty. For example, a pic_url with an
                    // empty jump_url closes the activity instead.
                    val checkHasRes =
                        !(resp.jump_url.isNullOrEmpty() || resp.pic_url.isNullOrEmpty())
                    if (checkHasRes) {
                        // When the popup is shown the activity stays open. Tapping the image opens
                        // the charge dialog at jump_url and records a "pic" click, while closing
                        // only records "close".
                        DialogHelper.showSafely(
                            PurchaseFilterDialog(
                                this,
                                resp.pic_url,
                                {
                                    WebDialogActivity.showCharge(
                                        this,
                                        bookId,
                                        bookType,
                                        bookTitle,
                                        from.orEmpty(),
                                        fromForWeb,
                                        chapterId,
                                        resp.jump_url,
                                    )
                                    Trackers.sendTrackData(DiscountCLick(from, "pic", resp.activity_id))
                                },
                                {
                                    Trackers.sendTrackData(DiscountCLick(from, "close", resp.activity_id))
                                },
                            )
                        )
                        Trackers.sendTrackData(DiscountShow(from, resp.activity_id))
                    } else {
                        closeActivity()
                    }
                } else {
                    closeActivity()
                }
            }, fail = {
                dismissLoading()
                needFinishFilter = false
                closeActivity()
            })

            return true
        }
        return false
    }

    /**
     * Reads the JSON stored under "deepValueData". When that key is missing or Gson yields null,
     * it logs the failure and returns null.
     */
    private fun getDeepLinkData(): ReportParams? {
        val json = ReadomConfig.instance.mmkv.value.getString("deepValueData", null)
        if (json != null) {
            val deepLinkModel = GsonUtils.fromJson<ClipBordModel>(json, ClipBordModel::class.java)
            deepLinkModel?.let {
                // The return inside let leaves the function, so the failure log below runs only on
                // the null paths. eventTime is in whole seconds, so 12,345 ms becomes 12.
                return ReportParams(
                    clientUserAgent = it.clientUserAgent,
                    fbc = it.fbc,
                    fbp = it.fbp,
                    mediaSource = it.mediaSource,
                    externalId = it.externalId,
                    clientIp = it.clientIp,
                    lastLandClientIp = it.lastLandClientIp,
                    countryCode = it.countryCode,
                    eventSourceUrl = it.eventSourceUrl,
                    adId = it.adId,
                    adName = it.adName,
                    adsetId = it.adsetId,
                    adsetName = it.adsetName,
                    c = it.c,
                    cId = it.cId,
                    ts = it.ts,
                    eventName = "Purchase",
                    eventTime = System.currentTimeMillis() / 1000,
                ).apply {
                    // These novel fields are set after construction instead of being passed to the
                    // constructor.
                    novelId = getBookIdText()
                    novelType = getBookTypeText()
                    novelTitle = bookTitle
                }.also {
                    EldaLix.warnWithTag("GpBilling", "getDeepLinkData suc")
                }
            }
        }
        EldaLix.warnWithTag("GpBilling", "getDeepLinkData failed")

        return null
    }

    abstract override fun finishWebActivity()

    override fun onBackPressed() {
        // The back press is consumed while the exit-popup request is in flight.
        if (needDestroyCall()) return
        super.onBackPressed()
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.web.BaseWebActivity"
    }

    override fun startPay(payment: Payment) {
        // When allowNext() is false the request is dropped with no reply to the page.
        if (ThrottleGate.allowNext()) {
            currentPayment = payment
            GpFlowManager.instance.checkAndLaunchFlow(
                payment,
                this,
                this,
                from.orEmpty(),
                getBookIdText(),
                getBookTypeText(),
                bookTitle,
                chapterId
            )
        }
    }

    override fun playAd(times: Int, rewards: String, rewardTaskType: Int, site: String) {}

    override fun startReviews() {}

    override fun showPayLoading() {
        // Skips showLoading when a loading view is already up, so repeated payment steps do not
        // stack it.
        if (!this.isShowing()) {
            showLoading()
        }
    }

    override fun dismissPayLoading() {
        dismissLoading()
    }

    override fun actionLoginType() {
        // Login state code 2 sends "visitor", and any other code sends LoginManager2's loginType.
        // updateUser uses the same rule.
        val isLogin = LoginController.instance.getLoginStateCode() == 2
        getWebView().loadUrl(
            "javascript:sendInkeJsInfo(${
                GsonUtils.toJson(
                    Action(
                        "loginType",
                        LoginType(if (isLogin) "visitor" else LoginManager2.instance.loginType)
                    )
                )
            })"
        )
    }

    override fun actionGoDetails() {
        // Opens the wallet with argument 2 and closes this page.
        WalletActivity.start(this, 2)
        finish()
    }

    abstract override fun onGetProductInfo(productInfo: String)

    override fun actionCheckHasChrome() {
        var hasChrome = true
        try {
            packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            // NameNotFoundException means the package is not installed, and the page receives that
            // boolean under checkHasChrome.
            hasChrome = false
        }
        getWebView().loadUrl("javascript:sendInkeJsInfo(${GsonUtils.toJson(Action("checkHasChrome", hasChrome))})")
    }

    override fun actionRefreshFailOrder(orderId: String?) {
        GpFlowManager.instance.retryOrderByManual(this, orderId)
    }

    override fun actionDeepLinkValue() {
        // Without deep-link data the reply carries Any(), which Gson writes as {}, so the page
        // always gets an answer.
        val json = getDeepLinkData()?.let {
            Action("getDeepLinkValue", it)
        } ?: Action("getDeepLinkValue", Any())
        getWebView().loadUrl("javascript:sendInkeJsInfo(${GsonUtils.toJson(json)})")
    }

    fun onBindEmailResult(status: Int) {
        getWebView().loadUrl("javascript:sendInkeJsInfo(${GsonUtils.toJson(Action("onBindEmailResult", AdResult(status)))})")
    }

    override fun actionPaymentInfo() {}

    /**
     * errorCode defaults to -1 here while AdResult defaults to 0, so callers that omit it send -1.
     */
    fun onAdResult(
        status: Int,
        errorCode: Int? = -1,
        errorMsg: String? = null,
    ) {
        getWebView().loadUrl("javascript:sendInkeJsInfo(${GsonUtils.toJson(Action("onAdResult", AdResult(status, errorCode, errorMsg)))})")
    }

    fun onReviewsResult(status: Int = 0) {
        // Reuses the AdResult shape with only the status set, so errorCode is 0 and errorMsg is
        // null.
        getWebView().loadUrl("javascript:sendInkeJsInfo(${GsonUtils.toJson(Action("onReviewsResult", AdResult(status)))})")
    }

    override fun onLoginSuccess(code: Int, flag: Boolean, loginInfo: LoginInfo) {
        super.onLoginSuccess(code, flag, loginInfo)
        updateUser(loginInfo)
    }

    /**
     * The session is sent under the key sid.
     */
    private fun updateUser(
        loginInfo: LoginInfo
    ) {
        val isLogin = LoginController.instance.getLoginStateCode() == 2
        getWebView().loadUrl(
            "javascript:sendInkeJsInfo(${
                GsonUtils.toJson(
                    Action(
                        "updateUser", UpdateUser(
                            loginInfo.uid,
                            loginInfo.session,
                            if (isLogin) "visitor" else LoginManager2.instance.loginType,
                            loginInfo.isFirstLogin
                        )
                    )
                )
            })"
        )
    }

    override fun notifyCoins() {
        CoinsManager.instance.onCoinsChange(true)
    }

    fun showDialogOneButton(result: JsResult, content: String) {
        // The single dialog instance is reused and its result replaced on each call. The page's
        // alert stays blocked until that JsResult is confirmed or cancelled.
        dialogOneButton.value.apply {
            this.result = result
            this.content = content
            DialogHelper.showSafely(this)
        }
    }

    fun showDialogTwoButton(result: JsResult, content: String) {
        dialogTwoButton.value.apply {
            this.result = result
            title = "Tips"
            this.content = content
            DialogHelper.showSafely(this)
        }
    }

    override fun onLoginFailed(code: Int?, message: String?, detail: String?) {
        super.onLoginFailed(code, message, detail)
    }

    override fun onLogout() {
        super.onLogout()
    }

    override fun onOtherPayResult(state: Int, orderId: String, money: Float) {
        // Only state 0 changes anything, setting hasPayed and refreshing coins. The other states
        // are only logged.
        when (state) {
            0 -> {
                hasPayed = true
                CoinsManager.instance.onCoinsChange(true)
                EldaLix.infoWithTag(TAG, "三方支付成功, $orderId, $money")

            }
            1 -> {
                EldaLix.infoWithTag(TAG, "三方支付失败")
            }
            2 -> {
                EldaLix.infoWithTag(TAG, "三方支付中")
            }
            else -> {
                EldaLix.infoWithTag(TAG, "三方支付其他情况发生")
            }
        }
    }

    override fun onPayResult(code: Int, isInApp: Boolean, purChaseToken: String?) {
        Log.e("GpBilling", "$TAG onPayResult: $code")
        // With no currentPayment these stay at 0, 0 and "".
        var num = 0
        var activityNum = 0
        var money = ""
        currentPayment?.apply {
            num = this.num
            activityNum = this.priorActivity?.param_value ?: 0
            money = this.payMoney.toString()
        }
        // Billing codes map to page statuses: -4 and -3 become 2, -2, -1 and 0 become 0, and 1
        // becomes 1. Any other code sends nothing. purChaseToken is passed as the orderId field.
        when (code) {
            -4, -3 -> {
                onPayResult(2, num, activityNum, purChaseToken)
                EventBus.getDefault().post(WalletPlaceholder())
            }
            -2, -1, 0 -> {
                onPayResult(0, num, activityNum, purChaseToken)
                EventBus.getDefault().post(WalletPlaceholder())
            }
            1 -> {
                hasPayed = true
                onPayResult(1, num, activityNum, purChaseToken)

                val fmt = "0.##"
                val value = try {
                    // money is treated as cents, so 499 gives "4.99" and 500 gives "5". An empty
                    // or non-numeric money string throws, and the raw string is used instead.
                    DecimalFormat(fmt).format(money.toDouble() / 100)
                } catch (e: Throwable) {
                    money
                }
                HM.h(
                    "Purchase",
                    "USD",
                    value,
                    "product",
                    listOf(bookId.toString())
                ) { errorMsg ->
                    EldaLix.errorWithTag(TAG, "ZalroLin:Purchase ++> ${HM.f().e()}")
                }
            }
        }
    }

    private fun onPayResult(status: Int, coins: Int, bonus: Int, orderId: String?) {
        // coins comes from Payment.num and bonus from priorActivity.param_value, or 0 when there
        // is none.
        val result = PayResult(status, coins, bonus, orderId)
        getWebView().loadUrl("javascript:sendInkeJsInfo(${GsonUtils.toJson(Action("onPayResult", result))})")
    }

    /**
     * An entry point for closing the page that applies the same exit-popup check as back.
     */
    fun doFinishFilter(){
        dismissLoading()
        if (needDestroyCall()) return
        finish()
    }

    /**
     * Gson writes {"action": ..., "data": ...} using the property names, so renaming a property
     * here changes the JSON key the page reads.
     */
    class Action<T>(val action: String, val data: T) : ProguardKeep
    data class PayResult(
        val status: Int,
        val coins: Int,
        val bonus: Int,
        val orderId: String?
    ) : ProguardKeep

    data class AdResult(
        val status: Int,
        val errorCode: Int? = 0,
        val errorMsg: String? = null
    ) : ProguardKeep

    data class LoginType(val loginType: String) : ProguardKeep

    data class UpdateUser(
        val uid: Long,
        val sid: String,
        val loginType: String,
        val isFirstLogin: Boolean
    ) : ProguardKeep
    /**
     * Every dismissal path, including onConfirm, confirms the pending JsResult and clears it, so
     * each result is settled once.
     */
    private class OneButtonDialog(val activity: BaseWebActivity<*>) : DialogOneButton(activity), ClassNameProvider {

        var result: JsResult? = null

        override fun onConfirm() {
            DialogHelper.dismissSafely(this)
        }

        override fun dismiss() {
            result?.confirm()
            result = null
            super.dismiss()
        }

        override fun getClassName(): String {
            return "com.solbeno.favread.web.BaseWebActivity\$dialogOneButton\$1\$1"
        }
    }

    /**
     * Confirm confirms the result and clears it before dismissing, so the dismiss override then
     * finds null and does not cancel it. Cancel clicks and any other dismissal cancel the result.
     */
    private class TwoButtonDialog(val activity: BaseWebActivity<*>) : DialogTwoButton(activity), ClassNameProvider {
        var result: JsResult? = null

        override fun onConfirmClick() {
            result?.confirm()
            result = null
            DialogHelper.dismissSafely(this)
        }

        override fun onCancelClick() {
            result?.cancel()
            result = null
            DialogHelper.dismissSafely(this)
        }

        override fun dismiss() {
            result?.cancel()
            result = null
            super.dismiss()
        }

        override fun getClassName(): String {
            return "com.solbeno.favread.web.BaseWebActivity\$dialogTwoButton\$1\$1"
        }
    }

}
