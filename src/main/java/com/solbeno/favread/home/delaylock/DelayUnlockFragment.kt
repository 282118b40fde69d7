/*
 * Shows a pull-to-refresh, paged list of delay-unlock records from an activity-scoped view model,
 * with a bottom edit bar for selecting and deleting entries. refresh() and loadMore() call
 * requestDelayData with callbacks that close the refresh layout and switch between the list, empty
 * view and error view. The rows themselves arrive through the unlockList flow into the adapter.
 * Each value of the loading flow sets the bottom bar's visibility and is passed to the adapter. An
 * adapter data observer updates the bar's button texts, and onDestroyView unregisters it.
 */
package com.solbeno.favread.home.delaylock

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util2.SpaceItemDecoration
import app.util2.ToastHelper
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.FragmentDelayUnlockBinding
import com.solbeno.favread.ui.dialog.DialogTwoButton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DelayUnlockFragment : BaseFragment<FragmentDelayUnlockBinding>() {

    companion object {
        private const val TAG = "DelayUnlockFragment"
    }

    /**
     * Scoped to the hosting activity, so its flows and state outlive this fragment's view and can
     * be shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<DelayUnlockViewModel>()

    /**
     * Built once per fragment instance with the fragment lifecycle, not the view lifecycle, so it
     * outlives recreated views. The lambda it receives reloads the first page.
     */
    val adapter = DelayUnlockAdapter(lifecycle = lifecycle) {
        refresh()
    }

    /**
     * Kept so onDestroyView can detach it. The adapter survives view recreation, so without this
     * each new view would add another observer that still writes to an old binding.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun createBinding(inflater: LayoutInflater): FragmentDelayUnlockBinding =
        FragmentDelayUnlockBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        Log.e(TAG, isStateSaved.toString())
    }

    override fun onDestroyView() {
        // Unregistered before super so no adapter change can reach the binding while the view is
        // being torn down.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        setupList()
        // bindView runs first so the listeners, collectors and observer are in place before the
        // adapter is attached and the first request starts.
        refresh()
    }

    fun setupList() {
        mViewBinding.vEmpty.setText(getString(R.string.no_items_here))
        mViewBinding.recyclerList.addItemDecoration(SpaceItemDecoration(18f, 8f, true))
        mViewBinding.recyclerList.adapter = adapter
    }

    fun loadMore() {
        // Load more stays enabled only when hasMore equals 1. On failure or error the footer
        // stops, and the load-more setting is left as it was.
        viewModel.requestDelayData(false, 0, onSuccess = { _, resp ->
            hideLoading()
            mViewBinding.refreshLayout.finishLoadMore()
            mViewBinding.refreshLayout.setEnableLoadMore(resp?.hasMore == 1)
        }, onFailure = {
            hideLoading()
            mViewBinding.refreshLayout.finishLoadMore()
        }, onError = {
            hideLoading()
            mViewBinding.refreshLayout.finishLoadMore()
        })
    }

    fun refresh() {
        // On success, an empty or null list shows the empty view and hides the refresh header. On
        // failure, the empty view is always shown. On error, the full-screen error view appears
        // only if no rows are loaded yet; otherwise a toast is shown and the current rows stay.
        viewModel.requestDelayData(true, 0, onSuccess = { _, resp ->
            hideLoading()
            mViewBinding.netErrorView.isVisible = false
            mViewBinding.vEmpty.isVisible = resp?.list.isNullOrEmpty()
            mViewBinding.refreshLayout.setEnableLoadMore(resp?.hasMore == 1)
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.refreshHeader?.view?.isVisible = resp?.list.isNullOrEmpty().not()
        }, onFailure = {
            hideLoading()
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.setEnableLoadMore(false)
            mViewBinding.vEmpty.isVisible = true
            mViewBinding.netErrorView.isVisible = false
            mViewBinding.refreshLayout.refreshHeader?.view?.isVisible = false
        }, onError = {
            hideLoading()
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.setEnableLoadMore(false)
            mViewBinding.refreshLayout.refreshHeader?.view?.isVisible = false
            if (adapter.items.isEmpty()) {
                mViewBinding.netErrorView.isVisible = true
                mViewBinding.vEmpty.isVisible = false
                // The retry button on the error view starts the same first-page request again.
                mViewBinding.netErrorView.setOnRefreshClickListener {
                    refresh()
                }
            } else {
                ToastHelper.showResId(R.string.cr_loading_net_error)
            }
        })
        // Started after the request is issued. Every callback of refresh() calls hideLoading().
        showLoading2()
    }

    fun bindView() {
        // 设置下拉刷新监听
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })

        mViewBinding.actionText.setOnClickListener {
            adapter.toggleSelectAll()
        }

        context?.let { ctx ->
            mViewBinding.titleText.setOnClickListener {
                val title = getString(R.string.delete_the_selected_items)
                val cancelText = getString(R.string.cancel)
                val confirmText = getString(R.string.clear)
                object : DialogTwoButton(
                    context = ctx,
                    title = title,
                    cancelText = cancelText,
                    confirmText = confirmText,
                ) {
                    override fun onCancelClick() {
                        dismiss()
                    }

                    override fun onConfirmClick() {
                        dismiss()
                        // Only the rows flagged isSelected at the moment of confirming are sent
                        // for deletion. A successful delete reloads the first page.
                        val items = adapter.items.filter {
                            it.isSelected
                        }
                        viewModel.deleteData(items, success = {
                            hideLoading()
                            refresh()
                        }, fail = {
                            hideLoading()
                            ToastHelper.showResId(R.string.delay_unlock_delete_empty_fail)
                        })
                        showLoading2()
                        Log.e(TAG, "deleteData $items")
                    }
                }.show()
            }
        }

        // Collected only while the view is at least started. Each emitted value shows or hides the
        // edit bar and puts the adapter into the matching mode.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loading.collect { isLoading ->
                mViewBinding.llBottomEdit.isVisible = isLoading
                adapter.setData(null, isLoading)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.unlockList.collect {
                // The bar's current visibility is passed along, so replaced rows keep the current
                // edit mode.
                adapter.replaceItems(it, mViewBinding.llBottomEdit.isVisible)
            }
        }

        // Only full changes and range changes update the bar. Insertions and removals alone do not
        // call updateBottomBar.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                Log.e(TAG, "onChanged")
                updateBottomBar()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                Log.e(TAG, "onItemRangeChanged")
                updateBottomBar()
            }
        }.also { dataObserver = it })
    }

    fun updateBottomBar() {
        // Update the bottom edit bar according to the current selection
        val selectedList = adapter.itemList.filter {
            it.isSelected
        }
        // The 0 case is checked first, so with nothing selected the bar shows "clear" even when
        // the list has no multiType 0 rows. For example, with three multiType 0 rows: selecting
        // all three shows "delete" and "deselect all", while selecting two shows the counted
        // delete text for 2.
        when (selectedList.size) {
            0 -> {
                mViewBinding.titleText.isEnabled = false
                mViewBinding.titleText.alpha = 0.5f
                mViewBinding.titleText.text = getString(R.string.clear)
                mViewBinding.actionText.text = getString(R.string.select)
            }

            adapter.itemList.count { it.multiType == 0 } -> {
                mViewBinding.titleText.isEnabled = true
                mViewBinding.titleText.alpha = 1f
                mViewBinding.titleText.text = getString(R.string.delete)
                mViewBinding.actionText.text = getString(R.string.deselect_all)
            }

            else -> {
                mViewBinding.titleText.isEnabled = true
                mViewBinding.titleText.alpha = 1f
                mViewBinding.titleText.text =
                    getString(R.string.delete_delay_unlock_text, selectedList.size)
                mViewBinding.actionText.text = getString(R.string.select)
            }
        }
    }
}
