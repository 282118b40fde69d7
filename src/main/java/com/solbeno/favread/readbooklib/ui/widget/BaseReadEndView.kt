/*
 * Shows the end-of-book panel of the reader: a horizontal strip of recommended books, the finished
 * or ongoing status with last-update text, and an urge-update button with a press-and-hold thumb
 * animation. Subclasses supply every view as an abstract property, and the hosting activity
 * supplies data and actions through CallBack. On construction, recommendations are fetched and, on
 * the main thread, the strip, listeners and first recommended book are set up. After that, setEnd
 * and applyTheme fill the status text and colours. The companion's currentBook is shared by all
 * instances and is reread when a view is attached.
 */
package com.solbeno.favread.readbooklib.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.adapter.PaddingItemDecoration
import app.readend.adapter.ReadEndBookAdapter
import app.util2.formatCount
import app.util2.formatDuration
import app.util2.getActivityFromView
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.UrgeUpdateClick
import com.solbeno.favread.net.UrgeUpdateShow
import com.solbeno.favread.readbooklib.Coroutine
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.ui.EndViewRecyclerView
import com.solbeno.favread.readbooklib.ui.IReadCallback
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.views.EllipsizeTextLayout
import com.solbeno.favread.views.RvTrackersExposureTools
import com.solbeno.favread.views.thumb.ArticleRl
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers

/**
 * 阅读结束界面
 */
@SuppressLint("ClickableViewAccessibility")
abstract class BaseReadEndView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ArticleRl.ClickCallback, Runnable {

    /**
     * The activity found from this view is cast to CallBack, so constructing the view in an
     * activity that does not implement CallBack makes the cast throw.
     */
    private val callBack: CallBack = this.getActivityFromView() as CallBack

    /**
     * Read once at construction and 0L when the provider has no book; both are used for tracking,
     * and bookId also keys the stored urge flag, so a later book change in the provider does not
     * reach them.
     */
    private val bookId = callBack.readBookSourceProvider().getBook()?.bookId ?: 0L
    private val source = callBack.readBookSourceProvider().source

    /**
     * A tapped recommendation shows its title and author, asks the host to load its first chapter
     * with isFirst false, and becomes currentBook so that onAttachedToWindow can restore it.
     */
    private val recommendAdapter = ReadEndBookAdapter(arrayListOf()) { book ->
        bindBook(book)
        callBack.loadRecommendFirstChapter(book, false)
        currentBook = book
    }

    init {
        // 获取推荐列表
        Coroutine.async {
            // The result is handled on Dispatchers.Main, so all view setup below runs on the main
            // thread only after the fetch completes; until then no adapter, click or touch
            // listener is attached.
            callBack.fetchRecBooks()
        }.onSuccess(Dispatchers.Main) { list ->

            // 设置Type
            val typeface = ReadomConfig.instance.fontList[1]
            // Index 1 of ReadomConfig's font list is used for both the status and the last-update
            // text.
            tvEndType.typeface = typeface
            tvLastUpdate.typeface = typeface

            // 设置推荐列表
            recyclerView.adapter = recommendAdapter
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.addItemDecoration(PaddingItemDecoration())

            clLayoutEnd.setOnClickListener {
                callBack.showActionMenu()
            }

            // A null or empty list hides the strip and bottom view and stops load-more on the
            // enclosing refresh layout; otherwise the adapter's list is replaced and refreshData
            // selects the first book.
            if (list.isNullOrEmpty()) {
                viewBottom.visibility = View.GONE
                groupRecommend.visibility = View.GONE
                finishSmartRefresh()
            } else {
                viewBottom.visibility = View.VISIBLE
                groupRecommend.visibility = View.VISIBLE

                recommendAdapter.books.clear()
                recommendAdapter.books.addAll(list)
                refreshData()
            }

            // A press schedules run() after 100 ms, and run() re-posts itself every 100 ms while
            // the finger is down. A release within 100 ms shows one thumb and urges with 1; a
            // longer hold urges with articleThumbRl.clickTimes. For example, a 350 ms hold runs
            // run() at 100, 200 and 300 ms. The listener returns true, so it consumes every event.
            llUrgeBtn.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    touchDownTime = System.currentTimeMillis()
                    // The anchor is in the parent's coordinates, which the thumb layer covers: the
                    // horizontal centre and the top edge. For example, left 40 and right 240 give
                    // touchX 140f.
                    touchX = (view.left + view.right) / 2.0f
                    touchY = view.top.toFloat()
                    handler.postDelayed(this@BaseReadEndView, 100)
                }
                if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    if (System.currentTimeMillis() - touchDownTime < 100) {
                        articleThumbRl.visibility = View.VISIBLE
                        articleThumbRl.showThumb(touchX, touchY, articleThumbRl)
                        handler.removeCallbacks(this@BaseReadEndView)
                        doUrgeUpdate(1)
                    } else {
                        doUrgeUpdate(articleThumbRl.clickTimes)
                        handler.removeCallbacks(this@BaseReadEndView)
                    }
                }
                true
            }
            // Registers this view as the thumb layer's click callback, which is how
            // onUrgeCountChanged gets called.
            articleThumbRl.setClickCall(this@BaseReadEndView)
        }
    }

    /**
     * These are written only by the touch listener, which cannot fire during construction, so
     * their zero values are in place before any touch reads them.
     */
    private var touchX = 0f
    private var touchY = 0f
    private var touchDownTime = 0L


    companion object {
        /**
         * Shared across all instances; only this class can set it, through a recommendation tap or
         * refreshData.
         */
        var currentBook: Book? = null
            private set
    }

    /**
     * The host activity must implement this. The two suspend fetches are called from
     * Coroutine.async, and the other methods are called from the main thread.
     */
    interface CallBack : IReadCallback {
        suspend fun fetchRecBooks(): List<Book>?
        suspend fun fetchUrgeTimes(): Int?
        fun sendUrge(count: Int)
        fun goSettingNotification(hasAddLib: Boolean)
        fun loadRecommendFirstChapter(book: Book, isFirst: Boolean)
        fun onClose()
        fun onDiscover()
    }

    abstract val clLayoutEnd: ConstraintLayout
    abstract val clLayoutDetail: ConstraintLayout?
    abstract val viewBottom: View
    abstract val recyclerView: EndViewRecyclerView
    abstract val tvEndType: TextView
    abstract val tvLike: TextView
    abstract val textEllipsize: EllipsizeTextLayout
    abstract val tvAuthor: TextView
    abstract val tvBookName: TextView
    abstract val tvLastUpdate: TextView
    abstract val llUrgeBtn: LinearLayout
    abstract val tvUrgeTimes: TextView
    abstract val articleThumbRl: ArticleRl
    abstract val viewLeft: View
    abstract val viewRight: View
    abstract val groupRecommend: Group

    var times = 0
    /**
     * Each call adds one to times and redraws the counter, which is shown only while times is
     * above 0.
     */
    override fun onUrgeCountChanged(i: Int) {
        times++
        tvUrgeTimes.run {
            text = resources.getQuantityString(R.plurals.read_end_times, times, times.formatCount())
            visibility = if (times > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A return inside let leaves onAttachedToWindow itself. When a book was selected earlier
        // but this view has no recommendations yet, fetchUrgeTimes is skipped as well. When there
        // is no currentBook, only the refresh layout is finished.
        currentBook?.let {
            if (recommendAdapter.books.isEmpty()) {
                return
            }
            it.mallName?.let { name -> tvLike.text = name }
            bindBook(it)
            callBack.loadRecommendFirstChapter(it, true)
        } ?: finishSmartRefresh()

        fetchUrgeTimes()
    }

    /**
     * 发出催更,需要时先加架或提醒去开启通知
     */
    private fun doUrgeUpdate(times: Int) {
        // Every urge is tracked before any shelf or notification check.
        Trackers.sendTrackData(UrgeUpdateClick(bookId.toString(), source.toString()))
        // Once an urge has been stored for this bookId, later urges skip the shelf and
        // notification prompts entirely.
        if (hasSentUrge()) {
            sendUrgeAndMark(times)
        } else {
            var isCollect = false
            callBack.readBookSourceProvider().getBook()?.let {
                isCollect = it.isCollect == 1
            }
            val isOpenNotification = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // Four cases come from shelf state and notification permission. When the book is not
            // shelved and notifications are off, the urge is sent only from inside the addToLib
            // callback. In the other cases it is sent at once.
            if (!isCollect && isOpenNotification) {
                // 未加架,开启了通知,直接加架
                Coroutine.async {
                    callBack.addToLib(null, "3")
                }

                sendUrgeAndMark(times)
            } else if (isCollect && !isOpenNotification) {
                // 加架,没有开启通知,提示
                callBack.goSettingNotification(true)
                sendUrgeAndMark(times)
            } else if (!isCollect && !isOpenNotification) {
                // 未加架,没开通知,提醒加架和提醒开通知
                callBack.addToLib({
                    callBack.goSettingNotification(false)
                    sendUrgeAndMark(times)
                }, "9")
            } else {
                sendUrgeAndMark(times)
            }
        }
    }

    private fun sendUrgeAndMark(times: Int) {
        callBack.sendUrge(times)
        // For bookId 42 the key is "UrgeUpdate42", the same key that hasSentUrge reads.
        ReadomConfig.instance.mmkvLazy.value.putBoolean("UrgeUpdate$bookId", true)
    }


    /**
     * 获取这本书被催更的数量
     */
    fun fetchUrgeTimes() {
        Coroutine.async {
            callBack.fetchUrgeTimes()
        }.onSuccess(Dispatchers.Main) {
            it?.let { times ->
                this@BaseReadEndView.times = times
                tvUrgeTimes.run {
                    text = resources.getQuantityString(R.plurals.read_end_times, this@BaseReadEndView.times, times.formatCount())
                    visibility = if (this@BaseReadEndView.times > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Posted by the touch listener. Each run shows the thumb again and re-posts itself until
     * ACTION_UP or ACTION_CANCEL removes it; handler?. skips the re-post when the view has no
     * handler.
     */
    override fun run() {
        articleThumbRl.run {
            visibility = View.VISIBLE
            showThumb(touchX, touchY, articleThumbRl)
            handler?.postDelayed(this@BaseReadEndView, 100)
        }
    }

    /**
     * 通知外层的[SmartRefreshLayout]
     */
    private fun finishSmartRefresh() {
        // Walks up the ancestors to the nearest SmartRefreshLayout; when there is none, nothing
        // happens.
        var parent = parent
        while (parent != null && parent !is SmartRefreshLayout) {
            parent = parent.parent
        }
        if (parent != null && parent is SmartRefreshLayout) {
            parent.finishLoadMore()
            parent.setEnableLoadMore(false)
        }
    }

    /**
     * The theme is applied first, then the status text is set. A completed book hides the urge
     * button. Otherwise the button is shown, the last-update text is filled, and an exposure event
     * is sent on each call.
     */
    fun setEnd(book: Book?) {
        applyTheme()
        recommendAdapter.notifyDataSetChanged()
        if (book?.isCompleted() == true) {
            tvEndType.text = resources.getString(R.string.reading_end_type_complete)
            llUrgeBtn.visibility = GONE
        } else {
            tvEndType.text = resources.getString(R.string.reading_end_type_incomplete)
            llUrgeBtn.visibility = VISIBLE
            updateLastUpdateText(book)
            Trackers.sendTrackData(UrgeUpdateShow(bookId.toString(), source.toString()))
        }
    }

    private fun hasSentUrge(): Boolean {
        return ReadomConfig.instance.mmkvLazy.value.getBoolean("UrgeUpdate$bookId", false)
    }

    /**
     * Selects the first book as currentBook, loads its first chapter with isFirst true, and
     * attaches an exposure tracker that reports a shown position only while it is inside the list.
     */
    fun refreshData() {
        val list = recommendAdapter.books
        if (list.isEmpty()) return
        recommendAdapter.notifyDataSetChanged()
        list[0].apply {
            currentBook = this
            mallName?.let { tvLike.text = it }
            bindBook(this)
            callBack.loadRecommendFirstChapter(this, true)
        }

        RvTrackersExposureTools(recyclerView, this.getActivityFromView()?.lifecycle) {
            if (list.isNotEmpty() && it < list.size) {
                val book = list[it]
                Trackers.sendTrackData(
                    RecNovelShow(
                        mall_id = book.mallId.toString(),
                        page = "book_end",
                        novel_id = book.bookId.toString(),
                        content_id = book.contentId.toString(),
                        track_id = book.traceId
                    )
                )
            }
        }
    }

    private fun bindBook(book: Book) {
        tvBookName.text = book.title
        if (!TextUtils.isEmpty(book.penName)) {
            tvAuthor.text = book.penName
            tvAuthor.visibility = View.VISIBLE
        } else {
            tvAuthor.visibility = View.GONE
        }
        // Posted on tvEndType so that the description and background are set on a later
        // main-thread pass, not within this call.
        tvEndType.post { updateDescriptionBackground(this@BaseReadEndView, book) }
    }

    private fun updateDescriptionBackground(view: BaseReadEndView, book: Book) {
        view.textEllipsize.mText = book.description

        val clLayoutEnd = view.clLayoutEnd
        // 没有详情区且有简介时,按主题设置背景
        if (view.clLayoutDetail == null && book.description.isNotEmpty()) {
            // Only themeModel 0 and 1 change the background here; any other value leaves it as it
            // is.
            when (ReadomConfig.instance.themeModel) {
                0 -> clLayoutEnd.setBackgroundResource(R.drawable.reading_sp_e8f1ff_10)
                1 -> clLayoutEnd.setBackgroundResource(R.drawable.reading_sp_2b2b2b_10)
            }
        }
    }

    private fun updateLastUpdateText(book: Book?) {
        book?.run {
            // Refresh-rate data wins when present with a non-zero rate, and refresh_way 2 picks
            // the hour wording over the day wording. Otherwise the elapsed seconds since
            // updateTimestamp are used.
            if (novelRefreshRate != null && novelRefreshRate?.refresh_rate != 0) {
                novelRefreshRate?.run {
                    val time = if (refresh_way == 2) {
                        resources.getQuantityString(R.plurals.read_end_last_update_hour, refresh_rate)
                    } else {
                        resources.getQuantityString(R.plurals.read_end_last_update_day, refresh_rate)
                    }
                    tvLastUpdate.text =
                        resources.getQuantityString(R.plurals.read_end_last_update, refresh_chapter, refresh_chapter, refresh_rate, time)
                }
            } else {
                val lastUpdateTime =
                    System.currentTimeMillis() / 1000 - updateTimestamp
                // The limit is 2,592,000 seconds. An update 3 days ago (259,200 s) on an
                // unfinished book shows the formatted duration, while 40 days ago shows the
                // no-update string.
                val isUpdateTimeOut = lastUpdateTime < 30 * 24 * 3600
                val isShowUpdateTime = completed == 0 && isUpdateTimeOut

                tvLastUpdate.text =
                    if (isShowUpdateTime) {
                        resources.getString(R.string.reading_last_update_time, lastUpdateTime.formatDuration(resources))
                    } else {
                        resources.getString(R.string.reading_no_update)
                    }
            }

        }
    }

    fun applyTheme() {
        // textEllipsize.mText is filled by the posted updateDescriptionBackground, so this depends
        // on whether a book has already been bound.
        val isEllipsize = clLayoutDetail == null && textEllipsize.mText?.isNotEmpty() == true
        val authorIcon: Int
        val accentColorRes: Int
        val titleColor: Int
        val subTitleColor: Int
        // themeModel 0 and 1 have their own colour sets; any other value falls to the third set.
        when (ReadomConfig.instance.themeModel) {
            0 -> {
                accentColorRes = R.color.color_4c7fff
                titleColor = ContextCompat.getColor(context, R.color.color_79878e)
                subTitleColor = ContextCompat.getColor(context, R.color.color_bcbac6)
                authorIcon = 2131689659
                clLayoutEnd.setBackgroundResource(if (isEllipsize) R.drawable.reading_sp_e8f1ff_10 else 2131100285)
                clLayoutDetail?.setBackgroundResource(R.drawable.reading_sp_e8f1ff_10)
                viewBottom.setBackgroundResource(R.drawable.reading_sp_ffffff_3)
            }
            1 -> {
                accentColorRes = R.color.color_fff6a2
                titleColor = ContextCompat.getColor(context, R.color.color_947f4e)
                subTitleColor = ContextCompat.getColor(context, R.color.color_9a926b)
                authorIcon = 2131689659
                clLayoutEnd.setBackgroundResource(if (isEllipsize) R.drawable.reading_sp_2b2b2b_10 else 2131100287)
                clLayoutDetail?.setBackgroundResource(R.drawable.reading_sp_2b2b2b_10)
                viewBottom.setBackgroundResource(R.drawable.reading_sp_262626_3)
            }
            else -> {
                accentColorRes = 2131100262
                titleColor = ContextCompat.getColor(context, 2131100263)
                subTitleColor = ContextCompat.getColor(context, 2131100264)
                authorIcon = 2131689673
                clLayoutEnd.setBackgroundResource(2131100286)
                clLayoutDetail?.setBackgroundResource(2131100286)
                viewBottom.setBackgroundResource(2131231028)
            }
        }

        // accentColorRes holds a resource id, not a color int, so it is resolved here. viewLeft
        // and viewRight take the id directly.
        val accentColor = ContextCompat.getColor(context, accentColorRes)
        tvEndType.setTextColor(accentColor)
        tvLike.setTextColor(accentColor)
        tvBookName.setTextColor(accentColor)
        viewLeft.setBackgroundResource(accentColorRes)
        viewRight.setBackgroundResource(accentColorRes)

        // The description text takes the title colour, and the last-update and author texts take
        // the subtitle colour.
        textEllipsize.setTextColor(titleColor)

        tvLastUpdate.setTextColor(subTitleColor) //上次更新
        tvAuthor.setTextColor(subTitleColor)
        tvAuthor.setCompoundDrawablesWithIntrinsicBounds(authorIcon, 0, 0, 0)
    }
}
