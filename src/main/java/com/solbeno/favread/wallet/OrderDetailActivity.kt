/*
 * Shows the details of one payment order and lets the user retry a pending order or open the
 * wallet. The launcher passes a QueryOrderItem as an intent extra. onCreate checks it, then
 * getDetail fetches an OrderDetailModel through PaymentApi.queryOrderStatus and renderDetail fills
 * the views. Fields the response leaves empty fall back to the launch item. The item's agree
 * status decides both what renderDetail shows and what a tap on orderNoText does. A successful
 * payment reported to onPayResult sets agree to 1 and fetches the details again.
 */
package com.solbeno.favread.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.trace.ui.ClassNameProvider
import app.eldalix.EldaLix
import app.net.api.PaymentApi
import app.pay.flow.PayCallback
import app.util2.ToastHelper
import app.util2.setTitleBar
import app.wallet.ui.WalletPlaceholder
import app.trace.TraceLogger
import com.zalrolin.web2app.HM
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityOrderDetailBinding
import com.solbeno.favread.net.OrderDetailClick
import com.solbeno.favread.net.OrderDetailShow
import com.solbeno.favread.net.service.OrderDetailModel
import com.solbeno.favread.net.service.OrderDetailParams
import com.solbeno.favread.net.service.QueryOrderItem
import com.solbeno.favread.pay.GpFlowManager
import com.solbeno.favread.storage.ReadomConfig
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(), PayCallback, ClassNameProvider {
    companion object Launcher {
        /**
         * The extra key "orderItem" must match the key onCreate reads; the item is stored as a
         * Parcelable extra.
         */
        fun start(context: Context, orderItem: QueryOrderItem) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderItem", orderItem)
            context.startActivity(intent)
            TraceLogger.traceNano("wpryed3_1693364401191")
            TraceLogger.traceNano("bqsapd3_1693364401191")
        }

    }
    /**
     * Assigned in onCreate only after the launch item passes both checks, and read later by
     * renderDetail, onClick and onPayResult.
     */
    private lateinit var orderItem : QueryOrderItem
    override fun getViewBinding(): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no intent or no parcelable under "orderItem", the screen shows the invalid-order
        // toast and closes before any view setup.
        val data = intent?.getParcelableExtra<QueryOrderItem>("orderItem") ?: run {
            ToastHelper.showText(getString(R.string.orderId_is_invalid))
            finish()
            return
        }
        // A null or empty orderId is rejected the same way, so the `!!` passed to getDetail below
        // cannot fail.
        if (data.orderId.isNullOrEmpty()) {
            ToastHelper.showText(getString(R.string.orderId_is_invalid))
            finish()
            return
        }
        orderItem = data
        setTitleBar(mViewBinding.titleBar, getString(R.string.details))
        // Registers this activity for clicks on orderNoText; onClick handles that view's id.
        ClickGlobalListener.attachClickListener(mViewBinding.orderNoText, this)
        getDetail(data.orderId!!)

        Trackers.INSTANCE.sendTrackData(OrderDetailShow())
    }

    /**
     * Shows the loading indicator and hides it in each of the three outcomes. A success response
     * with null data only hides the loader and leaves the views unfilled.
     */
    private fun getDetail(orderId : String) {
        showLoading()
        // The lambda runs with the PaymentApi service as receiver and builds the order-status
        // query from the id alone.
        RetrofitManager.apiRequest(PaymentApi::class.java, {
            return@apiRequest this.queryOrderStatus(OrderDetailParams(orderId))
        }, doSuccess = {
            dismissLoading()
            it.data?.let { data ->
                renderDetail(data)
            }
            TraceLogger.traceTag("bfbqsc2_1693364401189")
            TraceLogger.traceTag("hvkrwc2_1693364401189")
            TraceLogger.traceTag("vziboc2_1693364401189")
        }, doFail = {
            TraceLogger.traceTag("pgtbvc2_1693364401171")
            TraceLogger.traceNano("ovygad3_1693364401171")
            TraceLogger.traceTag("qsblwc2_1693364401171")
            dismissLoading()
            mViewBinding.netErrorView.visibility = View.VISIBLE
            mViewBinding.contentLayout.visibility = View.VISIBLE
            EldaLix.errorWithTag("OrderDetailActivity", "queryFlowing fail, ${it.dm_error}, ${it.error_msg}")
            TraceLogger.traceTag("qsblwc2_1693364401171")
        }, doError =  {
            dismissLoading()
            mViewBinding.netErrorView.visibility = View.VISIBLE
            mViewBinding.contentLayout.visibility = View.VISIBLE
            EldaLix.errorWithTag("OrderDetailActivity", "queryFlowing error, $it")
            TraceLogger.traceMark("bwwfib1_1693364401191")
            TraceLogger.traceTag("ucfzlc2_1693364401191")
            TraceLogger.traceNano("akykad3_1693364401191")
        })
    }

    /**
     * Fills every field from the fetched detail and uses orderItem for status and fallbacks.
     * Because the status branches set visibility in both directions, calling it again after a
     * status change repaints the screen correctly.
     */
    private fun renderDetail(detail : OrderDetailModel) {
        // The amount is prefixed with a dollar sign, so money 4.99 shows "$4.99"; remarkText below
        // appends " USD" to give "$4.99 USD".
        mViewBinding.timeText.text = "$" + detail.money
        // The status comes from orderItem, not from the fetched detail, so onPayResult can change
        // it locally before refreshing.
        when (orderItem.agree) {
            // 待发货
            -300, -200, -100 -> {
                mViewBinding.phoneText.visibility = View.VISIBLE
                // Within a pending status, mannerId 31 shows a send-failed message and a tappable
                // receipt-pending line with a help icon. Any other mannerId just shows the pending
                // text.
                when (detail.mannerId) {
                    31 -> {
                        mViewBinding.orderNoText.apply {
                            visibility = View.VISIBLE
                            setTextColor(
                                ContextCompat.getColor(
                                    this.context,
                                    R.color.n1
                                )
                            )
                            text = getString(R.string.receipt_pending)
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_help, 0)
                        }
                        mViewBinding.phoneText.text = getString(R.string.send_failed)
                    }

                    else -> {
                        mViewBinding.orderNoText.visibility = View.GONE
                        mViewBinding.phoneText.text = getString(R.string.pending)
                    }
                }
            }
            // 已发货
            1 -> {
                // Status 1 hides the phone line and turns orderNoText into a success link with a
                // next-arrow icon; onClick opens the wallet for this status.
                mViewBinding.phoneText.visibility = View.GONE
                mViewBinding.orderNoText.apply {
                    visibility = View.VISIBLE
                    setTextColor(ContextCompat.getColor(this.context, R.color.content2))
                    text = getString(R.string.receipt_success)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_next, 0)
                }
            }

            else -> {
                // Any status not handled above hides both lines, and taps on orderNoText then do
                // nothing.
                mViewBinding.orderNoText.visibility = View.GONE
                mViewBinding.phoneText.visibility = View.GONE
            }
        }
        mViewBinding.addressText.text = getString(R.string.paying_amount)
        mViewBinding.remarkText.text = "$" + detail.money + " USD"
        mViewBinding.statusText.text = detail.payManner
        // The method name is matched case-insensitively, so "PayPal" becomes "paypal" and gets its
        // icon. A null or unknown name passes 0, which leaves no left drawable.
        mViewBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(when (detail.payManner?.lowercase()) {
            "gcash" -> {
                 R.drawable.icon_gcash
            }
            "paypal" -> {
                R.drawable.icon_paypal
            }
            "google" -> {
                R.drawable.icon_google
            }
            "grabpay" -> {
                R.drawable.icon_grabpay
            }
            else -> {
                0
            }
        }, 0, 0, 0)
        mViewBinding.productText.text = detail.orderId
        // Falls back to the trade number from the launch item when the response has none.
        mViewBinding.payText.text = if (detail.outTradeNo.isNullOrEmpty()) orderItem.outTradeNo else detail.outTradeNo
        // Timestamps are in seconds and are multiplied into milliseconds. A non-positive creation
        // time in the detail falls back to the launch item's, so 1700000000 becomes 1700000000000
        // ms before formatting.
        val countTime = if (detail.createTimeUnix <= 0) {
            dateFormat.format(orderItem.createTimeUnix * 1000L)
        } else {
            dateFormat.format(detail.createTimeUnix * 1000L)
        }
        mViewBinding.countText.text = countTime
        // The second time row is shown only when the detail carries a positive timestamp;
        // otherwise the whole listLayout is hidden.
        if (detail.agreeTimeUnix > 0) {
            mViewBinding.listLayout.visibility = View.VISIBLE
            mViewBinding.receiverText.text = dateFormat.format(detail.agreeTimeUnix * 1000L)
        } else {
            mViewBinding.listLayout.visibility = View.GONE
        }
        // With num 100 and sysNum 20 the text is "100 " plus the coins string, then " + 20 " plus
        // the bonus string. The bonus part is left out when sysNum is zero or below.
        var freeTxt = "${detail.num} ${getString(R.string.coins)}"
        if (detail.sysNum > 0) {
            freeTxt += " + " + ("${detail.sysNum} ${getString(R.string.bonus)}")
        }
        mViewBinding.amountText.text = freeTxt
        TraceLogger.traceNano("jczfgd3_1693364401199")
    }

    override fun dismissPayLoading() {
        TraceLogger.traceNano("qsalqd3_1693364401199")
        dismissLoading()
        TraceLogger.traceNano("qsalqd3_1693364401199")
    }

    /**
     * Only orderNoText is handled. A pending status starts a manual retry for this order and sends
     * a refresh click event, and a delivered status opens the wallet.
     */
    override fun onClick(v: View, viewId: Int) {
        when (viewId) {
            R.id.orderNoText -> {
                when (orderItem.agree) {
                    -300, -200, -100 -> {
                        GpFlowManager.retryOrderByManual(this, orderItem.orderId)
                        Trackers.INSTANCE.sendTrackData(OrderDetailClick("refresh"))
                    }

                    1 -> {
                        WalletActivity.start(this, 0)
                    }

                    else -> {
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Failure states -1 to -4 post a WalletPlaceholder event and show a failure toast. State 1
     * marks the order delivered and reloads it, and any other state is ignored.
     */
    override fun onPayResult(state: Int, isInApp: Boolean, orderId: String?) {
        when (state) {
            -1, -2, -3, -4 -> {
                EventBus.getDefault().post(WalletPlaceholder())
                ToastHelper.showResId(R.string.purchase_failed)
            }

            // 用户支付成功
            1 -> {
                // Setting agree before getDetail makes the upcoming renderDetail and later taps
                // use the delivered branch.
                orderItem.agree = 1
                ReadomConfig.setWrt3(0L)
                getDetail(orderItem.orderId!!)
                ToastHelper.showResId(R.string.purchase_success)
                HM.h("Purchase", "USD", orderItem.money.toString(), "product", listOf("0")) {
                    TraceLogger.traceNano("qiemjd3_1693364401202")
                    TraceLogger.traceTag("syjeyc2_1693364401202")
                    TraceLogger.traceTag("chrfgc2_1693364401202")
                    TraceLogger.traceTag("xvhmyc2_1693364401202")
                    EldaLix.errorWithTag("OrderDetailActivity", "ZalroLin:Purchase ++> ${HM.f().e()}")
                }
            }
        }
    }

    override fun showPayLoading() {
        showLoading()
    }

    /**
     * Product info is not needed on this screen, so the callback does nothing.
     */
    override fun onGetProductInfo(channel: String) {
        return
    }

    override fun getClassName(): String {
        TraceLogger.traceNano("zjcytd3_1693364401199")
        TraceLogger.traceNano("pjalbd3_1693364401199")
        return OrderDetailActivity::class.java.name
    }

    /**
     * Uses the device's default locale and time zone. It is initialised during construction,
     * before onCreate can trigger renderDetail.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm")
}
