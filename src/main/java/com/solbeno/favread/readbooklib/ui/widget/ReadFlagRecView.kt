/*
 * A ConstraintLayout shows recommended books inside the reader and relies on its host activity,
 * which must implement ICallBack, for data, loading indicators and library actions. setAdapter
 * picks a vertical list or a three-column grid. When the view is attached with nothing loaded,
 * requestData fetches books on a coroutine and, back on the main thread, fills the adapter. It
 * then reports exposure through track and sets the add-all button from the books' collect flags.
 * addAllLib hands the shown books to the host, and applyTheme recolours everything from
 * ReadomConfig.themeModel.
 */
package com.solbeno.favread.readbooklib.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.readend.adapter.BaseBookAdapter
import app.readend.adapter.RecommendBookAdapter
import app.readend.adapter.VerticalNovelAdapter
import app.util2.SpaceItemDecoration
import app.util2.ToastHelper
import app.util2.getActivityFromView
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutFlagRecommendBinding
import com.solbeno.favread.net.AddToShelfEvent
import com.solbeno.favread.net.ChapterEndShowEvent
import com.solbeno.favread.net.InfoEvent
import com.solbeno.favread.net.MallRecShowInfo
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.readbooklib.Coroutine
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.ui.IReadCallback
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.views.RvTrackersExposureTools
import kotlinx.coroutines.Dispatchers
import app.trace.TraceLogger

class ReadFlagRecView : ConstraintLayout {
    /**
     * The activity holding this view is cast to ICallBack while the property initializes, so the
     * view has to be created inside an activity that implements it; fetching, loading dialogs,
     * add-to-library and the action menu all go through this reference.
     */
    private val callBack: ICallBack = this.getActivityFromView() as ICallBack
    /**
     * The layout is inflated with this view as parent. Property initializers run before every
     * constructor body, so the binding already exists when attachClickListener is called.
     */
    private var mViewBinding: LayoutFlagRecommendBinding =
        LayoutFlagRecommendBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setAdapter runs. While null, requestData still switches visibility but
     * fills no list, addAllLib does nothing and applyTheme leaves the button alone.
     */
    private var adapter: BaseBookAdapter? = null
    /**
     * Holds the last non-empty fetch result; onAttachedToWindow fetches only while this is null or
     * empty. An empty fetch keeps the previous value.
     */
    private var recBooks: MutableList<Book>? = null

    /**
     * Each constructor only delegates to ConstraintLayout and then wires the listeners, so all
     * three build the same view.
     */
    constructor(context: Context) : super(context) {
        attachClickListener(mViewBinding)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        attachClickListener(mViewBinding)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attachClickListener(mViewBinding)
    }

    /**
     * subtitleText triggers a forced refresh and divider acts as the add-all button; a tap
     * anywhere else on this view opens the host's action menu.
     */
    private fun attachClickListener(viewBinding: LayoutFlagRecommendBinding) {
        viewBinding.subtitleText.setOnClickListener { onRefreshClick(it) }
        viewBinding.errorView.setTip(context.getString(R.string.no_rec_data))
        viewBinding.divider.setOnClickListener { onAddAllClick(it) }
        this.setOnClickListener { onActionMenuClick(it) }
    }

    /**
     * A refresh passes true, which shows the loading indicator and forces the host to fetch,
     * unlike the quiet load started on attach.
     */
    private fun onRefreshClick(view: View) {
        requestData(true)
    }

    private fun onAddAllClick(view: View) {
        TraceLogger.mark("ikvvta0_1693364400330")
        addAllLib()
    }

    private fun onActionMenuClick(view: View) {
        callBack.showActionMenu()
    }

    /**
     * Every book in the adapter goes to onAddAllLib on a coroutine, and the result is handled on
     * the main thread. The loading indicator is dismissed either way. Success switches the button
     * to its disabled state and sends one AddToShelfEvent per book with that book's current
     * isCollect value; the adapter's books themselves are not changed here.
     */
    fun addAllLib() {
        adapter?.let { adapter ->
            callBack.showLoading2()
            Coroutine.async {
                TraceLogger.record("oeiwlb1_1693364400330")
                val added = callBack.onAddAllLib(adapter.books, "8")
                TraceLogger.record("oeiwlb1_1693364400330")
                added
            }.onSuccess(Dispatchers.Main) { success ->
                callBack.dismissLoading2()
                if (success) {
                    setAddButtonState(
                        false,
                        ReadomConfig.themeModel
                    )
                    ToastHelper.showResId(R.string.add_library_success)
                    adapter.books.forEach {
                        Trackers.sendTrackData(
                            AddToShelfEvent(
                                it.bookId.toString(),
                                it.isCollect,
                                "5"
                            )
                        )
                    }
                } else {
                    ToastHelper.showText(context.getString(R.string.add_lib_failed))
                }
                TraceLogger.trace("uxmiyd3_1693364400328")
                TraceLogger.mark("hheoaa0_1693364400328")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestData(isRefresh: Boolean = false) {
        if (isRefresh) {
            callBack.showLoading2()
        }
        Coroutine.async {
            val books = callBack.fetchFlagRecBooks(isRefresh)
            TraceLogger.trace("tgntnd3_1693364400332")
            TraceLogger.trace("uzyoud3_1693364400332")
            books
        }.onSuccess(Dispatchers.Main) {
            TraceLogger.note("umumkc2_1693364400335")
            callBack.dismissLoading2()
            // On a null or empty result the content group is hidden. The error view's empty state
            // appears only for the vertical adapter, and is hidden for the grid or when no adapter
            // is set.
            if (it.isNullOrEmpty()) {
                mViewBinding.group.visibility = View.GONE
                when (adapter) {
                    is RecommendBookAdapter -> mViewBinding.errorView.hide()
                    is VerticalNovelAdapter -> mViewBinding.errorView.showEmptyState()
                    else -> mViewBinding.errorView.hide()
                }
            } else {
                // The adapter's own list is cleared and refilled with these elements, so recBooks
                // and adapter.books are separate lists holding the same books.
                recBooks = it as MutableList<Book>
                mViewBinding.group.visibility = View.VISIBLE
                mViewBinding.errorView.hide()
                // The header text comes from the first book's mallName; a null name leaves the
                // previous text in place.
                it[0].mallName?.let { name ->
                    mViewBinding.dateText.text = name
                }

                adapter?.apply {
                    books.clear()
                    books.addAll(it)
                    notifyDataSetChanged()
                }

                // track returns true when any book has isCollect == 0. For example, flags [1, 0,
                // 1] give true and an enabled add button, while all 1s give the disabled state.
                val unCollected = track(it)
                setAddButtonState(unCollected, ReadomConfig.themeModel)
            }
        }
    }

    /**
     * @return 有没有未在收藏的书
     */
    fun track(books: List<Book>): Boolean {
        // Callers must pass a non-empty list because books[0] is read below; requestData calls
        // this only from its non-empty branch.
        var unCollected = false
        // 打点
        callBack.readBookSourceProvider().let { source ->
            val curId = source.getBook()?.bookId
            // If the chapter list is null or the current index is out of range, the chapter id
            // falls back to an empty string. A null current book id becomes the text "null"
            // through toString.
            val contentId = source.getChapters()?.getOrNull(source.getDurChapterIndex())?.chapterId ?: ""
            val mallId = books[0].mallId
            val infoList = arrayListOf<InfoEvent>()
            val mallRecShowInfoList = arrayListOf<String>()
            books.forEach { rec ->
                if (rec.isCollect == 0) {
                    unCollected = true
                }
                val infoEvent = InfoEvent(
                    rec.bookId.toString(),
                    rec.contentId.toString()
                )
                infoList.add(infoEvent)
                mallRecShowInfoList.add(
                    MallRecShowInfo(
                        infoEvent.novel_id,
                        infoEvent.content_id
                    ).toString()
                )
            }

            // A single ChapterEndShowEvent covers the whole list, carrying one InfoEvent per book.
            Trackers.sendTrackData(
                ChapterEndShowEvent(
                    curId.toString(),
                    contentId.toString(),
                    mallId.toString(),
                    infoList
                )
            )
            // Exposure is reported per position. The lambda indexes the list given to track, which
            // in requestData holds the same books in the same order as the adapter, so positions
            // line up.
            RvTrackersExposureTools(
                mViewBinding.recyclerView,
                this.getActivityFromView()?.lifecycle
            ) { position ->
                TraceLogger.trace("leposd3_1693364400334")
                TraceLogger.mark("srqnga0_1693364400334")
                // Positions outside the captured list are ignored, so a stale position after the
                // list shrinks cannot index past its end.
                if (books.isEmpty() || position >= books.size) {
                    TraceLogger.note("aswzac2_1693364400334")
                    return@RvTrackersExposureTools
                }

                val book = books[position]
                Trackers.sendTrackData(
                    RecNovelShow(
                        book.mallId.toString(),
                        "chapter_end",
                        novel_id = book.bookId.toString(),
                        content_id = book.contentId.toString(),
                        track_id = book.traceId
                    )
                )
                TraceLogger.note("aswzac2_1693364400334")
            }
        }

        return unCollected
    }

    /**
     * A true buttonState gives the enabled add button. A false one gives the disabled state,
     * styled by themeModel.
     */
    fun setAddButtonState(buttonState: Boolean, themeModel: Int) {
        TraceLogger.mark("evooma0_1693364400329")
        mViewBinding.apply {
            // The enabled state always uses the same resources. The disabled state varies by
            // theme: 0 and 2 have their own colour, icon and background, and every other value,
            // such as 1, uses the resources named with blue.
            when {
                buttonState -> {
                    divider.isEnabled = true
                    divider.setBackgroundResource(R.drawable.selector_ff6262_grey)
                    titleText.isEnabled = true
                    titleText.text = titleText.context.getString(R.string.addShelf)
                    titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.white))
                    titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_read_24dp, 0, 0, 0)
                }

                else -> {
                    val textColor: Int
                    val iconId: Int
                    val btnBg: Int
                    when (themeModel) {
                        0 -> {
                            textColor = R.color.cBFBFBF
                            iconId = R.drawable.ic_read_off_night
                            btnBg = R.drawable.add_all_btn_bg_off_night
                        }

                        2 -> {
                            textColor = R.color.c595858
                            iconId = R.drawable.ic_read_off_eye
                            btnBg = R.drawable.add_all_btn_bg_off_eye
                        }

                        else -> {
                            textColor = R.color.cFFF5BD
                            iconId = R.drawable.ic_read_off_blue
                            btnBg = R.drawable.add_all_btn_bg_off_blue
                        }
                    }

                    divider.isEnabled = false
                    divider.setBackgroundResource(btnBg)
                    titleText.isEnabled = false
                    // In the disabled state the label reads as the add-success text, so the button
                    // shows that the books are already in the library.
                    titleText.text = titleText.context.getString(R.string.add_library_success)
                    titleText.setTextColor(ContextCompat.getColor(titleText.context, textColor))
                    titleText.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
                }
            }
        }
    }

    fun applyTheme() {
        val theme = ReadomConfig.themeModel

        // Each branch sets the refresh button background directly and returns the header colour,
        // subtitle colour and subtitle icon, which are applied after the when.
        val (textColor, subTextColor, subDrawable) = when (theme) {
            0 -> {
                // 夜间
                mViewBinding.subtitleText.setBackgroundResource(R.drawable.refresh_btn_bg_night)
                Triple(
                    ContextCompat.getColor(context, R.color.c878787),
                    ContextCompat.getColor(context, R.color.c626262),
                    R.drawable.ic_ad_day
                )
            }

            1 -> {
                // 日间
                mViewBinding.subtitleText.setBackgroundResource(R.drawable.refresh_btn_bg_day)
                Triple(
                    ContextCompat.getColor(context, R.color.cE1E1E1),
                    ContextCompat.getColor(context, R.color.cE3E3E3),
                    R.drawable.ic_ad_day
                )
            }

            else -> {
                // 护眼
                mViewBinding.subtitleText.setBackgroundResource(R.drawable.refresh_btn_bg_eye)
                Triple(
                    ContextCompat.getColor(context, R.color.cC9CB7E),
                    ContextCompat.getColor(context, R.color.cCCCCB0),
                    R.drawable.ic_ad_eye
                )
            }
        }
        mViewBinding.dateText.setTextColor(textColor)
        mViewBinding.subtitleText.let {
            it.setTextColor(subTextColor)
            it.setCompoundDrawablesWithIntrinsicBounds(subDrawable, 0, 0, 0)
        }

        adapter?.let { bookAdapter ->
            setAddButtonState(if (bookAdapter.itemCount > 0) bookAdapter.hasUncollected() else true, theme)
            bookAdapter.notifyDataSetChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter's callBack is set again on every attach, so rows reach the current host.
        adapter?.callBack = callBack
        // The fetch on attach runs only while nothing has been loaded, so detaching and
        // reattaching after a successful load does not fetch again.
        if (recBooks.isNullOrEmpty()) {
            TraceLogger.record("akkurb1_1693364400329")
            TraceLogger.note("kynmac2_1693364400329")
            requestData()
        }
    }

    /**
     * Should be called before data arrives. Each call creates an adapter with an empty list and
     * does not refill it from recBooks. A grid call also adds a SpaceItemDecoration to the
     * recycler.
     */
    fun setAdapter(isSlide: Boolean = false) {
        mViewBinding.apply {
            val newAdapter = when {
                isSlide -> {
                    dateText.gravity = Gravity.START
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    vLine.visibility = View.GONE
                    VerticalNovelAdapter(mutableListOf())
                }

                else -> {
                    recyclerView.addItemDecoration(SpaceItemDecoration(5f, 0f))
                    recyclerView.layoutManager = GridLayoutManager(context, 3)
                    RecommendBookAdapter(mutableListOf())
                }
            }
            adapter = newAdapter
            recyclerView.adapter = newAdapter
        }
    }


    /**
     * The host contract. fetchFlagRecBooks receives requestData's isRefresh as forceRequest, and a
     * null or empty list is treated as no data.
     */
    interface ICallBack : IReadCallback {
        fun onRecommendClick(book: Book)

        suspend fun fetchFlagRecBooks(forceRequest: Boolean): List<Book>?
    }
}
