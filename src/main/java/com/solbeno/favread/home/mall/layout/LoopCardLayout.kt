/*
 * Shows a horizontal carousel of book covers in a ViewPager2, with the selected book's title and
 * description below it and a countdown in the header. bind stores the page info and the
 * recommendation data, gives the book list to CoverAdapter, then posts a reset to the first page.
 * Each page selection goes through updateCurrentBook, which records currentPosition, fills the
 * text views and sends a show event. openCurrentBook depends on that currentPosition, and it is
 * reached from the selected cover, the read view and the description. The more button works only
 * after bind has stored recommendData.
 */
package com.solbeno.favread.home.mall.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.BindingViewHolder
import app.util2.ViewPager2FadeTransformer
import app.util2.dpToPx
import app.util2.setOnSafeClickListener
import app.trace.TraceLogger
import com.blankj.utilcode.util.ScreenUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemBannerCardBinding
import com.solbeno.favread.databinding.LayoutLoopCardBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.more.BooksMoreActivity
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.readbooklib.data.entities.Book

/**
 * 首页轮播封面的布局
 */
class LoopCardLayout : LinearLayout {

    /**
     * Every constructor also runs the property initializers and the init block below, so the
     * binding is inflated and the pager is set up however the view is created.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 监听器，处理项目点击事件
    class CoverAdapter(private val onItemClick: ((Book, Int) -> Unit)?) : RecyclerView.Adapter<
            BindingViewHolder<ItemBannerCardBinding>>() {

        // The third argument, false, leaves attaching the card to the RecyclerView, which adds it
        // as a page itself.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BindingViewHolder<ItemBannerCardBinding> {
            return BindingViewHolder(
                ItemBannerCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        val books = ArrayList<Book>()
        // An empty list is ignored, so the covers already shown stay in place. A non-empty list
        // replaces the whole list and rebinds every item.
        fun setBooks(books: List<Book>) {
            if (books.isNotEmpty()) {
                this.books.clear()

                this.books.addAll(books)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            TraceLogger.info("zyjwhc2_1693364399446")
            return books.size
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder<ItemBannerCardBinding>,
            position: Int,
        ) {
            // 绑定项
            val book = books[position]
            holder.binding.coverImage.setImageURI(book.coverUrl)
            // The listener keeps the position it was bound with and hands it to the layout's
            // callback, which chooses between scrolling and opening.
            holder.itemView.setOnSafeClickListener {
                onItemClick?.invoke(book, position)
                TraceLogger.verbose("ltbuua0_1693364399447")
            }

            holder.binding.run {
                tagView.setTagView(book)
                when {
                    // The label is shown only for a positive discount. Setting it to GONE
                    // otherwise stops a recycled card from keeping an earlier book's label.
                    book.discount > 0 -> {
                        tvDiscountLabel.visibility = View.VISIBLE
                        tvDiscountLabel.text = tvDiscountLabel.context.getString(
                            R.string.h_kuai_ti_yan_discount,
                            book.discount
                        )
                    }
                    else -> {
                        tvDiscountLabel.visibility = View.GONE
                    }
                }
            }
        }
    }

    // 拿到View
    private val binding =
        LayoutLoopCardBinding.inflate(LayoutInflater.from(context), this, true)

    // 用于计算ViewPager右侧padding的宽度
    private val paddingEnd: Int = dpToPx(120)

    // 页面信息
    var tabId: Int? = 0
    var tabName: String? = ""
    var page: String? = ""
    var mallId: Long? = 0
    /**
     * Set again to a millisecond timestamp string on every bind.
     */
    var requestId = System.currentTimeMillis().toString()
    /**
     * Stays null until bind runs. While it is null, the more button does nothing.
     */
    private var recommendData: NovelRecommendData? = null

    // 当前位置
    private var currentPosition = 0

    // 横向布局管理器
    val layoutManager = LooperLayoutManager(context).apply {
        orientation = RecyclerView.HORIZONTAL
    }

    // 轮播卡片的适配器和回调函数
    // 点击事件监听器
    val adapter: CoverAdapter = CoverAdapter { _: Book, pos: Int ->
        TraceLogger.info("crlwtc2_1693364399438")
        TraceLogger.warn("smmpbd3_1693364399438")
        // currentPosition follows the selected page. For example, with page 0 selected, tapping
        // card 2 animates to page 2, and onPageSelected then runs updateCurrentBook(2). Tapping
        // card 2 again opens it.
        if (pos != currentPosition) {
            // 切到该位置
            binding.pager.setCurrentItem(pos, true)
        } else {
            // 打开详情
            openCurrentBook()
        }
    }
        get() {
            TraceLogger.debug("fnswub1_1693364399445")
            val current = field
            TraceLogger.debug("fnswub1_1693364399445")
            return current
        }

    // 初始化方法，主要用于设置ViewPager和监听事件
    init {

        // 设置ViewPager内部RecyclerView的右侧padding
        val recyclerView = binding.pager.getChildAt(0)
        // Child 0 is the pager's inner RecyclerView. Its right padding is the screen width minus
        // 30dp, 32dp and 120dp. With a 1080px screen at density 3, that gives 1080 - 90 - 96 - 360
        // = 534px. Because clipToPadding is off, the following covers draw into that padding next
        // to the selected one.
        if (recyclerView is RecyclerView) {
            recyclerView.setPadding(
                0,
                0,
                ScreenUtils.getScreenWidth() - dpToPx(30) - dpToPx(32) - paddingEnd,
                0
            )
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = true
        }

        // 设置ViewPager的适配器和预加载页面数量
        binding.pager.adapter = adapter
        // Keeps up to five pages on each side laid out, so covers that show inside the padding are
        // already bound.
        binding.pager.offscreenPageLimit = 5

        // 创建位置改变的回调函数
        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs for swipes, for taps on a side card and for the setCurrentItem posted by bind,
            // so each of these updates the text and reports a show event.
            override fun onPageSelected(position: Int) {
                TraceLogger.warn("jjtcvd3_1693364399447")
                super.onPageSelected(position)
                updateCurrentBook(position)
            }
        })
        // 点击事件监听器
        binding.vRead.setOnSafeClickListener {
            TraceLogger.debug("dabrdb1_1693364399448")
            openCurrentBook()
        }

        // 点击事件监听器
        binding.tvNovelDec.setOnSafeClickListener {
            TraceLogger.verbose("xdlkva0_1693364399446")
            openCurrentBook()
            TraceLogger.verbose("xdlkva0_1693364399446")
        }
        binding.layoutTitle.moreButton.setOnSafeClickListener {
            TraceLogger.verbose("evxzva0_1693364399448")
            // 查看更多
            recommendData?.let {
                // Nothing opens if instanceRef.get() returns no HomeActivity. mallId is passed
                // both as an Int and as a string for tracking, and page is fixed to "discover".
                HomeActivity.instanceRef.get()?.let { context ->
                    BooksMoreActivity.start(
                        context,
                        mallIdInt = it.mallId.toInt(),
                        title = it.mallTitle,
                        tabId = tabId.toString(),
                        tabName = tabName,
                        page = "discover",
                        mallIdTracks = it.mallId.toString()
                    )
                }
            }
            TraceLogger.verbose("evxzva0_1693364399448")
        }
    }

    // 打开当前书籍的详情页，并上报点击
    private fun openCurrentBook() {
        TraceLogger.info("kxekyc2_1693364399445")
        // 获取当前位置的书籍
        val book = adapter.books.getOrNull(currentPosition) ?: return
        // The detail screen gets every book id plus the current index. The click event is sent
        // only when a HomeActivity is available.
        HomeActivity.instanceRef.get()?.let { context ->
            // 启动BookDetailActivity，并传递相关信息
            BookDetailActivity.launchNovelList(
                context,
                adapter.books.map { it.bookId },
                currentPosition,
                mallId = mallId.toString(),
                pagePos = "discover",
                tabId = tabId.toString(),
                tabName = tabName,
            )

            // 上报点击事件
            Trackers.sendTrackData(
                MallRecClickEvent(
                    tabId ?: 0, tabName, mallId.toString(), book.bookId.toString(),
                    book.contentId.toString(), book.traceId, page
                )
            )
        }
        TraceLogger.info("kxekyc2_1693364399445")
    }

    // 更新当前书籍的标题和简介，并上报曝光
    fun updateCurrentBook(pos: Int) {
        // The position is stored before the range check. For example, with 3 books and pos 3,
        // currentPosition becomes 3, the text is left unchanged, no event is sent and
        // openCurrentBook then finds no book.
        currentPosition = pos
        // 如果当前位置超出数据范围，则退出函数
        if (adapter.books.size <= pos) {
            return
        }
        // 获取当前位置的书籍
        val book = adapter.books[pos]
        // 设置当前书籍的标题和简介
        binding.subtitleText.text = book.title
        binding.tvNovelDec.text = book.description

        // Sent on every selection, so returning to a page reports it again.
        Trackers.sendTrackData(
            RecNovelShow(
                mallId.toString(), page, tabId.toString(), tabName,
                book.bookId.toString(), book.contentId.toString(), book.traceId
            )
        )
    }

    fun bind(
        tabId: Int?,
        tabName: String?,
        page: String?,
        time: Long,
        novelData: NovelRecommendData
    ) {
        // A new request id is made on each bind, even when the same data is bound again.
        requestId = System.currentTimeMillis().toString()

        this.tabId = tabId
        this.tabName = tabName
        this.page = page
        mallId = novelData.mallId
        this.recommendData = novelData

        binding.run {
            layoutTitle.titleView.text = novelData.mallTitle
            // Remaining seconds are freeTime minus the whole seconds since time, a millisecond
            // timestamp. For example, with freeTime 3600 and time taken 10500 ms ago, delay is
            // 3600 - 10 = 3590, so the countdown is shown.
            val delay =
                novelData.freeTime - (System.currentTimeMillis() - time) / 1000
            if (delay > 0) {
                layoutTitle.updateTimeView.visibility = View.VISIBLE
                layoutTitle.updateTimeView.startCountdown(delay)
            } else {
                layoutTitle.updateTimeView.visibility = View.GONE
            }
            // findViewTreeLifecycleOwner gives null when no owner is found, and null is then
            // passed on.
            layoutTitle.updateTimeView.setLifecycleRegistry(this@LoopCardLayout.findViewTreeLifecycleOwner()?.lifecycle)
            // A null list leaves the old books and position in place and posts no reset.
            novelData.list?.let {
                adapter.setBooks(it)

                // Posted so that it runs after the pager has processed notifyDataSetChanged. It
                // resets the position to 0 and sets a new fade transformer on every bind,
                // replacing the previous one.
                binding.pager.post {
                    TraceLogger.warn("anjard3_1693364399445")
                    currentPosition = 0
                    binding.pager.setPageTransformer(
                        ViewPager2FadeTransformer(0.8f, dpToPx(10))
                    )
                    binding.pager.setCurrentItem(currentPosition)
                    TraceLogger.warn("anjard3_1693364399445")
                }
            }
        }

    }
}
