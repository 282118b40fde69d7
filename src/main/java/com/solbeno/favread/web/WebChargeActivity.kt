/*
 * Opens the recharge web page in this activity, either on its main route or, for the A/B payment
 * flow, on the transport route after storing a Payment and a sequence string in companion fields.
 * Both paths go through start, which builds the intent with a URL carrying appended params. When
 * actionPaymentInfo runs, it wraps the stored payment, a fixed entrance and the pay type,
 * serializes them, and passes them to the page's JavaScript. The companion fields are shared
 * across the whole process, so showAbTestCharge must set them before the page asks for them, and
 * each later call overwrites the previous values.
 */
package com.solbeno.favread.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.login.RegisterGuideActivity
import com.solbeno.favread.net.AppRechargeGpShow
import com.solbeno.favread.pay.Payment
import com.solbeno.favread.util.ProguardKeep
import com.solbeno.favread.util.GSON
import app.trace.TraceLogger
import web.bridge.api.callback.WebViewCallback

class WebChargeActivity : WebActivity(), WebViewCallback {
    /**
     * Payload for the page: GSON writes these underscored property names as the JSON keys the
     * script receives.
     */
    data class AbTestPayment(val payment_info: Payment?, val recharge_entrance: String?, val pay_type: String?) :
        ProguardKeep

    companion object {
        /**
         * Set by showAbTestCharge and read by actionPaymentInfo; it is never cleared here, so a
         * later showCharge page would still see the last payment.
         */
        var payment: Payment? = null
            get() {
                TraceLogger.tick("ddvclc2_1693364400466")
                val value = field
                TraceLogger.tick("ddvclc2_1693364400466")
                TraceLogger.note("hrygub1_1693364400471")
                return value
            }

        var payType: String? = null

        fun showAbTestCharge(
            context: Context,
            from: String,
            fromForWeb: String,
            payment: Payment,
            seq: String?
        ) {
            WebChargeActivity.payment = payment
            this.payType = seq
            val url = BaseWebActivity.addHost("/recharge/index.html#/transport")
            start(context, from, url, fromForWeb)
        }


        fun showCharge(context: Context, from: String, fromForWeb: String) {
            TraceLogger.note("kcbjtb1_1693364400471")
            val url = BaseWebActivity.addHost("/recharge/index.html#/main")
            start(context, from, url, fromForWeb)
        }

        /**
         * An empty fromForWeb adds no "from" query param to the URL; otherwise it is appended as
         * from=<fromForWeb>. Both from and fromForWeb are also kept as raw extras.
         */
        fun start(context: Context, from: String, url: String, fromForWeb: String = "") {
            val intent = Intent(context, WebChargeActivity::class.java)
            intent.putExtra(
                "URL",
                if (fromForWeb.isEmpty()) AtomDelegate.appendParams(url)
                else AtomDelegate.appendParams(url, mapOf("from" to fromForWeb))
            )
            intent.putExtra("from", from)
            intent.putExtra("fromForWeb", fromForWeb)
            context.startActivity(intent)
            TraceLogger.tick("faxcwc2_1693364400471")
            TraceLogger.tick("jttddc2_1693364400471")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needFinishFilter = true
        TraceLogger.mark("dmcksa0_1693364400466")
    }
    override fun actionPaymentInfo() {
        // runCatching drops any exception from building or loading the script, so the page then
        // simply receives no onPaymentResult.
        runCatching {
            val response = BaseWebActivity.Action("onPaymentResult", AbTestPayment(payment, "unlock_chapter_2", payType))
            getWebView().loadUrl("javascript:sendInkeJsInfo(${GSON.toJson(response)})")
        }
    }

    override fun onGetProductInfo(channel: String) {
        Trackers.sendTrackData(AppRechargeGpShow(from, channel))
    }

    override fun onPageFinish() {

        RegisterGuideActivity.tryShow(this, "payType", false)
        TraceLogger.mark("kkayea0_1693364400466")

    }

    override fun getClassName(): String = "com.solbeno.favread.web.WebChargeActivity"
}
