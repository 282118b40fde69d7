/*
 * Shows a paged list of followed authors. onCreate wires the title bar, the error view's retry,
 * the list and the pull-to-refresh layout to this activity, then shows the loading dialog and
 * calls loadData. loadData asks FollowApi for 20 authors of the current page. Its success callback
 * either replaces the list (page 0) or appends to it, then advances page. Pull-to-refresh resets
 * page to 0 before loading, while load-more keeps the current page. Null data, a fail or an error
 * swaps the list for the network error view, so the outcome decides which of the empty, error or
 * list views is shown.
 */
package com.solbeno.favread.author

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.author.AuthorNovelAdapter2
import app.net.api.FollowApi
import app.eldalix.EldaLix
import app.trace.TraceLogger
import app.trace.ui.ClassNameProvider
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityFollowBinding
import com.solbeno.favread.net.AppMainPageShow
import com.solbeno.favread.net.service.FollowModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FollowActivity : BaseActivity<ActivityFollowBinding>(), OnRefreshLoadMoreListener, ClassNameProvider {

    companion object {
        private const val TAG = "FollowActivity"
    }

    /**
     * Index of the next page to request. It advances only after a successful response that has
     * authors, so an empty first page leaves it at 0.
     */
    private var page = 0
    /**
     * One adapter lives for the whole activity, so load-more appends to the same item list that
     * refresh clears.
     */
    private val adapter = AuthorNovelAdapter2()


    override fun getViewBinding(): ActivityFollowBinding {
        TraceLogger.trace("evwild3_1693364400601")
        val binding = inflateBinding()
        TraceLogger.trace("evwild3_1693364400601")
        return binding
    }

    /**
     * Clicks reach this hook through BaseActivity.onClick, which throttles them. btn_refresh
     * reloads using whatever value page currently holds.
     */
    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.title_first_image -> finish()
            R.id.btn_refresh -> loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ClickGlobalListener.setOnClickListener(mViewBinding.titleBar.firstImage, this)
        mViewBinding.titleBar.titleText.text = getString(R.string.author_follow_author)
        mViewBinding.emptyView.setText(getString(R.string.not_follow_yet))
        mViewBinding.netErrorView.setOnRefreshClickListener(this)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // The dialog shown here is released by dismissLoading in the success path or by
        // showErrorView on any failure.
        showLoading()
        loadData()
        Trackers.sendTrackData(AppMainPageShow("follow"))
        TraceLogger.note("anatic2_1693364400601")
        TraceLogger.record("eqkvlb1_1693364400601")
    }

    private fun loadData() {
        RetrofitManager.request(cls = FollowApi::class.java
            , radical = {
                TraceLogger.mark("dqsuwa0_1693364400567")
                val result = it.getFollowings(page, 20)
                TraceLogger.mark("dqsuwa0_1693364400567")
                result
            }
            , success = { model: BaseModel<FollowModel> ->
                TraceLogger.trace("uolpgd3_1693364400599")
                model.data?.let { followModel ->
                    dismissLoading()
                    // Page 0 means a first load or a pull-to-refresh, so old items are cleared. An
                    // answer with total 0 or no authors then shows the empty view instead of the
                    // list.
                    if (page == 0) {
                        mViewBinding.refreshLayout.finishRefresh()
                        adapter.clearItems()
                        if (followModel.total == 0 || followModel.authors.isNullOrEmpty()) {
                            mViewBinding.emptyView.visibility = View.VISIBLE
                            mViewBinding.netErrorView.visibility = View.GONE
                            mViewBinding.refreshLayout.visibility = View.GONE
                        } else {
                            mViewBinding.emptyView.visibility = View.GONE
                            mViewBinding.netErrorView.visibility = View.GONE
                            mViewBinding.refreshLayout.visibility = View.VISIBLE
                            adapter.addItems(followModel.authors)
                            page++
                        }
                    } else {
                        mViewBinding.refreshLayout.finishLoadMore()
                        mViewBinding.netErrorView.visibility = View.GONE
                        mViewBinding.refreshLayout.visibility = View.VISIBLE
                        adapter.addItems(followModel.authors)
                        page++
                    }
                    // Load-more stays enabled only while fewer items are shown than the server
                    // total. With a total of 45 and pages of 20, successive loads give 20, 40 and
                    // then 45 items, and 45 < 45 turns load-more off.
                    mViewBinding.refreshLayout.setEnableLoadMore(adapter.itemCount < followModel.total)
                } ?: showErrorView()
                TraceLogger.trace("uolpgd3_1693364400599")
            }
            , fail = { model: BaseModel<FollowModel> ->
                showErrorView()
                EldaLix.errorWithTag(TAG, "followList fail, " + model.dm_error + ", " + model.error_msg)
                TraceLogger.mark("mehaja0_1693364400563")
            }
            , error = { e ->
                showErrorView()
                EldaLix.errorWithTag(TAG, "followList error, $e")
                TraceLogger.mark("gvptya0_1693364400568")
            }
            , owner = lifecycleScope)
        TraceLogger.trace("bmwwgd3_1693364400601")
    }

    /**
     * Shared by null data, fail and error. It hides both the list and the empty view, leaving
     * netErrorView's refresh click as the way to retry.
     */
    private fun showErrorView() {
        dismissLoading()
        mViewBinding.emptyView.visibility = View.GONE
        mViewBinding.netErrorView.visibility = View.VISIBLE
        mViewBinding.refreshLayout.visibility = View.GONE
    }

    private fun inflateBinding() = ActivityFollowBinding.inflate(layoutInflater)

    /**
     * Requests the page number left by the previous success, which already points past the loaded
     * items.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting before loading makes the success branch clear the adapter instead of
        // appending.
        page = 0
        loadData()
    }

    override fun getClassName(): String {
        return FollowActivity::class.java.name
    }

}
