/*
 * Handles a "reader" route by reading a novel id, an optional chapter id and attribution query
 * parameters from a URI, then opening the reading screen. The novel is first fetched through
 * NovelMallApi. When the response lacks a novel or the request fails, the router falls back to a
 * book record stored locally for the logged-in user. The caller's flag LiveData is set true as
 * soon as a valid id starts the lookup, and is later set true or false by whichever path finishes,
 * so observers may see it change twice. A loading indicator is shown on BaseActivity contexts and
 * dismissed on every outcome, and a SplashActivity context is finished afterwards.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.event.BookChangeEvent
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.appDatabase
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.start.SplashActivity
import app.util2.ToastHelper
import app.net.api.NovelMallApi
import app.favorites.channel.ChannelFilter
import app.eldalix.EldaLix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ReaderRouter: BaseRoute() {
    companion object {
        const val NAME = "reader"
        /**
         * Query parameter keys read from the incoming URI.
         */
        const val NOVEL_ID = "novelId"
        const val CHAPTER_ID = "chapterId"
        const val DEEP_VALUE_DATA = "deepValueData"
        const val SHOW_INTER = "show_inter"
        const val TAG = "ReaderRouter"
    }

    init {
        preRoute = arrayOf("home")
    }

    override fun getName(): String {
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, silent : Boolean) {
        // -1 marks a missing or unparseable id. A parse failure on the chapter id keeps an already
        // parsed novel id, e.g. novelId=12&chapterId=x yields 12 and -1.
        var novelId:Long = -1
        var chapterId:Long = -1
        try {
            novelId = uri.getQueryParameter(NOVEL_ID)?.toLong() ?: -1
            chapterId = uri.getQueryParameter(CHAPTER_ID)?.toLong() ?: -1
        } catch (e: Exception) {

        }

        // Zero is accepted; only negative values, meaning absent or invalid ids, are rejected.
        if(novelId >= 0) {
            var fromUid: String? = null
            var isShowInter: Boolean = false
            try {
                fromUid = uri.getQueryParameter("fromUid")
                isShowInter = uri.getBooleanQueryParameter(SHOW_INTER, false)
            } catch (e: Exception) {

            }
            var source:String? = uri.getQueryParameter("source")
            // Without an explicit source, a non-blank share_type marks the link as share_link,
            // otherwise as other.
            if(source == null) {
                val share_type = uri.getQueryParameter("share_type")
                source = if (share_type.isNullOrBlank()) "other" else "share_link"
            }

            getNovelInfo(context, flag, novelId, chapterId, source!!, channel, fromUid, isShowInter)
            // Set before the asynchronous lookup completes; the callbacks may later overwrite it
            // with false.
            flag.value = true
        } else {
            ToastHelper.showText("The novel id is incorrect")
            flag.value = false
        }
    }

    private fun getNovelInfo(
        context: Context,
        flag: MutableLiveData<Boolean>,
        novelId: Long,
        chapterId: Long,
        source: String,
        channel: String,
        shareUid: String?,
        showInter: Boolean
    ) {
        if (context is BaseActivity<*>) {
            context.showLoading()
        }
        var deepLink = 0
        // deepLink is sent to the server as 1 for internal channels. It also decides whether
        // isolated novels may be opened and whether the follow-up request below runs.
        if (ChannelFilter.isInternalChannel(channel)) {
            deepLink = 1
        }
        RetrofitManager.request(NovelMallApi::class.java, { it.getIsolationNovel(novelId.toString(), deepLink)}, { response ->
            val result = response.data
            // Despite its name, this becomes true once a response carrying a novel has been
            // handled, which skips the local fallback.
            var isJumpFailed = false
            if ( result != null && result.novel != null) {
                val isIsolation = result.is_isolation() == 1
                Log.e("isolation", "isDeepLink = ${deepLink != 0}")
                // An isolated novel opens only when the request was made with deepLink 1;
                // otherwise the user sees a failure toast and the flag turns false.
                if (isIsolation && deepLink == 0) {
                    ToastHelper.showText("Get novel info failed")
                    flag.value = false
                } else {
                    ReadingActivity.start(context, result.novel!!, source, chapterId, channel = channel, shareUid = shareUid, isShowInter = showInter);
                    flag.value = true
                }
                if (context is BaseActivity<*>) {
                    context.dismissLoading()
                }
                if (context is SplashActivity) {
                    context.finish()
                }
                isJumpFailed = true
            }
            if (!isJumpFailed) {
                onGetBookFromNetFailed(context, flag, novelId, chapterId, source, shareUid, channel, showInter)
            }
        }, onFail =  {
            onGetBookFromNetFailed(context, flag, novelId, chapterId, source, shareUid, channel, showInter)
            EldaLix.errorWithTag("ReaderRouter", "batchNovelInfo fail, ${it.dm_error}, ${it.error_msg}")
        }, onException = {
            onGetBookFromNetFailed(context, flag, novelId, chapterId, source, shareUid, channel, showInter)
            EldaLix.errorWithTag("ReaderRouter", "batchNovelInfo error, $it")
        })
        if (deepLink != 0) {
            // Issued without waiting for the first request; on success it posts
            // BookChangeEvent(0L, true) to the default EventBus.
            RetrofitManager.request(NovelMallApi::class.java, { searchService ->
                searchService.getNovelsByIds(novelId.toString())
            }, onSuccess = {
                EventBus.getDefault().post(BookChangeEvent(0L, true))
            })
        }
    }

    private fun onGetBookFromNetFailed(context: Context, flag: MutableLiveData<Boolean>, bookId: Long, chapterId: Long, source:String, shareUid: String?, channel: String, showInter: Boolean) {
        // The database lookup runs on the IO dispatcher, so the flag is updated with postValue
        // rather than by assigning value.
        MainScope().launch(Dispatchers.IO) {
            // Looks up the book by id, scoped to the currently logged-in user id.
            val dbBook = appDatabase.getBookRecordDao().findBook(bookId, LoginController.loginUid)
            var isJumpFailed = false
            (context as? BaseActivity<*>)?.apply {
                // Hides the loading indicator from a coroutine in the activity's lifecycle scope
                // instead of from the IO coroutine.
                lifecycleScope.launch {
                    dismissLoading()
                }
            }
            if (dbBook != null) {
                ReadingActivity.start(context, dbBook, source, chapterId, channel = channel, shareUid = shareUid, isShowInter = showInter);
                flag.postValue(true)
                isJumpFailed = true
            }
            if (!isJumpFailed) {
                ToastHelper.showResId(R.string.reader_not_exist)
                flag.postValue(false)
            }
        }
        // These run right after the coroutine is launched, without waiting for the database
        // lookup, so a SplashActivity can already be finishing when the lookup completes.
        if (context is BaseActivity<*>) {
            context.dismissLoading()
        }
        if (context is SplashActivity) {
            context.finish()
        }
    }
}
