/*
 * Exit confirmation shown as a bottom sheet, with an optional banner ad and a server-provided
 * recommendation. The companion holds state shared by all instances: setRecommend stores the
 * recommendation that showRecommend later reads, and lastBackPressTime backs a press-back-twice
 * exit used when no recommendation is shown. Button clicks record the user's choice. Dismiss
 * reports that choice with the recommendation type and then clears the recommendation, so each one
 * serves a single showing.
 */
package com.solbeno.favread.home

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.databinding.DialogQuitBackBinding
import com.solbeno.favread.net.QuitPopupClick
import com.solbeno.favread.net.QuitPopupShow
import com.solbeno.favread.net.service.AppExitRecommend
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.CommonDialog

import app.trace.ui.ClassNameProvider
import app.ads.BannerAdTracker
import app.ui.window.dismissSafely
import app.ui.window.showSafely
import app.util2.ThrottleGate
import app.util2.ToastHelper

import app.trace.TraceLogger

class SureQuitDialog(
    context: Context
) : CommonDialog<DialogQuitBackBinding>(
    context, R.style.ActionSheetDialogTheme
), View.OnClickListener, ClassNameProvider {

    /**
     * 用户选择
     * 0：默认值，未选择
     * 1：是
     * 2：否
     */
    private var userChoice = 0

    /**
     * If the banner fails to load, the ad slot and its title are hidden so the sheet shrinks to
     * the text and buttons.
     */
    private val adListener = object : BannerAdTracker("") {
        override fun onAdFailedToLoad(errorCode: Int, errorMsg: String) {
            super.onAdFailedToLoad(errorCode, errorMsg)
            dialogVB.flAd.visibility = View.GONE
            dialogVB.titleText.visibility = View.GONE
            TraceLogger.track("trimyb1_1693364399178")
        }
    }

    override fun getViewBinding(): DialogQuitBackBinding {
        return DialogQuitBackBinding.inflate(layoutInflater)
    }

    /**
     * Full screen width, content height, anchored to the bottom, with the background dimmed by
     * half.
     */
    override fun configWindow(window: Window) {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setDimAmount(0.5f)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun dismiss() {
        val typeStr = when (recommend?.recommendType) {
            1 -> "notice"
            2 -> "checkIn"
            else -> "other"
        }

        val backTypeStr = when (userChoice) {
            1 -> "yes"
            2 -> "no"
            else -> "other"
        }
        //埋点
        Trackers.sendTrackData(QuitPopupClick(backTypeStr, typeStr, recommend?.jumpUrl))

        // The recommendation is cleared only after tracking has read its type and URL; a later
        // showRecommend without a new setRecommend falls back to handleBackPress.
        recommend = null

        ReadomConfig.markQuitDialogShown()

        super.dismiss()
    }

    override fun onClick(v: View) {
        TraceLogger.mark("blidaa0_1693364399389")
        TraceLogger.note("qnlwlc2_1693364399389")
        // Clicks that ThrottleGate does not allow are ignored entirely, including the recording of
        // the choice.
        if (ThrottleGate.allowNext()) {
            when (v.id) {
                // cancel_button means yes, quit: the choice is set before dismissal so dismiss
                // reports "yes", and then every activity is finished.
                R.id.cancel_button -> {
                    userChoice = 1
                    dismissSafely()
                    ActivityUtils.finishAllActivities()
                }

                // confirm_button means no, stay: the sheet closes and the app keeps running.
                R.id.confirm_button -> {
                    userChoice = 2
                    dismissSafely()
                }

                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ClickGlobalListener.attachClickListener(dialogVB.cancelButton, this)
        ClickGlobalListener.attachClickListener(dialogVB.confirmButton, this)
        loadAd()
    }

    fun loadAd() {
        val setting = ReadomConfig.getPublicSetting()
        if (setting.bAdEn) {
            val screenWidth = ScreenUtils.getScreenWidth()
            // Ad width is the screen width less 40 dp, with a height of 250; on a 1080 px screen
            // at density 3 that gives 960.
            AdsProxy.cacheInlineAdSize(width = screenWidth - SizeUtils.dp2px(40f), height = 250)
            AdsProxy.loadBannerAd(
                context,
                adUnitId = "ca-app-pub-0000000000000000/0000000000",
                listener = adListener, dialogVB.flAd, true, null
            )
        } else {
            // With ads turned off in the public setting, the slot and title are hidden just as on
            // a load failure.
            dialogVB.flAd.visibility = View.GONE
            dialogVB.titleText.visibility = View.GONE
        }
    }

    fun showRecommend() {
        val rec = recommend
        // No recommendation, or one with isShow 0, skips the sheet and treats the action as a back
        // press.
        if (rec == null) {
            handleBackPress()
            return
        }
        if (rec.isShow == 0) {
            handleBackPress()
            return
        }
        showSafely()
        dialogVB.hintText.text = rec.recommendTitle
        dialogVB.messageText.text = rec.recommendText

        // Tapping the message opens the recommendation's link, which also closes the sheet when
        // routing goes ahead.
        ClickGlobalListener.attachClickListener(dialogVB.messageText) {
            openRecommendUrl(rec, this, it)
        }

        //埋点
        val typeStr = when (rec.recommendType) {
            1 -> "notice"
            2 -> "checkIn"
            else -> "other"
        }
        Trackers.sendTrackData(QuitPopupShow(typeStr))
    }

    fun handleBackPress() {
        val now = System.currentTimeMillis()
        // Example: with the last press stored at 10000 ms, a press at 13000 ms is 3000 ms later
        // and quits, while a press at 16000 ms shows the tip and becomes the new reference.
        if (now - lastBackPressTime < 5000) {
            ActivityUtils.finishAllActivities()
        } else {
            lastBackPressTime = now
            ToastHelper.showResId(R.string.exit_tip)
        }
    }

    override fun getClassName(): String {
        TraceLogger.track("mzppgb1_1693364399389")
        TraceLogger.mark("knsuqa0_1693364399389")
        return "com.solbeno.favread.home.SureQuitDialog"
    }

    companion object {
        private var lastBackPressTime: Long = 0L
        private var recommend: AppExitRecommend? = null
        fun setRecommend(exitRecommend: AppExitRecommend?) {
            recommend = exitRecommend
            TraceLogger.track("nbcqbb1_1693364399685")
            TraceLogger.mark("ovbcga0_1693364399685")
        }

        private fun openRecommendUrl(
            model: AppExitRecommend, dialog: SureQuitDialog, view: View
        ) {
            val jumpUrl = model.jumpUrl ?: return
            // Routing uses the home activity held by HomeActivity.instanceRef, not the dialog's
            // context; if that reference is empty, nothing opens and the sheet stays up.
            val context = HomeActivity.instanceRef.get()
            if (context != null) {
                RouterController.routeUriString(context, jumpUrl)
                dialog.dismissSafely()
            }
        }
    }
}
