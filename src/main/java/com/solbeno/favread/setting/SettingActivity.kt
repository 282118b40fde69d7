/*
 * Settings screen that shows the title bar, the current cache size, a logout button shown only for
 * login state codes above 3, and two version markers. Row and button clicks go through
 * ClickGlobalListener into onClick, which opens the about screen, the reading-mode screen, or one
 * of two confirmation dialogs. Both dialogs are lazy, so each is built on its first tap and the
 * same instance is reused afterwards. Confirming logout shows a loading indicator and finishes the
 * activity only if logout succeeds; confirming cache clearing refreshes the size text.
 */
package com.solbeno.favread.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivitySettingBinding
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.AppMainPageShow
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.DialogTwoButton
import app.cache2.CacheManager
import app.util2.ToastHelper
import app.util2.launchActivity
import app.util2.setTitleBar
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import app.trace.ui.ClassNameProvider

class SettingActivity : BaseActivity<ActivitySettingBinding>(), ClassNameProvider {
    companion object Launcher {
        /**
         * Starts the screen through the fragment; the context is used only to build the intent.
         */
        fun start(fragment: Fragment,context: Context){
            val intent = Intent(context, SettingActivity::class.java)
            fragment.startActivity(intent)
            TraceLogger.end("fzerjd3_1693364401218")
        }
    }

    /**
     * Lazy creation means the string lookups run on first tap in onClick, after onCreate, and
     * later taps reuse the same dialog.
     */
    private val logoutDialog by lazy {
        TraceLogger.end("vihnqd3_1693364401212")
        TraceLogger.begin("gcemzb1_1693364401212")
        val dialog = object : DialogTwoButton(
            this, getString(R.string.confirm_logout),
            getString(R.string.logout_tips),
            confirmText = getString(R.string.logout)
        ), ClassNameProvider {
            override fun onCancelClick() {
                TraceLogger.end("wthapd3_1693364401212")
                DialogHelper.dismissSafely(this)
            }

            override fun onConfirmClick() {
                TraceLogger.mark("tphyua0_1693364401212")
                showLoading()
                // The callback always dismisses the loading indicator, then closes the screen on
                // true or shows a toast on false.
                LoginController.logout(true) { loginState ->
                    TraceLogger.mark("rvkuya0_1693364401216")
                    TraceLogger.begin("ieutxb1_1693364401216")
                    TraceLogger.begin("mhjfzb1_1693364401216")
                    TraceLogger.mark("mpwxaa0_1693364401216")
                    dismissLoading()
                    if (loginState) {
                        finish()
                    } else ToastHelper.showText("Logout failed")
                }
                // The dialog is dismissed right after logout is called, without waiting for the
                // callback; the loading indicator stays up until the callback runs.
                DialogHelper.dismissSafely(this)
                TraceLogger.mark("tphyua0_1693364401212")
            }

            // Returns the anonymous dialog's name as a fixed string instead of reading it at
            // runtime.
            override fun getClassName(): String {
                val name = "com.solbeno.favread.setting.SettingActivity\$logoutDialog\$1\$1"
                TraceLogger.mark("ybmzpa0_1693364401212")
                return name
            }
        }
        TraceLogger.end("vihnqd3_1693364401212")
        dialog
    }

    private val clearCacheDialog by lazy {
        val dialog = object : DialogTwoButton(
            this, getString(R.string.clear_cache),
            getString(R.string.clear_cache_tips),
            confirmText = getString(R.string.clear)
        ), ClassNameProvider {
            override fun onCancelClick() {
                TraceLogger.end("bkoxcd3_1693364401210")
                TraceLogger.end("eqfeqd3_1693364401210")
                DialogHelper.dismissSafely(this)
            }

            // Clears the cache first and then reads the size again, so the label shows the size
            // left after clearing.
            override fun onConfirmClick() {
                TraceLogger.end("icesjd3_1693364401210")
                CacheManager.clearAppCache(context = this@SettingActivity)
                bindingOf(this@SettingActivity).textVersion.text =
                    CacheManager.getTotalCacheSize(this@SettingActivity)
                DialogHelper.dismissSafely(this)
                TraceLogger.end("icesjd3_1693364401210")
            }

            override fun getClassName(): String {
                TraceLogger.mark("vqopda0_1693364401210")
                return "com.solbeno.favread.setting.SettingActivity\$clearCacheDialog\$1\$1"
            }
        }
        TraceLogger.end("nrhird3_1693364401213")
        TraceLogger.begin("xoovbb1_1693364401213")
        TraceLogger.begin("xuqbfb1_1693364401213")
        dialog
    }

    override fun getViewBinding(): ActivitySettingBinding {
        val binding = inflateBinding()
        TraceLogger.end("mzgsdd3_1693364401218")
        return binding
    }

    fun inflateBinding(): ActivitySettingBinding {
        TraceLogger.end("cmocfd3_1693364401218")
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Casts the base class's mViewBinding field; if that field holds another binding type, the
     * cast throws ClassCastException.
     */
    fun bindingOf(activity: SettingActivity) = activity.mViewBinding as ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingOf(this).apply {
            setTitleBar(this@SettingActivity, titleBar, getString(R.string.settings))
            ClickGlobalListener.attachClickListener(linearThird, this@SettingActivity)
            ClickGlobalListener.attachClickListener(linearSecond, this@SettingActivity)
            ClickGlobalListener.attachClickListener(linearFirst, this@SettingActivity)
            // Despite its name, textVersion shows the total cache size string, and the clear-cache
            // confirm rewrites it.
            textVersion.text = CacheManager.getTotalCacheSize(this@SettingActivity)
        }
        // A code of 3 or lower hides the button and attaches no listener, so the R.id.button
        // branch in onClick only runs for higher codes. For example, code 3 hides the button and
        // code 4 shows it.
        if (LoginController.getLoginStateCode() <= 3) {
            bindingOf(this).button.visibility = View.GONE
        } else {
            bindingOf(this).button.visibility = View.VISIBLE
            ClickGlobalListener.attachClickListener(bindingOf(this).button, this@SettingActivity)
        }
        // The dot and the news label are toggled separately from two different config flags.
        bindingOf(this).vVersionPoint.isVisible = ReadomConfig.isWaitUnlockCharge()
        bindingOf(this).tvVersionNews.isVisible = ReadomConfig.isWaitUnlockShow()
        Trackers.sendTrackData(AppMainPageShow("settings"))
        TraceLogger.end("zbelrd3_1693364401218")
        TraceLogger.begin("irxueb1_1693364401218")
    }

    /**
     * Dispatches on viewId; ids that match no branch are ignored.
     */
    override fun onClick(v: View, viewId: Int) {
        when (viewId) {
            R.id.linearThird -> {
                AboutActivity.start(this@SettingActivity)
            }
            R.id.linearSecond -> {
                DialogHelper.showSafely(clearCacheDialog)
            }
            R.id.linearFirst -> {
                launchActivity(this, ReadingModeActivity::class.java)
            }
            R.id.button -> {
                DialogHelper.showSafely(logoutDialog)
            }
        }
    }

    /**
     * Returns a fixed class name string for the ClassNameProvider contract.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.setting.SettingActivity"
    }
}
