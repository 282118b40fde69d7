/*
 * Wraps VerticalReadContentView in a pull-to-refresh layout and turns pull gestures into chapter
 * loads: pulling down asks the activity's book source provider for the previous chapter, and
 * pulling up asks for the next. showRecommend and upRecommendContent submit page lists to the
 * content view and switch which pull directions are enabled. dismissRecommend installs a
 * RefreshEndViewFooter whose action runs the function stored by setOnReachEnd. The activity
 * callback is looked up once, lazily, and any provider call is skipped when it is null. The
 * listener is registered on attach, so pulls before attachment are not routed here.
 */
package com.solbeno.favread.readbooklib.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.eldalix.EldaLix
import app.read.page.TextPage
import app.read.view.RecommendView
import app.trace.TraceLogger
import app.util2.getActivityFromView
import com.solbeno.favread.BookApp
import com.solbeno.favread.databinding.LayoutVerticalReadViewBinding
import com.solbeno.favread.ui.refresh.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VerticalReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), OnRefreshLoadMoreListener, RecommendView {


    /**
     * attachToParent is true, so the inflated layout becomes this FrameLayout's child during
     * construction.
     */
    private val binding: LayoutVerticalReadViewBinding = LayoutVerticalReadViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * setOnReachEnd sets this, and only the footer from dismissRecommend invokes it. While it is
     * null, that footer's action does nothing.
     */
    private var scrollEndAction: (() -> Unit)? = null

    private val callbackLazy = lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.trace("alchga0_1693364400375")
        val callBack = getActivityFromView() as? IReadViewCallBack
        TraceLogger.trace("khitya0_1693364400375")
        TraceLogger.trace("ecdboa0_1693364400375")
        callBack
    }

    private val readViewCallBack get() = callbackLazy.value

    /**
     * While the footer from dismissRecommend is installed, load-more only logs and no chapter is
     * requested; otherwise it calls loadNextChapter(true).
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        TraceLogger.mark("oqdsxc2_1693364400353")
        EldaLix.infoWithTag("readEngine", "手动加载下一章")
        if (refreshLayout.refreshFooter is RefreshEndViewFooter) {
            Log.d("readEngine", "onLoadMore: todo...")
        } else {
            readViewCallBack?.readBookSourceProvider()?.loadNextChapter(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        EldaLix.infoWithTag("readEngine", "手动加载上一章")
        readViewCallBack?.readBookSourceProvider()?.loadPreChapter(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach; reattaching sets the same listener again.
        binding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(this@VerticalReadView)
        }
    }

    override fun setOnReachEnd(function: () -> Unit) {
        scrollEndAction = function
    }

    override fun showLoading() {
        // The LinearLayoutManager cast needs the content view to have been attached once, since
        // its layout manager is assigned there. return@forEachIndexed ends only the current lambda
        // call, so the scan continues: with flagged pages at indexes 2 and 5, it scrolls to 2 and
        // then to 5, leaving index 5 at the top with offset 0.
        val data=contentView.getOriginData()
        data.forEachIndexed { index, textPage ->
            // scroll to every page whose flag has bit 0x10 set
            if ((textPage.flag and 0x10) == 0x10) {
                (contentView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index,0)
                return@forEachIndexed
            }
        }
    }


    /**
     * Putting back the standard RefreshFooter replaces any RefreshEndViewFooter, so the next
     * load-more requests the next chapter again.
     */
    override fun hideLoading() {
        binding.refreshLayout.apply {
            finishRefresh()
            setRefreshFooter(RefreshFooter(context))
        }
    }

    override fun showRecommend(
        data: List<TextPage>,
        dragFromTop: Boolean,
        dragFromBottom: Boolean,
        targetPage: Int,
        resetPage: Boolean,
        doAfterFinish: ((Int) -> Unit)?
    ) {
        // Pending refresh and load-more animations finish first, then each pull direction follows
        // its flag. doAfterFinish receives targetPage only after the content view has applied the
        // list.
        binding.refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
            setEnableLoadMore(dragFromBottom)
            setEnableRefresh(dragFromTop)
            binding.readContentView.submitData(data) {
                doAfterFinish?.invoke(targetPage)
            }
        }
    }


    /**
     * dismissRecommend installs the end footer before the list is submitted. After the list is
     * applied, the refresh finishes, doAfterFinish runs, and load-more is re-enabled 500 ms later
     * on the main handler. Until then, load-more keeps whatever state it had, for example false
     * after showRecommend with dragFromBottom false.
     */
    override fun upRecommendContent(data: List<TextPage>, doAfterFinish: (() -> Unit)?) {
        binding.refreshLayout.apply {
            finishLoadMore()
            dismissRecommend()
            binding.readContentView.submitData(data) {
                finishRefresh()
                doAfterFinish?.invoke()
                BookApp.mainHandler.postDelayed({
                    setEnableLoadMore(true)
                }, 500)
            }
        }
    }

    /**
     * Only disables pull-up load-more; no scrolling happens in this method.
     */
    override fun scrollToTop() {
        TraceLogger.trace("iyzeea0_1693364400354")
        TraceLogger.mark("mwaizc2_1693364400354")
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
        }

    }

    override fun dismissRecommend() {
        binding.refreshLayout.apply {
            // The closure reads scrollEndAction when it is invoked, so a function set by
            // setOnReachEnd after this call is still used.
            setRefreshFooter(RefreshEndViewFooter(context) {
                TraceLogger.note("eppwwd3_1693364400372")
                scrollEndAction?.invoke()
                TraceLogger.trace("qgcfxa0_1693364400372")
            })
        }
    }

    /**
     * The content view ignores this update until it is initialized and attached.
     */
    override fun updateProgress(balance: Int, distance: Int) {
        binding.readContentView.updateBalance(balance, distance)
    }

    override val contentView: VerticalReadContentView
        get() {
            TraceLogger.trace("uqbaha0_1693364400354")
            TraceLogger.record("sbercb1_1693364400354")
            return binding.readContentView
        }


    override fun reloadRecommend() {
        // Rebinds all items. Before the first attach the adapter is null, so nothing happens.
        contentView.adapter?.notifyDataSetChanged()
    }

}
