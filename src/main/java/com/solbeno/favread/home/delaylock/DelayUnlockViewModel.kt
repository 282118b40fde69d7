/*
 * Loads paged lists of delayed-unlock items and recommendations through RetrofitManager, deletes
 * unlock items, and publishes each list as a MutableStateFlow. Each list keeps its own paging
 * cursor in a field: a refresh resets the cursor to 0, and each successful response replaces it
 * with the server's nextId. When the unlock list reports no further pages, a recommendation
 * response is fetched or reused from the cache. If the unlock list is empty at that point, a
 * placeholder entry carrying that response is appended.
 */
package com.solbeno.favread.home.delaylock

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.login.LoginManager2
import app.net.api.NovelMallApi
import app.util2.ToastHelper
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.event.UnlockEvent
import com.solbeno.favread.net.service.DelayRecommendInfo
import com.solbeno.favread.net.service.DelayRecommendResp
import com.solbeno.favread.net.service.DelayUnlockInfo
import com.solbeno.favread.net.service.DelayUnlockResp
import com.solbeno.favread.net.service.DeleteReq
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.MutableStateFlow

class DelayUnlockViewModel constructor(application: Application) : AndroidViewModel(application) {
    /**
     * Cursor sent as the unlock page offset; 0 requests the first page.
     */
    private var unlockNextId = 0L
    val unlockList = MutableStateFlow<ArrayList<DelayUnlockInfo>>(ArrayList())
    val loading = MutableStateFlow(false)
    /**
     * Set only by a refreshing recommend request, so load-more pages never replace it.
     */
    private var recommendResp: DelayRecommendResp? = null
    val recommendList = MutableStateFlow<ArrayList<DelayRecommendInfo>>(ArrayList())
    private var recommendNextId = 0L
    /**
     * Incremented before every unlock request, so the check against 1 passes only for the first
     * call this ViewModel makes.
     */
    private var requestCount = 0

    fun deleteData(
        list: List<DelayUnlockInfo>,
        success: () -> Unit,
        fail: () -> Unit

    ) {
        // Ids are sent in the order of the given list.
        val ids = list.map { it.id }.toLongArray()
        RetrofitManager.request(
            NovelMallApi::class.java,
            { it.deleteDelayItem(DeleteReq(ids, LoginManager2.uid)) },
            {
                success.invoke()
            },
            {
                fail.invoke()
                // The toast is shown only when the server returned a message.
                it.error_msg?.let { msg -> ToastHelper.showText(msg) }
            })
    }


    // Uses the cached recommend data, loading it first if it is not there yet
    private fun withRecommendResp(action: (DelayRecommendResp?) -> Unit) {
        // Copied to a local so the null check holds for the mutable property.
        val resp = recommendResp
        if (resp == null) {
            // Loading this way also resets recommendNextId and replaces recommendList; the action
            // runs only on success.
            requestRecommendData(true, action)
        } else {
            action(resp)
        }
    }

    fun requestDelayData(
        isRefresh: Boolean,
        statusType: Int,
        onSuccess: (isRefresh: Boolean, data: DelayUnlockResp?) -> Unit,
        onFailure: () -> Unit,
        onError: (Exception) -> Unit) {
        if (isRefresh) {
            unlockNextId = 0L
        }
        requestCount++
        RetrofitManager.request(
            NovelMallApi::class.java,
            { it.getDelayUnlockList(statusType, unlockNextId) },
            {
                var hasRequestRecommend = false
                it.data?.run {
                    this.isRefresh = isRefresh
                    // Any hasMore other than 1 counts as the last page and triggers the
                    // recommendation step below.
                    hasRequestRecommend = this.hasMore != 1
                    unlockNextId = this.nextId
                }
                val pageItems: ArrayList<DelayUnlockInfo> = it.data?.list ?: ArrayList()
                if (isRefresh) {
                    unlockList.value = pageItems
                    // Only an empty first refresh posts the event: statusType 1 posts 0, any other
                    // status posts 1.
                    if (requestCount <= 1 && unlockList.value.isEmpty()) {
                        // 代表第一次请求就是空页面
                        EventBus.getDefault().post(UnlockEvent(if (statusType == 1) 0 else 1))
                    }
                } else {
                    // A new list is built because assigning the same mutated instance would
                    // compare equal and the StateFlow would not emit.
                    val list = ArrayList(unlockList.value)
                    list.addAll(pageItems)
                    unlockList.value = list
                }
                if (hasRequestRecommend) {
                    withRecommendResp {
                        val data = it?.list
                        // Recommendations are shown only in place of an empty unlock list and only
                        // when they have items.
                        if (data?.isNotEmpty() == true && unlockList.value.isEmpty()) {
                            // Placeholder row with empty fields; multiType 3 marks it as the
                            // recommendation block.
                            val info = DelayUnlockInfo(0L, "", 0L, "", 0L, 0L, "")
                            info.multiType = 3
                            info.recommendData = it
                           val list =  ArrayList(unlockList.value)
                            list.add(info)
                            unlockList.value = list
                        }

                    }
                }
                onSuccess.invoke(isRefresh,it.data)
            },
            {
                onFailure.invoke()
            },
            error = {
                onError.invoke(it)
            })
    }

    fun requestRecommendData(
        isRefresh: Boolean,
        onSuccess: (DelayRecommendResp?) -> Unit,
        onFail: ((code: Int, msg: String?) -> Unit)? = null,
        onError: ((e: Exception) -> Unit)? = null
    ) {
        if (isRefresh) {
            recommendNextId = 0L
        }
        RetrofitManager.request(
            NovelMallApi::class.java,
            {
                // recommendNextId is read when this lambda runs, after any reset above.
                return@request it.getDelayRecommend(recommendNextId)
            },
            {
                it.data?.run {
                    this.isRefresh = isRefresh
                    recommendNextId = this.nextId
                }
                val pageItems: ArrayList<DelayRecommendInfo> = it.data?.list ?: ArrayList()
                if (isRefresh) {
                    recommendList.value = pageItems
                    // Only refresh results are cached, so withRecommendResp sees the first page.
                    recommendResp = it.data
                } else {
                    val list = ArrayList(recommendList.value)
                    list.addAll(pageItems)
                    recommendList.value = list
                }
                onSuccess.invoke(it.data)
            },
            { model ->
                if (isRefresh) {
                    // Failures while loading further pages are not reported to the caller.
                    onFail?.invoke(model.dm_error, model.error_msg)
                }
            },
            error = {
                onError?.invoke(it)
            }
        )
    }

}
