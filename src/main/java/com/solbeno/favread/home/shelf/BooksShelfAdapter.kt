/*
 * Backs a bookshelf grid whose rows come in this order: an optional header, then a capped number
 * of recommended books, then the user's shelf books, then a trailing add-book tile. The header is
 * either a reward card or a small banner carousel, and it spans three columns. Callers fill the
 * lists through updateRecommendations, updateShelfItems and setCardModel. getItemCount must run
 * before positions are resolved, because it recomputes recommendCount, which getItemViewType,
 * getItemAt and getShelfItemAt all read. Edit mode drops the header, recommendations and add tile,
 * so positions map straight onto shelfItems. The view holders send tracking events on bind and
 * click and report user actions through the constructor callbacks.
 */
package com.solbeno.favread.home.shelf

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.adapter.BannerDelegate
import com.galleza.svgaplayer.SvgaLoaders
import svga.request.SVGARequest
import com.galleza.svgaplayer.util.AssetUri
import app.trace.TraceLogger
import app.util2.ThrottleGate
import app.util2.dpToPx
import app.util2.getActivityFromContext
import com.blankj.utilcode.util.ScreenUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ExemptionBookShelfBinding
import com.solbeno.favread.databinding.HeaderBookShelfBinding
import com.solbeno.favread.databinding.ItemBookShelfBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.event.WaitFreeConfigEvent
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.AllFreeClick
import com.solbeno.favread.net.AllFreeShow
import com.solbeno.favread.net.AppLibraryClick
import com.solbeno.favread.net.LibraryRecommendClickEvent
import com.solbeno.favread.net.LibraryRecommendEvent
import com.solbeno.favread.net.LibraryRecommendInfo
import com.solbeno.favread.net.MicroBannerClick
import com.solbeno.favread.net.MicroBannerInfo
import com.solbeno.favread.net.MicroBannerShow
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.BannerData
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.net.service.ReadingCardModel
import com.solbeno.favread.readbooklib.data.entities.ShelfItem
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.web.WebDialogCustomActivity
import com.zhpan.bannerview.BannerViewPager
import org.greenrobot.eventbus.EventBus

/**
 * The callbacks are used as follows: addShelf runs on add-tile taps, and selectChange runs after a
 * selection toggle or on leaving edit mode. exTimeUp runs when the card countdown ends, and
 * exemptionClick receives the card's freeHour. lifecycle is handed to the banner and to the
 * countdown views.
 */
class BooksShelfAdapter(
    private val addShelf: () -> Unit, private val selectChange: () -> Unit,
    private val exTimeUp: () -> Unit,
    private val exemptionClick: (freeHour: Int) -> Unit,
    private val lifecycle: Lifecycle
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BannerViewPager.OnPageClickListener {

    /**
     * When true, every row is a shelf book of view type 0 with span 1, and the count is
     * shelfItems.size. Taps toggle selection instead of opening books.
     */
    private var editMode: Boolean = false
    val timestampTag = System.currentTimeMillis().toString()
    private val banners: ArrayList<BannerData> = ArrayList()
    /**
     * Created once in onCreateViewHolder and reused by every header holder, so a single banner
     * view is shared. The attach and detach handlers resume and pause it.
     */
    private var headerBinding: HeaderBookShelfBinding? = null
    /**
     * When set, the header row is the reward card (type 3), which wins over banners. While its
     * isActive is true, book rows hide their free, wait and discount labels.
     */
    private var cardModel: ReadingCardModel? = null
    /**
     * Number of recommendItems shown. It is recomputed on each non-edit getItemCount call and
     * keeps its last value while in edit mode.
     */
    private var recommendCount = 0
    private val recommendItems: ArrayList<ShelfWrapItem> = arrayListOf()
    /**
     * Shelf books wrapped as type 0, plus a trailing type 1 add tile whenever the adapter is not
     * in edit mode.
     */
    private val shelfItems: ArrayList<ShelfWrapItem> = ArrayList()

    /**
     * With a header and outside edit mode, position 0 takes 3 spans so the header fills the row;
     * every other position takes 1.
     */
    inner class ShelfSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val spanSize = if (hasHeaderItem() && !editMode) {
                if (position == 0) 3 else 1
            } else {
                1
            }
            TraceLogger.mark("owemea0_1693364399648")
            TraceLogger.end("mpektd3_1693364399648")
            return spanSize
        }
    }

    /**
     * Leaving edit mode clears every selection, re-appends the add tile and calls selectChange so
     * the selection count can refresh. Entering it removes the last entry, which is the add tile
     * appended by updateShelfItems or by this method. A full refresh is needed because header and
     * recommendation positions shift.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (!editMode) {
            shelfItems.forEach {
                it.childItem?.let { newBook ->
                    newBook.isSelect = false
                }
            }
            shelfItems.add(ShelfWrapItem(itemType = 1))
            this.selectChange.invoke()
        } else {
            if (shelfItems.size > 0) {
                shelfItems.remove(shelfItems.last())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * One grid row. itemType 0 is a shelf or recommended book held in childItem, 1 is the add
     * tile, and 3 is the reward card built on the fly by getItemAt with money and freeHour. The
     * ids and trace_id are filled only for recommendations and feed tracking; type 2 is only a
     * view type and is never stored.
     */
    data class ShelfWrapItem(
        val itemType: Int, val mall_id: Long = 0,
        val novel_id: Long = 0, val content_id: Long = 0, val trace_id: String = "",
        val money: Int = 0, val freeHour: Int = 0,
        var childItem: ShelfItem? = null,
    ) {
        companion object
    }

    /**
     * The recommendation cap depends on shelfItems size, which includes the add tile. More than 5
     * entries show 1 recommendation, exactly 5 show 2 when at least 2 exist, and otherwise all are
     * shown. Example: 3 books plus the add tile make 4 entries; with 3 recommendations and a
     * banner header, the count is 1 + 4 + 3 = 8 rows.
     */
    override fun getItemCount(): Int {
        return if (editMode) {
            shelfItems.size
        } else {
            recommendCount = if (shelfItems.size > 5 && recommendItems.size > 0) {
                1
            } else if (shelfItems.size == 5 && recommendItems.size > 1) {
                2
            } else {
                recommendItems.size
            }
            (if (hasHeaderItem()) 1 else 0) + shelfItems.size + recommendCount
        }
    }

    /**
     * Outside edit mode, position 0 picks its type by priority: card (3), then banner (2), then
     * the first content row. That row gives 0 when a recommendation or book comes first and 1 when
     * only the add tile is left. Other positions take the stored itemType, and a null entry falls
     * back to the add tile type.
     */
    override fun getItemViewType(position: Int): Int {
        if (!editMode) {
            if (position == 0) {
                return if (cardModel != null) {
                    3 // 福利弹窗
                } else if (banners.isNotEmpty()) {
                    2 // 小banner
                } else if (recommendCount > 0 || (shelfItems.size > 0 && shelfItems[0].itemType != 1)) {
                    0
                } else {
                    1
                }
            } else {
                val item = getShelfItemAt(position) ?: return 1
                return item.itemType
            }
        } else {
            return 0
        }
    }

    /**
     * Only the first banner group is used. Its mallId is copied onto every entry before routing,
     * so the clicked entry carries it into the router and the click event.
     */
    override fun onPageClick(bannerView: View, position: Int) {
        val mainActivity = HomeActivity.instanceRef.get()
        if (mainActivity == null || banners.isEmpty()) {
            return
        }
        val listMutable = banners[0].list
        listMutable?.let {
            it.forEach { entry ->
                entry.mallId = banners[0].mallId
            }
        }
        val list = banners[0].list
        val bean = list?.getOrNull(position)
        if (bean != null) {
            RouterController.routeBanner(bean, mainActivity, "little banner")
            Trackers.sendTrackData(
                MicroBannerClick(
                    bean.mallId.toString(),
                    5,
                    bean.novelId.toString(),
                    bean.id.toString()
                )
            )
        }
    }

    /**
     * Clearing banners leaves the card as the only header source. No notify is issued here, so the
     * caller must refresh.
     */
    fun setCardModel(cardModel: ReadingCardModel) {
        banners.clear()
        this.cardModel = cardModel
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

    }

    /**
     * RecyclerView binds through this payload overload, so all binding is dispatched from here.
     * Only NormalViewHolder uses the payloads.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder) {
            is NormalViewHolder -> {
                holder.bind(position, payloads)
            }

            is AddShelfViewHolder -> {
                holder.bind()
            }

            is HeaderViewHolder -> {
                holder.bind()
            }

            is ExemptionViewHolder -> {
                holder.bind(position)
            }
        }
    }


    /**
     * View types follow getItemViewType: 1 is the add tile, 2 the banner header, 3 the reward
     * card, and anything else a book row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                //添加书籍
                val normalBinding = inflater.inflate(R.layout.item_book_shelf_add, parent, false)
                AddShelfViewHolder(normalBinding)
            }

            2 -> {
                //头部view
                if (headerBinding == null) {
                    // Inflated without a parent and kept in headerBinding, so the banner's
                    // adapter, looping and lifecycle are configured only once; later header
                    // holders wrap the same view.
                    val binding = HeaderBookShelfBinding.inflate(inflater)
                    binding.bannerView.setLifecycleRegistry(lifecycle).setAdapter(
                        BannerDelegate()
                    )
                        .setAutoPlay(true)
                        .setCanLoop(true)
                        .setScrollDuration(300).setOnPageClickListener(this@BooksShelfAdapter)
                        .setOffScreenPageLimit(1)
                        .setRoundCorner(dpToPx(8))
                        .setIndicatorMargin(
                            dpToPx(0),
                            dpToPx(0),
                            dpToPx(16),
                            dpToPx(4)
                        )
                        .create()
                    headerBinding = binding
                }
                HeaderViewHolder(checkNotNull(headerBinding))
            }

            3 -> {
                //福利弹窗
                val normalBinding = ExemptionBookShelfBinding.inflate(inflater, parent, false)
                ExemptionViewHolder(normalBinding)
            }
            //默认viewType is 0
            else -> {
                val normalBinding = ItemBookShelfBinding.inflate(inflater, parent, false)
                NormalViewHolder(normalBinding)
            }
        }
    }

    /**
     * Starts the card's sweep animation and resumes the carousel only while their rows are on
     * screen; the detach handler below undoes both.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        TraceLogger.begin("nlhydb1_1693364399622")
        if (holder is ExemptionViewHolder) {
            holder.startAnimation()
        } else if (holder is HeaderViewHolder) {
            headerBinding?.bannerView?.onResume()
        }
        TraceLogger.begin("nlhydb1_1693364399622")
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ExemptionViewHolder) {
            holder.stopAnimation()
        } else if (holder is HeaderViewHolder) {
            headerBinding?.bannerView?.onPause()
        }
    }

    /**
     * A non-empty comparedList replaces recommendItems with the books of its first entry. Each
     * book is wrapped with that entry's mallId and a default ShelfItem for the logged-in uid, and
     * one exposure event is sent for the batch. Banner groups are appended rather than replaced,
     * and only the first group is read elsewhere. No notify is issued.
     */
    fun updateRecommendations(
        list: List<BannerData>?, comparedList: List<NovelRecommendData>?
    ) {
        if (comparedList?.isNotEmpty() == true) {
            //重新加载，清空数据
            recommendItems.clear()
            //书架没有数据，添加书架
            val isEmpty = shelfItems.isEmpty()
            val comparedBean = comparedList[0]
            recommendItems.addAll(comparedBean.list?.map {
                ShelfWrapItem(
                    itemType = 0, mall_id = comparedBean.mallId, novel_id = it.bookId,
                    content_id = it.contentId, trace_id = it.traceId ?: "", childItem = kotlin.run {
                        ShelfItem.createDefault(
                            it.bookId, it.title, it.coverUrl,
                            LoginController.loginUid
                        )
                    },
                )
            } ?: emptyList())
            // isEmpty was read before any change, so the add tile is appended only when the shelf
            // held nothing at all, letting the grid still offer it.
            if (!editMode && isEmpty) {
                shelfItems.add(ShelfWrapItem(itemType = 1))
            }
            Trackers.sendTrackData(
                LibraryRecommendEvent(comparedBean.mallId.toString(), comparedBean.list?.map {
                    LibraryRecommendInfo(it.bookId.toString(), it.contentId.toString(), it.traceId)
                })
            )
        }
        if (list?.isNotEmpty() == true) {
            banners.addAll(list)
        }
    }

    /**
     * Appends to the existing books rather than replacing them. The trailing add tile is removed
     * first so new books land before it, then re-added outside edit mode. A null list only re-adds
     * the tile.
     */
    fun updateShelfItems(list: Collection<ShelfItem>?) {
        //如果书架最后一个item是添加书籍item
        if (shelfItems.isNotEmpty() && shelfItems.last().itemType == 1) {
            //删除最后一个添加书籍item
            shelfItems.removeAt(shelfItems.lastIndex)
        }
        list?.forEach {
            val item = ShelfWrapItem(
                itemType = 0
            )
            item.childItem = it
            shelfItems.add(item)
        }
        //非编辑模式，最后添加添加书籍item
        if (!editMode) {
            //添加书籍
            shelfItems.add(ShelfWrapItem(itemType = 1))
        }
    }

    /**
     * Resets every source, including recommendCount, so a count from earlier cannot index the
     * emptied recommendItems. No notify is issued.
     */
    fun clearAll() {
        banners.clear()
        cardModel = null
        shelfItems.clear()
        recommendCount = 0
        recommendItems.clear()
    }

    /**
     * Maps a non-edit position to an entry. One slot is skipped for a header, the next
     * recommendCount slots index recommendItems, and the rest index shelfItems, clamped to its
     * last entry when past the end. Example with a header and recommendCount 2: position 3 becomes
     * 2, which maps to shelfItems[0]. Position 0 returns null; getItemAt handles it separately.
     */
    fun getShelfItemAt(position: Int): ShelfWrapItem? {
        if (position <= 0) {
            return null
        }
        //去掉头部位置再判断
        var realPosition = if (cardModel != null || banners.isNotEmpty()) {
            //只减去一个头部
            position - 1
        } else {
            position
        }
        return if (realPosition in 0..<recommendCount) {
            recommendItems[realPosition]
        } else {
            realPosition -= recommendCount
            if (realPosition >= shelfItems.size) {
                realPosition = shelfItems.size - 1
            }
            shelfItems[realPosition]
        }
    }

    /**
     * Only entries with a childItem are collected, so the add tile is skipped. Recommendations
     * live in recommendItems and are never included.
     */
    fun getAllShelfItems(): ArrayList<ShelfItem> {
        val allItems = arrayListOf<ShelfItem>()
        shelfItems.forEach {
            it.childItem?.let { shelfItem ->
                allItems.add(shelfItem)
            }
        }
        return allItems
    }

    /**
     * Collects the shelf books whose isSelect was toggled on in edit mode.
     */
    fun getSelectedShelfItems(): ArrayList<ShelfItem> {
        val selectedItems = arrayListOf<ShelfItem>()
        shelfItems.forEach {
            it.childItem?.let { shelfItem ->
                if (shelfItem.isSelect) {
                    selectedItems.add(shelfItem)
                }
            }
        }
        return selectedItems
    }

    /**
     * Edit mode indexes shelfItems directly. At position 0 outside edit mode, a card yields a
     * synthetic type 3 row carrying its money and freeHour. A banner header yields null, since
     * HeaderViewHolder reads banners itself. With no header, it returns the first recommendation,
     * or else the first shelf entry. Other positions go through getShelfItemAt.
     */
    fun getItemAt(position: Int): ShelfWrapItem? {
        return if (editMode) {
            shelfItems[position]
        } else {
            if (position == 0) {
                cardModel?.let {
                    ShelfWrapItem(
                        itemType = 3,//福利弹窗
                        money = it.money,
                        freeHour = it.freeHour,
                    )
                } ?: if (banners.isEmpty()) {//小banner有值优先级最高
                    if (recommendCount > 0) { //其次，取推荐列表，
                        recommendItems[0]
                    } else if (shelfItems.size > 0) { // 再其次，书架有数据时，取书架第一个
                        shelfItems[0]
                    } else null//没数据
                } else null//头部：小banner位置
            } else {//取实际需要显示位置数据对象
                getShelfItemAt(position)
            }
        }
    }

    fun hasHeaderItem(): Boolean {
        val banner = banners.isNotEmpty()
        val result = banner || cardModel != null
        TraceLogger.note("eyeugc2_1693364399623")
        TraceLogger.note("wuxkrc2_1693364399623")
        return result
    }

    /**
     * Checks the raw lists, so a shelf holding only the add tile counts as not empty.
     */
    fun isShelfEmpty(): Boolean {
        return recommendItems.isEmpty() && shelfItems.isEmpty()
                && banners.isEmpty() && cardModel == null
    }

    /**
     * Drops every shelf entry whose book id matches any given novel. The add tile has no
     * childItem, so it is never matched. No notify is issued.
     */
    fun removeItems(novels: Collection<ShelfItem>) {
        TraceLogger.note("mzvpdc2_1693364399623")
        val iterator = shelfItems.iterator()
        while (iterator.hasNext()) {
            val shelfItem = iterator.next()
            novels.forEach {
                if (shelfItem.childItem?.bookId == it.bookId) {
                    iterator.remove()
                }
            }
        }
        TraceLogger.note("mzvpdc2_1693364399623")
    }

    /**
     * Called on every book-row bind, so each rebind resends it. Shelf books carry mall_id and
     * content_id 0, since only recommendations set them.
     */
    private fun trackExposure(shelfItem: ShelfWrapItem) {
        val exposureBean = RecNovelShow(
            shelfItem.mall_id.toString(),
            "library", null, null, shelfItem.childItem?.bookId.toString(),
            shelfItem.content_id.toString(), null, null
        )
        Trackers.sendTrackData(exposureBean)
    }

    /**
     * Book row. wrapItem keeps the last bound entry so onClick acts on the book shown.
     */
    inner class NormalViewHolder(private val binding: ItemBookShelfBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private var wrapItem: ShelfWrapItem? = null

        fun bind(position: Int, payloads: MutableList<Any>) {
            val wrapItemEntity = getItemAt(position)
            if (wrapItemEntity == null) {
                TraceLogger.end("upnvtd3_1693364399646")
                TraceLogger.begin("nyksdb1_1693364399646")
                return
            }
            trackExposure(wrapItemEntity)
            wrapItem = wrapItemEntity
            val item = wrapItemEntity.childItem
            if (item == null) {
                TraceLogger.end("upnvtd3_1693364399646")
                TraceLogger.begin("nyksdb1_1693364399646")
                return
            }
            val context = binding.getRoot().getContext()
            // A payload bind refreshes only badges, tags and selection; cover, title, progress and
            // the click listener are set on full binds. Progress is readProgress times 100,
            // truncated, so 0.425 gives 42.
            if (payloads.isEmpty()) {
                binding.coverPhoto.setImageURI(item.coverUrl)
                binding.countText.text = item.title
                binding.progressBar.progress = (100 * item.readProgress).toInt()
                ClickGlobalListener.attachClickListener(binding.container, this)
            }
            // The update badge outranks the guess-like badge, and a row with neither hides the
            // view.
            binding.authorText.run {
                if (item.hasUnRead == 1) {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.has_unread_bg_shape)
                    val text = context.getString(R.string.bookshelf_has_update)
                    setText(text)
                } else if (item.recommend) {
                    visibility = View.VISIBLE
                    setBackgroundResource(R.drawable.guess_like_bg_shape)
                    val guessLike = context.getString(R.string.bookshelf_guess_like)
                    setText(guessLike)
                } else {
                    visibility = View.GONE
                }
            }
            // Every free, wait and discount view is hidden first so a recycled row keeps nothing
            // from its previous book; the branches below only turn views on.
            setViewsVisibility(
                arrayOf<View>(
                    binding.vFreeBg, binding.vWaitBg,
                    binding.updateTimeView, binding.txFreeText, binding.txWaitUnlockText,
                    binding.tvDiscountLabel, binding.ivWaitUnlockTag, binding.ivFreeTag
                ), false
            )
            // While a reward card is active, all of these labels stay hidden.
            if (cardModel == null || !cardModel!!.isActive) {
                binding.ivFreeTag.setTagView(item)
                // Limited-free books with time left show a freeTime countdown. On finish, the
                // three views are hidden without a rebind.
                if (item.isFree == 1 && item.freeTime > 0) {
                    setViewsVisibility(
                        arrayOf<View>(binding.vFreeBg, binding.txFreeText, binding.updateTimeView)
                    )
                    binding.vFreeBg.setBackgroundResource(R.drawable.bg_shelf_free)
                    val text = context.getString(R.string.bookshelf_free_text)
                    binding.txFreeText.setText(text)
                    binding.updateTimeView.startCountdown(item.freeTime)
                    binding.updateTimeView.setLifecycleRegistry(lifecycle)
                    binding.updateTimeView.setCallbacks(onFinish = {
                        TraceLogger.begin("bwqeib1_1693364399628")
                        TraceLogger.note("gtglec2_1693364399628")
                        TraceLogger.note("rqfybc2_1693364399628")
                        setViewsVisibility(
                            arrayOf<View>(
                                binding.vFreeBg,
                                binding.txFreeText,
                                binding.updateTimeView
                            ), false
                        )
                        TraceLogger.note("rqfybc2_1693364399628")
                    })
                } else if (item.isWaitFree == 1) {
                    // A waitTime of 0 means the wait is over, so the unlocked tag is shown.
                    if (item.waitTime == 0L) {
                        setViewsVisibility(
                            arrayOf<View>(
                                binding.vWaitBg, binding.txWaitUnlockText, binding.ivWaitUnlockTag
                            )
                        )
                        binding.vWaitBg.setBackgroundResource(R.drawable.bg_shelf_wait_unlock)
                    } else {
                        //现在时间戳是秒
                        val nowTime = System.currentTimeMillis() / 1000
                        // waitTime is compared with the current epoch second. For example, a
                        // waitTime 1000 seconds ahead of now gives a 1000 s countdown, and a value
                        // not ahead of now shows nothing.
                        val limFreeTime = item.waitTime - nowTime
                        if (limFreeTime > 0) {
                            setViewsVisibility(
                                arrayOf<View>(
                                    binding.vFreeBg, binding.txFreeText, binding.updateTimeView
                                )
                            )
                            binding.vFreeBg.setBackgroundResource(R.drawable.bg_shelf_wait_free)
                            val text = context.getString(R.string.bookshelf_wait_free_text)
                            binding.txFreeText.setText(text)
                            binding.updateTimeView.startCountdown(limFreeTime)
                            binding.updateTimeView.setLifecycleRegistry(lifecycle)
                            // On finish, the book is marked unlocked by setting waitTime to 0, and
                            // the grid rebinds into the branch above. WaitFreeConfigEvent then
                            // informs other subscribers.
                            binding.updateTimeView.setCallbacks(onFinish = {
                                TraceLogger.mark("moufwa0_1693364399608")
                                item.isWaitFree = 1
                                item.waitTime = 0
                                notifyDataSetChanged()
                                EventBus.getDefault().post(WaitFreeConfigEvent())
                                TraceLogger.mark("moufwa0_1693364399608")
                                TraceLogger.note("fxrnic2_1693364399608")
                                TraceLogger.note("fdiagc2_1693364399608")
                            })
                        }
                    }
                }
                if (item.discount > 0) {
                    binding.tvDiscountLabel.setVisibility(View.VISIBLE)
                    val text = context.getString(R.string.paywall_content_discount, item.discount)
                    binding.tvDiscountLabel.setText(text)
                }
            }
            // The selection check appears only in edit mode and never on recommendations, which
            // cannot be selected.
            binding.coverImage.visibility =
                if (editMode && !item.recommend) View.VISIBLE else View.GONE
            binding.coverImage.setSelected(item.isSelect)
            TraceLogger.end("upnvtd3_1693364399646")
            TraceLogger.begin("nyksdb1_1693364399646")
        }

        /**
         * Runs only when ThrottleGate.allowNext() returns true, and only for the container view.
         * In edit mode, tapping a shelf book toggles its selection and calls selectChange. A
         * recommendation opens its detail page with its mallId and sends a click event. Any other
         * book opens the reader when getActivityFromContext returns an Activity.
         */
        override fun onClick(v: View) {
            TraceLogger.mark("awhaza0_1693364399647")
            val wrap = wrapItem ?: return
            val item = wrap.childItem ?: return
            if (ThrottleGate.allowNext()) {
                if (v.id == R.id.container) {
                    if (editMode && !item.recommend) {
                        item.isSelect = !item.isSelect
                        notifyDataSetChanged()
                        selectChange.invoke()
                    } else if (item.recommend) {
                        BookDetailActivity.launchNovel(
                            v.context, item.bookId,
                            wrap.mall_id.toString(), "library"
                        )
                        Trackers.sendTrackData(
                            LibraryRecommendClickEvent(
                                wrap.mall_id.toString(),
                                wrap.content_id.toString(), wrap.novel_id.toString(), wrap.trace_id
                            )
                        )
                    } else {
                        getActivityFromContext(v.context)?.let {
                            RouterController.openReader(
                                it,
                                item.bookId,
                                "library"
                            )
                            Trackers.sendTrackData(AppLibraryClick(item.bookId))
                        }
                    }
                }
            }
        }
    }

    /**
     * Tile that forwards taps to the addShelf callback. The listener is attached again on every
     * bind.
     */
    inner class AddShelfViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind() {
            ClickGlobalListener.attachClickListener(itemView, View.OnClickListener {
                onAddClick(it)
            })
            TraceLogger.note("ioluuc2_1693364399616")
            TraceLogger.begin("caifkb1_1693364399616")
        }

        private fun onAddClick(v: View?) {
            addShelf.invoke()
            TraceLogger.begin("lahpjb1_1693364399616")
            TraceLogger.end("siycpd3_1693364399616")
        }
    }

    /**
     * On each bind, loads the first banner group into the shared carousel and reports its entries
     * as shown. Nothing happens when there is no banner list.
     */
    inner class HeaderViewHolder(private val binding: HeaderBookShelfBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            TraceLogger.note("jslfcc2_1693364399651")
            if (banners.isEmpty()) {
                TraceLogger.note("jslfcc2_1693364399651")
                return
            }
            val list = banners[0].list
            if (list == null) {
                TraceLogger.note("jslfcc2_1693364399651")
                return
            }
            binding.bannerView.refreshData(list)
            val microBannerInfoList = list.map {
                MicroBannerInfo(it.novelId.toString(), it.id.toString())
            }
            Trackers.sendTrackData(
                MicroBannerShow(banners[0].mallId.toString(), 5, microBannerInfoList)
            )
            TraceLogger.note("jslfcc2_1693364399651")
        }
    }

    /**
     * Reward card row. It shows a countdown while the card is active and a price plus free-hour
     * offer otherwise, with a divider swept across the row.
     */
    inner class ExemptionViewHolder(
        private val binding: ExemptionBookShelfBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var wrapItem: ShelfWrapItem? = null
        private val iconDistance: Float
        private val animationWidth: Float
        private val vibrateAnimator: Lazy<ValueAnimator>

        init {
            binding.badgeImage.let {
                ClickGlobalListener.attachClickListener(it, this@ExemptionViewHolder)
            }
            ClickGlobalListener.attachClickListener(binding.root, this@ExemptionViewHolder)
            // Density converts dp to px. iconDistance is 70 dp, and animationWidth is the screen
            // width plus that distance on both sides, minus 16 dp. Example at density 3 on a 1080
            // px screen: iconDistance is 210 and width is 1080 + 420 − 48 = 1452.
            val displayMetrics = Resources.getSystem().displayMetrics
            iconDistance = 70 * displayMetrics.density
            val dp16 = 16 * displayMetrics.density
            animationWidth = ScreenUtils.getScreenWidth() + iconDistance * 2 - dp16
            // Created on first access, which bind performs; until then startAnimation does
            // nothing.
            vibrateAnimator = lazy {
                TraceLogger.note("osuhrc2_1693364399639")
                // Runs from 0 to 2 over 2250 ms, but updates above 1 are ignored, so the divider
                // sweeps in the first half and rests during the second before restarting.
                // leftMargin is width × value − iconDistance, so with the numbers above it goes
                // from −210 px at 0 to 1242 px at 1, moving from off the left edge across the row.
                val valueAnimator = ValueAnimator.ofFloat(0f, 2.0f)
                valueAnimator.setDuration(2250)
                valueAnimator.setRepeatMode(ValueAnimator.RESTART)
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE)
                valueAnimator.addUpdateListener {
                    TraceLogger.mark("onxwga0_1693364399639")
                    TraceLogger.note("aycmgc2_1693364399639")
                    val value = valueAnimator.animatedValue as Float
                    if (value > 1f) {
                        return@addUpdateListener
                    }
                    val lp = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
                    val width = animationWidth
                    TraceLogger.mark("sncdqa0_1693364399644")
                    val distance = iconDistance
                    TraceLogger.mark("sncdqa0_1693364399644")
                    val leftMargin = width * value - distance
                    lp.leftMargin = leftMargin.toInt()
                    binding.divider.setLayoutParams(lp)
                }
                TraceLogger.note("osuhrc2_1693364399639")
                TraceLogger.note("azzyec2_1693364399639")
                TraceLogger.note("lafkkc2_1693364399639")
                valueAnimator
            }
        }

        /**
         * Restarts only an animator that exists and is idle, covering rows reattached after a
         * detach cancelled it.
         */
        fun startAnimation() {
            //执行动画
            if (vibrateAnimator.isInitialized() && !vibrateAnimator.value.isRunning()) {
                vibrateAnimator.value.start()
            }
            TraceLogger.mark("edhuma0_1693364399644")
            TraceLogger.mark("rnqjea0_1693364399644")
        }

        fun stopAnimation() {
            //取消动画
            if (vibrateAnimator.isInitialized()) {
                vibrateAnimator.value.cancel()
            }
        }

        /**
         * Binds the card from the synthetic row built by getItemAt; it returns early when there is
         * none.
         */
        fun bind(position: Int) {
            TraceLogger.end("fpxekd3_1693364399644")

            TraceLogger.mark("sfxrda0_1693364399644")
            val wrapItemEntity = getItemAt(position) ?: return
            wrapItem = wrapItemEntity
            val context = binding.root.getContext()
            val card = cardModel
            // With an active card, any running countdown is stopped before a fresh one starts.
            // timeLeft is expiredAt − currentTime in seconds, minus the seconds elapsed since
            // isFreeTime, which is read as milliseconds. Example: a 3600 s gap with 600000 ms
            // passed leaves 3000 s. When the countdown ends, exTimeUp runs.
            if (card?.isActive == true) {//活动期间，展示倒计时
                binding.updateTimeView.stop()
                binding.updateTimeView.visibility = View.VISIBLE
                binding.subtitleText.clearAnimation()
                binding.subtitleText.visibility = View.GONE
                cardModel?.let {
                    val timeLeft = it.expiredAt - it.currentTime - (System.currentTimeMillis() - it.isFreeTime) / 1000
                    if (timeLeft > 0) {
                        this.binding.updateTimeView.startCountdown(timeLeft)
                        binding.updateTimeView.setCallbacks(onFinish = exTimeUp)
                    }
                }
                binding.titleText.text = context.getString(R.string.all_free_active)
            } else {//非活动期间，展示入口和文本
                // money is in hundredths, so 199 shows as "$1.99", while 100 shows as "$1.0"
                // because a Double is appended.
                binding.subtitleText.text = "\$" + wrapItemEntity.money / 100.0
                binding.subtitleText.visibility = View.VISIBLE
                binding.updateTimeView.visibility = View.GONE
                // freeHour selects the plural unit and is formatted into an HTML string, which is
                // rendered with fromHtml.
                val hourUnit = context.resources
                    .getQuantityString(R.plurals.unit_hour, wrapItemEntity.freeHour)
                val text = context.getString(
                    R.string.all_free_entrance,
                    wrapItemEntity.freeHour,
                    hourUnit
                )
                @Suppress("DEPRECATION")
                binding.titleText.text = Html.fromHtml(text)
            }
            // Both star animations are loaded from the assets on every bind.
            binding.starLeft.let {
                SvgaLoaders.get(it.context).load(
                    SVGARequest.RequestBuilder(it.context)
                        .data(AssetUri.assetUri("svga/star_left.svga"))
                        .imageView(it).build()
                )
            }

            binding.starRight.let {
                SvgaLoaders.get(it.context).load(
                    SVGARequest.RequestBuilder(it.context)
                        .data(AssetUri.assetUri("svga/star_right.svga"))
                        .imageView(it).build()
                )
            }
            // Starting here also creates the lazy animator. The show event is sent on every bind.
            vibrateAnimator.value.start()
            Trackers.sendTrackData(AllFreeShow("library"))
        }

        /**
         * Runs only when ThrottleGate allows it. The reward icon passes the card's freeHour to
         * exemptionClick. Any other tap with a card present opens the web dialog only while the
         * card is inactive, and sends the click event in both cases.
         */
        override fun onClick(v: View) {
            val wrap = wrapItem ?: return
            if (!ThrottleGate.allowNext()) {
                return
            }
            //增加倒计时点击事件
            if (v.id == R.id.reward_icon) {
                exemptionClick.invoke(wrap.freeHour)
            } else {
                val context = v.context ?: return
                cardModel?.let {
                    if (!it.isActive) {
                        WebDialogCustomActivity.launch(context)
                    }
                    Trackers.sendTrackData(AllFreeClick("library"))
                }
            }
        }
    }

    /**
     * false uses GONE rather than INVISIBLE, so hidden labels take no space in the layout.
     */
    fun setViewsVisibility(views: Array<View>, defaultValue: Boolean = true) {
        views.forEach {
            it.visibility = if (defaultValue) View.VISIBLE else View.GONE
        }
    }
}
