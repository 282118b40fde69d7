/*
 * Keeps the user's gold and bonus balances in one process-wide singleton and refreshes them from
 * the payment service. Each balance query below writes both values through setGold and setBonus
 * when the response carries data. Three query paths share that update: onCoinsChange fires and
 * forgets, then posts a CoinsChangeEvent and dismisses a loading indicator; queryCoin hands the
 * whole response to a callback in the caller's scope; queryCoinDeferred suspends until the
 * response arrives. The balances are plain fields with no synchronization.
 */
package com.solbeno.favread.wallet

import com.blankj.utilcode.util.ActivityUtils
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.event.CoinsChangeEvent
import com.solbeno.favread.net.service.CoinQueryModel
import com.solbeno.favread.web.BaseWebActivity
import app.eldalix.EldaLix
import app.util2.ToastHelper
import app.login2.LoginEvent
import app.net.api.PaymentApi
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

object CoinsManager {

    /**
     * Returns the object itself, so callers can write CoinsManager.instance.
     */
    val instance: CoinsManager
        get() = this

    private var gold = 0
    private var bonus = 0

    @JvmStatic
    fun setBonus(b: Int) {
        bonus = b
    }

    @JvmStatic
    fun setGold(g: Int) {
        gold = g
    }

    fun getBonus(): Int {
        return bonus
    }

    fun getGold(): Int {
        return gold
    }

    /**
     * 存储gold信息，并更新界面
     */
    fun updateCoins(gold: Int, bonus: Int) {
        this.gold = gold
        this.bonus = bonus
        // Posts with isCharge set to false.
        EventBus.getDefault().post(CoinsChangeEvent(CoinQueryModel(gold, bonus), false))
    }

    fun onCoinsChange(isCharge: Boolean) {
        // Starts empty so that, when no activity qualifies or the lookup throws, the
        // dismissLoading calls below simply do nothing.
        var activity: WeakReference<BaseActivity<*>?> = WeakReference(null)
        //获取当前的activity，然后进行界面控制
        try {
            val activityList = ActivityUtils.getActivityList()
            // Each match overwrites the previous one, so the last qualifying entry in the list
            // wins; web pages and LoginEvent activities are skipped.
            for (candidate in activityList) {
                if (candidate is BaseActivity<*> && candidate !is BaseWebActivity<*> && candidate !is LoginEvent) {
                    activity = WeakReference(candidate)
                }
            }
        } catch (e: Exception) {

        }
        RetrofitManager.request(
            clazz = PaymentApi::class.java,
            onRequest = { queryCoinBalance() },
            onSuccess = {
                it.data?.apply {
                    // Inside apply, gold and bonus resolve to the response model's fields rather
                    // than this object's, so setGold(gold) copies the new server values.
                    EldaLix.warnWithTag("CoinsManager", "queryCoin success, $gold, $bonus")
                    setGold(gold)
                    setBonus(bonus)
                    // Forwards the caller's isCharge flag along with the response data.
                    EventBus.getDefault().post(CoinsChangeEvent(it.data, isCharge))
                }
                activity.get()?.dismissLoading()
            },
            onFail = {
                EldaLix.errorWithTag(
                    "CoinsManager",
                    "queryCoin fail, ${it.dm_error}, ${it.error_msg}"
                )
                activity.get()?.dismissLoading()
            },
            onError = {
                EldaLix.errorWithTag("CoinsManager", "queryCoin error, $it")
                activity.get()?.dismissLoading()
            }
        )
    }

    /**
     * 查询用户金币数额
     * scope 根据请求设置的协程域
     * tag Log打印使用的tag
     */
    fun queryCoin(scope: CoroutineScope, tag: String, success: (BaseModel<CoinQueryModel>) -> Unit) {
        // Failures are only logged. The success callback runs even when data is null, and the
        // stored balances then stay unchanged.
        RetrofitManager.request(
            clazz = PaymentApi::class.java,
            onRequest = { queryCoinBalance() },
            onSuccess = {
                it.data?.let { coinModel ->
                    setGold(coinModel.gold)
                    setBonus(coinModel.bonus)
                }
                success(it)
            },
            onFail = {
                EldaLix.errorWithTag(tag, "queryCoin fail, ${it.dm_error}, ${it.error_msg}")
            },
            onError = {
                EldaLix.errorWithTag(tag, "queryCoin error, $it")
            },
            coroutineScope = scope
        )
    }

    /**
     * 内部异步等待数据返回，请在协程域中使用
     */
    suspend fun queryCoinDeferred(scope: CoroutineScope): BaseModel<CoinQueryModel>? {
        // Yields the response on success, or null after a toast on failure or error.
        return RetrofitManager.requestAsync(
            clazz = PaymentApi::class.java,
            onRequest = { queryCoinBalance() },
            onSuccess = {
                it.data?.let { coinModel ->
                    setGold(coinModel.gold)
                    setBonus(coinModel.bonus)
                }
                it
            },
            onFail = {
                it.error_msg?.let { errorMsg ->
                    if (errorMsg.isNotEmpty()) {
                        // A non-empty server message is shown as is. An empty or null message
                        // falls back to the pay_no_gold string.
                        ToastHelper.showText(errorMsg)
                    } else {
                        ToastHelper.showResId(R.string.pay_no_gold)
                    }
                } ?: ToastHelper.showResId(R.string.pay_no_gold)
                EldaLix.errorWithTag("CoinsManager", "queryCoin fail, ${it.dm_error}, ${it.error_msg}")
                null
            },
            onError = {
                ToastHelper.showResId(R.string.pay_no_gold)
                EldaLix.errorWithTag("CoinsManager", "queryCoin error, $it")
                null
            },
            coroutineScope = scope
        ).await()
    }
}
