/*
 * Shows a paged list of genre search results driven by filter state shared through the activity's
 * FilterViewModel. Changes to the status, tab or sort flows show a loader and reload from page 0.
 * Pull to refresh resets the page and load-more advances it, and both go through requestData,
 * which builds each request from the view model's current values. Each response replaces or
 * extends the adapter's list, then updateLoadState settles the refresh footer and the empty or
 * error views. Item clicks open the detail screen, and item exposures are sent to the tracker with
 * the same filter key.
 */
package com.solbeno.favread.home.genres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.home.browse.FilterViewModel
import app.home.browse.SearchResultAdapter
import app.net.api.SearchApi
import app.trace.ui.ClassNameProvider
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentGenresClassifyBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.net.AppRecNovelClick
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.SearchGenresReq
import com.solbeno.favread.net.service.TabModel
import com.solbeno.favread.views.RvTrackersExposureTools
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.drop

class GenresClassifyFragment : BaseFragment<FragmentGenresClassifyBinding>(), OnRefreshLoadMoreListener,
    ClassNameProvider {

    /**
     * Scoped to the activity, so the filter state is shared with any other fragment that uses
     * activityViewModels in that activity.
     */
    private val viewModel: FilterViewModel by activityViewModels()
    /**
     * Zero-based page index: 0 makes the next response replace the list, and any higher value
     * makes it append.
     */
    private var page = 0
    /**
     * Marks the latest request. requestData overwrites it on each call so that callbacks from
     * older requests can tell they are stale.
     */
    private var requestId = System.currentTimeMillis().toString()
    /**
     * On click, opens the detail screen over the whole id list at the tapped position, then sends
     * a click event carrying the current filter key.
     */
    private val adapter = SearchResultAdapter { item, position, novelIds ->
        activity?.let {
            BookDetailActivity.launchNovelList(
                it, novelIds, position, pagePos = "genres_merge",
                infos = viewModel.buildFilterKey(),
                infoSubKey = "last_book_genres"
            )
        }
        Trackers.sendTrackData(
            AppRecNovelClick(
                mall_id = viewModel.sourceTag,
                page = "genres_merge",
                tab_id = viewModel.searchKeyword,
                tab_name = viewModel.searchScene,
                novel_id = item.novelId.toString(),
                content_id = item.id.toString(),
                infos = HashMap<String, String>().apply { put("genres_filter", viewModel.buildFilterKey()) },
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.recyclerView.adapter = adapter
        // With auto load-more off, the layout does not fetch the next page on its own when the end
        // is reached; that happens only through onLoadMore.
        mViewBinding.refreshLayout.setEnableAutoLoadMore(false)
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        lifecycleScope.launchWhenStarted {
            // A status filter change reloads from page 0 through onRefresh, so the list never mixes
            // results from different filters.
            viewModel.statusState.collect {
                showLoading2()
                onRefresh(mViewBinding.refreshLayout)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.tabState.collect {
                showLoading2()
                onRefresh(mViewBinding.refreshLayout)
            }
        }
        lifecycleScope.launchWhenStarted {
            // And a sort tab change (All, Ongoing, Completed); the first load is the two above.
            viewModel.sortState.drop(1).collect {
                showLoading2()
                onRefresh(mViewBinding.refreshLayout)
            }
        }
        // Receives adapter positions as items become visible on screen and sends one show event
        // per position.
        RvTrackersExposureTools(mViewBinding.recyclerView, lifecycle) { itemPos ->
            val streetBooks = adapter.items
            // Every position reports an exposure. The size check keeps the index inside the
            // current list, which is replaced on every first-page load.
            if (itemPos >= 0 && streetBooks.size > itemPos) {
                val item = streetBooks[itemPos]
                Trackers.sendTrackData(
                    RecNovelShow(
                        mall_id = viewModel.sourceTag,
                        page = "genres_merge",
                        tab_id = viewModel.searchKeyword,
                        tab_name = viewModel.searchScene,
                        novel_id = item.novelId.toString(),
                        content_id = item.id.toString(),
                        infos = HashMap<String, String>().apply { put("genres_filter", viewModel.buildFilterKey()) },
                    )
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentGenresClassifyBinding {
        return FragmentGenresClassifyBinding.inflate(layoutInflater)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Runs only while the fragment is started. Resetting the page inside the coroutine keeps
        // the reset paired with the request it starts.
        lifecycleScope.launchWhenStarted {
            page = 0
            requestData()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        lifecycleScope.launchWhenStarted {
            // For example, after pages 0 and 1 have loaded, this sets page to 2 and the response
            // is appended.
            page += 1
            requestData()
        }
    }

    fun requestData() {
        requestId = System.currentTimeMillis().toString()
        // If a filter change starts a new request before this one answers, requestId has already
        // moved on. Each callback then returns without touching the UI.
        val currentRequestId = requestId
        RetrofitManager.api(
            SearchApi::class.java,
            { searchByGenres(SearchGenresReq(page, viewModel.tabState.value, viewModel.statusState.value, viewModel.sortState.value)) },
            {
                if (currentRequestId != requestId) return@api
                hideLoading()
                // A null list leaves the adapter unchanged, but the load state is still updated.
                it.data?.list?.let { list ->
                    if (page == 0) {
                        adapter.replaceItems(list)
                        // Returns to the top so that results for a new filter start at their first
                        // item.
                        mViewBinding.recyclerView.scrollToPosition(0)
                    } else {
                        adapter.appendItems(list)
                    }
                }
                // hasMore is converted to an integer, and any positive value means more pages
                // exist. A null value counts as none.
                updateLoadState(false, (it.data?.hasMore?.toInt() ?: 0) > 0)
            },
            {
                // Clears the loader and reports no error and no further pages.
                if (currentRequestId != requestId) return@api
                hideLoading()
                updateLoadState(false, false)
            }, error = {
                if (currentRequestId != requestId) return@api
                hideLoading()
                updateLoadState(true, false)
            }
        )
    }

    /**
     * On page 0 it ends the refresh and shows either the error view or the empty view. On later
     * pages it ends load-more and marks no more data when hasMore is false. On any page a
     * non-empty adapter hides both views, so a failed first-page refresh keeps the old list
     * showing instead of the error view.
     */
    fun updateLoadState(isError: Boolean = false, hasMore: Boolean = false) {
        if (page == 0) {
            mViewBinding.refreshLayout.finishRefresh()
            if (isError) {
                mViewBinding.netErrorView.isVisible = true
                mViewBinding.emptyView.isGone = true
            } else {
                mViewBinding.netErrorView.isGone = true
                mViewBinding.emptyView.isVisible = true
            }
        } else {
            if (hasMore) {
                mViewBinding.refreshLayout.finishLoadMore()
            } else {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        if (adapter.items.size > 0) {
            mViewBinding.netErrorView.isGone = true
            mViewBinding.emptyView.isGone = true
        }
    }

    companion object {
        /**
         * Puts the tab model into the arguments bundle under FRAGMENT_TAG_MODEL; a null model is
         * stored as null.
         */
        fun newInstance(tabModel: TabModel?) =
            GenresClassifyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("FRAGMENT_TAG_MODEL", tabModel)
                }
            }

    }

    /**
     * Returns the runtime class's fully qualified name, so a subclass would report its own name.
     */
    override fun getClassName(): String {
    return this::class.java.name

    }
}
