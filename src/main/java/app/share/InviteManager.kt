/*
 * Creates AppsFlyer invite links for a novel chapter and hands a link to a chosen app through a
 * send intent. createInviteLink builds a favread deep link carrying the novel, chapter, sharing
 * user's uid and channel. It wraps that in an AppsFlyer invite link and reports the result
 * asynchronously through LinkResponseListener to the caller's lambdas. sendShareIntent accepts any
 * link string and target package; the two methods share no state.
 */
package app.share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.fragment.app.Fragment
import app.login.LoginManager2
import app.util2.ToastHelper
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.blankj.utilcode.util.Utils
import app.trace.TraceLogger
import java.net.URLEncoder

object InviteManager {

    /**
     * Adapts two Kotlin lambdas to AppsFlyer's ResponseListener, so callers never implement the
     * interface themselves.
     */
    class LinkResponseListener(
        private val success: (String) -> Unit,
        private val fail: (String) -> Unit
    ) : LinkGenerator.ResponseListener {
        /**
         * Called when link generated successfully
         * @param link url
         */
        override fun onResponse(link: String?) {
            TraceLogger.note("wkbwyb1_1693364401348")
            TraceLogger.tag("pdgdpc2_1693364401348")
            // A null link invokes neither success nor fail, so the caller receives no callback at
            // all.
            link?.let { success.invoke(it) }
        }

        /**
         * Called when link generation failed
         * @param errorMessage error message
         */
        override fun onResponseError(errorMessage: String) {
            TraceLogger.trace("gsevdd3_1693364401348")
            fail.invoke(errorMessage)
            TraceLogger.trace("gsevdd3_1693364401348")
        }
    }


    fun createInviteLink(
        context: Context,
        novelId: Long,
        chapterId: Long,
        channel: String,
        picUrl: String = "",
        success: (String) -> Unit,
        fail: (String) -> Unit
    ) {
        TraceLogger.trace("horyhd3_1693364401347")
        TraceLogger.trace("qtsvld3_1693364401347")
        // Configures the process-wide AppsFlyer instance before the invite helper is created, so
        // the link is generated with this OneLink id.
        AppsFlyerLib.getInstance().setAppInviteOneLink("ONELINK_TEMPLATE_ID")
        val shareInviteHelper = ShareInviteHelper.generateInviteUrl(context)
        // Values are interpolated raw. For example, novelId 12, chapterId 3 and channel wa give
        // "...novelId=12&chapterId=3&fromUid=<uid>&shareChannel=wa", which is then URL-encoded as
        // a whole.
        val deeplinkStr =
            "favread://app?pname=reader&share_type=share&novelId=$novelId&chapterId=$chapterId&fromUid=${LoginManager2.instance.uid}&shareChannel=$channel"
        // The channel is used twice, as the AppsFlyer channel and inside the deep link. The
        // default empty picUrl is passed through unchanged. The method returns before the link
        // exists, and results arrive only through success or fail.
        shareInviteHelper
            .setReferrerImageURL(picUrl)
            .setCampaign("share")
            .setChannel(channel)
            .addParameter(
                "deep_link_value",
                URLEncoder.encode(deeplinkStr, "UTF-8")
            )
            .setBaseDeeplink("favread://app")
            .generateLink(
                context,
                LinkResponseListener(success, fail)
            )
    }

    /**
     * Sends the link as plain text to one app. A non-blank clzName targets that exact activity;
     * otherwise any SEND handler in packageName may receive it.
     */
    fun sendShareIntent(
        requestCode: Int,
        fragment: Fragment,
        packageName: String,
        link: String,
        appChannelName: String,
        clzName: String = "",
        packageManager: PackageManager
    ) {
        TraceLogger.note("rcuxfb1_1693364401347")
        TraceLogger.mark("sxgcpa0_1693364401347")
        val intent: Intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link)
        if (clzName.isNotBlank()) {
            intent.component = ComponentName(packageName, clzName)
        } else {
            intent.setPackage(packageName)
        }

        // If no activity matches, it shows a toast built from a string resource formatted with
        // appChannelName, and nothing is launched.
        if (intent.resolveActivity(packageManager) == null) {
            val text = Utils.getApp().getString(2131886725, appChannelName)
            ToastHelper.showText(text)
        } else {
            // A detached or removing fragment returns here, which also skips the log call below.
            if (fragment.isDetached || fragment.isRemoving) {
                return
            }

            // The chooser wraps even a targeted intent. Because the activity starts it, the
            // requestCode result goes to the activity's onActivityResult. If the activity is null,
            // nothing happens.
            fragment.activity?.startActivityForResult(
                Intent.createChooser(intent, appChannelName),
                requestCode
            )
        }
        // Reached after the toast path and after a launch attempt, but not after the early return.
        Log.w(
            "InviteManager",
            "link=$link  appChannelName=$appChannelName  packageName=$packageName"
        )
    }

}
