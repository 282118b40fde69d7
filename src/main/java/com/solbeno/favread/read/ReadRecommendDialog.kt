/*
 * Shows a bottom-sheet dialog that recommends novels while reading. It uses two synchronized
 * pagers: vpCover holds the covers and autoViewPager holds one ReadRecommendFragment per item. The
 * caller passes items, mallId and title through showWithItems, which shows the dialog at once.
 * onViewCreated then sizes the sheet and calls initViews, which wires the clicks and pager
 * listeners and finally calls setupItems to theme the views, fill both adapters and send the show
 * events. Swipes on autoViewPager are forwarded, scaled down, to vpCover, and a tap on a cover
 * selects that page in both pagers; confirm opens the current cover's novel, and close dismisses
 * and calls onCancel.
 */
package com.solbeno.favread.read

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.trace.TraceLogger
import app.ui.FragmentAdapter
import app.ui.book.CoverPagerAdapter
import app.reader.style.ReaderStyle
import app.util2.ViewPagerScaleTransformer
import app.trace.ui.ClassNameProvider
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogReadRecommendBinding
import com.solbeno.favread.net.ReadBackClickEvent
import com.solbeno.favread.net.ReadBackEvent
import com.solbeno.favread.net.ReadBackInfo
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.ReadPopupItem
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.widget.AutoViewPager

/**
 * 读中推荐弹窗
 */
open class ReadRecommendDialog : BottomSheetDialogFragment(), AutoViewPager.OnTouchUpListener, ClassNameProvider {

    /**
     * Set in onCreateView; every view access goes through it, so no method that touches views may
     * run before that.
     */
    lateinit var viewBinding: DialogReadRecommendBinding

    /**
     * Passed to each page fragment and sent with every tracking event; stays 0 until showWithItems
     * sets it.
     */
    private var mallId = 0

    private var title: String? = null

    /**
     * One entry per page in both pagers, in the same order, so a page index also indexes this
     * list.
     */
    private var items: List<ReadPopupItem> = arrayListOf()

    /**
     * onConfirm runs after the confirm tap has dismissed the dialog and opened the novel; onCancel
     * runs after the close tap has dismissed it.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Invoked from onDismiss after the base class has handled the dismissal.
     */
    var dismissCallback: ((dialog: DialogInterface) -> Unit)? = null

    /**
     * The three theme methods differ only in background drawable, title color and close icon; the
     * night theme reuses the default close icon.
     */
    private fun applyDefaultTheme() {
        viewBinding.apply {
            contentFrame.setBackgroundResource(R.drawable.bg_read_recommend_default)
            textView2.setTextColor(ContextCompat.getColor(root.context, R.color.color_00141A))
            imageView.setImageResource(R.mipmap.ic_bg_recommend_close_default)
        }
    }

    private fun applyPaperTheme() {
        viewBinding.apply {
            contentFrame.setBackgroundResource(R.drawable.bg_read_recommend_paper)
            textView2.setTextColor(ContextCompat.getColor(root.context, R.color.color_4F3C2B))
            imageView.setImageResource(R.mipmap.ic_bg_recommend_close_paper)
        }
    }

    private fun applyNightTheme() {
        viewBinding.apply {
            contentFrame.setBackgroundResource(R.drawable.bg_read_recommend_night)
            textView2.setTextColor(ContextCompat.getColor(root.context, R.color.color_C9CFE7))
            imageView.setImageResource(R.mipmap.ic_bg_recommend_close_default)
        }
    }

    /**
     * Called by autoViewPager when a touch ends. It finds the cover child whose on-screen
     * rectangle holds the raw touch point and selects that index in both pagers, treating the
     * child index as the page index. This holds while every page stays instantiated (see
     * offscreenPageLimit in setupItems). A touch outside every cover changes nothing.
     */
    override fun onTouchUp(ev: MotionEvent) {
        val tmpRect = Rect()
        for (index in 0 until (viewBinding.vpCover.childCount)) {
            viewBinding.vpCover[index].getGlobalVisibleRect(tmpRect)
            if (tmpRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                viewBinding.vpCover.currentItem = index
                viewBinding.autoViewPager.currentItem = index
                ev.recycle()
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the dialog to pick it up.
        setStyle(STYLE_NO_TITLE, R.style.RecommendNovelDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogReadRecommendBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.also {
                setStyle(STYLE_NO_TITLE, 1000)
                // Matches the navigation bar to the reader's current background.
                it.navigationBarColor = ReaderStyle.effectiveBackgroundColorRes
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TraceLogger.record("vmhbld3_1693364400769")
        super.onViewCreated(view, savedInstanceState)

        dialog?.also {
            // Outside taps do not dismiss; the close and confirm buttons do.
            it.setCanceledOnTouchOutside(false)
            // 设置下滑隐藏高底高度
            val peekHeight = SizeUtils.dp2px(475f)
            // The root's parent is the sheet container that BottomSheetBehavior attaches to.
            // Without a parent the cast below cannot succeed, so a NullPointerException is thrown
            // explicitly instead.
            val parent = viewBinding.root.parent
            if (parent == null) {
                TraceLogger.record("vmhbld3_1693364400769")
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup")
            }
            BottomSheetBehavior.from(parent as ViewGroup).apply {
                // 475dp is about 1425px on a density-3 screen; the same value becomes the
                // container height below, so the peek height and the visible area match.
                this.peekHeight = peekHeight
            }
            it.window?.findViewById<View>(R.id.container)?.let { frameLayout ->
                frameLayout.setBackgroundColor(Color.TRANSPARENT)
                frameLayout.layoutParams.height = peekHeight
            }
            it.window?.apply { applyWindowLayout(this) }
        }

        initViews()
        TraceLogger.record("vmhbld3_1693364400769")
    }

    /**
     * Open so a subclass can lay out the window differently. The default fills the screen, anchors
     * the window to the bottom and dims what lies behind by only 10%; reassigning attributes at
     * the end is what applies the size change.
     */
    open fun applyWindowLayout(window: Window) {
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setDimAmount(0.1f)
        window.setGravity(Gravity.BOTTOM)
        window.attributes = attributes
    }

    /**
     * Wires the buttons and pagers, then calls setupItems last to theme and fill them.
     */
    private fun initViews() {
        viewBinding.autoViewPager.click = this
        // In both handlers dismissal comes first, so the callbacks run while the dialog is already
        // closing.
        ClickGlobalListener.attachClickListener(viewBinding.imageView) {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
        ClickGlobalListener.attachClickListener(viewBinding.textView1) {
            dismissAllowingStateLoss()
            openCurrentNovel()
            onConfirm?.invoke()
        }
        viewBinding.vpCover.setPageTransformer(false, ViewPagerScaleTransformer(0.85f, SizeUtils.dp2px(12f)))
        // One listener both forwards touches to vpCover and follows page selection on
        // autoViewPager.
        val pagerListener = PagerListener()
        viewBinding.autoViewPager.setOnTouchListener(pagerListener)
        viewBinding.autoViewPager.addOnPageChangeListener(pagerListener)
        setupItems()
    }

    /**
     * setupItems reads items, mallId and title when the view is created, so they are stored before
     * showNow. showNow commits synchronously. Returns this for chaining.
     */
    fun showWithItems(
        fragmentManager: FragmentManager,
        items: List<ReadPopupItem>,
        mallId: Int,
        title: String?
    ): ReadRecommendDialog {
        this.items = items
        this.mallId = mallId
        this.title = title
        showNow(fragmentManager, "recommendDialog")
        return this
    }

    /**
     * 打开铺封面的小说
     */
    private fun openCurrentNovel() {
        // Reads vpCover's page, which onPageSelected and onTouchUp keep in step with
        // autoViewPager. An index past the list does nothing; for example, with empty items idx 0
        // fails 0 < 0.
        val idx = viewBinding.vpCover.currentItem
        if (idx < items.size) {
            val current = items[idx]
            val novelId = current.novelId
            val id = current.id
            val trackId = current.trackId
            activity?.let {
                // The reader opens only while the dialog has an activity, but the click event is
                // sent either way.
                RouterController.openReader(it, novelId, "reader")
            }
            Trackers.sendTrackData(
                ReadBackClickEvent(
                    mallId.toString(),
                    id.toString(),
                    novelId.toString(),
                    trackId
                )
            )
        }
    }

    /**
     * 根据阅读主题设置样式，并填充封面和推荐内容
     */
    private fun setupItems() {
        // themeModel 0 is default, 1 is night and 2 is paper; any other value, e.g. 3, also falls
        // back to paper.
        when (ReadomConfig.themeModel) {
            0 -> applyDefaultTheme()
            1 -> applyNightTheme()
            2 -> applyPaperTheme()
            else -> applyPaperTheme()
        }

        // Falls back to the app's recommend string when no title was given.
        viewBinding.textView2.text = title ?: getString(R.string.app_recommend)
        // With no items the theme and title are still applied, but both pagers stay without
        // adapters and no tracking event is sent.
        if (items.isEmpty()) return

        val coverAdapter = CoverPagerAdapter()
        val recommendDataList = arrayListOf<Fragment>()
        val backEventDataList = arrayListOf<ReadBackInfo>()
        // Each item feeds both adapters at the same index, keeping cover and detail pages aligned,
        // and adds its ids to the batch show event.
        items.forEachIndexed { index, item ->
            coverAdapter.addCover(
                CoverPagerAdapter.CoverBean(
                    item.coverUrl,
                    item.isFree,
                    item.isWaitFree,
                    item.discount,
                    item.isAdFree
                )
            )
            recommendDataList.add(ReadRecommendFragment.newInstance(item, index, getMallId()))
            backEventDataList.add(
                ReadBackInfo(
                    item.id.toString(),
                    item.novelId.toString(),
                    item.trackId
                )
            )
        }
        val adapter = FragmentAdapter(childFragmentManager, recommendDataList)

        viewBinding.vpCover.adapter = coverAdapter
        viewBinding.autoViewPager.adapter = adapter
        // A limit of at least the item count keeps every page instantiated; 8 items give a limit
        // of 8, and 3 items a limit of 5. This lets the child indexes in onTouchUp and childCount
        // in onPageSelected cover all pages.
        viewBinding.autoViewPager.offscreenPageLimit = Math.max(5, recommendDataList.size)
        viewBinding.vpCover.offscreenPageLimit = Math.max(5, recommendDataList.size)

        // 弹框出现就上报
        Trackers.sendTrackData(ReadBackEvent(getMallId().toString(), backEventDataList))
        // 弹框展示上报
        Trackers.sendTrackData(
            RecNovelShow(
                mall_id = getMallId().toString(),
                page = "readback",
                novel_id = items.first().novelId.toString(),
                content_id = items.first().id.toString()
            )
        )
    }

    /**
     * Returns the stored mallId, which the page fragments and every tracking event use.
     */
    fun getMallId(): Int {
        TraceLogger.mark("bgbzqc2_1693364400769")
        TraceLogger.mark("firhpc2_1693364400769")
        return mallId
    }

    /**
     * Attached to autoViewPager, the detail pager, and drives vpCover from it.
     */
    private inner class PagerListener : ViewPager.OnPageChangeListener, View.OnTouchListener {

        override fun onPageScrollStateChanged(state: Int) {
            TraceLogger.record("xrdgrd3_1693364400655")
            TraceLogger.mark("mumnac2_1693364400655")
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            TraceLogger.mark("cftjlc2_1693364400655")
        }

        override fun onPageSelected(position: Int) {
            TraceLogger.mark("riyxnc2_1693364400655")
            TraceLogger.note("nweiia0_1693364400655")
            // Compares against attached cover views, not items, so a page is followed only when
            // its cover view exists. Each followed selection sends one show event for that item.
            if (viewBinding.vpCover.childCount > position) {
                viewBinding.vpCover.currentItem = position

                val item = items[position]
                Trackers.sendTrackData(
                    RecNovelShow(
                        mall_id = getMallId().toString(),
                        page = "readback", novel_id = item.novelId.toString(),
                        content_id = item.id.toString()
                    )
                )
            }
        }

        /**
         * Replays each touch on vpCover with x scaled by 0.256 and y fixed at 0, so a 400px drag
         * on the detail pager moves the covers about 102px. The copy is recycled after use, and
         * returning false leaves autoViewPager to handle the original event.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val tmp = MotionEvent.obtain(event)
            tmp.setLocation(event.x * 0.256f, 0f)
            viewBinding.vpCover.onTouchEvent(tmp)
            tmp.recycle()
            return false
        }
    }

    override fun getClassName() = "com.solbeno.favread.read.ReadRecommendDialog"
}
