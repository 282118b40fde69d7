/*
 * Fetches three separate home-screen payloads, each from its own API interface, and exposes each
 * one as LiveData. Each method wraps one RetrofitManager request in a single-value flow and
 * converts it with asLiveData. The flow therefore runs only once the LiveData gains an active
 * observer. The methods share no state and can be called in any order.
 */
package com.solbeno.favread.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.eldalix.EldaLix
import app.net.api.ConfigApi
import app.net.api.NovelMallApi
import app.net.api.UserApi
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.net.service.AppExitRecommend
import com.solbeno.favread.net.service.FloatingWindowModel
import com.solbeno.favread.net.service.UserABTestInfoModel
import kotlinx.coroutines.flow.flow

class HomeViewModel : ViewModel() {
    /**
     * Each call builds a new LiveData and so a new request; keep the returned instance instead of
     * calling again for every observer.
     */
    fun userABTestInfoLiveData(): LiveData<UserABTestInfoModel?> = flow {
        // Exactly one value is emitted, once the awaited request finishes: the response's data on
        // success, or null from the fail or error callbacks.
        emit(
            RetrofitManager.request(
                UserApi::class.java,
                apiFun = { getUserAbTest() },
                success = {
                    EldaLix.error("getUserABTestInfo succeed${it.data}")
                    it.data
                },
                fail = {
                    EldaLix.error("getUserABTestInfo fail, ${it.dm_error}, ${it.error_msg}")
                    null
                },
                error = {
                    EldaLix.error("getUserABTestInfo error, $it")
                    null
                }
            ).await()
        )
    }.asLiveData()

    /**
     * Same single-emission pattern against NovelMallApi; the success branch here logs at debug
     * level, the others at error level.
     */
    fun floatingWindowLiveData(): LiveData<FloatingWindowModel?> = flow {
        emit(
            RetrofitManager.request(
                NovelMallApi::class.java,
                apiFun = { getFloatingWindow() },
                success = {
                    EldaLix.debug("getFloatingWindow fail, ${it.data}")
                    it.data
                },
                fail = {
                    EldaLix.error("getFloatingWindow fail, ${it.dm_error}, ${it.error_msg}")
                    null
                },
                error = {
                    EldaLix.error("getFloatingWindow error, $it")
                    null
                }
            ).await()
        )
    }.asLiveData()

    /**
     * Same pattern against ConfigApi; null covers both a fail response, logged with dm_error and
     * error_msg, and an error.
     */
    fun exitRecommendLiveData(): LiveData<AppExitRecommend?> = flow {
        emit(
            RetrofitManager.request(
                ConfigApi::class.java,
                apiFun = { getAppExitRecommend() },
                success = {
                    EldaLix.error("getAppExitRecommend succeed${it.data}")
                    it.data
                },
                fail = {
                    EldaLix.error("getAppExitRecommend fail, ${it.dm_error}, ${it.error_msg}")
                    null
                },
                error = {
                    EldaLix.error("getAppExitRecommend error, $it")
                    null
                }
            ).await()
        )
    }.asLiveData()
}
