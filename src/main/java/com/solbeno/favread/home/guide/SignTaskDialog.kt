/*
 * Shows a full-width daily check-in dialog built from task responses, where the first entry with
 * task_id 1 supplies the day items, the remind flag, the ad text and which action button appears.
 * onCreate wires the clicks, draws the starting list as not yet checked in and preloads a rewarded
 * ad. A check-in click calls the check-in endpoint, and on success requestTask fetches task 1
 * again and redraws with isChecked true. Watching the ad goes through adCallback: an earned reward
 * reports the video for a bonus and then also reloads the task, and dismiss destroys the rewarded
 * ad.
 */
package com.solbeno.favread.home.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import app.ads.RewardedAdTracker
import app.home.adapter.SignAdapter
import app.eldalix.EldaLix
import app.login.LoginManager2
import app.net.api.TaskApi
import app.trace.ui.ClassNameProvider
import app.ui.window.DialogHelper
import app.util2.SpaceItemDecoration
import app.util2.ThrottleGate
import app.util2.ToastHelper
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.ads.CustomRewardData
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.DialogSignTaskBinding
import com.solbeno.favread.net.AppCheckInClick
import com.solbeno.favread.net.AppCheckInShow
import com.solbeno.favread.net.CheckinGetBonusShow
import com.solbeno.favread.net.service.DailyTaskInfo
import com.solbeno.favread.net.service.DailyTaskResp
import com.solbeno.favread.net.service.TaskAdsReq
import com.solbeno.favread.net.service.TaskInfoReq
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.CommonDialog
import com.solbeno.favread.views.ToastRewardsDialog
import com.solbeno.favread.web.WebActivity

/**
 * The constructor list is used only for the first render in onCreate; every later render uses the
 * list fetched by requestTask.
 */
class SignTaskDialog(private val list: List<DailyTaskResp>, private val activity: BaseActivity<*>) :
    CommonDialog<DialogSignTaskBinding>(activity, R.style.Dialog_FullScreen), View.OnClickListener,
    ClassNameProvider {

    companion object {
        private const val CHECKIN_REWARD_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }

    /**
     * Starts empty and is cleared and refilled on each updateViews call; its isTodaySigned result
     * decides whether the check-in button signs or just closes the dialog.
     */
    private val adapter: SignAdapter = SignAdapter(ArrayList())

    /**
     * Passed to playRewardedAd; getCustomData hands back callbackExtra only when it is a String,
     * otherwise null.
     */
    private val adCallback = object : RewardedAdTracker("discover") {
        override fun getCustomData(responseId: String?, callbackExtra: Any?): String? {
            return if (callbackExtra is String) {
                callbackExtra
            } else {
                null
            }
        }

        override fun onAdShowed() {
            super.onAdShowed()
            activity.dismissLoading()
        }

        // Only an earned reward leads to the bonus request, so closing the ad early gives nothing.
        override fun onAdDismissed(earnedReward: Boolean) {
            super.onAdDismissed(earnedReward)
            if (earnedReward) {
                requestAdBonus()
            }
        }

        // Load and show failures both hide the loading view started in onClick and report the
        // error code and text through AdsProxy.
        override fun onAdFailToLoad(code: Int, errorInfo: String?) {
            super.onAdFailToLoad(code, errorInfo)
            activity.dismissLoading()
            AdsProxy.showAdError(code, errorInfo)
        }

        override fun onAdFailedToShow(code: Int, errorInfo: String?) {
            super.onAdFailedToShow(code, errorInfo)
            activity.dismissLoading()
            AdsProxy.showAdError(code, errorInfo)
        }

        // A play failure only hides the loading view and shows no error message.
        override fun onPlayFailed(adState: Int) {
            super.onPlayFailed(adState)
            activity.dismissLoading()
        }
    }

    override fun configWindow(window: Window) {
        // The dialog cannot be closed by tapping outside it; it spans the full width and wraps its
        // height.
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    override fun dismiss() {
        // Releases the preloaded rewarded ad whenever the dialog closes, whichever button closed
        // it.
        AdsProxy.destroyRewardedAd()
        super.dismiss()
    }

    private fun requestAdBonus() {
        EldaLix.e("SignTaskDialog", "getAdBonus")
        // TaskAdsReq(1) ties the report to task 1. The reward toast needs a positive bonus and a
        // live activity, but requestTask runs whenever data is non-null, even with zero bonus; on
        // failure only a non-null error_msg is shown.
        RetrofitManager.request(TaskApi::class.java, { it.reportVideoAds(TaskAdsReq(1)) }, { model ->
            model.data?.let {
                if (it.bonus > 0 && !activity.isFinishing && !activity.isDestroyed) {
                    DialogHelper.showSafely(ToastRewardsDialog(activity, it.bonus, ""))
                }
                requestTask()
            }
        }, { model ->
            model.error_msg?.let { ToastHelper.showText(it) }
        })
    }

    /**
     * These helpers all filter for task_id 1 and read only the first match; with no match they
     * fall back to null, an empty list, false or 0.
     */
    private fun findAdInter(list: List<DailyTaskResp>): String? {
        return list.filter { it.task_id == 1L }.takeIf { it.isNotEmpty() }?.get(0)?.adv_inter
    }

    private fun findAdJump(list: List<DailyTaskResp>): String? {
        return list.filter { it.task_id == 1L }.takeIf { it.isNotEmpty() }?.get(0)?.adv_jump
    }

    private fun findTaskItems(list: List<DailyTaskResp>): List<DailyTaskInfo> {
        return list.filter { it.task_id == 1L }.takeIf { it.isNotEmpty() }?.get(0)?.task_info?.items
            ?: ArrayList()
    }

    private fun isRemindEnabled(list: List<DailyTaskResp>): Boolean {
        return list.filter { it.task_id == 1L }.takeIf { it.isNotEmpty() }
            ?.get(0)?.task_info?.remind == 1
    }

    private fun countFinishedItems(list: List<DailyTaskResp>): Int {
        return list.filter { it.task_id == 1L }.takeIf { it.isNotEmpty() }?.let {
            // Counts items whose is_finished is 1, for example flags 1,1,0,0,0,0,0 give 2.
            it[0].task_info.items.count { item ->
                item.is_finished == 1
            }
        } ?: 0
    }

    /**
     * After check-in, if any task 1 item is still unfinished, the button reads the
     * come-back-tomorrow text; in every other case, including before check-in, it reads the
     * check-in text.
     */
    private fun getCheckInText(list: List<DailyTaskResp>, isChecked: Boolean): String {
        if (isChecked) {
            list.filter { it.task_id == 1L }.takeIf { it.isNotEmpty() }?.let {
                if (it[0].task_info.items.any { item -> item.is_finished == 0 }) {
                    return context.getString(R.string.get_bonus_tommorrow)
                }
            }
        }
        return context.getString(R.string.check_in)
    }

    private fun updateViews(list: List<DailyTaskResp>, isChecked: Boolean = false) {
        // Before check-in the count adds one to preview today's sign, so 2 finished items show 3;
        // after check-in the fetched count already includes today and is shown as is.
        val finishedCount = if (isChecked) countFinishedItems(list) else countFinishedItems(list) + 1
        dialogVB.textView4.text = context.getString(R.string.sign_signedcount, finishedCount)
        dialogVB.llRemind.isSelected = isRemindEnabled(list)
        adapter.clear()
        findTaskItems(list).let {
            adapter.addItems(it)
        }
        adapter.notifyDataSetChanged()
        // The button is disabled once checked in, so it cannot trigger a second check-in from this
        // view.
        dialogVB.tvCheckIn.isEnabled = !isChecked
        // Passed through Html.fromHtml, so markup in the string resource is rendered.
        dialogVB.tvCheckIn.text = Html.fromHtml(getCheckInText(list, isChecked))
        dialogVB.llMoreRewards.isVisible = isChecked
        // adv_inter is HTML that fills both labels; when it is null both keep their previous text.
        findAdInter(list)?.let {
            val spanned = Html.fromHtml(it)
            dialogVB.textView1.text = spanned
            dialogVB.tvMoreAds.text = spanned
        }
        // 开启动画
        if (isChecked && !TextUtils.isEmpty(findAdInter(list)) && dialogVB.flAdInter.visibility != View.VISIBLE) {
            val set = AnimatorSet()
            set.duration = 700
            set.playTogether(
                ObjectAnimator.ofFloat(dialogVB.flAdInter, "scaleX", 0.95f, 1.05f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                },
                ObjectAnimator.ofFloat(dialogVB.flAdInter, "scaleY", 0.95f, 1.05f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }
            )
            set.start()
        }
        // ad_video 触发激励视频广告
        when (findAdJump(list)) {
            "ad_video" -> {
                dialogVB.tvCheckIn.isVisible = false
                dialogVB.flAdInter.isVisible = true
                dialogVB.tvMoreAds.isVisible = false
                Trackers.sendTrackData(CheckinGetBonusShow("Watch Ad Get  X2 Bonus"))
            }

            "task_center" -> {
                dialogVB.tvCheckIn.isVisible = false
                dialogVB.flAdInter.isVisible = false
                dialogVB.tvMoreAds.isVisible = true
                Trackers.sendTrackData(CheckinGetBonusShow("more Ads"))
            }

            else -> {
                dialogVB.tvCheckIn.isVisible = true
                dialogVB.flAdInter.isVisible = false
                dialogVB.tvMoreAds.isVisible = false
            }
        }
    }

    override fun getViewBinding(): DialogSignTaskBinding {
        return DialogSignTaskBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogVB.recyclerView.addItemDecoration(SpaceItemDecoration(2f, 0f))
        dialogVB.recyclerView.adapter = adapter
        ClickGlobalListener.attachClickListener(dialogVB.llRemind, this)
        ClickGlobalListener.attachClickListener(dialogVB.tvCheckIn, this)
        ClickGlobalListener.attachClickListener(dialogVB.imageView, this)
        ClickGlobalListener.attachClickListener(dialogVB.llMoreRewards, this)
        ClickGlobalListener.attachClickListener(dialogVB.tvMoreAds, this)
        ClickGlobalListener.attachClickListener(dialogVB.flAdInter, this)
        // The first render always uses isChecked false, so the count preview and the enabled
        // check-in button apply.
        updateViews(list)
        Trackers.sendTrackData(AppCheckInShow("checkin"))
        // Preloads the ad that the fl_ad_inter click later plays, under the same unit ID.
        AdsProxy.preLoadRewardedAd(activity, CHECKIN_REWARD_AD_UNIT_ID, "checkin")
    }

    override fun onClick(v: View) {
        // Clicks that ThrottleGate rejects are dropped with no feedback.
        if (ThrottleGate.allowNext()) {
            when (v.id) {
                R.id.tv_check_in -> {
                    // If the adapter already shows today as signed, the button only closes the
                    // dialog instead of calling the server.
                    if (adapter.isTodaySigned()) {
                        DialogHelper.dismissSafely(this)
                    } else {
                        Trackers.sendTrackData(AppCheckInClick("check in"))
                        signToday()
                    }
                }
                R.id.tv_more_ads -> {
                    Trackers.sendTrackData(AppCheckInClick("more Ads"))
                    WebActivity.showRewards(context, "app_checkin_dialog_ad")
                    DialogHelper.dismissSafely(this)
                }
                R.id.iv_close -> {
                    Trackers.sendTrackData(AppCheckInClick("close"))
                    DialogHelper.dismissSafely(this)
                }

                // Sends the opposite of the current selection; the view itself changes only once
                // updateRemind succeeds.
                R.id.ll_remind -> updateRemind(if (!v.isSelected) 1 else 0)
                R.id.fl_ad_inter -> {
                    Trackers.sendTrackData(AppCheckInClick("watch ad"))
                    // Builds the JSON extra from the app version, the platform, the user ID and
                    // two fixed 1 values, and passes it with the play call.
                    val customData = CustomRewardData(
                        ReadomConfig.appVersion,
                        "android",
                        LoginManager2.uid, 1, 1
                    ).toGson()
                    AdsProxy.playRewardedAd(CHECKIN_REWARD_AD_UNIT_ID, activity, adCallback, customData)
                    // The loading view stays up until adCallback reports a show or a failure.
                    activity.showLoading()
                }
                R.id.ll_more_rewards -> {
                    Trackers.sendTrackData(AppCheckInClick("more rewards"))
                    WebActivity.showRewards(context,"app_checkin_dialog")
                    DialogHelper.dismissSafely(this)
                }
            }
        }
    }

    private fun signToday() {
        EldaLix.e("SignTaskDialog", "signToday")
        // No error handler is given here, so a failed check-in leaves the dialog unchanged without
        // a message.
        RetrofitManager.request(TaskApi::class.java, { it.getCheckIn() }, {
            it.data?.let { bean ->
                // 打赏
                if (bean.bonus > 0 && !activity.isFinishing && !activity.isDestroyed) {
                    DialogHelper.showSafely(ToastRewardsDialog(activity, bean.bonus, ""))
                }
                requestTask()
            }
        })
    }

    private fun requestTask() {
        // Requests only task 1; null data or null tasks leave the views as they were, otherwise
        // they are redrawn as checked in.
        RetrofitManager.request(TaskApi::class.java, { it.getTaskInfo(TaskInfoReq(arrayOf(1))) }, {
            it.data?.let { resp ->
                resp.tasks?.let { list ->
                    updateViews(list, true)
                }
            }
        })
    }

    private fun updateRemind(status: Int) {
        RetrofitManager.request(TaskApi::class.java, { it.checkInRemind(status) }, {
            // The selection follows the status sent only after the call succeeds.
            dialogVB.llRemind.isSelected = status == 1
        })
    }

    override fun getClassName(): String {
        // Returns a fixed fully qualified name string rather than reading it from the class at
        // runtime.
        return "com.solbeno.favread.home.guide.SignTaskDialog"
    }
}
