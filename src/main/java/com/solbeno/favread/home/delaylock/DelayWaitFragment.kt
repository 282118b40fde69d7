/*
 * Shows a list of delay-unlock entries held by DelayUnlockViewModel, with pull-to-refresh and
 * load-more paging. The view model's unlockList StateFlow is collected for the lifetime of the
 * view, and each list it emits is passed to the adapter. The request callbacks never touch the
 * adapter, so its items come only from that flow. refresh runs on every resume, on
 * pull-to-refresh, from the adapter's callback and from the network-error retry button. Its
 * callbacks and those of loadMore settle the loading indicator, the refresh layout, and the empty
 * and error views.
 */
package com.solbeno.favread.home.delaylock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.trace.ui.ClassNameProvider
import app.util2.SpaceItemDecoration
import app.util2.ToastHelper
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentDelayUnlockBinding
import com.solbeno.favread.net.service.DelayUnlockInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DelayWaitFragment : BaseFragment<FragmentDelayUnlockBinding>(), ClassNameProvider {
    /**
     * Scoped to this fragment, so the same view model instance survives when the view is
     * recreated.
     */
    private val viewModel by viewModels<DelayUnlockViewModel>()
    /**
     * Built once per fragment instance and reused for every new view; the lambda lets the adapter
     * ask for a full reload.
     */
    private val adapter = DelayUnlockAdapter(true, lifecycle, {
        refresh()
    })

    override fun createBinding(inflater: LayoutInflater): FragmentDelayUnlockBinding {
        return FragmentDelayUnlockBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        setupViews()
    }

    private fun setupViews() {
        mViewBinding.vEmpty.setText(getString(R.string.no_items_here))
        // The spacing values work out to 18f and 8f.
        mViewBinding.recyclerList.addItemDecoration(
            SpaceItemDecoration(
                24f / 4 * 3,
                32f / 4,
                true
            )
        )
        mViewBinding.recyclerList.adapter = adapter
        // onLoadMore leads to loadMore and onRefresh leads to refresh.
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }


    private fun bindView() {
        // Using the view's lifecycle rather than the fragment's means a recreated view starts one
        // fresh collector instead of adding a second one.
        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow delivers its current list first, so the adapter is filled at once;
            // collection lasts until the view's lifecycle scope ends.
            viewModel.unlockList.asStateFlow().collect(DelayInfoCollector(this@DelayWaitFragment))
        }
    }

    /**
     * Reloads on every resume, which also covers the first time the screen is shown.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun loadMore() {
        // Unlike refresh, this shows no loading indicator, though each callback still calls
        // hideLoading. Load-more stays enabled only when hasMore == 1, so a null info disables it,
        // while failure and error leave the setting unchanged.
        viewModel.requestDelayData(
            false,
            1,
            onSuccess = { page, info ->
                hideLoading()
                mViewBinding.refreshLayout.finishLoadMore()
                mViewBinding.refreshLayout.setEnableLoadMore(info?.hasMore == 1)
            },
            onFailure = {
                hideLoading()
                mViewBinding.refreshLayout.finishLoadMore()
            },
            onError = {
                hideLoading()
                mViewBinding.refreshLayout.finishLoadMore()
            }
        )
    }

    fun refresh() {
        // The boolean is true here and false in loadMore, and both pass 1. On failure, the empty
        // view is set visible whether or not items already exist.
        viewModel.requestDelayData(
            true,
            1,
            onSuccess = { page, info ->
                hideLoading()
                mViewBinding.netErrorView.isVisible = false
                mViewBinding.vEmpty.isVisible = info?.list.isNullOrEmpty()
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.setEnableLoadMore(info?.hasMore == 1)
                mViewBinding.refreshLayout.refreshHeader?.view?.isVisible =
                    info?.list.isNullOrEmpty().not()
            },
            onFailure = {
                hideLoading()
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.setEnableLoadMore(false)
                mViewBinding.vEmpty.isVisible = true
                mViewBinding.refreshLayout.refreshHeader?.view?.isVisible = false
            },
            onError = {
                hideLoading()
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.refreshLayout.setEnableLoadMore(false)
                mViewBinding.refreshLayout.refreshHeader?.view?.isVisible = false
                if (adapter.items.isEmpty()) {
                    // With no items to show, the error view replaces the empty view. Its retry
                    // listener is set again on every such error and calls refresh.
                    mViewBinding.netErrorView.isVisible = true
                    mViewBinding.vEmpty.isVisible = false
                    mViewBinding.netErrorView.setOnRefreshClickListener {
                        refresh()
                    }
                } else {
                    // When items are already shown they stay in place, and only a toast reports
                    // the error.
                    ToastHelper.showResId(R.string.network_error_please_try_again_later)
                }
            }
        )
        // Each callback, whether success, failure or error, hides this again.
        showLoading2()
    }

    // Fully qualified name of this class, assembled from single characters.
    override fun getClassName(): String {
        return String(
            charArrayOf(
                'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd',
                '.', 'h', 'o', 'm', 'e', '.', 'd', 'e', 'l', 'a', 'y', 'l', 'o', 'c', 'k', '.', 'D', 'e', 'l', 'a', 'y',
                'W', 'a', 'i', 't', 'F', 'r', 'a', 'g', 'm', 'e', 'n', 't'
            )
        )
    }


    /**
     * Nested rather than inner, so it receives the fragment explicitly. It can still reach the
     * private adapter because a Kotlin nested class sees its outer class's private members.
     */
    class DelayInfoCollector(private val fragment: DelayWaitFragment) :
        FlowCollector<ArrayList<DelayUnlockInfo>> {
        /**
         * Runs in the coroutine launched in lifecycleScope, which uses the main dispatcher, so the
         * adapter is updated on the UI thread.
         */
        override suspend fun emit(value: ArrayList<DelayUnlockInfo>) {
            handleList(value)
        }

        private fun handleList(value: ArrayList<DelayUnlockInfo>) {
            fragment.adapter.replaceItems(value)
        }
    }
}
