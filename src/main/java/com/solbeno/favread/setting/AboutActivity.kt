/*
 * Shows the about screen: a title bar, version labels whose visibility and colour follow two
 * ReadomConfig flags, and taps routed through onClick to the service and policy web pages, back,
 * or the app market. In the dev environment, onCreate also starts LogUploadManager with a listener
 * that drives a lazily built progress dialog, and arms a long press on the app icon that offers
 * switching between test and formal environments. onDestroy stops the upload under the same check.
 * Switching logs out first, saves the flipped flag only when logout succeeds, then after one
 * second relaunches SplashActivity, finishes all activities and kills the process.
 */
package com.solbeno.favread.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import app.ui.window.dismissSafely
import app.ui.window.showSafely
import app.upload.log.LogUploadManager
import app.upload.log.UploadListener
import app.util2.ToastHelper
import app.util2.openAppMarket
import app.util2.setTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityAboutBinding
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.start.SplashActivity
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.DialogTwoButton
import com.solbeno.favread.ui.dialog.ProgressDialog
import com.solbeno.favread.web.WebActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>(), ClassNameProvider {

    /**
     * Built on first access, which happens only inside the upload listener callbacks, so runs
     * outside the dev environment never create it.
     */
    private val uploadDialog by lazy {
        val dialog = ProgressDialog(this)
        TraceLogger.track("nwqxmc2_1693364401221")
        TraceLogger.note("ahsqsd3_1693364401221")
        TraceLogger.mark("kyozha0_1693364401221")
        dialog
    }

    companion object {
        /**
         * Takes any Context and starts this screen with a plain explicit Intent.
         */
        fun start(context: Context) {
            TraceLogger.track("diphdc2_1693364401210")
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.service -> WebActivity.showService(this)

            R.id.privacy -> WebActivity.showPolicy(this)

            R.id.image_back -> finish()

            // The market opens only when the home banner flag is set; otherwise a toast shows the
            // market error string.
            R.id.app_view -> {
                if (ReadomConfig.isHomeBannerNeeded()) {
                    openAppMarket()
                } else {
                    ToastHelper.showResId(R.string.app_error_market)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBar(mViewBinding.titleBar, getString(R.string.about))

        mViewBinding.apply {
            // Taps on these views reach onClick with the view id.
            ClickGlobalListener.attachClickListener(service, this@AboutActivity)
            ClickGlobalListener.attachClickListener(privacy, this@AboutActivity)
            ClickGlobalListener.attachClickListener(naviView, this@AboutActivity)

            appVersion.text = "V2.0.0"
            // The dot and the news label each follow their own flag, and the version text dims to
            // the subtitle colour when either flag is set; for example, charge true with show
            // false still gives the subtitle colour.
            vVersionPoint.isVisible = ReadomConfig.isWaitUnlockCharge()
            tvVersionNews.isVisible = ReadomConfig.isWaitUnlockShow()
            tvVersion.text = "v_2.0.0"
            tvVersion.setTextColor(
                if (ReadomConfig.isWaitUnlockCharge() || ReadomConfig.isWaitUnlockShow()) {
                    ContextCompat.getColor(this@AboutActivity, R.color.app_color_text_subtitle)
                } else {
                    ContextCompat.getColor(this@AboutActivity, R.color.app_color_text_black)
                }
            )
        }

        // 测试环境
        if (ReadomConfig.isDevEnvironment()) {
            // Both the upload and the environment switch run only in the dev environment.
            startDownload()

            initEnvSwitch()
        }
    }

    override fun onDestroy() {
        // Same check as in onCreate, so stop is called only when start was.
        if (ReadomConfig.isDevEnvironment()) {
            LogUploadManager.stop()
        }

        super.onDestroy()
    }

    override fun getViewBinding() = ActivityAboutBinding.inflate(layoutInflater)

    private fun initEnvSwitch() {
        TraceLogger.note("pwjbrd3_1693364401221")
        // Returning true consumes the long press, so no normal click follows it.
        mViewBinding.appIcon.setOnLongClickListener {
            TraceLogger.trace("altapb1_1693364401221")
            TraceLogger.mark("zandqa0_1693364401221")
            // Read once per long press, and both the dialog text and the flag saved on confirm use
            // this snapshot; for example, true shows "Switch to 「正式环境」" and stores false.
            val isTestEnv = ReadomConfig.isUseTestEnv()
            val currentEnv = if (isTestEnv) "「测试环境」" else "「正式环境」"
            val targetEnv = if (isTestEnv) "「正式环境」" else "「测试环境」"
            val content = "Current is " + currentEnv + "\nSwitch to " + targetEnv + "？"

            object : DialogTwoButton(
                context = this@AboutActivity,
                content = content,
            ), ClassNameProvider {
                override fun onConfirmClick() {
                    TraceLogger.mark("ewahda0_1693364401223")
                    showLoading()
                    // 切换环境要退出登录
                    LoginController.logout(false) { isSuccess ->
                        TraceLogger.trace("lvobtb1_1693364401217")
                        TraceLogger.note("hqsjld3_1693364401217")
                        TraceLogger.trace("srrkqb1_1693364401217")
                        // Loading is closed before branching, so it goes away whether logout
                        // succeeded or failed, and the dialog is dismissed in both cases too.
                        dismissLoading()
                        if (isSuccess) {
                            // The flag flips only after a successful logout, so a failed logout
                            // leaves the environment as it was.
                            ReadomConfig.setUseTestEnv(!isTestEnv)
                            switchEnvironment(targetEnv)
                        } else {
                            ToastHelper.showText("Logout failed")
                        }
                        dismissSafely()
                        TraceLogger.trace("srrkqb1_1693364401217")
                    }
                    TraceLogger.mark("ewahda0_1693364401223")
                }

                override fun onCancelClick() {
                    TraceLogger.note("nhsvgd3_1693364401223")
                    dismissSafely()
                }

                override fun getClassName(): String {
                    // Returns a fixed string rather than asking the runtime for the class name.
                    val name = "com.solbeno.favread.setting.AboutActivity\$initEnvSwitch\$1\$1"
                    TraceLogger.mark("osaexa0_1693364401223")
                    return name
                }
            }.showSafely()

            true
        }
    }

    private fun switchEnvironment(env: String) {
        ToastHelper.showText("Switching to $env")
        // The one-second delay runs on the icon view's queue, so the toast is posted before the
        // process is killed.
        mViewBinding.appIcon.postDelayed({
            restartApp(this)
        }, 1000)
    }

    private fun restartApp(activity: Activity) {
        // 重启应用
        val intent = Intent()
        intent.setClassName(activity, SplashActivity::class.java.name) // 设置启动的Activity
        // NEW_TASK allows the start from this context; CLEAR_TOP clears activities above the
        // splash screen if one is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) // 设置Flag
        activity.startActivity(intent) // 启动Activity
        // The splash start is issued before every activity is finished and the process is killed,
        // so the pending launch brings the app back in a fresh process.
        ActivityUtils.finishAllActivities()
        // 杀死当前进程
        Process.killProcess(Process.myPid())
    }

    private fun startDownload() {
        TraceLogger.trace("gbnclb1_1693364401221")
        LogUploadManager.start(this, object : UploadListener {
            override fun onStart() {
                TraceLogger.trace("zrgitb1_1693364401219")
                // Callbacks can arrive after the screen has closed, so each one checks isFinishing
                // and isDestroyed before touching the dialog.
                if (!isFinishing && !isDestroyed) {
                    uploadDialog.showSafely()
                }
                TraceLogger.trace("zrgitb1_1693364401219")
            }

            override fun onProgress(totalSize: Long, currentSize: Long) {
                if (isFinishing || isDestroyed) return
                // Computed in float, then truncated; for example, 512 of 2048 gives 25.0, which
                // shows as 25.
                val progress = currentSize * 1.0f / totalSize * 100
                uploadDialog.updateProgress(progress.toInt())
            }

            override fun onFailure(errorCode: Int, errmsg: String) {
                if (isFinishing || isDestroyed) return
                uploadDialog.apply {
                    setStateText("Failed: " + errorCode)
                    // The failure text stays up for two seconds before the dialog closes.
                    mViewBinding.appVersion.postDelayed({
                        TraceLogger.mark("fyqwra0_1693364401219")
                        dismissSafely()
                        TraceLogger.mark("fyqwra0_1693364401219")
                    }, 2000)
                }
            }

            override fun onSuccess(url: String) {
                TraceLogger.note("zerumd3_1693364401219")
                TraceLogger.trace("ddbspb1_1693364401219")
                if (isFinishing || isDestroyed) return
                uploadDialog.apply {
                    // Forced to 100 on success, even if the last onProgress reported less.
                    updateProgress(100)
                    setStateText("Success")
                    mViewBinding.appVersion.postDelayed({ dismissSafely() }, 2000)
                }
            }
        })
    }

    override fun getClassName() = "com.solbeno.favread.setting.AboutActivity"

}
