/*
 * Resolves install and deep links from AppsFlyer and Facebook at startup and hands the result to
 * HomeDialogController. The create task starts both SDKs, and each SDK callback turns its result
 * into a LinkData (uri, raw link, channel tag) or null before calling dispatchLinkData. When the
 * result is null, dispatchLinkData falls back to the pending link cached in ReadomConfig; a fresh
 * link is reported through trackLinkData instead. It then sets the shared linkState and posts the
 * data together with a flag naming the SDK. Both callbacks dispatch, so the home dialog can
 * receive two posts, and whichever dispatch runs last decides linkState.
 */
package com.solbeno.favread.component

import android.app.Application
import android.net.Uri
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.blankj.utilcode.util.GsonUtils
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.wellara.ikstartup.IKStartupTask
import com.quavatro.ingkee.tracker.AppStart
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.home.guide.HomeDialogController
import com.solbeno.favread.net.DeeplinkEvent
import com.solbeno.favread.storage.ReadomConfig
import app.analytics.AppsFlyerTracker
import app.startup2.ComponentBase
import app.login.LoginInfo
import app.login.LoginManager2
import app.eldalix.EldaLix
import app.startup.StartupTask
import app.trace.TraceLogger
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

/**
 *深度链接，AppsFlyer & Facebook
 *
 **/
class DeepLinkComponent : ComponentBase() {
    /**
     * The task receives the Application as its argument. AppsFlyer is set up before the Facebook
     * SDK.
     */
    override fun createCreateTask(): StartupTask<Unit> {
        return IKStartupTask.create(DeepLinkComponent::class.java.canonicalName + ":create", null, true, false, false) {
            TraceLogger.trace("egwspa0_1693364401014")
            val app = it as Application
            initAppsFlyer(app)
            TraceLogger.trace("izueba0_1693364400984")
            initFacebookSdk(app)
            TraceLogger.trace("izueba0_1693364400984")
            TraceLogger.touch("jnbbwd3_1693364401014")
        }
    }

    /**
     * The AppsFlyer user id is set on every login. A visitor is logged as a "visitor" registration
     * only on its first login, while a non-visitor is logged with LoginManager2.loginType each
     * time this task runs.
     */
    override fun createLoginTask(loginInfo: LoginInfo): StartupTask<Unit>? {
        return IKStartupTask.create(DeepLinkComponent::class.java.canonicalName + ":login", null, true, false, false) {
            TraceLogger.probe("gozlvc2_1693364401012")
            TraceLogger.mark("cznhyb1_1693364401012")
            TraceLogger.touch("rrynud3_1693364401012")
            val uid = loginInfo.uid
            AppsFlyerTracker.setUserId(uid)
            if (loginInfo.isVisitor) {
                if (loginInfo.isFirstLogin) {
                    AppsFlyerTracker.logRegistration("visitor")
                }
            } else {
                AppsFlyerTracker.logRegistration(LoginManager2.loginType)
            }
        }
    }

    private fun initAppsFlyer(app: Application) {
        TraceLogger.trace("cvejca0_1693364400984")
        TraceLogger.mark("nttstb1_1693364400984")
        val af = AppsFlyerLib.getInstance()
        // The listener is subscribed before init and start, so the lookup that start triggers
        // already has a receiver.
        af.subscribeForDeepLink { onAppsFlyerResult(it) }
        af.init("YOUR_APPSFLYER_DEV_KEY", null, app)
        af.start(app)
        AppsFlyerTracker.logActiveEvent()
    }

    /**
     * Every status, including NOT_FOUND and errors, ends in a dispatch with null, which still lets
     * the cached pending link be used.
     */
    private fun onAppsFlyerResult(result: DeepLinkResult) {
        var linkData: LinkData? = null
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                EldaLix.infoWithTag("DeepLinkTag", "Deep link found")
                linkData = parseDeepLink(result)
            }
            DeepLinkResult.Status.NOT_FOUND -> {
                EldaLix.infoWithTag("DeepLinkTag", "Deep link not found")
            }
            else -> {
                EldaLix.errorWithTag("DeepLinkTag", "There was an error getting Deep Link data: ${result.error}")
            }
        }
        EldaLix.infoWithTag("DeepLinkTag", "AF link data: $linkData")
        dispatchLinkData(linkData, true)
    }

    /**
     * Returns null when deepLinkValue is missing, empty, throws on read, or cannot be parsed as a
     * Uri. Otherwise the channel is "Share" if the link has a non-empty shareChannel query
     * parameter, else a source tag ending in "AF".
     */
    private fun parseDeepLink(result: DeepLinkResult): LinkData? {
        val deepLink = result.deepLink
        var linkValue: String?
        try {
            linkValue = deepLink.deepLinkValue
        } catch (e: Exception) {
            e.printStackTrace()
            EldaLix.errorWithTag("DeepLinkTag", "Get deepLinkValue error: $e")
            linkValue = null
        }
        if (linkValue.isNullOrEmpty()) {
            EldaLix.infoWithTag("DeepLinkTag", "No deepLinkValue, isDeferred: ${deepLink.isDeferred}")
            return null
        }
        EldaLix.infoWithTag("DeepLinkTag", "Catch deepLink: $linkValue, isDeferred: ${deepLink.isDeferred}")
        try {
            val uri = Uri.parse(linkValue)
            val shareChannel = uri.getQueryParameter("shareChannel")
            val channel = if (shareChannel.isNullOrEmpty()) buildSourceTag(uri, "AF") else "Share"
            return LinkData(uri, linkValue, channel)
        } catch (e: Exception) {
        }
        return null
    }

    private fun initFacebookSdk(app: Application) {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The callback receives null when Facebook has no deferred link.
        AppLinkData.fetchDeferredAppLinkData(app) { onFacebookLinkData(it) }
    }

    /**
     * Only targetUri is used; a null data or targetUri leads to a null LinkData. The linkState set
     * here is overwritten by dispatchLinkData, which sets it again from the final data.
     */
    private fun onFacebookLinkData(data: AppLinkData?) {
        var linkData: LinkData? = null
        data?.targetUri?.let {
            val facebookLink = it.toString()
            linkState.set(1)
            linkData = LinkData(it, facebookLink, buildSourceTag(it, "FB"))
        }
        EldaLix.infoWithTag("DeepLinkTag", "FB link data: $linkData")
        dispatchLinkData(linkData, false)
    }

    /**
     * Prefixes the non-empty "source" query parameter to the SDK type. For example, "source=promo"
     * with "FB" gives "promoFB", and no source gives just "FB".
     */
    private fun buildSourceTag(uri: Uri, type: String): String {
        val source = uri.getQueryParameter("source")
        val builder = StringBuilder()
        if (source.isNullOrEmpty().not()) {
            builder.append(source)
        }
        builder.append(type)

        TraceLogger.touch("qpcgmd3_1693364400985")
        TraceLogger.probe("nltzoc2_1693364400985")
        return builder.toString()
    }

    /**
     * 没有链接时读取缓存的链接，再交给首页弹窗处理
     **/
    private fun dispatchLinkData(linkData: LinkData?, isAf: Boolean) {
        // The cached pending link is JSON that Gson decodes into LinkData. Malformed JSON is
        // ignored and leaves data null. Only fresh links are tracked; a cached link is never
        // reported again here.
        var data = linkData;
        if (linkData == null) {
            val link = ReadomConfig.pendingLink
            if (!link.isNullOrEmpty()) {
                try {
                    data = GsonUtils.fromJson(link, LinkData::class.java)
                } catch (e: Exception) {
                }
            }
        } else {
            trackLinkData(linkData)
        }
        //计算拉新状态
        linkState.set(if (data == null) 2 else 1)
        // The posted data may be null or cached. Before the post, linkState is set to 1 when any
        // data exists and to 2 when none does.
        HomeDialogController.postDeepLink(data, isAf)
    }

    /**
     * Serializable and decoded by Gson from the cached JSON. The time parameter defaults to the
     * creation time in milliseconds, and the custom getters return the stored fields unchanged.
     */
    class LinkData(val uri: Uri, link: String, channel: String, time: Long = System.currentTimeMillis()) : Serializable {
        val link: String = link
            get() {
                val value = field
                TraceLogger.probe("gijcvc2_1693364401010")
                TraceLogger.mark("mkymlb1_1693364401010")
                return value
            }

        val channel: String = channel
            get() {
                TraceLogger.probe("puaaec2_1693364401010")
                val value = field
                TraceLogger.probe("puaaec2_1693364401010")
                return value
            }

        val time: Long = time
            get() {
                val value = field
                TraceLogger.trace("grxnba0_1693364401010")
                TraceLogger.trace("iwmvda0_1693364401010")
                return value
            }

        override fun toString(): String {
            return "link=$link;channel=$channel;time=$time;uri=$uri"
        }
    }

    /**
     * linkState is shared by every instance. It starts at 0 and is set to 1 or 2 by each dispatch.
     */
    companion object {
        // 0表示未返回；1-拉新用户；2-自然用户
        private val linkState: AtomicInteger = AtomicInteger(0)

        /**
         * 拉新上报
         **/
        fun trackLinkData(linkData: LinkData): Unit {
            // The defaults remain when the link lacks the share_type, fromUid or shareChannel
            // query parameters. The link text is parsed again here instead of using linkData.uri,
            // and a parse failure returns before any event is sent.
            var type = "ads"
            var fromUid = ""
            var shareChannel = ""
            val dstUri: Uri
            try {
                dstUri = Uri.parse(linkData.link)
            } catch (e: Exception) {
                TraceLogger.probe("vfkasc2_1693364400993")
                TraceLogger.trace("zuqhoa0_1693364400993")
                return
            }
            try {
                dstUri.getQueryParameter("share_type")?.let { type = it }
                fromUid = dstUri.getQueryParameter("fromUid") ?: ""
                dstUri.getQueryParameter("shareChannel")?.let { shareChannel = it }
            } catch (e: Exception) {
            }
            Log.w("DeepLinkTag", "linkData = $linkData; type=$type; fromUid=$fromUid; shareChannel=$shareChannel")
            // create_time is the moment of reporting, while link_time is when the LinkData was
            // created. The DeeplinkEvent is sent before an AppStart event carrying the same
            // channel.
            Trackers.sendTrackData(DeeplinkEvent(uid = LoginManager2.uid.toString(), link = linkData.link, source = linkData.channel, create_time = System.currentTimeMillis().toString(), cv = ReadomConfig.getAppVersion(), from = shareChannel, share_uid = fromUid, type = type, link_time = linkData.time))
            Trackers.sendTrackData(AppStart("1", 1, linkData.channel))
            TraceLogger.probe("vfkasc2_1693364400993")
            TraceLogger.trace("zuqhoa0_1693364400993")
        }

        /**
         * Returns the live AtomicInteger rather than a snapshot, so callers see later updates and
         * can also change it.
         */
        fun fetchLinkState(): AtomicInteger {
            TraceLogger.mark("cusmwb1_1693364400993")
            TraceLogger.touch("ykpscd3_1693364400993")
            return linkState
        }
    }
}
