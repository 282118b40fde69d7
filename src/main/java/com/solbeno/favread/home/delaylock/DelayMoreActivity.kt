/*
 * Shows a paged list of delayed-unlock recommended books, with pull-to-refresh and load-more.
 * onCreate sets up the title and list, then calls bindView and starts the first request. bindView
 * connects the refresh gestures to refresh and loadMore, and collects the view model's
 * recommendList into the adapter. The request callbacks only control the refresh animations, the
 * load-more switch and the empty and error views. Taps and shown items are reported through
 * Trackers.
 */
package com.solbeno.favread.home.delaylock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.trace.ui.ClassNameProvider
import app.util2.SpaceItemDecoration
import app.util2.setTitleBar
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityBooksMoreBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.net.AppMorePageNovelClick
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.views.RvTrackersExposureTools
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 延迟解锁推荐书籍的更多列表页面
 */
class DelayMoreActivity : BaseActivity<ActivityBooksMoreBinding>(), ClassNameProvider {

    /**
     * Shared by refresh, loadMore and the collector in bindView: requests fill recommendList, and
     * each new list reaches the adapter through that collector.
     */
    private val viewModel: DelayUnlockViewModel by viewModels()

    private var title: String = ""

    /**
     * Makes sure the collector attaches its exposure tracker on the first emitted list only; later
     * lists just replace the adapter contents.
     */
    private var exposureAttached = false

    /**
     * On a tap, opens the book detail for the item's novelId at position i, then sends a click
     * event tagged wait_for_free_more.
     */
    val adapter = DelayMoreAdapter ({ info, i ->
        BookDetailActivity.startBookDetail(
            this@DelayMoreActivity,
            info.novelId.toString(),
            i
        )
        Trackers.sendTrackData(
            AppMorePageNovelClick(
                "",
                info.id.toString(),
                info.novelId.toString(),
                "",
                "",
                "wait_for_free_more",
            )
        )
    })

    companion object {
        // The title goes into the "title" extra, which onCreate reads back.
        fun launch(context: Context, title: String) {
            val intent = Intent(context, DelayMoreActivity::class.java)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityBooksMoreBinding = ActivityBooksMoreBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or null, the title falls back to the delay_wait_more string
        // resource.
        title = intent?.getStringExtra("title") ?: getString(R.string.delay_wait_more)
        setTitleBar(mViewBinding.titleBar, title)
        mViewBinding.titleBar.titleText.textSize = 16f
        mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(18f, 6f, true))
        mViewBinding.recyclerView.adapter = adapter
        // bindView runs before refresh so the listeners and the list collector are in place; the
        // loading indicator is dismissed by either refresh callback.
        bindView()
        refresh()
        showLoading()
    }

    fun bindView() {
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        lifecycleScope.launch {
            viewModel.recommendList.collect { list ->
                adapter.submitList(list)
                // Returning here ends only this emission's handling; the list has already been
                // submitted.
                if (exposureAttached) return@collect
                exposureAttached = true
                RvTrackersExposureTools(mViewBinding.recyclerView, lifecycle, {
                    // Indexes into the adapter's current items, so a position past their end
                    // sends nothing.
                    val items = adapter.items
                    if (items.isNotEmpty() && it < items.size) {
                        val info = items[it]
                        Trackers.sendTrackData(
                            RecNovelShow(
                                null,
                                "wait_for_free_more",
                                null,
                                null,
                                info.novelId.toString(),
                                info.id.toString(),
                                null,
                                null
                            )
                        )
                    }
                })
            }
        }
        // Registered at once, before any list arrives; it sends wait_for_free tags only for
        // positions above 0 that the adapter currently holds.
        RvTrackersExposureTools(mViewBinding.recyclerView, lifecycle, {
            if (it > 0 && adapter.items.size > it) {
                val info = adapter.items[it]
                Trackers.sendTrackData(
                    RecNovelShow(null, "wait_for_free", "wait_for_free", "wait_for_free",
                        info.novelId.toString(), info.id.toString(), null, null)
                )
            }
        })
    }

    fun refresh() {
        // true asks for the first page. A response with hasMore 1 enables load-more, and any other
        // value or a null response disables it. A null or empty list shows the empty view, so
        // hasMore 0 with no items ends with load-more off and the empty view showing.
        viewModel.requestRecommendData(true, {
            dismissLoading()
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.setEnableLoadMore(it?.hasMore == 1)
            mViewBinding.emptyView.visibility = if (it?.list.isNullOrEmpty()) View.VISIBLE else View.GONE
            mViewBinding.netErrorView.visibility = View.GONE
        }, { _, _ ->
            dismissLoading()
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.emptyView.visibility = View.GONE
            mViewBinding.netErrorView.visibility = View.VISIBLE
        })
    }

    fun loadMore() {
        // false asks for the next page; the empty and error views are left untouched, because the
        // list already has items.
        viewModel.requestRecommendData(false, {
            dismissLoading()
            mViewBinding.refreshLayout.finishLoadMore() //加载更多完毕
            mViewBinding.refreshLayout.setEnableLoadMore(it?.hasMore == 1)
        }, { _, _ ->
            dismissLoading()
            mViewBinding.refreshLayout.finishLoadMore()
        })
    }

    override fun getClassName(): String {
        // Builds a new String from a character array on each call.
        return String(charArrayOf('c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd',
            '.', 'h', 'o', 'm', 'e', '.', 'd', 'e', 'l', 'a', 'y', 'l', 'o', 'c', 'k', '.', 'D', 'e', 'l', 'a', 'y',
            'M', 'o', 'r', 'e', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y'))
    }
}
