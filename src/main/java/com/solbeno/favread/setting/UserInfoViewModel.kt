/*
 * Keeps a UserInfo and an update result as LiveData, each exposed read-only over a private mutable
 * field. refreshUserInfo loads a user through UserApi in viewModelScope, passes it with the cached
 * login info to syncUserInfo, saves that info when syncUserInfo returns true and publishes it. On
 * error or failure the cached login info is republished. uploadUserInfo sends UpdateInfoParams and
 * publishes true or false to updateState.
 */
package com.solbeno.favread.setting

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.eldalix.EldaLix
import app.login.LoginManager2
import app.login.UserInfo
import app.net.api.UserApi
import app.net.api.syncUserInfo
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.net.service.UpdateInfoParams

class UserInfoViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableUserInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = mutableUserInfo
    private val mutableUpdateState = MutableLiveData<Boolean>()
    val updateState: LiveData<Boolean> = mutableUpdateState

    // Falls back to the logged-in user's info while nothing has been loaded yet
    val currentUserInfo: UserInfo?
        get() = mutableUserInfo.value ?: LoginManager2.userInfo

    fun refreshUserInfo(uid: Long) {
        RetrofitManager.api(UserApi::class.java, { getUserInfo(uid) }, {
            (LoginManager2.userInfo ?: UserInfo()).apply {
                // If no user info is cached in LoginManager2, a new empty UserInfo is passed to
                // syncUserInfo instead.
                if (syncUserInfo(it.user, uid, this)) {
                    LoginManager2.saveUserInfo(this)
                }
                // Published whether or not syncUserInfo returned true.
                mutableUserInfo.value = this
            }
        }, error = {
            LoginManager2.userInfo?.run { mutableUserInfo.value = this }
            EldaLix.e("UserInfoActivity", "getUserInfo fail, ${it.errorCode}, ${it.errorMsg}")
        }, failure = {
            LoginManager2.userInfo?.run { mutableUserInfo.value = this }
            EldaLix.e("UserInfoActivity", "getUserInfo error, $it")
        }, scope = viewModelScope)
    }

    fun updateCurrentUserInfo(info: UserInfo?) {
        // postValue lets this run off the main thread; null is replaced by an empty UserInfo.
        mutableUserInfo.postValue(info ?: UserInfo())
    }

    fun uploadUserInfo(params: UpdateInfoParams) {
        // On success the saved info is currentUserInfo, meaning the last value published here or
        // else the login info, not params.
        RetrofitManager.api(UserApi::class.java, { updateUserInfo(params) }, success = {
            mutableUpdateState.value = true
            LoginManager2.saveUserInfo(currentUserInfo)
            Log.w("UserInfoActivity", "updateInfo success")
        }, error = {
            mutableUpdateState.value = false
            EldaLix.e("UserInfoActivity", "updateInfo failed, ${it.errorCode}, ${it.errorMsg}")
        }, failure = {
            mutableUpdateState.value = false
            EldaLix.e("UserInfoActivity", "updateInfo error, $it")
        }, scope = viewModelScope)
    }

    companion object
}
