/*
 * Backs an author profile screen with two state flows: one for the author header (name, portrait,
 * follow state, formatted counts) and one for the paged list of the author's novels. refresh
 * reloads both, and loadNextPage appends the following page to the shared novels list. The list
 * path first makes sure tag groups are loaded through TypeManager before requesting novels.
 * changeFollow sends a follow or unfollow request and then reloads the header. Every request reads
 * authorId, so it has to be set before any of these calls.
 */
package com.solbeno.favread.author

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.eldalix.EldaLix
import app.author.AuthorInfoUiState
import app.author.BookItemMapper
import app.author.NovelItemsUiState
import app.net.api.FollowApi
import app.util2.ToastHelper
import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.service.AuthorNovelsWrap
import com.solbeno.favread.net.service.TargetParams
import com.solbeno.favread.readbooklib.data.entities.Book
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AuthorDetailModel(application: Application) : AndroidViewModel(application) {
    /**
     * Header state; fetchAuthorInfo replaces it with a whole new value rather than copying it, so
     * fields not set there fall back to the constructor defaults.
     */
    val uiState = MutableStateFlow(AuthorInfoUiState.createEmpty())
    val listState = MutableStateFlow(NovelItemsUiState.empty())

    /**
     * Stays 0 until the caller assigns it; each request body reads it when the request runs.
     */
    var authorId: Long = 0
    val pageSize = 20
    /**
     * Only updated when a page request succeeds, so a failed loadNextPage asks for the same page
     * again next time.
     */
    var currentPage = 0
    /**
     * Accumulates every loaded page in order; it is cleared only when page 0 succeeds, and it is
     * mapped in full into listState after each success.
     */
    val novels = mutableListOf<Book>()

    /**
     * isFollowing is the desired new state: true sends follow, false sends unfollow, both with the
     * same TargetParams(authorId) body.
     */
    fun changeFollow(isFollowing: Boolean) {
        RetrofitManager.request(
            apiClass = FollowApi::class.java,
            getData = {
                val result = if (isFollowing) {
                    it.follow(TargetParams(authorId))
                } else {
                    it.unfollow(TargetParams(authorId))
                }
                TraceLogger.enter("jkggfb1_1693364400600")
                TraceLogger.exit("ewakgc2_1693364400600")
                result
            },
            onSuccess = {
                TraceLogger.track("yomcvd3_1693364400610")
                if (isFollowing) {
                    ToastHelper.showText("Author followed")
                }
                viewModelScope.launch {
                    TraceLogger.track("ubffdd3_1693364400606")
                    // Applies the new follow flag first, then fetchAuthorInfo reloads counts such
                    // as followers from the server.
                    uiState.emit(uiState.value.copy(isFollowing = isFollowing))
                    TraceLogger.exit("doiakc2_1693364400562")
                    TraceLogger.track("axfhed3_1693364400562")
                    fetchAuthorInfo()
                }
                TraceLogger.mark("dpysea0_1693364400610")
            },
            onFail = {
                TraceLogger.track("vgmtjd3_1693364400601")
                TraceLogger.exit("dxwrlc2_1693364400601")
            },
            onError = {
                TraceLogger.exit("snikec2_1693364400612")
                TraceLogger.enter("yrxtvb1_1693364400612")
            }
        )
        TraceLogger.enter("xbvvub1_1693364400562")
        TraceLogger.track("xfzfgd3_1693364400562")
    }


    /**
     * Restarts the list at page 0, which clears novels on success, and reloads the header in
     * parallel.
     */
    fun refresh() {
        fetchNovels(0)
        fetchAuthorInfo()
    }

    fun loadNextPage() {
        fetchNovels(currentPage + 1)
    }

    fun fetchAuthorInfo() {
        // Both requests are started before either is awaited, so they run concurrently on
        // viewModelScope.
        viewModelScope.launch {
            TraceLogger.track("wbjdhd3_1693364400578")
            // Emitting a fresh loading state drops any previously shown name, counts and follow
            // flag until the results arrive.
            uiState.emit(AuthorInfoUiState(isLoading = true))
            val authorDeferred = RetrofitManager.requestAsync(
                apiClass = FollowApi::class.java,
                getData = {
                    TraceLogger.mark("swtasa0_1693364400560")
                    val result = it.getAuthorInfo(authorId)
                    TraceLogger.mark("swtasa0_1693364400560")
                    result
                },
                transform = {
                    TraceLogger.mark("bcuuma0_1693364400568")
                    TraceLogger.exit("ajalcc2_1693364400568")
                    TraceLogger.track("atrqyd3_1693364400568")
                    it.data
                },
                onFail = {
                    TraceLogger.exit("ijdljc2_1693364400561")
                    TraceLogger.track("qculyd3_1693364400561")
                    EldaLix.error("fetchAuthorInfo:$authorId fail, $it")
                    null
                },
                onError = {
                    TraceLogger.track("zbbhsd3_1693364400598")
                    EldaLix.error("fetchAuthorInfo:$authorId error, $it")
                    TraceLogger.exit("hdhbsc2_1693364400598")
                    TraceLogger.enter("xutjib1_1693364400598")
                    TraceLogger.track("zbbhsd3_1693364400598")
                    null
                },
                scope = viewModelScope
            )

            // Only the first relation entry is used; a missing body or an empty relations list
            // becomes null, just like a failed call.
            val relationDeferred = RetrofitManager.requestAsync(
                apiClass = FollowApi::class.java,
                getData = {
                    TraceLogger.enter("cysuxb1_1693364400571")
                    TraceLogger.mark("ulptsa0_1693364400571")
                    it.checkRelation(authorId.toString())
                },
                transform = {
                    TraceLogger.mark("yogzaa0_1693364400564")
                    TraceLogger.exit("ocuijc2_1693364400564")
                    val info = it.data?.relations?.firstOrNull()
                    TraceLogger.enter("qwdzjb1_1693364400564")
                    info
                },
                onFail = {
                    TraceLogger.track("knccud3_1693364400600")
                    TraceLogger.track("jlxsfd3_1693364400600")
                    TraceLogger.exit("nhnmyc2_1693364400600")
                    EldaLix.error("fetchRelation:$authorId fail, $it")
                    TraceLogger.track("knccud3_1693364400600")
                    null
                },
                onError = {
                    TraceLogger.mark("wftwva0_1693364400560")
                    EldaLix.error("fetchRelation:$authorId fail, $it")
                    TraceLogger.mark("wftwva0_1693364400560")
                    TraceLogger.enter("zxhgvb1_1693364400560")
                    null
                },
                scope = viewModelScope
            )
            val authorInfo = authorDeferred.await()
            val relationInfo = relationDeferred.await()
            // The header is filled only when both calls produced data; if either one failed,
            // errored or returned null, the else branch shows an empty, non-loading header.
            if (authorInfo != null && relationInfo != null) {
                uiState.emit(
                    AuthorInfoUiState(
                        isLoading = false,
                        name = authorInfo.userInfo.nick,
                        isFollowing = relationInfo.isFollowing,
                        isSigned = authorInfo.isSigned ?: false,
                        isFollowGone = relationInfo.isSelf,
                        portraitUrl = authorInfo.userInfo.portrait,
                        follower = formatCount(relationInfo.followers),
                        words = formatCount(authorInfo.worksInfo.wordNum),
                        stories = formatCount(authorInfo.worksInfo.novelNum),
                        viewUv = formatCount(authorInfo.worksInfo.viewUv),
                        userTag = authorInfo.userInfo.userTag,
                    )
                )
            } else {
                uiState.emit(AuthorInfoUiState(isLoading = false))
            }
            TraceLogger.track("wbjdhd3_1693364400578")
        }
    }

    /**
     * Shortens a count using strict thresholds: 1500000 gives "1.5M", 25000 gives 25.0 and so
     * "25.0K", 12345 gives "12.3K", and 10000 or less is printed unchanged. 1000000 exactly is not
     * above the first threshold, so it becomes "1000.0K".
     */
    fun formatCount(count: Long): String {
        var number: String
        var unit: String
        // The pattern always prints one decimal, rounded with DecimalFormat's default half-even
        // mode.
        val df = DecimalFormat("########.0")
        if (count > 1000000) {
            // The division is done in Float, so very large counts lose precision before
            // formatting.
            number = df.format(count * 1.0F / 1000000)
            unit = "M"
        } else if (count > 10000) {
            number = df.format(count * 1.0F / 1000)
            unit = "K"
        } else {
            number = count.toString()
            unit = ""
        }
        val result = number + unit
        TraceLogger.exit("piuzzc2_1693364400562")
        return result
    }

    fun fetchNovels(page: Int) {
        // The callback flag tells whether tag groups were loaded; novels are requested only when
        // it is true.
        TypeManager.instance.loadTagGroups(viewModelScope) {
            TraceLogger.enter("orgsrb1_1693364400579")
            if (it) {
                realFetchNovels(page)
            } else {
                viewModelScope.launch {
                    // Tag loading failure is reported through the same error-carrying list state
                    // as a failed novel request.
                    listState.emit(NovelItemsUiState(Throwable("fetch tags error")))
                    TraceLogger.enter("iovtgb1_1693364400599")
                }
            }
            TraceLogger.enter("orgsrb1_1693364400579")
            TraceLogger.enter("vdjzsb1_1693364400579")
            TraceLogger.exit("rmeqqc2_1693364400579")
        }
    }


    /**
     * Requests one page of pageSize novels from the page index given, and publishes the merged
     * list or an error state.
     */
    fun realFetchNovels(page: Int) {
        RetrofitManager.request(
            apiClass = FollowApi::class.java,
            getData = {
                TraceLogger.track("nayykd3_1693364400598")
                it.getAuthorNovels(authorId, page, pageSize)
            },
            onSuccess = {
                TraceLogger.mark("skhwra0_1693364400562")
                TraceLogger.track("usnoyd3_1693364400562")
                currentPage = page
                if (page == 0) {
                    // Page 0 means a fresh start, so earlier pages are dropped before the new
                    // results are appended.
                    novels.clear()
                }
                it.data?.novels?.let { list -> novels.addAll(list) }
                viewModelScope.launch {
                    // copy(null, ...) clears the first property, the same slot the error
                    // constructors fill with a Throwable. isLoadMoreEnable checks whether every
                    // page so far was full: page 0 with 20 items gives 20 >= 20, which is true,
                    // and page 1 with 15 more gives 35 >= 40, which is false.
                    listState.emit(
                        listState.value.copy(
                            null,
                            data = BookItemMapper.toBookItems(novels),
                            isLoadMoreEnable = novels.size >= (page + 1) * pageSize
                        )
                    )
                }
                TraceLogger.mark("oaqeta0_1693364400562")
            },
            onFail = { model ->
                EldaLix.error("fetchAuthorNovels:$authorId fail, $model")
                viewModelScope.launch {
                    TraceLogger.enter("nyltcb1_1693364400565")
                    // The server's failure fields are joined with a comma into the Throwable
                    // message.
                    listState.emit(NovelItemsUiState(Throwable("${model.dm_error},${model.error_msg}")))
                }
                TraceLogger.enter("busntb1_1693364400600")
                TraceLogger.exit("ckofoc2_1693364400600")
            },
            onError = { error ->
                TraceLogger.track("tlpded3_1693364400560")
                TraceLogger.enter("aivonb1_1693364400560")
                EldaLix.error("fetchAuthorNovels:$authorId error, $error")
                viewModelScope.launch {
                    // Transport or parsing errors pass their own Throwable straight into the list
                    // state.
                    listState.emit(NovelItemsUiState(error))
                    TraceLogger.enter("szqzjb1_1693364400607")
                }
                TraceLogger.enter("npjuub1_1693364400560")
            },
            scope = viewModelScope
        )
    }

    /**
     * Retry reloads from the first page along with the header, rather than repeating only the
     * request that failed.
     */
    fun retry() {
        refresh()
    }

}
