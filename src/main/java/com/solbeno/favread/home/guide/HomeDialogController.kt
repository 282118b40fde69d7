/*
 * Runs the sequence of startup popups on the home screen as one state machine held in this
 * singleton. The steps are: a deep link from attribution callbacks; a launch link from the start
 * intent, the clipboard or the last-read book; a recommendation list; a daily check-in task
 * dialog; a banner dialog; a register guide; and finally the in-app update flow. Each step has a
 * status field where 0 means pending, 1 means finished or skipped and 2 means its popup or route
 * is in progress. checkShowGuide walks the steps in that order and stops at the first one not yet
 * 1. Network callbacks, dialog dismissals and activity callbacks only change these fields and then
 * call checkShowGuide again, so data can arrive in any order while popups still appear one at a
 * time. Alongside this it reports deep link and ad attribution values to the server and keeps the
 * last reported values in ReadomConfig storage.
 */
package com.solbeno.favread.home.guide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.ForegroundCallback
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.BookApp
import com.solbeno.favread.R
import com.solbeno.favread.component.DeepLinkComponent
import com.solbeno.favread.event.VersionUpdateEvent
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.login.RegisterGuideActivity
import com.solbeno.favread.net.AppFlexibleUpdateClick
import com.solbeno.favread.net.AppFlexibleUpdateShow
import com.solbeno.favread.net.AppForcedUpdateClick
import com.solbeno.favread.net.AppForcedUpdateShow
import com.solbeno.favread.net.AppUpdateResult
import com.solbeno.favread.net.MallPageClickEvent
import com.solbeno.favread.net.service.BannerData
import com.solbeno.favread.net.service.BannerItem
import com.solbeno.favread.net.service.ClipBordModel
import com.solbeno.favread.net.service.DailyTaskResp
import com.solbeno.favread.net.service.DeepLinkParams
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.net.service.ReportParams
import com.solbeno.favread.net.service.TaskInfoReq
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.views.HomeDialog
import com.solvefen.isolate.AppUpdate
import com.solvefen.isolatebase.inner.bean.InstallState
import com.solvefen.isolatebase.inner.callback.InstallCallback
import app.ui.window.DialogHelper
import app.trace.TraceLogger
import app.eldalix.EldaLix
import app.util2.ToastHelper
import app.net.api.ConfigApi
import app.net.api.TaskApi
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 *
 * 首页Dialog流程逻辑
 *
 */
object HomeDialogController : InstallCallback, ForegroundCallback {

    // 深层链接
    private var deepLinkStatus = 0            // 深层链接广告状态
    /**
     * Link delivered by onDeepLinkReceived. tryDeepLink routes it when the deep link step runs,
     * and onNoDeepLink can close the step only while this is still null.
     */
    private var pendingDeepLink: DeepLinkComponent.LinkData? = null
    /**
     * Makes reportDeepLinkUser send at most once per process for calls without coldStart.
     * openDeepLink bypasses it by passing coldStart true.
     */
    private var deepLinkReported = false     // 数据上报状态
    /**
     * Set while a landing page request is pending or done, so requestDeepLinkParams fires once.
     * Both failure callbacks clear it so that a later call can retry.
     */
    private var paramsRequested = false      // 上报状态

    // 启动链接
    private var launchLink: DeepLinkComponent.LinkData? = null
    /**
     * Launch link step: stays 0 until resolveLaunchLink finds nothing (1) or openLaunchLink routes
     * launchLink (2).
     */
    private var clipboardLinkStatus = 0
    /**
     * Ensures DeepLinkRetryTask is posted only once, even though checkShowGuide can reach
     * tryDeepLink repeatedly while no link exists.
     */
    private var notGotLinkShown = false

    // 推荐书籍
    private var recommendList: List<NovelRecommendData>? = null
    /**
     * Becomes 1 when the list was empty or this is not Trackers.isFirstLaunch, and 2 once
     * AdsDialog is shown.
     */
    private var recommendStatus = 0

    // 任务弹窗
    private var dailyTasks: List<DailyTaskResp>? = null
    /**
     * Daily task step: set to 1 on skip or when the task dialog is dismissed, and 2 while
     * SignTaskDialog is showing.
     */
    private var dailyTaskStatus = 0

    // Banner广告弹窗
    private var bannerStatus = 0
    /**
     * Holds the first item of the first banner group, with that group's mallId copied in, until
     * showBannerDialog displays it.
     */
    private var banner: BannerItem? = null

    // 注册引导弹窗
    private var registerStatus = 0
    /**
     * Only checkRegisterLaunch sets this, and only to true. While it is null, showRegisterGuide
     * does nothing, so the step waits at 0 for checkRegisterLaunch.
     */
    private var isRegisterLaunch: Boolean? = null

    // 首页升级弹窗
    private var initialized = false
    /**
     * Update step: 1 when no update is needed or the update result came back, 2 once
     * showUpdateDialog has started a check. showNextGuide starts the update only while this is 0.
     */
    private var updateStatus = 0
    /**
     * Null until the version response arrives. Both request failure paths store 0, which
     * showUpdateDialog treats like any other type that passes neither flag check.
     */
    private var versionType: Int? = null
    /**
     * Created in startGuide with the current HomeActivity and with this object as its
     * InstallCallback. It is used both to start the check and to install after download.
     */
    private var appUpdate: AppUpdate? = null
    /**
     * Counts postDeepLink calls, and is never reset. Only the call that brings it to exactly 2
     * queues onNoDeepLink.
     */
    private val readyCount = AtomicInteger()
    /**
     * Lets handleBannerData act on the first banner delivery only.
     */
    private var firstCheck = true

    /**
     * Runs on the first access to the object, so foreground callbacks are registered only once
     * something touches HomeDialogController.
     */
    init {
        Trackers.addForegroundCallback(this)
    }

    override fun onMoveToForeground(act: Activity) {
        Log.w("HomeGuide", "onMoveToForeground")
        // Each return to the foreground checks the clipboard through BookApp.mainHandler. A
        // favread: link found there is opened with coldStart reporting.
        BookApp.mainHandler.post {
            resumeClipboardLink(act)
        }
    }

    /**
     * 应用安装相关
     */

    override fun onDownloading(installState: InstallState) {
        EldaLix.infoWithTag("HomeGuide", "AppUpdate, onDownloading")
    }

    override fun onDownloaded(): Boolean {
        EldaLix.infoWithTag("HomeGuide", "AppUpdate, onDownloaded")
        // Installs as soon as the download finishes, without waiting for any further step in this
        // class.
        appUpdate?.installApp()
        return true
    }

    override fun onInstalling(isForceUpdate: Boolean) {
        EldaLix.infoWithTag("HomeGuide", "AppUpdate, onInstalling")
    }

    override fun onInstalled(isForceUpdate: Boolean) {
        EldaLix.infoWithTag("HomeGuide", "AppUpdate, onInstalled, $isForceUpdate")
        // The result event is tagged by whether the finished install was forced or flexible.
        if (isForceUpdate) {
            Trackers.sendTrackData(AppUpdateResult("forced_update"))
        } else {
            Trackers.sendTrackData(AppUpdateResult("flexible_update"))
        }
    }

    /**
     * 安装失败回调
     *
     * @param errorCode 失败错误码
     * @param msg 原因
     */
    override fun onInstallFail(errorCode: Int, msg: String) {
        // An install failure is only logged. updateStatus is left unchanged.
        EldaLix.errorWithTag("HomeGuide", "AppUpdate, onInstallFail: $msg")
    }

    /**
     * 是否需要升级
     *
     * @param needUpdate 是否需要更新
     * @param type 更新类型
     */
    override fun callNeedUpdate(needUpdate: Boolean, type: Int) {
        EldaLix.infoWithTag("HomeGuide", "AppUpdate, callNeedUpdate: $needUpdate, $type")
        // The new-version flag and VersionUpdateEvent go out for every result, before the status
        // decision below.
        ReadomConfig.setHasNewVersion(needUpdate)
        EventBus.getDefault().post(VersionUpdateEvent(needUpdate))
        // Any result other than a needed update of type 3 or 4 closes the update step at once. For
        // 3 and 4, updateStatus waits for handleUpdateResult, which runs from onActivityResult.
        if (!needUpdate) {
            updateStatus = 1
        } else when (type) {
            3, 4 -> {
                // 这两种模式，交由页面回调进行下一步
            }
            else -> {
                updateStatus = 1
            }
        }
    }

    /**
     * 安装返回结果回调（更新进度），
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        EldaLix.infoWithTag("HomeGuide", "AppUpdate, onActivityResult, $requestCode, $resultCode")
        // Only the update flow uses activity results here. handleUpdateResult filters them by
        // request code.
        handleUpdateResult(requestCode, resultCode)
    }

    /**
     * Must run from HomeActivity before anything can be displayed. It opens the initialized gate,
     * binds AppUpdate to this activity, then starts every data source. checkShowGuide runs first
     * so the deep link step (or its retry task) can start while the launch link, tasks, register
     * flag and version are still being gathered. Each of those calls checkShowGuide again when it
     * settles. Argument order matters: channel fills resolveLaunchLink's label slot, and
     * clientUserAgent fills its last slot.
     */
    fun startGuide(scope: CoroutineScope, act: HomeActivity, uri: Uri?, channel: String?, clientUserAgent: String?) {
        initialized = true
        appUpdate = AppUpdate(act, this)
        checkShowGuide()
        resolveLaunchLink(uri, channel, clientUserAgent)
        requestTaskDialogData(scope)
        checkRegisterLaunch()
        requestUpdateDialogData(scope)
    }

    fun allChecksPassed(): Boolean {
        // The update step is not part of this check. A step counts as passed at 1 (done or
        // skipped), not at 0 and not while its popup is up at 2.
        val passed = deepLinkStatus == 1 && clipboardLinkStatus == 1 && recommendStatus == 1
                && dailyTaskStatus == 1 && bannerStatus == 1 && registerStatus == 1
        TraceLogger.traceEnter("ryzgoa0_1693364399077")
        TraceLogger.traceMark("yvvolb1_1693364399077")
        return passed
    }

    /**
     * Handles the deep link step while deepLinkStatus is 0. Without a link it posts
     * DeepLinkRetryTask once and waits. With a link it sets the step to 2, which halts
     * checkShowGuide here until onGuideDismissed. It then reports the user as type 0 for channel
     * "Share" and 1 otherwise, requests params for the URI and routes to the link.
     */
    private fun tryDeepLink(activity: HomeActivity) {
        val deepLink = pendingDeepLink
        if (deepLink == null) {
            if (notGotLinkShown) return
            notGotLinkShown = true
            EldaLix.infoWithTag("HomeGuide", "(1.1) not get deep link")
            BookApp.mainHandler.post(DeepLinkRetryTask())
        } else {
            EldaLix.infoWithTag("HomeGuide", "(1.1) get deep link")
            deepLinkStatus = 2
            reportDeepLinkUser(if (deepLink.channel == "Share") 0 else 1, deepLink.channel, deepLink.link, false)
            handleDeepLinkUri(deepLink.uri)
            RouterController.routeUriString(activity, deepLink.link, from = deepLink.channel)
        }
    }

    // 获取安装来源/剪贴板内容
    private fun resolveLaunchLink(launchUri: Uri?, className: String?, channel: String?) {
        // The start intent URI wins; otherwise a favread: clipboard link is used, otherwise the
        // last-read book. Example: a launch URI with a null or empty second argument gets channel
        // "Launch".
        var linkData = if (launchUri != null) DeepLinkComponent.LinkData(
            launchUri,
            launchUri.toString(),
            if (className.isNullOrEmpty()) "Launch" else className
        ) else getClipboardDeepLink() ?: getHistoryDeepLink(channel)

        // The clipboard is cleared on every path, including when the link came from the intent, so
        // the same text is not picked up again later.
        clearClipboard()
        // With no link the step closes at once. With a link the step stays 0, so openLaunchLink
        // routes it when the chain reaches it.
        if (linkData == null) {
            clipboardLinkStatus = 1
        } else {
            launchLink = linkData
        }
        Log.w("HomeGuide", "CheckShow (1.2) get data, uri: ${linkData?.uri}, channel: ${linkData?.channel}")
        checkShowGuide()
    }

    private fun getHistoryDeepLink(channel: String?): DeepLinkComponent.LinkData? {
        // Falls back to the last-read novel only when isReadingShow() is true and a non-zero id is
        // stored. Example: id 42 yields buildSchemeUrl("reader") + "&novelId=42&source=lastBook"
        // with channel "lastBook".
        val latestId = ReadomConfig.getLastBoolId()
        return if (ReadomConfig.isReadingShow() && latestId != 0L) {
            val uriStr =
                RouterController.buildSchemeUrl("reader") + "&novelId=${latestId}&source=lastBook"
            EldaLix.warnWithTag("HomeGuide", "getHistoryData: $uriStr")
            DeepLinkComponent.LinkData(Uri.parse(uriStr), uriStr, "lastBook")
        } else {
            Log.w("HomeGuide", "getHistoryData: no history data")
            // With no history, a non-null third argument to resolveLaunchLink makes the home
            // activity switch to its default tab.
            if (channel != null) {
                HomeActivity.instanceRef.get()?.selectDefaultTab()
            }
            null
        }
    }

    private fun getClipboardDeepLink(): DeepLinkComponent.LinkData? {
        // A failure while reading the clipboard is treated as empty text, which then fails the
        // prefix test.
        val clipStr = try {
            ClipboardUtils.getText().toString()
        } catch (e: Exception) {
            ""
        }
        // Everything after the 8-character favread: prefix is read as Base64 text of a URI in
        // UTF-8. A decode or parse failure yields no link.
        return if (clipStr.startsWith("favread:")) {
            val uri = try {
                val encode = clipStr.substring(8)
                Uri.parse(Base64.decode(encode, Base64.DEFAULT).toString(charset("UTF-8")))
            } catch (e: Exception) {
                null
            }

            if (uri == null) {
                null
            } else {
                EldaLix.warnWithTag("HomeGuide", "getClipBoardData: $uri")
                // The channel comes from the decoded URI's source query parameter, or "CB" when
                // that parameter is missing or empty.
                val sourceParam = uri.getQueryParameter("source")
                val source = if (sourceParam.isNullOrEmpty()) "CB" else sourceParam
                DeepLinkComponent.LinkData(uri, uri.toString(), source)
            }
        } else {
            null
        }
    }

    private fun clearClipboard() {
        try {
            // Clearing errors are ignored so they do not interrupt resolveLaunchLink or
            // resumeClipboardLink.
            ClipboardUtils.clear()
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun checkRegisterLaunch() {
        // Either marks the register guide as wanted for this launch or closes the register step
        // immediately.
        if (RegisterGuideActivity.isTypeEnabled("launchType")) {
            isRegisterLaunch = true
        } else {
            registerStatus = 1
        }
        checkShowGuide()
    }

    private fun requestUpdateDialogData(scope: CoroutineScope) {
        // Only a successful response moves the flow on, through onVersionType, with a missing type
        // read as 0. Both failure paths store 0 but do not call checkShowGuide, so the update step
        // picks up that value the next time another event drives the chain.
        RetrofitManager.request(
            ConfigApi::class.java,
            call = {
                TraceLogger.traceMark("ifiemb1_1693364399093")
                TraceLogger.traceMark("jwkzub1_1693364399093")
                it.checkAppVersion()
            },
            onSuccess = {
                TraceLogger.traceNote("ffwtuc2_1693364399111")
                TraceLogger.traceEnter("lcanqa0_1693364399111")
                val type = it.data?.type ?: 0
                onVersionType(type)
            },
            onFail = {
                TraceLogger.traceMark("ligvyb1_1693364399084")
                // 0 不需要做版本升级相关逻辑
                versionType = 0
                ReadomConfig.setVersionShowType(0)
            },
            onException = {
                TraceLogger.traceMark("cmptvb1_1693364399101")
                // 0 不需要做版本升级相关逻辑
                versionType = 0
                ReadomConfig.setVersionShowType(0)
                TraceLogger.traceMark("cmptvb1_1693364399101")
            },
            scope = scope,
        )
    }

    private fun requestTaskDialogData(scope: CoroutineScope) {
        // When ReadomConfig says the home sign task is not needed, the step closes without any
        // request.
        if (ReadomConfig.isHomeSignTaskNeeded()) {
            scope.launch(Dispatchers.IO) {
                TraceLogger.traceEnter("zyjmga0_1693364399083")
                // show is true only when a successful response has is_pop equal to 1. Any other
                // value, including null, leads to the skip branch below.
                val show = RetrofitManager.requestForResult(
                    TaskApi::class.java,
                    call = { it.getCheckInPop() },
                    onSuccess = {
                        val pop = it.data?.is_pop == 1
                        TraceLogger.traceMark("mrivxb1_1693364399156")
                        pop
                    },
                )

                if (show == true) {
                    // Fetches task info for the id list [1]. An empty or missing task list, a
                    // failure and an exception all close the task step.
                    RetrofitManager.request(
                        TaskApi::class.java,
                        call = { taskApi ->
                            val result = taskApi.getTaskInfo(TaskInfoReq(arrayOf(1)))
                            TraceLogger.traceMark("ztqabb1_1693364399143")
                            TraceLogger.traceEnter("zttnta0_1693364399143")
                            result
                        },
                        onSuccess = {
                            TraceLogger.traceLeave("tvnemd3_1693364399170")
                            val list = it.data?.tasks
                            if (list.isNullOrEmpty()) skipDailyTask()
                            else onDailyTaskData(list)
                            TraceLogger.traceLeave("tvnemd3_1693364399170")
                        },
                        onFail = {
                            skipDailyTask()
                            TraceLogger.traceEnter("zfiyua0_1693364399149")
                        },
                        onException = {
                            skipDailyTask()
                            TraceLogger.traceMark("edphjb1_1693364399157")
                            TraceLogger.traceEnter("sgyuja0_1693364399157")
                        },
                        scope = scope,
                    )
                } else withContext(Dispatchers.Main) {
                    // Switches to the main dispatcher before changing state and running
                    // checkShowGuide.
                    skipDailyTask()
                    TraceLogger.traceLeave("jydpyd3_1693364399119")
                    TraceLogger.traceNote("tdyvzc2_1693364399119")
                }
            }
        } else {
            skipDailyTask()
        }
    }

    private fun skipDailyTask() {
        dailyTaskStatus = 1
        checkShowGuide()
    }

    fun onRecommendData(recommendList: List<NovelRecommendData>?) {
        // Recommendations are offered only on Trackers.isFirstLaunch and only with a non-empty
        // list; otherwise the step closes.
        val canShow = Trackers.isFirstLaunch
        if (recommendList.isNullOrEmpty() || !canShow) {
            recommendStatus = 1
        } else {
            this.recommendList = recommendList
        }

        Log.w("HomeGuide", "CheckShow (1.3) get data, size: ${recommendList?.size}, canShow: $canShow")
        checkShowGuide()
    }

    fun onDailyTaskData(dataList: List<DailyTaskResp>?) {
        if (dataList.isNullOrEmpty()) {
            dailyTaskStatus = 1
        } else {
            // The list waits here until the chain reaches the task step and showDailyTaskDialog
            // reads it.
            dailyTasks = dataList
        }
        checkShowGuide()
    }

    fun handleBannerData(bannerList: List<BannerData>?) {
        // Only the first banner delivery counts. Later calls leave all state untouched.
        if (firstCheck) {
            firstCheck = false
            val first = bannerList?.getOrNull(0)?.list?.getOrNull(0) // 强制展示首个tab以及对应的图片
            if(ReadomConfig.isHomeBannerNeeded() && first != null) {
                // The item takes its group's mallId because the click event in showBannerDialog
                // reports item.mallId.
                first.mallId = bannerList!![0].mallId
                banner = first
            } else {
                bannerStatus = 1
            }
            checkShowGuide()
        }

    }

    fun onVersionType(type: Int) {
        // Kept in memory for showUpdateDialog and handleUpdateResult, and also written to
        // ReadomConfig.
        versionType = type
        ReadomConfig.setVersionShowType(type)
        checkShowGuide()
    }

    fun onDeepLinkReceived(linkData: DeepLinkComponent.LinkData?, type: Boolean) {
        // Ignored when null or once the deep link step has left 0. A second link that arrives
        // before tryDeepLink runs replaces the first.
        if (linkData != null && deepLinkStatus == 0) {
            pendingDeepLink = linkData
            EldaLix.warnWithTag(
                "HomeGuide",
                "CheckShow (1.1) get ${
                    if (type) "AF" else "FB"
                } data: ${linkData.link}, ${linkData.channel}"
            )
            checkShowGuide()
        }
    }

    fun onNoDeepLink() {
        // A link already received keeps the step open, so onNoDeepLink cannot cancel a pending
        // link.
        if (pendingDeepLink == null && deepLinkStatus == 0) {
            deepLinkStatus = 1
            EldaLix.warnWithTag("HomeGuide", "CheckShow (1.1) no data")
            checkShowGuide()
        }
    }

    /**
     * Each call posts its result. The call that brings the counter to 2 also queues onNoDeepLink
     * after it on the same handler. Example: two calls with null, the counter reaches 2, and
     * onNoDeepLink finds pendingDeepLink still null and closes the step. If either call carried a
     * link, that link is already pending and the step stays open for tryDeepLink.
     */
    fun postDeepLink(linkData: DeepLinkComponent.LinkData?, type: Boolean) {
        BookApp.mainHandler.post {
            onDeepLinkReceived(linkData, type)
        }
        if (readyCount.incrementAndGet() == 2) {
            BookApp.mainHandler.post {
                onNoDeepLink()
            }
        }
    }

    fun onGuideDismissed() {
        // Closes the first three steps together. It is used by the recommendation dialog's dismiss
        // callback, and it also releases a deep link step left at 2 by tryDeepLink.
        deepLinkStatus = 1
        clipboardLinkStatus = 1
        recommendStatus = 1
        Log.w("HomeGuide", "CheckShow (1) dismiss")
        checkShowGuide()
    }

    fun onRegisterDismissed() {
        // The register guide's way back into the chain. The next pass moves on to the update step.
        registerStatus = 1
        checkShowGuide()
    }

    fun checkShowGuide() {
        // Callbacks that arrive before startGuide only record their data here. A cleared activity
        // reference stops the chain too, until a later event runs it again.
        if (!initialized) return
        val activity = HomeActivity.instanceRef.get() ?: return

        // Steps run strictly in order. A status of 2 at any step matches no branch, so nothing
        // further is shown until that step is set to 1.
        when (deepLinkStatus) {
            // 检查深层链接
            0 -> tryDeepLink(activity)
            1 -> when (clipboardLinkStatus) {
                // 检查剪贴板链接
                0 -> openLaunchLink(activity)
                1 -> {
                    // 检查是否需要显示推荐列表
                    reportDeepLinkUser(0, "", "", false)
                    // These run on every pass once the first three steps are done.
                    // reportDeepLinkUser returns early after its first report, and
                    // requestDeepLinkParams returns early unless an earlier request failed, so
                    // repeated passes do not resend them.
                    handleDeepLinkUri(null)
                    when (recommendStatus) {
                        0 -> showLaunchRecommend(activity)
                        1 -> showNextGuide(activity)
                    }
                }
            }
        }
    }

    /**
     * Second half of the chain: daily task, banner, register guide, then update. The update starts
     * only while updateStatus is still 0.
     */
    private fun showNextGuide(activity: HomeActivity) {
        when (dailyTaskStatus) {
            0 -> showDailyTaskDialog(activity)
            1 -> when (bannerStatus) {
                0 -> showBannerDialog(activity)
                1 -> when (registerStatus) {
                    0 -> showRegisterGuide(activity)
                    1 -> if(updateStatus == 0) showUpdateDialog()
                }
            }
        }
    }

    fun openDeepLink(act: Activity, data: DeepLinkComponent.LinkData) {
        // Always reports, because coldStart true bypasses the one-shot flag. It routes with
        // routeUri on the URI, unlike the string routing used at launch.
        reportDeepLinkUser(0, data.channel, data.link, true)
        handleDeepLinkUri(data.uri)
        RouterController.routeUri(act, data.uri, true, data.channel)
    }

    fun resumeClipboardLink(act: Activity) {
        // Only a favread: clipboard link is acted on, and the clipboard is cleared before routing.
        val data = getClipboardDeepLink()
        if (data != null) {
            clearClipboard()
            openDeepLink(act, data)
        }
    }

    private fun openLaunchLink(activity: HomeActivity) {
        // Does nothing while launchLink is null. A link is reported as type 0 for channels "FCM"
        // and "lastBook", and as 1 otherwise.
        launchLink?.let {
            clipboardLinkStatus = 2
            val type = if (it.channel == "FCM" || it.channel == "lastBook") 0 else 1
            reportDeepLinkUser(type, it.channel, it.link, false)
            handleDeepLinkUri(it.uri)
            RouterController.routeUriString(activity, it.link, from = it.channel)
        }
    }

    private fun showLaunchRecommend(act: HomeActivity) {
        // The step is 2 while AdsDialog is up. Its dismiss callback runs onGuideDismissed, which
        // closes the first three steps and continues the chain.
        val list = recommendList
        if (list != null) {
            recommendStatus = 2
            AdsDialog {
                onGuideDismissed()
                TraceLogger.traceNote("sphhbc2_1693364399171")
                TraceLogger.traceMark("mhvihb1_1693364399171")
            }.show(act.supportFragmentManager, list.toMutableList())
        }
    }

    private fun showDailyTaskDialog(activity: HomeActivity) {
        val list = dailyTasks
        if (list != null) {
            // The popup is marked as shown in ReadomConfig before display. Dismissal sets the step
            // to 1 and continues the chain.
            dailyTaskStatus = 2
            ReadomConfig.markHomeSignTaskShown()
            val dialog = SignTaskDialog(list, activity)
            dialog.setOnDismissListener {
                dailyTaskStatus = 1
                checkShowGuide()
            }
            DialogHelper.showSafely(dialog)
        }
    }

    private fun showBannerDialog(act: HomeActivity) {
        val item = banner
        if (item != null) {
            // The first lambda routes the banner and sends MallPageClickEvent. The second sets the
            // step to 1 and continues the chain.
            bannerStatus = 2
            ReadomConfig.markHomeBannerShown()
            DialogHelper.showSafely(HomeDialog(act, item, {
                TraceLogger.traceEnter("gmgbaa0_1693364399075");
                TraceLogger.traceLeave("qqjkbd3_1693364399075");
                RouterController.routeBanner(item, act, "advertise")
                Trackers.sendTrackData(
                    MallPageClickEvent(
                        "${item.mallId}",
                        "${item.id}",
                        "${item.novelId}"
                    )
                )
            }, {
                TraceLogger.traceLeave("ctbdgd3_1693364399099");
                bannerStatus = 1
                checkShowGuide()
                TraceLogger.traceLeave("ctbdgd3_1693364399099");
            }))
        }
    }

    private fun showRegisterGuide(activity: HomeActivity) {
        val isRegister = isRegisterLaunch
        // Nothing happens unless checkRegisterLaunch set the flag. The step then stays 2 until
        // onRegisterDismissed is called.
        if (isRegister != null && isRegister) {
            registerStatus = 2
            RegisterGuideActivity.tryShow(activity, "launchType", true)
        }
    }

    private fun showUpdateDialog() {
        val type = versionType
        // Waits for the version response. A null versionType leaves updateStatus at 0, so a later
        // pass can still start the update.
        if (type != null) {
            updateStatus = 2
            // The flag-eight check comes first, so a type passing both checks is handled as forced
            // with mode 4. Flag four alone uses mode 3. Anything else uses mode 0 and sends no
            // show event.
            when {
                ReadomConfig.isFlagEightSet(type) -> {
                    EldaLix.warnWithTag("HomeGuide", "showUpdateDialog, force type")
                    appUpdate?.checkUpdate(4)
                    Trackers.sendTrackData(AppForcedUpdateShow(""))
                }
                ReadomConfig.isFlagFourSet(type) -> {
                    EldaLix.warnWithTag("HomeGuide", "showUpdateDialog, flexible type")
                    appUpdate?.checkUpdate(3)
                    Trackers.sendTrackData(AppFlexibleUpdateShow(""))
                }
                else -> {
                    EldaLix.warnWithTag("HomeGuide", "showUpdateDialog, other type")
                    appUpdate?.checkUpdate(0)
                }
            }
        }
    }

    private fun handleUpdateResult(requestCode: Int, resultCode: Int) {
        // Ignored before a version type is known or when no new version is flagged. Only request
        // code 539100704 closes the update step.
        val type = versionType ?: return
        if (ReadomConfig.hasNewVersion()) {
            if (requestCode == 539100704) {
                updateStatus = 1

                // Accepting checks flag four before flag eight, while refusing checks eight first.
                // A type passing both checks therefore counts as flexible on accept and forced on
                // refusal. Refusing a forced update finishes every activity.
                if (resultCode == Activity.RESULT_OK) {
                    EldaLix.errorWithTag("HomeGuide", "AppUpdate, accept update")
                    when {
                        ReadomConfig.isFlagFourSet(type) -> {
                            ToastHelper.showResId(R.string.common_new_version_download)
                            Trackers.sendTrackData(AppFlexibleUpdateClick("update"))
                        }
                        ReadomConfig.isFlagEightSet(type) -> {
                            Trackers.sendTrackData(AppForcedUpdateClick("update"))
                        }
                    }
                } else {
                    EldaLix.errorWithTag("HomeGuide", "AppUpdate, refuse update")
                    when {
                        ReadomConfig.isFlagEightSet(type) -> ActivityUtils.finishAllActivities()
                        ReadomConfig.isFlagFourSet(type) -> {
                            Trackers.sendTrackData(AppFlexibleUpdateClick("no,thanks"))
                        }
                    }
                }
            }
        }
    }

    fun handleDeepLinkUri(uri: Uri?) {
        // isFirstLaunch creates its marker file, so only the first call in an install returns
        // true, unless a failed first-launch request removes the marker again.
        val firstLaunch = isFirstLaunch()
        EldaLix.infoWithTag("HomeGuide", "firstLaunch: $firstLaunch")
        // A null URI, or one without client_user_agent, only asks the server for params, and
        // requestDeepLinkParams makes that request only on a first launch.
        if (uri == null) {
            requestDeepLinkParams(firstLaunch, false)
        } else {
            val clientUserAgent = try {
                uri.getQueryParameter("client_user_agent")
            } catch (e: Exception) {
                null
            }

            if (clientUserAgent.isNullOrEmpty()) {
                requestDeepLinkParams(firstLaunch, false)
            } else {
                // With client_user_agent present, the server request is made even when this is not
                // a first launch, but its response is only logged. The reported values come from
                // this URI.
                requestDeepLinkParams(firstLaunch, true)
                try {
                    // ts here is the local time in milliseconds. reportDeepLinkValue may replace
                    // it with the server's ts before saving.
                    val data = ClipBordModel(
                        clientUserAgent,
                        uri.getQueryParameter("fbc"),
                        uri.getQueryParameter("fbp"),
                        uri.getQueryParameter("media_source"),
                        uri.getQueryParameter("external_id"),
                        uri.getQueryParameter("client_ip"),
                        uri.getQueryParameter("last_land_clientip"),
                        uri.getQueryParameter("country_code"),
                        uri.getQueryParameter("event_source_url"),
                        uri.getQueryParameter("ad_id"),
                        uri.getQueryParameter("ad_name"),
                        uri.getQueryParameter("adset_id"),
                        uri.getQueryParameter("adset_name"),
                        uri.getQueryParameter("c"),
                        uri.getQueryParameter("c_id"),
                        System.currentTimeMillis()
                    )
                    EldaLix.debugWithTag("HomeGuide", "getDeepLinkParams by uri: $data")
                    // CompleteRegistration is gated by Trackers.isFirstLaunch, not by the marker
                    // file above. H5ToRead is always sent, and its result is saved.
                    if (Trackers.isFirstLaunch) {
                        reportDeepLinkValue(data, "CompleteRegistration", false)
                    }
                    reportDeepLinkValue(data, "H5ToRead", true)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    private fun requestDeepLinkParams(first: Boolean, forServiceReq: Boolean) {
        if (paramsRequested) return
        paramsRequested = true
        EldaLix.warnWithTag("HomeGuide", "getDeepLinkParams, $first, $forServiceReq")
        // When this is neither a first launch nor a URI with client_user_agent, no request is
        // made, yet paramsRequested stays set, so later calls in this process return early.
        if (first || forServiceReq) {
            // On failure or exception the flag is cleared and, for a first launch, the marker file
            // is deleted, so the next handleDeepLinkUri call counts as a first launch again and
            // retries.
            RetrofitManager.request(
                ConfigApi::class.java,
                call = {
                    val result = it.getLandpageInfo()
                    TraceLogger.traceMark("zwhwfb1_1693364399169")
                    TraceLogger.traceMark("xafupb1_1693364399169")
                    result
                },
                onSuccess = {
                    TraceLogger.traceLeave("wlutmd3_1693364399126")
                    if (forServiceReq) {
                        EldaLix.warnWithTag("HomeGuide", "getDeepLinkParams, forServiceReq")
                    } else {
                        // Only responses for a plain first launch are stored and reported as both
                        // events. The JSON goes under the deepValueData key that
                        // reportSavedDeepLink reads.
                        val model = it.data
                        if (model == null) EldaLix.debugWithTag("HomeGuide", "getDeepLinkParams by net: null")
                        else {
                            EldaLix.debugWithTag("HomeGuide", "getDeepLinkParams by net: $model")
                            ReadomConfig.mmkvLazy.value.putString("deepValueData", GsonUtils.toJson(model))
                            reportDeepLinkValue(model, "CompleteRegistration", false)
                            reportDeepLinkValue(model, "H5ToRead", true)
                        }
                    }
                    TraceLogger.traceLeave("wlutmd3_1693364399126")
                },
                onFail = {
                    paramsRequested = false
                    if (first) File(Utils.getApp().filesDir, "firstLaunchTag").delete()
                    EldaLix.errorWithTag("HomeGuide", "clipBordRetry fail, ${it.dm_error}, ${it.error_msg}")
                    TraceLogger.traceEnter("rytnva0_1693364399168")
                },
                onException = {
                    paramsRequested = false
                    if (first) File(Utils.getApp().filesDir, "firstLaunchTag").delete()
                    EldaLix.errorWithTag("HomeGuide", "clipBordRetry error, $it")
                    TraceLogger.traceMark("rbdaob1_1693364399155")
                },
            )
        }
    }

    fun reportDeepLinkUser(isDeepLink: Int, channel: String, url: String, coldStart: Boolean = false) {
        // Reports without coldStart go out once per process. A coldStart call always sends and
        // also sets the flag.
        if (!coldStart && deepLinkReported)
            return
        deepLinkReported = true
        // There is no success handler: the result is ignored, and failures are only logged.
        RetrofitManager.request(
            ConfigApi::class.java,
            call = { it.recordDeeplink(isDeepLink, channel, DeepLinkParams(url)) },
            onFail = {
                EldaLix.errorWithTag(
                    "HomeGuide",
                    "reportDeepLinkUser fail, ${it.dm_error}, ${it.error_msg}"
                )
                TraceLogger.traceLeave("ozvycd3_1693364399082")
            },
            onException = {
                TraceLogger.traceMark("mimgtb1_1693364399110")
                EldaLix.errorWithTag("HomeGuide", "reportDeepLinkUser error, $it")
            },
        )
    }

    fun reportDeepLinkValue(data: ClipBordModel, eventType: String, saveData: Boolean = false) {
        // Every attribution field is copied unchanged. eventTime is in seconds, so 5999 ms becomes
        // 5, while ts keeps the model's own value.
        val param = ReportParams(
            clientUserAgent = data.clientUserAgent,
            fbc = data.fbc,
            fbp = data.fbp,
            mediaSource = data.mediaSource,
            externalId = data.externalId,
            clientIp = data.clientIp,
            lastLandClientIp = data.lastLandClientIp,
            countryCode = data.countryCode,
            eventSourceUrl = data.eventSourceUrl,
            adId = data.adId,
            adName = data.adName,
            adsetId = data.adsetId,
            adsetName = data.adsetName,
            c = data.c,
            cId = data.cId,
            ts = data.ts,
            eventName = eventType,
            eventTime = System.currentTimeMillis() / 1000,
        )

        RetrofitManager.request(
            ConfigApi::class.java,
            call = {
                it.reportConversion(param)
            },
            onSuccess = {
                TraceLogger.traceEnter("zxcoca0_1693364399170")
                TraceLogger.traceNote("gveyrc2_1693364399170")
                EldaLix.errorWithTag("HomeGuide", "reportDeepLinkData suc")
                if (saveData) {
                    // With saveData, the server's ts replaces the model's before the JSON is
                    // written under deepValueData, overwriting any value saved earlier.
                    val result = it.data
                    if (result != null) {
                        EldaLix.errorWithTag("HomeGuide", "data saved")
                        data.ts = result.ts
                        ReadomConfig.mmkvLazy.value.putString("deepValueData", GsonUtils.toJson(data))
                    }
                }
            },
            onFail = {
                EldaLix.errorWithTag("HomeGuide", "reportDeepLinkData fail, ${it.dm_error}, ${it.error_msg}")
                TraceLogger.traceLeave("eojwnd3_1693364399140")
                TraceLogger.traceMark("zmksgb1_1693364399140")
            },
            onException = {
                TraceLogger.traceEnter("rbuqya0_1693364399168")
                EldaLix.errorWithTag("HomeGuide", "reportDeepLinkData error, $it")
            },
        )
    }

    fun reportSavedDeepLink() {
        // Resends the last saved attribution values as a CompleteRegistration event. Nothing
        // happens when no JSON was saved or when parsing gives null.
        val json = ReadomConfig.mmkvLazy.value.getString("deepValueData", null)
        if (json != null) {
            val modal = GsonUtils.fromJson(json, ClipBordModel::class.java)
            if (modal != null) {
                reportDeepLinkValue(modal, "CompleteRegistration", false)
            }
        }
    }

    /**
     * Polls DeepLinkComponent.fetchLinkState() on the main handler for the deep link step. State 0
     * retries after 1000 ms, and the third 0 closes the step, so checks run at about 0, 1 and 2
     * seconds. State 1 reruns checkShowGuide so tryDeepLink sees a link delivered meanwhile. State
     * 2 closes the step. Any other value ends polling without a change.
     */
    private class DeepLinkRetryTask : Runnable {
        /**
         * Held per instance. tryDeepLink posts one instance, which then reposts itself.
         */
        private var retryCount = 0

        override fun run() {
            TraceLogger.traceEnter("yrerfa0_1693364399083");
            TraceLogger.traceMark("nouhtb1_1693364399083");
            val deepLinkState = DeepLinkComponent.fetchLinkState().get()
            if (deepLinkState == 0) {
                retryCount++
                if (retryCount < 3) {
                    EldaLix.infoWithTag("HomeGuide", "(1.1) not get deep link, $retryCount")
                    BookApp.mainHandler.postDelayed(this, 1000)
                } else {
                    deepLinkStatus = 1
                    EldaLix.warnWithTag("HomeGuide", "CheckShow (1.1) no data")
                    checkShowGuide()
                }
            } else if (deepLinkState == 1) {
                // If no link has arrived, tryDeepLink returns at once because notGotLinkShown is
                // set, so polling ends and the step waits for onNoDeepLink.
                checkShowGuide()
            } else if (deepLinkState == 2) {
                deepLinkStatus = 1
                EldaLix.warnWithTag("HomeGuide", "CheckShow (1.1) no data")
                checkShowGuide()
            }
        }
    }

    /**
     * 判断是否是该应用第一次运行
     */
    private fun isFirstLaunch(): Boolean {
        // Creating the marker file makes a second call in the same install return false. If
        // creation throws, true is still returned, and the next call reports a first launch again.
        val app = Utils.getApp()
        val file = File(app.filesDir, "firstLaunchTag")
        return if (file.exists()) {
            false
        } else {
            try {
                file.createNewFile()
            } catch (ignore: Exception) {
            }
            true
        }
    }
}
