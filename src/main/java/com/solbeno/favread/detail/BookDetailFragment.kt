/*
 * Shows one book's detail page: title, author, status and age label, tags, free or wait-free
 * countdowns, a refresh-rate summary, an expandable description, a preview of the book's opening
 * chapter and a row of recommended books. newInstance packs the book and page context into
 * arguments, onCreate reads them back into fields, and onCreateView fills the binding from the
 * book before starting the tag, chapter and recommendation loads, whose callbacks write into the
 * same binding later. Clicks on every registered view go through onViewClick, which switches on
 * the view id. The tip popup is shared between onViewClick and its own dismiss listener through
 * tipPopup and tipPopupShown.
 */
package com.solbeno.favread.detail

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import common.widget.view.listener.OnViewClick as OnViewClickListener
import app.trace.TraceLogger
import app.ui.window.PopupHelper
import app.eldalix.EldaLix
import app.banner.adapter.GridSpacingDecoration
import app.net.api.NovelMallApi
import app.reader.style.ReaderStyle
import app.util2.HtmlTextExtractor
import app.util2.dpToPx
import app.util2.formatDuration
import app.util2.formatHourMinute

import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseFragment
import com.solbeno.favread.databinding.DialogBookDetailQuestionTipBinding
import com.solbeno.favread.databinding.FragmentBookDetailBinding
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.home.more.BooksMoreActivity
import com.solbeno.favread.home.search.BooksSearchActivity
import com.solbeno.favread.net.AppAuthorNameClick
import com.solbeno.favread.net.BookDetailRecommendInfo
import com.solbeno.favread.net.BookDetailRecommendPreview
import com.solbeno.favread.net.BookDetailPreview
import com.solbeno.favread.net.ChapterListClickEvent
import com.solbeno.favread.net.ReadMoreClick
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.CryptUtils
import com.solbeno.favread.views.RvTrackersExposureTools
import com.solbeno.favread.web.WebActivity

import kotlinx.coroutines.launch

/**
 * The fragment is its own click listener, so each view given setOnClickListener(this) in
 * onCreateView is routed to onViewClick.
 */
class BookDetailFragment : BaseFragment<FragmentBookDetailBinding>(), OnViewClickListener {

    companion object {
        /**
         * Every argument goes into the Bundle under the key that onCreate reads back, and from is
         * stored as pagePos. A null novel leaves book null, and onCreateView then fills nothing.
         */
        fun newInstance(
            novel: Book?,
            position: Int,
            waitUnlockTimes: Int,
            tabId: String?,
            tabName: String?,
            mallId: String?,
            from: String?
        ): Fragment {
            val fragment = BookDetailFragment()
            val bundle = Bundle().apply {
                putParcelable("NOVEL", novel)
                putInt("POSITION", position)
                putInt("WAIT_UNLOCK_TIMES", waitUnlockTimes)
                putString("tabId", tabId)
                putString("tabName", tabName)
                putString("mallId", mallId)
                putString("pagePos", from)
            }
            fragment.arguments = bundle
            TraceLogger.mark("evsvya0_1693364401057")
            TraceLogger.mark("mpglva0_1693364401057")
            return fragment
        }
    }

    /**
     * Set from arguments in onCreate and cleared in onDestroy; every later use goes through a null
     * check or a safe call.
     */
    private var book: Book? = null
    private var position: Int = 0
    /**
     * A click passes this value straight into setDescriptionExpanded, which stores its negation,
     * so each click flips the description between its two layouts.
     */
    private var descriptionExpanded = false
    private var waitUnlockTimes = 0
    /**
     * Built by createTipPopup. It stays null when the fragment has no context at that point, and
     * the toggle in onViewClick then only flips tipPopupShown.
     */
    private var tipPopup: PopupWindow? = null
    /**
     * Set and cleared only in onViewClick, to pick between showing and dismissing on the next
     * click.
     */
    private var tipPopupShown = false
    /**
     * Replaced in onCreate by the stored argument, or by an empty string when the key is absent or
     * holds null.
     */
    private var tabId = ""
    private var tabName = ""
    private var mallId = ""
    private var pagePos = ""

    override fun createBinding(inflater: LayoutInflater): FragmentBookDetailBinding {
        return FragmentBookDetailBinding.inflate(inflater)
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.detail.BookDetailFragment"
    }

    /**
     * Builds a full-width popup whose text embeds waitUnlockTimes, so it must run after onCreate
     * has read that value. Dismissing it hides ivPopIndicator, which onViewClick shows together
     * with the popup.
     */
    private fun createTipPopup() {
        tipPopup = context?.let { context ->
            PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val binding = DialogBookDetailQuestionTipBinding.inflate(LayoutInflater.from(context))
                binding.layout.setBackgroundResource(R.drawable.round_white_top20)
                binding.content.text = getString(R.string.wait_free_tip, waitUnlockTimes.toString())
                contentView = binding.root
                // Lets a touch outside the popup dismiss it, which runs the dismiss listener
                // below.
                isOutsideTouchable = true
                setOnDismissListener {
                    this@BookDetailFragment.mViewBinding.ivPopIndicator.visibility = View.GONE
                }
            }
        }
    }

    /**
     * tvUpdateRate is shown only when book.update is 1 and gets its text only when
     * novelRefreshRate exists. tvUpdateTips is shown only for an unfinished book updated within
     * the last 2,592,000 s (30 days).
     */
    private fun updateRefreshInfo(book: Book) {
        // 更新章节提示文本
        mViewBinding.tvUpdateRate.visibility = if (book.update == 1) View.VISIBLE else View.GONE
        book.novelRefreshRate?.let { refreshRate ->
            val refreshTime = if (refreshRate.refresh_way == 2) {
                    resources.getQuantityString(R.plurals.day_hours,refreshRate.refresh_rate)
            } else {
                resources.getQuantityString(R.plurals.day_chapter,refreshRate.refresh_rate)
            }
            // refresh_chapter serves both as the plural quantity and as the first format argument,
            // followed by refresh_rate and the interval text.
            mViewBinding.tvUpdateRate.text = resources.getQuantityString(
                R.plurals.refresh_chapter_info,
                refreshRate.refresh_chapter,
                refreshRate.refresh_chapter,
                refreshRate.refresh_rate, refreshTime
            )
        }
        // updateTimestamp is in seconds, so the current millisecond time is divided by 1000. For
        // example, now 1,000,000 and updateTimestamp 400,000 give 600,000 s, which is under the
        // limit.
        val currentTimeStamp = System.currentTimeMillis() / 1000
        val updateTime = (currentTimeStamp - book.updateTimestamp)
        val isUpdating = updateTime < 2592000
        val canShowRefresh = book.completed == 0 && isUpdating
        // The text is set even when the view is hidden, using the same elapsed seconds.
        mViewBinding.tvUpdateTips.visibility = if (canShowRefresh) View.VISIBLE else View.GONE
        // 更新距上次更新的时长提示
        mViewBinding.tvUpdateTips.text = getString(
            R.string.last_update_time,
            updateTime.formatDuration(resources)
        )
    }

    /**
     * Joins the type_bg, report and illegal strings into wordCountText and turns the report part
     * into a bold, underlined link that opens the report page for the current book.
     */
    private fun setReportSpan(){
        val clickText = getString(R.string.report)
        val text = "${getString(R.string.type_bg)}${clickText}${getString(R.string.illegal)}"
        val start = text.indexOf(clickText,0)
        val end = text.indexOf(clickText,0) + clickText.length
        // start > 0 rejects both a missing match (-1) and a match at index 0, and in either case
        // wordCountText is left unchanged. end > 0 and start < end can then fail only for an empty
        // report string.
        if (start>0 && end>0 && start < end) {
            val span = SpannableString(text)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    TraceLogger.record("rqrwmd3_1693364401093")
                    context?.let { context ->
                        book?.let { novel ->
                            WebActivity.showReport(context, novel.bookId, 0L)
                        }
                    }
                    TraceLogger.record("rqrwmd3_1693364401093")
                }
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.typeface = Typeface.DEFAULT_BOLD
                    textPaint.isUnderlineText = true
                    TraceLogger.stop("hjcusb1_1693364401093")
                    TraceLogger.checkpoint("sevbyc2_1693364401093")
                }
            }, start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // LinkMovementMethod delivers taps to the ClickableSpan, and the transparent highlight
            // keeps a pressed link from drawing a background.
            mViewBinding.wordCountText.movementMethod = LinkMovementMethod.getInstance()
            mViewBinding.wordCountText.text = span
            mViewBinding.wordCountText.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * addTagViews looks names up in TypeManager, so it runs only after loadTagGroups reports
     * success. On failure no tags are added.
     */
    private fun showTagConfirmDialog(rating: Int,type:Int,tags:String){
        TypeManager.loadTagGroups(lifecycleScope){ success ->
            TraceLogger.mark("rwuwia0_1693364401088")
            if (success) {
                addTagViews(rating, type, tags)
            }
            TraceLogger.mark("rwuwia0_1693364401088")
        }
    }

    /**
     * collapse true shows introText and hides scoreText, with short_intro and an up icon on
     * readCountText. False does the reverse, with show_full_intro and a down icon.
     */
    private fun setDescriptionExpanded(collapse: Boolean) {
        descriptionExpanded = !collapse
        mViewBinding.run {
            if (collapse) {
                introText.visibility = View.VISIBLE
                scoreText.visibility = View.GONE
                readCountText.text = getString(R.string.short_intro)
                readCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0)
            } else {
                introText.visibility= View.GONE
                scoreText.visibility = View.VISIBLE
                readCountText.text = getString(R.string.show_full_intro)
                readCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            }
            // scoreText is refilled on every call, so it holds the current book's description
            // whichever branch ran.
            scoreText.text = book?.description
        }
    }

    /**
     * Ids that match none of the branches are ignored.
     */
    override fun onViewClick(view: View, viewId: Int) {
        when(viewId) {
            R.id.back_icon -> {
                // A click while the flag is set dismisses the popup through PopupHelper and
                // returns before the show branch. The flag is cleared even when no popup exists.
                if (tipPopupShown) {
                    tipPopup?.run {
                        PopupHelper.dismissPopup(this)
                    }
                    tipPopupShown = false
                    return
                }
                // The flag flips even when tipPopup is null, so the next click takes the dismiss
                // branch.
                tipPopupShown = true
                tipPopup?.run {
                    PopupHelper.showAsDropDownWithGravity(this,mViewBinding.ivPopIndicator, 0, 0, Gravity.BOTTOM)
                    mViewBinding.ivPopIndicator.visibility = View.VISIBLE
                }
            }

            R.id.update_text, R.id.last_read_text -> {
                val novel = book ?: return
                // openChapterMenu is only on BookDetailActivity, so under any other host the click
                // does nothing and sends no tracking event.
                if (activity !is BookDetailActivity) return
                (activity as BookDetailActivity).openChapterMenu(novel)
                Trackers.sendTrackData(ChapterListClickEvent(book?.bookId.toString(),"detail"))
            }

            // authorText is matched by its runtime id and title_text by resource id. Both open the
            // author page for authorUid and report the pen name, or an empty string when
            // authorInfo is null.
            R.id.title_text, mViewBinding.authorText.id -> {
                val activity = activity ?: return
                val novel = book ?: return
                RouterController.openAuthorDetail(activity, novel.authorUid)
                Trackers.sendTrackData(AppAuthorNameClick(
                    novel.authorInfo?.penName.orEmpty(),
                    novel.authorUid.toString(),
                    activity.javaClass.simpleName
                ))
            }

            // Each tap toggles the description by handing the current state to
            // setDescriptionExpanded.
            R.id.shade_view,mViewBinding.coverImage.id,R.id.intro_text -> {
                setDescriptionExpanded(descriptionExpanded)
            }
        }
    }

    /**
     * Restores what newInstance stored. A missing NOVEL leaves book null, and missing ints read as
     * 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            getParcelable<Book>("NOVEL")?.run {
                book = this
            }
            position = getInt("POSITION")
            tabId = getString("tabId","")
            tabName = getString("tabName","")
            mallId = getString("mallId","")
            waitUnlockTimes = getInt("WAIT_UNLOCK_TIMES")
            pagePos = getString("pagePos","")
            Log.d("BookDetailFragment", "onCreate: waitUnlockTimes:$waitUnlockTimes")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TraceLogger.mark("bricea0_1693364401065")
        // The root view comes from super.onCreateView. All filling below runs only when book is
        // non-null and is labelled novel so nested lambdas can refer to the book.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        book?.run novel@{
            val binding = mViewBinding
            binding.run {
                titleText.text = title
                val statusText = if (isCompleted()) {
                    getString(R.string.serial_completed)
                }else {
                    getString(R.string.ongoing)
                }
                // Ratings 1 to 4 map to an age label, and any other value gives null, which hides
                // tvStatue and vAuthor2 below. addTagViews repeats the same mapping.
                val typeText = when(rating) {
                    1 -> "4+"
                    2 -> "12+"
                    3 -> "16+"
                    4 -> "18+"
                    else -> null
                }
                authorText.text =  authorInfo?.penName
                categoryText.text = statusText
                // The publisher line needs a non-blank businessName and isShowBusiness equal to
                // "1". TextUtils.equals also accepts a null isShowBusiness.
                if (businessName.isNullOrBlank() || !TextUtils.equals("1",isShowBusiness)) {
                    tvPub.visibility = View.GONE
                    vAuthor.visibility = View.GONE
                } else {
                    vAuthor.visibility = View.VISIBLE
                    tvPub.visibility = View.VISIBLE
                    tvPub.text = getString(R.string.recommend_for, businessName)
                }
                if (typeText != null) {
                    tvStatue.visibility = View.VISIBLE
                    tvStatue.text = typeText
                    vAuthor2.visibility = View.VISIBLE
                }else {
                    tvStatue.visibility = View.GONE
                    vAuthor2.visibility = View.GONE
                }
                // The members are assigned in code, so hiding secondaryGroup later, as
                // loadRecommendData does, hides nestedHost, the title bar layout and divider5
                // together.
                secondaryGroup.setReferencedIds(intArrayOf(nestedHost.id,titleBar.titleLayout.id,divider5.id))
                group.setReferencedIds(intArrayOf(divider5.id,chapterTitleText.id,chapterContentText.id,dividerRate.id,readMoreText.id))
                barrier.setReferencedIds(intArrayOf(introText.id,scoreText.id))
                rankText.text = getString(R.string.update_chapter_count, chapterNum)
                tags?.run {
                    showTagConfirmDialog(rating, type, this)
                }
                // Every promotion view starts hidden, and at most one of the three branches below
                // reveals its own set.
                ivFreeTag.visibility = View.GONE
                tvWholeFree.visibility = View.GONE
                updateTimeView.visibility = View.GONE
                tvRemainTime.visibility = View.GONE
                ivQuestion.visibility = View.GONE
                // An active cached reading card takes priority over the book's own free flags.
                if (HomeActivity.cachedReadingCard?.isActive == true) {
                    ivFreeTag.visibility = View.VISIBLE
                    ivFreeTag.setImageResource(R.drawable.ic_share_pink)
                    updateTimeView.visibility = View.VISIBLE
                    tvRemainTime.visibility = View.VISIBLE
                    HomeActivity.cachedReadingCard?.run {
                        // costTime is milliseconds since isFreeTime, so it is divided by 1000
                        // before being taken from expiredAt - currentTime. For example, 10,000 -
                        // 9,000 - 200,000/1000 gives 800 s. Zero or less starts no countdown.
                        val costTime = System.currentTimeMillis() - isFreeTime
                        val waitTime = (expiredAt - currentTime - costTime / 1000).toLong()
                        if (waitTime > 0) {
                            updateTimeView.startCountdown(waitTime)
                        }
                    }
                    updateTimeView.setLifecycleRegistry(lifecycle)
                    // When the countdown ends, this hides the tag, the timer and its label.
                    updateTimeView.setCallbacks {
                        TraceLogger.mark("alibda0_1693364401058")
                        TraceLogger.checkpoint("tkldkc2_1693364401058")
                        ivFreeTag.visibility = View.GONE
                        updateTimeView.visibility = View.GONE
                        tvRemainTime.visibility = View.GONE
                    }
                }else {
                    // isFree 1 counts down from the book's freeTime and shows tvWholeFree only
                    // when freeMode is 1.
                    if (book?.isFree == 1) {
                        ivFreeTag.visibility = View.VISIBLE
                        updateTimeView.visibility = View.VISIBLE
                        tvRemainTime.visibility = View.VISIBLE
                        tvWholeFree.visibility = if (book?.freeMode == 1) View.VISIBLE else View.GONE
                        book?.freeTime?.run {
                            updateTimeView.startCountdown(this)
                        }
                        updateTimeView.setLifecycleRegistry(lifecycle)
                        updateTimeView.setCallbacks {
                            TraceLogger.checkpoint("vqslvc2_1693364401056")
                            ivFreeTag.visibility = View.GONE
                            updateTimeView.visibility = View.GONE
                            tvRemainTime.visibility = View.GONE
                        }
                    }else {
                        // Wait-free books get a fixed label built from nextWaitTime, plus
                        // ivQuestion, with no countdown.
                        if (book?.isWaitFree == 1) {
                            ivFreeTag.visibility = View.VISIBLE
                            tvRemainTime.visibility = View.VISIBLE
                            ivQuestion.visibility = View.VISIBLE
                            ivFreeTag.setImageResource(R.drawable.ic_share_arrow_down)
                            tvRemainTime.text = getString(R.string.refresh_tip2, nextWaitTime.formatHourMinute())
                        }
                    }
                }
                updateRefreshInfo(this@novel)
                // Runs after onCreate has set waitUnlockTimes, which the popup text needs.
                createTipPopup()
                // Deferred with post so the ellipsis check runs after layout. A cut-off intro
                // makes readCountText visible as the toggle, and an intro that fits is set
                // straight to setDescriptionExpanded(true).
                wordCountText.post {
                    introText.text = this@novel.description
                    if (introText.isEllipsized) {
                        readCountText.visibility = View.VISIBLE
                    } else {
                        setDescriptionExpanded(true)
                    }
                }
                readCountText.setOnClickListener(this@BookDetailFragment)
                rankText.setOnClickListener(this@BookDetailFragment)
                categoryText.setOnClickListener(this@BookDetailFragment)
                coverImage.setOnClickListener(this@BookDetailFragment)
                authorText.setOnClickListener(this@BookDetailFragment)
                scoreText.setOnClickListener(this@BookDetailFragment)
                introText.setOnClickListener(this@BookDetailFragment)
                ivQuestion.setOnClickListener(this@BookDetailFragment)
                setReportSpan()
                // Both loads start network requests bound to lifecycleScope.
                loadChapterText(this@novel)
                loadRecommendData()
            }
        }
        return rootView
    }

    /**
     * Clearing book sends later callbacks that read it, such as the report link or the
     * recommendation filter, down their null paths.
     */
    override fun onDestroy() {
        super.onDestroy()
        book = null
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.root.requestLayout()
    }

    /**
     * Styles the preview from ReaderStyle and ReadomConfig, then requests chapter content with 0
     * as the second argument and a fresh 16-character key. The key is sent RSA-encrypted and kept
     * locally to verify and decrypt the reply.
     */
    private fun loadChapterText(novel: Book) {
        val binding = mViewBinding
        binding.chapterContentText.letterSpacing = ReaderStyle.textScale
        binding.run {
            chapterContentText.textSize = ReaderStyle.contentMargin.toFloat()
            chapterContentText.typeface = ReadomConfig.fontList[1]
            chapterTitleText.typeface = ReadomConfig.fontList[1]
        }
        lifecycleScope.launch {
            // The key lives only in this coroutine, so the success callback can check and decrypt
            // only the reply to this request.
            val aseKey = CryptUtils.randomString(16)
            RetrofitManager.request(NovelMallApi::class.java, { networkService ->
                networkService.getChapterContent(
                    novel.bookId,0,CryptUtils.rsaEncrypt(aseKey), lastBookPageName = "detail"
                )
            }, { response ->
                response.data?.run {
                    binding.chapterTitleText.text = title
                    // 校验返回内容与本次密钥是否匹配
                    if (CryptUtils.md5Hex(aseKey + "#" + unlock) == check) {
                        val plainText = CryptUtils.decryptAes(content,aseKey)
                        // Turns the decrypted markup into display text, with the title also passed
                        // in.
                        val text = HtmlTextExtractor.extractText(plainText,title)
                        binding.chapterContentText.text = text
                        Trackers.sendTrackData(BookDetailPreview(novel.bookId.toString()))
                     }else{
                        EldaLix.error("从网络获取章节内容校验失败:" + novel.bookId + " - 0，${unlock}, ${check}")
                    }
                }
                TraceLogger.record("rqyvyd3_1693364401139")
            }, { response ->
                EldaLix.error(
                    "从网络获取章节内容failed:" + novel.bookId + " - 0，"
                            + response.dm_error + ", " + response.error_msg
                )
                TraceLogger.stop("ytrhfb1_1693364401121")
                TraceLogger.mark("zlrera0_1693364401121")
            }, onException = { e ->
                TraceLogger.stop("vnxwqb1_1693364401146")
                EldaLix.error("error:" + novel.bookId + " - 0，" + e)
            })
            TraceLogger.stop("nbeknb1_1693364401136")
            TraceLogger.mark("kqsiwa0_1693364401136")
        }
        // Opens the reader through the HomeActivity held in instanceRef, not this fragment's
        // activity, and does nothing when that reference is empty. For example, pagePos "home"
        // gives the source "home_detail".
        mViewBinding.readMoreText.setOnClickListener {
            val activity = HomeActivity.instanceRef.get()
            if (activity != null) {
                ReadingActivity.start(activity, novel, pagePos + "_detail", 1L)
                Trackers.sendTrackData(ReadMoreClick(novel.bookId.toString()))
            }
        }
    }

    /**
     * Requests mall data with 7 and the book id (0 when book is null), takes the first crosswise
     * section and shows its books without the current one. More than four books become a two-row
     * horizontal grid 360 dp tall, and fewer give a single 180 dp row. secondaryGroup is hidden
     * when the failure callback runs or nothing is left to show.
     */
    fun loadRecommendData(){
        val adapter = CrosswiseRecAdapter(activity, startBookId = book?.bookId?.toString())
        mViewBinding.recommendList.adapter = adapter
        mViewBinding.recommendList.addItemDecoration(GridSpacingDecoration())
        RetrofitManager.request(NovelMallApi::class.java, { networkService ->
            networkService.getMallData(7,book?.bookId ?: 0)
        }, { response ->
            TraceLogger.mark("tarria0_1693364401061")
            // list is non-null only when the section leaves at least one other book, because the
            // chain ends in the exposure tracker created inside.
            var list =  response.data?.crosswise ?.takeIf { it.isNotEmpty() }?.let{ items ->
                items[0].let { data ->
                    var rec = data.list?.filter { rec ->
                        rec.bookId != book?.bookId
                    }

                    // The section title is set before filtering is checked, though secondaryGroup
                    // then hides the whole block if nothing remains.
                    mViewBinding.titleBar.subtitle.text = data.mallTitle
                    rec?.takeIf{ it.isNotEmpty() }?.let{ items ->
                        var height = dpToPx(180)
                        if (items.size>4) {
                            height *= 2
                        }
                        mViewBinding.recommendList.layoutParams.height = height
                        mViewBinding.recommendList.layoutManager = if (items.size>4) {
                            GridLayoutManager(context,2,RecyclerView.HORIZONTAL,false)
                        }else {
                            LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
                        }
                        adapter.subtitle = data.mallId.toString()
                        adapter.setBooks2(items)
                        // The preview event reports the unfiltered data.list, so it can include
                        // the current book.
                        Trackers.sendTrackData(BookDetailRecommendPreview(data.mallId.toString(),data.list.orEmpty().map {
                            BookDetailRecommendInfo(it.bookId.toString(),it.contentId.toString())
                        }))
                        mViewBinding.titleBar.moreIcon.setOnClickListener {
                            TraceLogger.checkpoint("fkhbzc2_1693364401061")
                            HomeActivity.instanceRef.get()?.let { home ->
                                BooksMoreActivity.start(home,0, data.mallId.toInt(),
                                    data.mallTitle,null,"bookDetail",
                                    "bookDetail", "detail", mallIdTracks = "${data.mallId}",lastNovelId=book?.bookId ?: 0)
                            }
                            TraceLogger.checkpoint("fkhbzc2_1693364401061")
                        }
                        // The exposure callback receives an item position, and positions past the
                        // filtered list are ignored.
                        RvTrackersExposureTools(mViewBinding.recommendList,lifecycle) {
                                TraceLogger.mark("vuayya0_1693364401148")
                                TraceLogger.stop("vffqwb1_1693364401148")
                                if (items.isNotEmpty()) {
                                    if(it < items.size) {
                                        var book = items[it]
                                        Trackers.sendTrackData(RecNovelShow(data.mallId.toString(), "detail", "bookDetail",
                                            "bookDetail", book.bookId.toString(), book.contentId.toString(), book.traceId))

                                    }
                                }
                        }
                    }
                }
            }
            if (list == null) {
                mViewBinding.secondaryGroup.visibility = View.GONE
            }
        },{
            TraceLogger.stop("yltntb1_1693364401117")
            EldaLix.errorWithTag("BookDetailFragment","fetchRecommendData fail, ${it.dm_error}, ${it.error_msg}")
            mViewBinding.secondaryGroup.visibility = View.GONE
        }, onException = {
            TraceLogger.record("rrorbd3_1693364401058")
            EldaLix.errorWithTag("BookDetailFragment","fetchRecommendData error, $it")
            TraceLogger.record("rrorbd3_1693364401058")
        }, scope = lifecycleScope)
    }

    /**
     * Appends chips to llTag in order: the type name, the age label, then each comma-separated tag
     * id that TypeManager can name, skipping unknown ids. Without a context it returns before
     * adding anything.
     */
    private fun addTagViews(rating: Int,type:Int,tags: String) {
        TraceLogger.mark("ipvaaa0_1693364401065")
        val context = context
        if (context == null) {
            TraceLogger.mark("ipvaaa0_1693364401065")
            return
        }
        val inflater = LayoutInflater.from(context)
        val typeTag = TypeManager.getTypeName(type)
        typeTag?.run {
            addTagView(this,inflater,mViewBinding.llTag)
        }
        val ratedTag = when(rating) {
            1 -> "4+"
            2 -> "12+"
            3 -> "16+"
            4 -> "18+"
            else -> null
        }
        ratedTag?.run {
            addTagView(this,inflater,mViewBinding.llTag)
        }
        // For example, "3,x" adds a chip for 3 only if getTagName("3") returns a name. An empty
        // string splits into a single empty item.
        for (item in tags.split(",")) {
            val tag = TypeManager.getTagName(item) ?: continue
            addTagView(tag,inflater,mViewBinding.llTag)
        }
        TraceLogger.mark("ipvaaa0_1693364401065")
    }

    /**
     * Inflates without attaching so that addView places the chip. Tapping the chip starts a search
     * for its text.
     */
    private fun addTagView(tag: String, inflater: LayoutInflater, parent: ViewGroup) {
        val view = inflater.inflate(R.layout.info_tag_view,parent,false)
        view.findViewById<TextView>(R.id.tag_value).run {
            text = tag
            setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD)

        }
        view.setOnClickListener {
            BooksSearchActivity.start(view.context,tag)
        }
        parent.addView(view)
    }
}
