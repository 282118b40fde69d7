/*
 * Shows a paged list of inbox messages with pull-to-refresh and load-more, leaving the box type,
 * message conversion and post-load work to subclasses. Each request goes through getInBoxMessages,
 * which sends the box type and a cursor, then either replaces the adapter's items on a refresh or
 * appends them on a load-more. The cursor returned by each successful response is kept in nextId
 * for the next load-more. Failed refreshes swap the list for an error view, whose retry button
 * starts a new refresh.
 */
package com.solbeno.favread.inbox

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.inbox.InBoxItemUIModel
import app.eldalix.EldaLix
import app.net.api.NovelMallApi
import app.trace.ui.ClassNameProvider
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentInboxBinding
import com.solbeno.favread.net.InboxShow
import com.solbeno.favread.net.service.InBoxMessageItemModel
import com.solbeno.favread.views.RvTrackersExposureTools
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 消息列表基类
 * 支持所有类型的消息
 */
abstract class BaseInboxFragment : BaseFragment<FragmentInboxBinding>(), OnRefreshLoadMoreListener, ClassNameProvider {

    /**
     * Sent as the box type on every fetch, so each subclass reads a different message box.
     */
    abstract fun getMessageBoxType(): Int

    /**
     * Cursor from the last successful response; onLoadMore sends it, while refresh paths send 0.
     */
    private var nextId: Long = 0
    /**
     * Only the first resume shows the loading indicator, so later resumes refresh without it.
     */
    private var firstResume = true
    private val adapter = InBoxAdapter()
    /**
     * Reset to empty on every successful refresh.
     */
    var lastRequestTag = ""

    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * Eleven dd/MM/yyyy strings, built on first access, from today back to ten days ago; for i =
     * 10 it subtracts 864,000,000 ms, which still fits in Int.
     */
    val dates: List<String> by lazy {
        mutableListOf<String>().apply {
            val now = System.currentTimeMillis()
            val day = 24 * 60 * 60 * 1000
            // 减去0-10天的时间并添加到字符串列表
            for (i in 0 until 11) {
                val dateString = dateFormat.format(now - i * day)
                add(dateString)
            }
        }
    }

    /**
     * Both the refresh and load-more animations are stopped whichever one ran. Only a failed
     * refresh hides the list behind the error view; a failed load-more keeps the items already
     * shown.
     */
    private fun showLoadFailure(isRefresh: Boolean) {
        hideLoading()
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
        if (isRefresh) {
            mViewBinding.errorView.visibility = View.VISIBLE
            mViewBinding.refreshLayout.visibility = View.GONE
        }
    }

    /**
     * Called after each successful response, once the adapter has been notified.
     */
    abstract fun onMessagesLoaded()

    /**
     * The returned items are appended to the adapter in the order given.
     */
    abstract fun convertMessages(messages: List<InBoxMessageItemModel>): List<InBoxItemUIModel>

    override fun createBinding(inflater: LayoutInflater): FragmentInboxBinding {
        return FragmentInboxBinding.inflate(inflater)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getInBoxMessages(nextId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getInBoxMessages(0)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            showLoading2()
            firstResume = false
        }
        // Every resume requests from cursor 0, so this is always a full
        // refresh.
        getInBoxMessages(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.errorView.setOnRefreshClickListener { onRefreshClick(it) }
        mViewBinding.emptyView.setText(getString(R.string.in_box_empty))
        // Reports an InboxShow event with the id, type and source of an item at the exposed
        // position.
        RvTrackersExposureTools(
            mViewBinding.recyclerView,
            this.lifecycle
        ) { position ->
            val list = adapter.items
            // Skips positions outside the current item list, which can change between exposure and
            // callback.
            if (position >= 0 && position < list.size) {
                val item = list[position]
                Trackers.sendTrackData(
                    InboxShow(
                        item.msgId,
                        item.type.toString(),
                        item.msgSource
                    )
                )
                Log.e("inboxShow","${item.msgId},${item.type},${item.msgSource}")
            }
        }
    }

    private fun onRefreshClick(view: View) {
        showLoading2()
        getInBoxMessages(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getInBoxMessages(nextId: Long) {
        // Cursor 0 marks a refresh: the list is cleared before new items are added; any other
        // cursor appends.
        val isRefresh = nextId == 0L
        RetrofitManager
            .request(NovelMallApi::class.java, {
                fetchInboxMessages(getMessageBoxType(), nextId)
            }, {
                val data = it.data
                // A response without data takes the same failure path as a failed request.
                if (data == null) {
                    EldaLix.error("getInBoxMessages:${nextId} fail, errorCode:${it.dm_error} errorMsg:${it.error_msg}")
                    showLoadFailure(isRefresh)
                    return@request
                }
                hideLoading()
                this.nextId = data.nextId
                // Load-more stays enabled only when hasMore equals exactly 1.
                mViewBinding.refreshLayout.setEnableLoadMore(data.hasMore == 1)
                mViewBinding.errorView.visibility = View.GONE
                val messages = data.messages
                if (isRefresh) {
                    lastRequestTag = ""
                    mViewBinding.refreshLayout.finishRefresh()
                    adapter.items.clear()
                } else {
                    mViewBinding.refreshLayout.finishLoadMore()
                }
                // A null message list adds nothing, but the empty-state views below are still
                // updated.
                messages?.apply {
                    adapter.items.addAll(convertMessages(this))
                }
                // The empty view and the list are toggled opposite each other, so exactly one is
                // visible.
                mViewBinding.emptyView.visibility =
                    if (adapter.items.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                mViewBinding.refreshLayout.visibility =
                    if (adapter.items.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                adapter.notifyDataSetChanged()
                // Runs after the list has been redrawn, so subclasses see the updated adapter
                // items.
                onMessagesLoaded()
            }, {
                EldaLix.error("getInBoxMessages:${nextId} fail, errorCode:${it.dm_error} errorMsg:${it.error_msg}")
                showLoadFailure(isRefresh)
            }, onError = {
                EldaLix.error("getInBoxMessages:${nextId} error, $it")
                showLoadFailure(isRefresh)
            }, lifeCycleOwner = lifecycleScope
        )
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.inbox.BaseInboxFragment"
    }

}
