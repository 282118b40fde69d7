/*
 * Common base for the app's screens. It wraps the context for language, builds the view binding in
 * onCreate and sets it as content, colors the status and navigation bars, and plays slide
 * animations on open and on finish. A reference-counted loading dialog is shared by showLoading
 * and dismissLoading. Clicks are throttled before they reach the onClick(v, id) hook that
 * subclasses override.
 */
package com.solbeno.favread.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.trace.ui.ClassNameProvider
import app.util2.Encodings
import app.util2.ThrottleGate
import app.reader.style.ReaderStyle
import app.ui.window.DialogHelper
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.solbeno.favread.R
import com.solbeno.favread.setting.language.LanguageContextWrapper
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.ui.dialog.LoadingDialog
import app.trace.TraceLogger
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener, ClassNameProvider {

    /**
     * Assigned inside onCreate from getViewBinding, so subclasses may use it only after
     * super.onCreate returns.
     */
    lateinit var mViewBinding: VB

    var tabId: String? = null
    var tabName: String? = null

    var mallId: String? = null
    var from: String? = null

    override fun attachBaseContext(newBase: Context) {
        TraceLogger.note("wsocvc2_1693364401484")
        super.attachBaseContext(LanguageContextWrapper.wrapContext(newBase))
        TraceLogger.note("wsocvc2_1693364401484")
    }

    /**
     * Built on first access, and isShowing counts as access. onStop therefore creates it even in
     * screens that never showed loading.
     */
    private val loadingDialog by lazy {
        TraceLogger.note("qsndcc2_1693364401484")
        val dialog = LoadingDialog(this)
        TraceLogger.note("qsndcc2_1693364401484")
        dialog
    }

    /**
     * Number of outstanding showLoading requests. The dialog closes only when this drops to zero.
     */
    private var loadingCount = 0

    /**
     * Runs at the end of onCreate. Each field is null when the launching intent lacks that extra.
     */
    private fun parseCommonParams() {
        from = intent.getStringExtra("from")
        mallId = intent.getStringExtra("mallId")
        tabId = intent.getStringExtra("tabId")
        tabName = intent.getStringExtra("tabName")
    }


    abstract fun getViewBinding(): VB

    override fun onClick(v: View) {
        TraceLogger.mark("iytcda0_1693364401484")
        TraceLogger.mark("aadrpa0_1693364401484")
        // Clicks that ThrottleGate rejects never reach the subclass hook.
        if (ThrottleGate.allowNext()) {
            onClick(v, v.id)
        }
    }

    open fun onClick(v: View, id: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bars are styled before the content is set. getViewBinding must run before setContentView
        // because the binding root becomes the content.
        updateBar()
        mViewBinding = getViewBinding()
        setContentView(mViewBinding.root)
        inAnim()
        parseCommonParams()
    }

    open fun updateBar(){
        // Pages that return true follow the night-theme setting, with dark status icons only in
        // day mode and the reader background on the navigation bar. All other pages get white bars
        // with dark icons.
        if (isThisPageAdapterThemeMode()) {
            ImmersionBar.with(this).statusBarDarkFont(!ReadomConfig.isNightTheme).init()//修改沉浸模式图标颜色
            BarUtils.setNavBarColor(this,ReaderStyle.effectiveBackgroundColorRes) //修改虚拟导航栏颜色
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init()//修改沉浸模式图标颜色
            BarUtils.setStatusBarColor(this,Color.WHITE)//修改状态栏颜色
            BarUtils.setNavBarColor(this, Color.WHITE) //修改虚拟导航栏颜色
        }
    }
    open fun inAnim() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_keep)
    }
    open fun outAnim() {
        overridePendingTransition(R.anim.slide_keep, R.anim.slide_out_right)
    }
    override fun onResume() {
        super.onResume()
        // Checked on every resume. A cached version of -1 sends the app back through the splash
        // screen.
        if (ReadomConfig.getCachedVersion() == -1) {
            Encodings.restartFromSplash(this)
        }
    }
    open fun isThisPageAdapterThemeMode(): Boolean {
        TraceLogger.record("rzzrhb1_1693364401484")
        TraceLogger.mark("zmwaka0_1693364401484")
        return false
    }

    override fun onStop() {
        super.onStop()
        // Closes the dialog whenever the screen leaves view.
        if (isShowing()) {
            DialogHelper.dismissSafely(loadingDialog)
        }
    }

    override fun finish() {
        super.finish()
        // The exit transition is set after super.finish so that it applies to this finishing
        // activity.
        outAnim()
    }

    fun finishWithoutAnim() {
        super.finish()
        // Zero resource ids turn off the transition animation.
        overridePendingTransition(0, 0)
    }

    fun dismissLoading() {
        // Example: two showLoading calls set the count to 2. The first dismiss lowers it to 1 and
        // keeps the dialog, and the second reaches 0 and closes it. Extra dismisses leave it at 0.
        if (loadingCount - 1 <= 0) {
            loadingCount = 0
            DialogHelper.dismissSafely(loadingDialog)
        } else {
            loadingCount--
        }
    }

    fun showLoading() {
        // If the dialog was closed elsewhere, for example in onStop, the count restarts at 1 and
        // the dialog is shown again instead of building on a stale count.
        if (loadingCount > 0 && loadingDialog.isShowing) {
            loadingCount++
        } else {
            loadingCount = 1
            DialogHelper.showSafely(loadingDialog)
        }
    }

    fun isShowing(): Boolean {
        return loadingDialog.isShowing
    }

    val isLoading: Boolean
        get() = loadingCount > 0

    open fun showNetWorkError() {

    }

    open fun hideNetworkError() {

    }

    override fun getClassName(): String {
        return javaClass.name
    }
}
