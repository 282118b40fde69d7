/*
 * Shows recommended novels from the first entry of the list given to show in a bottom sheet, as
 * two linked pagers: a scaled cover strip (vpCover) and a detail pager (autoPager) of
 * GuideDetailFragment pages. show stores the ads, then onCreateDialog sizes the sheet, wires the
 * listeners and calls requestData. requestData fetches the books by id and fills books,
 * trackEvents and both adapters in the same order, so one pager position indexes all of them. Page
 * changes and touches on autoPager are mirrored onto vpCover. Pulling the scroll view down far
 * enough opens the reader, the bottom image collects the current book, and dismissing reports a
 * preset book id of "0".
 */
package com.solbeno.favread.home.guide

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogAdsBinding
import com.solbeno.favread.event.BookChangeEvent
import com.solbeno.favread.net.ReadGuideColletEvent
import com.solbeno.favread.net.ReadGuideEvent
import com.solbeno.favread.net.ReadGuideReadEvent
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.net.service.NovelsModel
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.widget.AutoViewPager
import com.solbeno.favread.widget.DampScrollview
import app.trace.ui.ClassNameProvider
import app.eldalix.EldaLix as AppLog
import app.util2.ScalePageTransformer
import app.util2.ThrottleGate
import app.util2.ToastHelper
import app.ui.FragmentAdapter
import app.home.adapter.CoverPagerAdapter
import app.net.api.NovelMallApi
import com.gyf.immersionbar.ImmersionBar
import app.trace.TraceLogger
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import kotlin.math.max

/**
 * onDismiss, when set, is invoked right after dismissAllowingStateLoss hands off to the
 * superclass, before the "0" preset report is sent.
 */
class AdsDialog(private var onDismiss: (() -> Unit)? = null): BottomSheetDialogFragment(), AutoViewPager.OnTouchUpListener,
    View.OnClickListener, ClassNameProvider {

    companion object {
    }
    /**
     * Replaced by show before the dialog is created. Only element 0 is read, by requestData and
     * findContentId.
     */
    private var ads = mutableListOf<NovelRecommendData>()
    private val novelIds = ArrayList<Long>()
    /**
     * Books from the latest response, in server order. A pager position indexes this list, and
     * requestCollect flips isCollect on an entry here.
     */
    private val books = ArrayList<Book>()
    /**
     * One event per book, appended in the same order as books. A pager position selects the mall,
     * content and novel ids used for tracking, reading and collecting.
     */
    private val trackEvents = ArrayList<ReadGuideEvent>()

    private lateinit var binding: DialogAdsBinding

    /**
     * Assigned only when a request succeeds with a non-null novels list. Until then it stays
     * uninitialised.
     */
    private lateinit var coverAdapter: CoverPagerAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        binding = DialogAdsBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        // Integer arithmetic. For example, a 1920px screen with a 60px status bar gives 1920*7/8 -
        // 60 = 1620px.
        val maxHeight = ScreenUtils.getScreenHeight() * 7 / 8 - ImmersionBar.getStatusBarHeight(this)
        (binding.root.parent as ViewGroup).let { parent ->
            val behavior = BottomSheetBehavior.from(parent)
            // The peek height equals the full sheet height, so the sheet opens at full size
            // instead of a partial peek.
            behavior.setPeekHeight(maxHeight)
            // 设置 bottom_sheet 高度
            dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    bottomSheet
                        .setBackgroundColor(Color.TRANSPARENT)
                    // Fixes the sheet container's height to the same value, so the content cannot
                    // grow past 7/8 of the screen.
                    bottomSheet.layoutParams.height = maxHeight
                }
        }

        // Listeners are attached before the data request, so they are in place when the async
        // result fills the pagers. requestData reads the ads stored by show.
        setupListeners()
        requestData(ads)
        return dialog
    }

    private fun setupListeners() {
        binding.vpCover.setPageTransformer(false, ScalePageTransformer(0.9f, SizeUtils.dp2px(12f)))
        // 点击视图监听
        binding.topImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.bottomImage.setOnClickListener(this)

        // onRelease ignores positive scrollY. For zero or negative values, a magnitude above 200
        // opens the reader: -250 opens it, while -150 only restores the layer alphas.
        binding.scrollView.setICallback(object : DampScrollview.ScrollCallback {
            override fun onRelease(scrollY: Int) {
                TraceLogger.record("vmbbya0_1693364399077")
                if (scrollY > 0) {
                    TraceLogger.record("vmbbya0_1693364399077")
                    return
                }
                if (abs(scrollY) > 200) {
                    jumpReadActivity()
                }
                binding.secondLayout.setAlpha(1f)
                binding.thirdLayout.setAlpha(0f)
                TraceLogger.record("vmbbya0_1693364399077")
            }

            override fun onDrag(scrollY: Int) {
                // The ratio falls as scrollY goes negative. With a 400px secondLayout, scrollY
                // -300 gives 100/400 = 0.25, which swaps in thirdLayout. scrollY -100 gives 0.75,
                // which shows secondLayout at 0.75 opacity.
                val alpha =
                    (scrollY.toFloat() + binding.secondLayout.measuredHeight.toFloat()) / binding.secondLayout.measuredHeight.toFloat();
                if (alpha < 0.5f) {
                    binding.thirdLayout.setAlpha(1f)
                    binding.secondLayout.setAlpha(0f)
                } else {
                    binding.thirdLayout.setAlpha(0f)
                    binding.secondLayout.setAlpha(Math.min(1f, alpha))
                }
                TraceLogger.note("vvigcc2_1693364399077")
            }
        })
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            TraceLogger.track("rsxctb1_1693364399101")
            TraceLogger.note("obfkvc2_1693364399077")
            // The divider fades in over the first 300px of scroll. scrollY 150 gives alpha 0.5,
            // and anything from 300 up stays at 1.
            val height = 300
            var alpha = scrollY.toFloat() / height.toFloat();
            binding.firstDivider.setAlpha(Math.min(1f, alpha))

        });

        // Registers this dialog so AutoViewPager calls onTouchUp when a touch ends.
        binding.autoPager.click = this
        val pageListener = CoverPageListener()
        // One listener object both forwards raw touches to vpCover and mirrors page selection onto
        // it.
        binding.autoPager.setOnTouchListener(pageListener)
        binding.autoPager.addOnPageChangeListener(pageListener)
    }

    /**
     * Joins the book ids of list[0].list with commas, for example 11, 22, 33 giving "11,22,33". It
     * returns early when the list is empty or yields no ids.
     */
    fun requestData(list: List<NovelRecommendData>) {
        if (list.isEmpty()) return
        val ids = StringBuilder()
        list[0].list?.let {
            it.asSequence().forEachIndexed { index, book ->
                novelIds.add(book.bookId)
                ids.append("${book.bookId}")
                if (index < it.size -1) {
                    ids.append(",")
                }
            }
        }
        if (ids.isEmpty()) return

        // The request callbacks are tied to lifecycleScope. Success fills the pagers, while the
        // failure and error callbacks only toast and log.
        RetrofitManager.instance.request(NovelMallApi::class.java, { creator ->
            creator.getNovelsByIds(ids.toString())
        }, fun(data: BaseModel<NovelsModel>) {
            // When the response has no novels list, nothing is populated and the pagers keep no
            // adapter.
            data.data?.novels?.let {
                books.clear()
                books.addAll(it)
                val fragments = ArrayList<Fragment>()
                coverAdapter = CoverPagerAdapter()
                books.forEachIndexed { index, book ->
                    coverAdapter.addBook(book)
                    // Each fragment gets its position index, matching its slot in books,
                    // coverAdapter and trackEvents.
                    fragments.add(GuideDetailFragment.newInstance(book, index))
                    trackEvents.add(
                        ReadGuideEvent(
                            list[0].mallId.toString(),
                            findContentId(book.bookId),
                            book.bookId.toString()
                        )
                    )
                }

                //创建FragmentAdapter的对象
                val autoAdapter = FragmentAdapter(childFragmentManager, fragments)
                binding.vpCover.setAdapter(coverAdapter)
                binding.autoPager.setAdapter(autoAdapter)
                // The limit is never below the page count, so every page stays created while the
                // dialog is open.
                binding.autoPager.offscreenPageLimit = max(5, fragments.size)
                binding.vpCover.offscreenPageLimit = max(5, fragments.size)

                autoAdapter.notifyDataSetChanged()

                updateCollectButton()

                // Sends the exposure event for the first book here, because ViewPager does not
                // call onPageSelected for the initial page.
                trackEvents.firstOrNull()?.let {
                    Trackers.sendTrackData(
                        ReadGuideEvent(
                            it.mall_id,
                            it.content_id,
                            it.novel_id
                        )
                    )
                }
            }

            TraceLogger.track("uleyyb1_1693364399077")
            TraceLogger.record("rnbjea0_1693364399077")
        }, fun(failed) {
            TraceLogger.record("pqndua0_1693364399107")
            ToastHelper.showText("request data failed")
            AppLog.e("AdsDialog", "batchNovelInfo fail, ${failed?.dm_error}, ${failed?.error_msg}")
        }, null, null, fun(error) {
            ToastHelper.showText("request data failed")
            AppLog.e("AdsDialog", "batchNovelInfo error, $error")
            TraceLogger.mark("vcovfd3_1693364399084")
        }, lifecycleScope
        )
    }


    private fun jumpReadActivity() {
        // Uses the detail pager's position. If trackEvents is empty or shorter than that position,
        // nothing happens.
        val position = binding.autoPager.currentItem
        if (trackEvents.isNotEmpty() && position < trackEvents.size) {
            val trackEvent = trackEvents[position]
            // 跳转到二级页面
            val novelId = trackEvent.novel_id
            activity?.let { RouterController.openReader(it, novelId.toLong(), "deeplink") }

            Trackers.sendTrackData(
                ReadGuideReadEvent(
                    trackEvent.mall_id,
                    trackEvent.content_id,
                    trackEvent.novel_id
                )
            )

            // Reports the opened novel as the preset book. Only a success callback is given, and
            // on success it posts a BookChangeEvent with id 0.
            RetrofitManager.instance.request(NovelMallApi::class.java, { creator ->
                    val result = creator.reportPresetBook("${trackEvent.novel_id}")
                    TraceLogger.mark("mnvtsd3_1693364399102")
                    result
            }, fun(data) {
                EventBus.getDefault().post(BookChangeEvent(0L, true))
                TraceLogger.mark("sbyxxd3_1693364399096")
            })
        }
    }

    /**
     * Linear search of ads[0].list for the matching book. It returns an empty string when the
     * inner list is null or has no match.
     */
    private fun findContentId(bookId: Long): String {
        ads[0].list?.let {
            it.forEachIndexed { index, book ->
                if (book.bookId == bookId) {
                    return book.contentId.toString()
                }
            }
        }
        return ""
    }

    /**
     * Replaces the ads every time, but only shows the dialog when it is neither visible nor added.
     * showNow runs synchronously, so onCreateDialog sees the new ads.
     */
    fun show(fragmentManager: FragmentManager, ads: MutableList<NovelRecommendData>) {
        this.ads = ads
        if (!isVisible && !isAdded)
            showNow(fragmentManager, "AdsDialog")
    }

    private fun requestCollect(novelId: Long, index: Int) {
        // An out-of-range index gives a null readGuide. The collect request then sends empty mall
        // and content ids, and the tracking event carries nulls.
        val readGuide = if (index >= 0 && index < trackEvents.size) {
            trackEvents[index]
        } else {
            null
        }
        RetrofitManager.instance.request(NovelMallApi::class.java, { api ->
                val result = api.operateCollect(novelId, 1, "6", "add_user",
                    "6", "", "",
                    readGuide?.mall_id ?: "", readGuide?.content_id ?: "")
                TraceLogger.record("heojxa0_1693364399112")
                TraceLogger.record("tyoeya0_1693364399112")
                result
        },
            fun(data: BaseModel<*>) {
                // Marks the book at the requested index. updateCollectButton then redraws from
                // vpCover's current item, which is normally the same page.
                books[index].isCollect = 1;
                updateCollectButton()
                ToastHelper.showText(getString(R.string.collect_success))
                EventBus.getDefault().post(BookChangeEvent(novelId, true))
                Trackers.sendTrackData(
                    ReadGuideColletEvent(
                        readGuide?.mall_id,
                        readGuide?.content_id,
                        readGuide?.novel_id
                    )
                )
                TraceLogger.record("ltwkma0_1693364399168")
                TraceLogger.note("crqwdc2_1693364399168")
            }, fun(failed) {
            TraceLogger.track("vqqwnb1_1693364399119")
            AppLog.e("AdsDialog", "addCollect fail, ${failed?.dm_error}, ${failed?.error_msg}")
        }, null, null, fun(error) {
                TraceLogger.mark("rvjlid3_1693364399170")
            AppLog.e("AdsDialog", "addCollect error, $error")
        }, lifecycleScope
        )
    }

    override fun onClick(v: View) {
        // Clicks that ThrottleGate does not allow are dropped entirely.
        if (ThrottleGate.allowNext()) {
            when (v.id) {
                R.id.topImage -> {
                    //close
                    dismissAllowingStateLoss()
                }
                R.id.adTitleText -> {
                    //read
                    jumpReadActivity()
                }
                R.id.bottomImage -> {
                    //collect
                    val itemPos = binding.autoPager.currentItem
                    // Ignores the click before the data has loaded or when the position has no
                    // matching event.
                    if (trackEvents.isEmpty() || itemPos >= trackEvents.size) {
                        return
                    }
                    val novelId = trackEvents[itemPos].novel_id
                    requestCollect(novelId.toLong(), itemPos)
                }

            }
        }
    }

    /**
     * A collected book disables the button, so a second collect request cannot start from it. An
     * out-of-range position leaves the button as it is.
     */
    private fun updateCollectButton() {
        val pos = binding.vpCover.currentItem
        if (pos < books.size) {
            if (books[pos].isCollect == 1) {
                binding.bottomImage.setImageResource(R.drawable.collect_ok)
                binding.bottomImage.setEnabled(false)
            } else {
                binding.bottomImage.setImageResource(R.drawable.collect_default)
                binding.bottomImage.setEnabled(true)
            }
        }
    }

    /**
     * Inner class, so it can reach binding and trackEvents of the enclosing dialog.
     */
    inner class CoverPageListener: ViewPager.OnPageChangeListener, View.OnTouchListener {
        override fun onPageSelected(position: Int) {
            TraceLogger.record("ebouna0_1693364399057")
            // Syncs only when vpCover currently holds more child views than the selected position.
            if (binding.vpCover.childCount > position) {
                binding.vpCover.currentItem = position
                binding.vpCover.setCurrentItem(position, true)
                updateCollectButton()
                trackEvents[position].let {
                    Trackers.sendTrackData(
                        ReadGuideEvent(
                            it.mall_id,
                            it.content_id,
                            it.novel_id
                        )
                    )
                }
            }

            // Posts a layout request that runs after the selection handling finishes.
            binding.autoPager.post { binding.autoPager.requestLayout() }
            TraceLogger.record("ebouna0_1693364399057")
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            TraceLogger.mark("wvihrd3_1693364399057")
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // 使用内嵌 ViewPager自身的触摸事件处理
            val scaledEvent = MotionEvent.obtain(event).apply {
                // x is multiplied by a fixed factor and y is pinned to 0, so only horizontal
                // motion reaches vpCover.
                setLocation(event.x * 0.378f, 0f) // 适配缩放后的坐标
            }
            binding.vpCover.onTouchEvent(scaledEvent)
            scaledEvent.recycle()
            TraceLogger.note("ybijpc2_1693364399057")
            // Returning false lets autoPager still handle the original event itself.
            return false
        }
    }

    /**
     * Finds the cover child whose on-screen rectangle contains the raw touch point and selects
     * that child index in both pagers. Nothing happens if no child matches.
     */
    override fun onTouchUp(event: MotionEvent) {
        // 遍历所有内嵌页面的坐标
        val tempRect = Rect()
        for (i in 0 until binding.vpCover.childCount) {
            binding.vpCover[i].getGlobalVisibleRect(tempRect)

            if (tempRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                binding.vpCover.setCurrentItem(i);
                binding.autoPager.setCurrentItem(i)
                // The event is recycled only when a match is found.
                event.recycle()
                return
            }
        }

    }

    /**
     * Order: the superclass dismiss, then the onDismiss callback, then a preset report of "0". On
     * success it posts a BookChangeEvent with id 0.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        onDismiss?.invoke()
        RetrofitManager.instance.request(NovelMallApi::class.java, { creator ->
                val result = creator.reportPresetBook("0")
                TraceLogger.record("fdjqja0_1693364399100")
                TraceLogger.note("xnhujc2_1693364399100")
                result
        }, fun(data) {
            EventBus.getDefault().post(BookChangeEvent(0L, true))
            TraceLogger.mark("wususd3_1693364399075")
        })
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.home.guide.AdsDialog"
    }
}
