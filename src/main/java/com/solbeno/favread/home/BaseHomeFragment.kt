/*
 * Base for bottom-navigation home fragments that ties page data loading to the login state.
 * Creating the view builds the subclass views, registers with EventBus and the login controller,
 * and starts a refresh; destroying the view undoes both registrations. A refresh either starts a
 * login, whose success passes the uid to loadUserData, or calls loadUserData directly. Two flags
 * record whether a refresh is outstanding and whether cancelling it must hide the loading box.
 */
package com.solbeno.favread.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.login.LoginController

import app.trace.ui.ClassNameProvider
import app.login.LoginManager2
import app.login.LoginInfo
import app.login2.LoginListener

import androidx.viewbinding.ViewBinding

import app.trace.TraceLogger

import org.greenrobot.eventbus.EventBus

/**
 * BaseHomeFragment
 * 首页的底部导航栏Fragment基类，
 * 展示底导的公共逻辑，如刷新登录，监听登录状态
 */
abstract class BaseHomeFragment<VB : ViewBinding> : BaseFragment<VB>(), LoginListener, ClassNameProvider {

    // 数据是否正在刷新
    private var refreshPending = false
    // 是否显示了加载框
    private var refreshOnResume = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        EventBus.getDefault().register(this)
        LoginController.addListenerSilently(this)
        refreshData(false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoginController.removeListener(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // 数据仍在刷新时，重新显示加载框
        if (refreshPending) {
            // Once the box is shown here, cancelRefresh must hide it, so this flag is forced to
            // true whatever force was.
            refreshOnResume = true
            showLoading2()
        }
    }

    override fun onStop() {
        super.onStop()
        // The loading box of a pending refresh is hidden when the page stops, and onResume shows
        // it again if the refresh is still pending.
        if (refreshPending) {
            hideLoading()
        }
    }

    override fun onLoginSuccess(status: Int, online: Boolean, loginInfo: LoginInfo) {
        loadUserData(loginInfo.uid)
    }

    override fun onLoginFailed(errorCode: Int?, errorMsg: String?, platform: String?) {
        TraceLogger.record("hetoud3_1693364399390")
        // A failed login ends the refresh, so the pending flag is cleared and the box is hidden
        // unconditionally.
        refreshPending = false
        hideLoading()
        TraceLogger.record("hetoud3_1693364399390")
    }

    /**
     * 在注册EventBus之前初始化视图
     */
    abstract fun setupViews()

    /**
     * 通知主页Activity进行底部导航栏的显示/隐藏
     */
    fun notifyHomeActivity(noticeVisible: Boolean) {
        getHomeActivity()?.setBottomBarVisible(noticeVisible)
    }

    /**
     * JvmName keeps this property getter from clashing on the JVM with the getHomeActivity()
     * method below.
     */
    @get:JvmName("homeActivityValue")
    val homeActivity: HomeActivity?
        get() = getHomeActivity()

    /**
     * 获取当前Activity对象
     */
    fun getHomeActivity(): HomeActivity? {
        val activity = context
        // Returns null for a detached fragment, a different host activity, or one that is
        // finishing or destroyed, so callers must handle null.
        return if (activity is HomeActivity && !activity.isFinishing && !activity.isDestroyed) {
            activity
        } else {
            null
        }
    }

    /**
     * 取消刷新状态
     */
    fun cancelRefresh() {
        refreshPending = false
        if (refreshOnResume) {
            refreshOnResume = false
            hideLoading()
        }
    }

    /**
     * 刷新当前Fragment的数据
     *
     * 未登录时会先发起登录
     *
     * @param force 为true时，取消刷新会同时隐藏加载框
     */
    fun refreshData(force: Boolean = true) {
        // 标记数据是否正在刷新
        refreshPending = true
        // Example: refreshData(false) and then cancelRefresh() before any resume leaves the
        // loading box alone, while refreshData() and then cancelRefresh() hides it.
        refreshOnResume = force

        // 判断是否已经登陆
        when (LoginController.getLoginStateCode()) {
            // Any state code other than 0, 2 or 4 starts nothing and leaves refreshPending true
            // until cancelRefresh or a login callback clears it.
            0 -> {
                // 未登录，发起登录
                LoginController.startLogin(true)
            }

            2, 4 -> {
                // 已登录，请求用户数据
                loadUserData(LoginManager2.uid)
            }
        }
    }

    /**
     * 重新加载用户数据
     *
     * @param uid 用户Id
     */
    abstract fun loadUserData(uid: Long)

    override fun getClassName() = "com.solbeno.favread.home.BaseHomeFragment"
}
