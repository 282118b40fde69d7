/*
 * Carries JSON messages from a web page to native code. sendInkeNativeInfo parses each non-blank
 * string in a coroutine on scope and emits it into a shared flow. The collector started in init
 * reads that flow on Dispatchers.Main, and handleAction routes each message by its "action" value
 * to a Callback method. Some actions first pull typed fields out of the "data" object. Every route
 * goes through a nullable callback, so messages that arrive while callback is null do nothing.
 */
package com.solbeno.favread.web

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import com.solbeno.favread.pay.Payment
import app.util2.ThrottleGate
import app.trace.TraceLogger
import app.eldalix.EldaLix as AppLog
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReadomJsBridge(private val scope: CoroutineScope) {

    /**
     * With no replay or extra capacity, emit suspends until the collector accepts each value.
     */
    private val flow = MutableSharedFlow<JSONObject>()

    init {
        // Messages are collected on the main dispatcher, within the given scope
        scope.launch(Dispatchers.Main) {
            TraceLogger.track("ycjjvc2_1693364400473")
            TraceLogger.note("pmiryb1_1693364400557")
            // buffer() lets new messages queue while handleAction is still working on an earlier
            // one.
            flow.buffer().collect {
                TraceLogger.track("twdhic2_1693364400465")
                handleAction(it)
            }
        }
    }
    private suspend fun handleAction(data: JSONObject) = TraceLogger.record("otdgqd3_1693364400465").run {
        TraceLogger.record("okfcwd3_1693364400465")
        // A missing "action" yields an empty string, which matches no branch and falls into else.
        val action = data.optString("action")
        val msgData = data.optJSONObject("data")
        action?.run {
            when (this) {
                "startAppReviews" -> callback?.startReviews()

                "getDeepLinkValue" -> callback?.actionDeepLinkValue()

                "checkHasChrome" -> callback?.actionCheckHasChrome()

                "startPay" -> actionPay(msgData)

                "getPaymentInfo" -> callback?.actionPaymentInfo()

                "onGoDetails" -> callback?.actionGoDetails()

                "playAppAd" -> actionPlayAd(msgData)

                "notifyAppCoins" -> callback?.notifyCoins()

                "loginType" -> callback?.actionLoginType()

                "finishWeb" -> callback?.finishWebActivity()

                "notifyAppPayStatus" -> {
                    TraceLogger.mark("dzexya0_1693364400557")
                    actionOtherPay(msgData)
                    TraceLogger.mark("dzexya0_1693364400557")
                }
                    
                "onRefreshFailOrder" -> actionRefreshFailOrder(msgData)

                "setTitle" -> actionTitle(msgData)

                "setTitleBar" -> actionTitleBar(msgData)

                else -> {
                }
            }
        }
    }

    private fun actionTitleBar(data: JSONObject?) {
        // A missing data object or a missing status both give 1.
        val status = data?.optInt("status", 1) ?: 1
        callback?.setTitleBar(status)//是否显示标题栏
    }

    private fun actionTitle(data: JSONObject?) {
        // A null data object skips the call, while a missing title passes an empty string.
        data?.let { callback?.setTitle(it.optString("title")) }
    }

    private fun actionRefreshFailOrder(data: JSONObject?) {
        // A null data object passes a null orderId through.
        val orderId = data?.optString("orderId")
        callback?.actionRefreshFailOrder(orderId) // 刷新失败订单
    }

    private fun actionOtherPay(data: JSONObject?) {
        // A null data object gives status 3, but an object with no status gives 0.
        val status = data?.optInt("status", 0) ?: 3
        val orderId = data?.optString("orderId") ?: ""
        val cost = data?.optJSONObject("info")?.optInt("pay_money") ?: 0
        // pay_money is divided by 100, so 1999 becomes 19.99. Dividing by 100 always terminates,
        // so BigDecimal.divide cannot throw here.
        val fee = BigDecimal(cost).divide(BigDecimal("100")).toFloat()
        callback?.onOtherPayResult(status, orderId, fee)
    }

    private fun actionPay(data: JSONObject?) {
        data?.let {
            it.optJSONObject("payment")?.run {
                // Malformed payment JSON becomes null and startPay is skipped. A missing "payment"
                // object also skips it.
                val payment = try { GsonUtils.fromJson<Payment>(toString(), Payment::class.java) } catch (e: Exception) { null }
                payment?.let { payInfo -> callback?.startPay(payInfo) }
            }
        }
    }

    private fun actionPlayAd(data: JSONObject?) {
        // When ThrottleGate.allowNext() returns false, the request is dropped before any fields
        // are read.
        if (ThrottleGate.allowNext().not()) return
        val times = data?.optInt("times", 1) ?: 1
        val rewards = data?.optString("rewards", "0Bonus") ?: "0Bonus"
        val rewardTask = data?.optInt("from", 0) ?: 0
        val site = data?.optString("site", "android") ?: "android"
        callback?.playAd(times, rewards, rewardTask, site)
    }

    @JavascriptInterface //注意，这个注解绝对不能少
    fun sendInkeNativeInfo(msg: String) {
        TraceLogger.note("wscncb1_1693364400557")
        AppLog.info("ReadomJsBridge：$msg")
        if (msg.isBlank()) return
        scope.launch {
            TraceLogger.track("wlwfwc2_1693364400466")
            TraceLogger.note("cshpmb1_1693364400466")
            TraceLogger.note("ufplbb1_1693364400466")
            val json = JSONObject(msg)
            TraceLogger.note("pmiryb1_1693364400557")
            flow.emit(json)
        }
    }
    val bridge: String get() = "ReadomJs"

    /**
     * The host must assign this before messages arrive. While it is null, every action is silently
     * ignored, although actionPay still parses its payment.
     */
    var callback: Callback? = null
    var from: String? = ""

    interface Callback {
        /**
         * js调用支付
         */
        fun startPay(info: Payment)

        fun startReviews()

        fun actionDeepLinkValue()

        fun actionCheckHasChrome()

        fun actionPaymentInfo()

        fun actionGoDetails()

        fun notifyCoins()

        /**
         * 看视频
         * @param times 看几次
         * @param rewards 成功后的奖励描述
         * @param rewardTaskType 激励任务类型
         */
        fun playAd(times: Int, rewards: String, rewardTaskType: Int, site: String)

        fun onOtherPayResult(status: Int, orderId: String, money: Float)

        fun actionRefreshFailOrder(orderId: String?) //刷新失败订单

        fun actionLoginType()

        /**
         * 告知native关闭当前 WebView
         */
        fun finishWebActivity()

        //设置浏览器title
        fun setTitle(title: String)

        //设置title显示隐藏
        fun setTitleBar(status: Int)
    }

}
