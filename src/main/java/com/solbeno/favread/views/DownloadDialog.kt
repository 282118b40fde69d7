/*
 * Shows a bottom sheet for unlocking several chapters at once, either by paying coins for a chosen
 * price tier or by downloading chapters that are already free. showForBook saves the book and
 * chapter, then in the supplied scope fetches the unlock configuration and the coin balance. Only
 * after both results arrive does it inflate the layout, build one selectable row per price tier
 * and show the sheet. Picking a row runs selectPrice, which stores the tier and whether gold plus
 * bonus covers it; the title button then pays, downloads, retries the load or opens the charge
 * page. A CoinsChangeEvent from EventBus refreshes the balance and re-checks the selected tier, so
 * release must be called to unregister.
 */
package com.solbeno.favread.views

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogDownloadBinding
import com.solbeno.favread.databinding.ItemBatchUnlockBinding
import com.solbeno.favread.event.CoinsChangeEvent
import com.solbeno.favread.event.WaitFreeConfigEvent
import com.solbeno.favread.net.service.BatchUnlockInfo
import com.solbeno.favread.net.service.CoinQueryModel
import com.solbeno.favread.net.service.PayUnlockParams
import com.solbeno.favread.net.service.PricesPositionInfo
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.wallet.CoinsManager
import com.solbeno.favread.web.WebDialogActivity
import app.trace.ui.ClassNameProvider
import app.util2.ThrottleGate
import app.util2.ToastHelper
import app.ui.window.DialogHelper
import app.eldalix.EldaLix as AppLog
import app.net.api.PaymentApi
import app.trace.TraceLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 批量解锁弹窗
 *
 * 用于批量解锁多章或免费解锁章节。
 */
class DownloadDialog(
    private val act: Activity,
    private val scope: CoroutineScope,
    private val showLoading: () -> Unit,
    private val dismissLoading: () -> Unit,
    private val unlockSucceed: () -> Unit,
    private val readBookSource: ReadBookSource? = null,
) : BottomSheetDialog(act, 2131951890),
    View.OnClickListener, ClassNameProvider {

    companion object {
        /**
         * Tag used for error log lines from the network handlers.
         */
        private const val functionTag = "DownloadDialog"
    }

    /**
     * These fields hold the arguments of the last showForBook call, so the retry tap on titleText
     * can repeat that call with the same values.
     */
    private var book: Book? = null
    private var chapterId: Long = 0
    private var chapterTitle: String = ""
    /**
     * Forwarded to batchBuy. A value of 1 also sends the charge page the buy-page code "6" instead
     * of "1".
     */
    private var type: Int = -1
    /**
     * When true, a successful paid unlock also posts a WaitFreeConfigEvent.
     */
    private var autoUnlock: Boolean = false

    /**
     * These hold the results of the last load. A null here means the request failed, and
     * refreshViews turns that into the retry state.
     */
    private var batchUnlockInfo: BatchUnlockInfo? = null
    private var coinQueryModel: CoinQueryModel? = null
    /**
     * Holds the selected tier and is only set by selectPrice. unlockOrPay does nothing while it is
     * null.
     */
    private var pricesPositionInfo: PricesPositionInfo? = null
    /**
     * Set by selectPrice. It decides whether the title button unlocks or opens the charge page.
     */
    private var enoughCoins = false
    /**
     * True when either fetch returned null. While it is true, the title button reloads instead of
     * unlocking.
     */
    private var loadFailed = false

    /**
     * Stays at Long.MAX_VALUE until a successful config response overwrites it with the server's
     * value.
     */
    private var batchSupportBefore = Long.MAX_VALUE

    /**
     * Null until the first showForBook call with showDialog true. Until then, every view update in
     * the dialog returns early.
     */
    private var viewBinding: DialogDownloadBinding? = null

    init {
        // The registration is undone in release(), on the iconImage click or when the host
        // activity is destroyed.
        EventBus.getDefault().register(this)
    }

    // ==================== Theme ====================

    fun applyTheme(state: Int) {
        // Three looks are handled: state 0, state 1, and every other value. In each branch
        // chapterRes and speedRes are equal, so speedText and statusText get the same color.
        val binding = viewBinding ?: return
        val colorRes: Int
        val sizeRes: Int
        val chapterRes: Int
        val speedRes: Int
        when (state) {
            0 -> {
                binding.root.setBackgroundResource(2131230968)
                binding.iconImage.setImageResource(2131689506)
                colorRes = 2131099772
                sizeRes = 2131099773
                chapterRes = 2131099774
                speedRes = 2131099774
            }
            1 -> {
                binding.root.setBackgroundResource(2131230972)
                binding.iconImage.setImageResource(2131689506)
                colorRes = 2131100375
                sizeRes = 2131100376
                chapterRes = 2131100377
                speedRes = 2131100377
            }
            else -> {
                binding.root.setBackgroundResource(2131230970)
                binding.iconImage.setImageResource(2131689507)
                colorRes = 2131100262
                sizeRes = 2131100263
                chapterRes = 2131100264
                speedRes = 2131100264
            }
        }
        binding.cancelText.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.sizeText.setTextColor(ContextCompat.getColor(context, colorRes))
        binding.percentText.setTextColor(ContextCompat.getColor(context, sizeRes))
        binding.speedText.setTextColor(ContextCompat.getColor(context, chapterRes))
        binding.statusText.setTextColor(ContextCompat.getColor(context, speedRes))
    }

    // ==================== Lifecycle ====================

    override fun onClick(v: View) {
        // ThrottleGate drops taps that come too soon after the previous one, which keeps a double
        // tap from starting two purchases.
        if (ThrottleGate.allowNext().not()) return

        when (v.id) {
            R.id.iconImage -> release()
            R.id.titleText -> {
                // After a failed load, the title button is a refresh button and simply runs the
                // whole load again.
                if (loadFailed) {
                    showForBook(book, chapterId, chapterTitle, type, autoUnlock)
                    return
                }
                if (enoughCoins) {
                    // 下载/解锁
                    if (ChapterDataFetcher.getFetching().get()) {
                        // While a chapter fetch is already running, a new unlock is refused and
                        // only a toast is shown.
                        ToastHelper.showResId(2131886241)
                        return
                    }
                    book?.let { b -> unlockOrPay(b, chapterId) }
                } else {
                    // 余额不足，跳转充值
                    val b = book ?: return
                    // Type 1 maps to buy page "6" and every other type to "1". The "3" before it
                    // is passed unchanged.
                    val buyPage = if (type == 1) "6" else "1"
                    WebDialogActivity.showCharge(context, b.bookId, b.type, b.title, "3", buyPage)
                }
            }
        }
    }

    /**
     * Runs on the main thread. The balance shown is replaced by the event's model, and selectPrice
     * runs again on the current tier. After a top-up, enoughCoins can flip to true and the title
     * switches from the charge text to the unlock text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinsChangeEvent) {
        try {
            // Any open WebDialogActivity (the charge page) is closed first. An exception while
            // doing this is swallowed so the balance update still runs.
            ActivityUtils.getActivityList().forEach {
                if (it is WebDialogActivity) {
                    it.finish()
                }
            }
        } catch (e: Exception) {
        }
        showLoading()
        val model = event.data
        coinQueryModel = model
        val gold = model.gold
        val bonus = model.bonus
        viewBinding?.percentText?.text =
            context.getString(2131886221, gold, bonus)
        // If no tier has been selected yet, only the balance text changes.
        pricesPositionInfo?.let { selectPrice(it, model) }
        dismissLoading()
    }

    /**
     * Registration happens only in init. After release, this instance no longer receives
     * CoinsChangeEvent, even if showForBook is called on it again.
     */
    fun release() {
        if (isShowing) DialogHelper.dismissSafely(this)
        EventBus.getDefault().unregister(this)
    }

    // ==================== Show ====================

    fun showForBook(
        book: Book?,
        chapterId: Long,
        chapterTitle: String,
        type: Int,
        autoUnlock: Boolean = false,
        showDialog: Boolean = true
    ) {
        // A null book is ignored, and none of the stored context is changed.
        if (book == null) return

        this.type = type
        this.book = book
        this.chapterId = chapterId
        this.chapterTitle = chapterTitle
        this.autoUnlock = autoUnlock

        // Hides any sheet already shown, so a retry hides the sheet while the new data loads.
        DialogHelper.dismissSafely(this)

        showLoading()

        // The unlock config is awaited first, and the coin query starts after it. The sheet is
        // built only once both results are in.
        scope.launch {
            TraceLogger.track("crlpic2_1693364401226")
            TraceLogger.mark("gatpcb1_1693364401226")
            val batchUnlockInfoResult = fetchBatchUnlockInfo(book.bookId, chapterId)
            val coinsResult = CoinsManager.queryCoinDeferred(scope)

            // Null results are stored as they are; refreshViews later shows them as a load
            // failure.
            batchUnlockInfo = batchUnlockInfoResult?.data
            coinQueryModel = coinsResult?.data

            dismissLoading()

            // With showDialog false, the fetched data is stored but no views are built or
            // refreshed.
            if (showDialog) {
                // Each call inflates a fresh layout and replaces the content view, so rows built
                // by an earlier call are dropped.
                val binding = DialogDownloadBinding.inflate(LayoutInflater.from(act))
                setContentView(binding.root)
                ClickGlobalListener.attachClickListener(binding.titleText, this@DownloadDialog)
                ClickGlobalListener.attachClickListener(binding.iconImage, this@DownloadDialog)
                viewBinding = binding
                refreshViews()
                DialogHelper.showSafely(this@DownloadDialog)
            }

            TraceLogger.track("betmxc2_1693364401226")
            TraceLogger.mark("cvdqbb1_1693364401226")
        }
    }

    // ==================== Network ====================

    suspend fun fetchBatchUnlockInfo(
        bookId: Long,
        chapterId: Long
    ): BaseModel<BatchUnlockInfo>? =
        RetrofitManager.instance.requestAsync(
            PaymentApi::class.java,
            successHandler = { batchUnlockInfo: BaseModel<BatchUnlockInfo> ->
                batchUnlockInfo.data?.let {
                    // Besides returning the body, success updates batchSupportBefore. The error
                    // and exception handlers both return null, so the caller sees null on any
                    // failure.
                    batchSupportBefore = it.batchSupportBefore
                }
                TraceLogger.mark("ugrlsb1_1693364401246")
                TraceLogger.mark("fxkrub1_1693364401246")
                batchUnlockInfo
            },
            errorHandler = { error: BaseModel<BatchUnlockInfo> ->
                TraceLogger.note("ugwatd3_1693364401341")
                TraceLogger.record("whkoga0_1693364401341")
                AppLog.errorWithTag(
                    functionTag,
                    "batchUnlock fail, ${error.dm_error}, ${error.error_msg}"
                )
                null
            },
            exceptionHandler = { cause ->
                TraceLogger.record("fyjfla0_1693364401282")
                TraceLogger.track("thjflc2_1693364401282")
                cause.printStackTrace()
                AppLog.errorWithTag(functionTag, "batchUnlock errorHandler, $cause")
                TraceLogger.track("thjflc2_1693364401282")
                TraceLogger.record("fyjfla0_1693364401282")
                null
            },
            scope = scope,
            api = { paymentApi ->
                TraceLogger.record("rozefa0_1693364401340")
                TraceLogger.mark("gwvfab1_1693364401340")
                val result = paymentApi.getUnlockConfig(bookId, chapterId, 1)
                TraceLogger.mark("fhithb1_1693364401340")
                result
            }).await()

    // ==================== Refresh UI ====================

    private fun refreshViews() {
        val binding = viewBinding ?: return
        // The saved reading theme is used only when the host is ReadingActivity; every other host
        // gets theme 0.
        val themeState = if (act is ReadingActivity) {
            ReadomConfig.themeModel
        } else {
            0
        }
        val nightMode = themeState == 2
        applyTheme(themeState)

        // A missing config or a missing balance both lead to the error state with a refresh
        // button, and set loadFailed so the button reloads.
        val info = batchUnlockInfo ?: run {
            loadFailed = true
            showErrorState(true, nightMode)
            return
        }
        val coins = coinQueryModel ?: run {
            loadFailed = true
            showErrorState(true, nightMode)
            return
        }

        loadFailed = false

        val positions = info.pricesPositions
        // A config with no tiers is not a load failure. loadFailed stays false and the error state
        // is shown without the title button.
        if (positions.isNullOrEmpty()) {
            showErrorState(false, nightMode)
            return
        }

        // 正常状态：显示价格档位
        binding.sizeText.visibility = View.GONE
        binding.speedText.visibility = View.VISIBLE
        binding.llContainer.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
        binding.percentText.visibility = View.VISIBLE
        binding.statusText.visibility = View.VISIBLE

        // 创建价格项
        binding.llContainer.removeAllViews()
        positions.forEachIndexed { index, priceInfo ->
            addPriceItem(binding.llContainer, index, priceInfo, coins, themeState)
        }

        // An empty chapter title picks the heading string that takes no argument.
        if (chapterTitle.isNullOrEmpty()) {
            binding.speedText.text = act.getString(
                2131886779
            )
        } else {
            binding.speedText.text = act.getString(
                2131886778,
                chapterTitle
            )
        }

        // 余额
        binding.percentText.text = act.getString(
            2131886221,
            coins.gold,
            coins.bonus
        )
    }

    /**
     * hasTitle true is the load-failure look, with a refresh button and its own image and text.
     * hasTitle false is the no-tiers look with the button hidden.
     */
    private fun showErrorState(hasTitle: Boolean, isNightMode: Boolean) {
        val binding = viewBinding ?: return
        val imgRes = if (hasTitle) 2131689539 else 2131689523
        binding.sizeText.setCompoundDrawablesWithIntrinsicBounds(
            0, imgRes, 0, 0
        )
        if (hasTitle) {
            binding.titleText.text = act.getString(com.google.ads.mediation.tapjoy.R.string.refresh)
            binding.titleText.visibility = View.VISIBLE
            binding.sizeText.text = act.getString(2131886597)
        } else {
            binding.titleText.visibility = View.GONE
            binding.sizeText.text = act.getString(2131886340)
        }
        binding.speedText.visibility = View.GONE
        binding.sizeText.visibility = View.VISIBLE
        binding.llContainer.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the space these views take in the layout.
        binding.percentText.visibility = View.INVISIBLE
        binding.statusText.visibility = View.INVISIBLE
    }

    /**
     * Example: gold 30 and bonus 20 against discountPrices 40 gives 50 ≥ 40, so enoughCoins is
     * true. With totalPrices 60, the title shows a saving of 20. If totalPrices equals
     * discountPrices, the saving is 0 and the plain unlock text is shown. With gold 10 and bonus
     * 20, the total is 30 < 40, so the title shows the charge text.
     */
    private fun selectPrice(info: PricesPositionInfo, model: CoinQueryModel) {
        TraceLogger.mark("tewigb1_1693364401227")
        TraceLogger.mark("ufhikb1_1693364401227")

        val bonus = model.bonus
        val gold = model.gold

        // The tier is stored even when no binding exists, so unlockOrPay can still use it.
        pricesPositionInfo = info
        enoughCoins = (bonus + gold) >= info.discountPrices

        viewBinding?.titleText?.let { tv ->
            tv.text = if (enoughCoins) {
                val savePrices = (info.totalPrices - info.discountPrices)
                if (savePrices > 0) {
                    context.getString(2131886222, savePrices)
                } else {
                    context.getString(2131886342)
                }
            } else {
                context.getString(2131886444)
            }
        }
    }

    /**
     * Only the child at the tapped index stays selected, so exactly one row is highlighted. If the
     * balance is still null, the highlight moves but the stored tier does not change.
     */
    private fun onPriceItemClick(
        container: ViewGroup,
        dialog: DownloadDialog,
        index: Int,
        info: PricesPositionInfo,
        v: View
    ) {
        TraceLogger.mark("loxdhb1_1693364401227")
        TraceLogger.track("iyucrc2_1693364401227")
        (0 until container.childCount).forEach { j ->
            container.getChildAt(j).isSelected = j == index
        }
        dialog.coinQueryModel?.let { model ->
            dialog.selectPrice(info, model)
        }
    }

    private fun addPriceItem(
        container: ViewGroup,
        index: Int,
        info: PricesPositionInfo,
        model: CoinQueryModel,
        themeState: Int
    ) {
        // Inflating with attach set to true adds each row to the container in order, so child
        // index j matches tier index j.
        val binding = ItemBatchUnlockBinding.inflate(LayoutInflater.from(context), container, true)
        val titleColor: Int
        val discountPriceColor: Int
        val originalPriceColor: Int

        // Row colors follow their own mapping: state 0, state 2, and every other state.
        when (themeState) {
            0 -> {
                binding.contentLayout.setBackgroundResource(2131231346)
                titleColor = ContextCompat.getColor(context, 2131099772)
                discountPriceColor = ContextCompat.getColor(context, 2131099774)
                originalPriceColor = ContextCompat.getColor(context, 2131099775)
            }
            2 -> {
                binding.contentLayout.setBackgroundResource(2131231347)
                titleColor = ContextCompat.getColor(context, 2131100262)
                discountPriceColor = ContextCompat.getColor(context, 2131100264)
                originalPriceColor = ContextCompat.getColor(context, 2131100265)
            }
            else -> {
                binding.contentLayout.setBackgroundResource(2131231348)
                titleColor = ContextCompat.getColor(context, 2131100375)
                discountPriceColor = ContextCompat.getColor(context, 2131100377)
                originalPriceColor = ContextCompat.getColor(context, 2131100378)
            }
        }

        binding.fifthText.setTextColor(titleColor)
        binding.secondText.setTextColor(titleColor)
        binding.thirdText.setTextColor(discountPriceColor)
        binding.firstText.setTextColor(originalPriceColor)

        // The first tier with a price gets a special label. Any tier with totalPrices 0 is labeled
        // by its amount as free chapters. Every other tier hides thirdText.
        if (index == 0 && info.totalPrices > 0) {
            binding.thirdText.text = context.getString(2131886776, info.amount)
            binding.fifthText.text = context.getString(2131886175)
        } else if (info.totalPrices == 0L) {
            binding.thirdText.text = info.amount.toString() + " " + context.getString(2131886667)
            binding.fifthText.text = context.getString(2131886397, info.amount)
        } else {
            binding.thirdText.visibility = View.GONE
            binding.fifthText.text = context.getString(2131886601, info.amount)
        }

        // The first row starts selected, and its tier becomes the current selection.
        if (index == 0) {
            binding.root.isSelected = true
            selectPrice(info, model)
        }

        binding.secondText.text = info.discountPrices.toString()

        // Only a discount from 1 to 99 shows the badge and the struck-through full price. A
        // discount of 0 or ≥100 hides both.
        if (info.discount in 1..99) {
            binding.fourthText.text = context.getString(2131886334, info.discount)
            binding.firstText.text = info.totalPrices.toString()
            // OR-ing in the strike-through flag keeps the paint flags that are already set.
            binding.firstText.paint.flags = binding.firstText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.fourthText.visibility = View.GONE
            binding.firstText.visibility = View.GONE
        }
        val dialog = this
        // Each listener captures its own index and tier, so a tap selects exactly the row that was
        // tapped.
        ClickGlobalListener.attachClickListener(binding.root) { view ->
            onPriceItemClick(container, dialog, index, info, view)
        }
    }

    /**
     * Reads the chapter list on the IO dispatcher. The loading indicator and the sheet are always
     * dismissed, even when the list is empty. Chapter content is then fetched, with the fourth
     * argument true whenever the host is not ReadingActivity.
     */
    private fun startBatchDownload(bookId: Long, bookTitle: String) {
        showLoading()
        scope.launch(Dispatchers.IO) {
            TraceLogger.mark("hfxopb1_1693364401290")
            TraceLogger.mark("fvokhb1_1693364401290")
            TraceLogger.note("ddeold3_1693364401290")
            val list = ChapterDataFetcher.getBatchChapters(bookId)
            // Launched on scope itself, not on the IO coroutine, so the dismissal runs in scope's
            // own context.
            scope.launch {
                TraceLogger.record("ppkzha0_1693364401247")
                dismissLoading()
                DialogHelper.dismissSafely(this@DownloadDialog)
            }
            if (list == null || list.isEmpty()) {
                AppLog.error("startBatchDownload no chapter")
                return@launch
            }
            ChapterDataFetcher.batchFetchChapterContent(
                bookId,
                bookTitle,
                list,
                act !is ReadingActivity,
                isFreeChapters = false
            )
        }
    }

    // ==================== Batch Unlock (Pay) ====================

    private fun batchUnlock(
        book: Book,
        chapterId: Long,
        selectedPrice: PricesPositionInfo
    ) {
        // The four extra fields come from readBookSource and are all null when no source was
        // given.
        showLoading()
        val parentMallId = readBookSource?.recordTitle
        val tabId = readBookSource?.curTitle
        val tabName = readBookSource?.curAuthor
        val source = readBookSource?.lockTipText
        RetrofitManager.instance.request(
            PaymentApi::class.java,
            request = {
                TraceLogger.note("ixdjpd3_1693364401247")
                TraceLogger.track("bmvfmc2_1693364401247")
                TraceLogger.track("bjilyc2_1693364401247")
                TraceLogger.record("iioiua0_1693364401247")
                it.batchBuy(
                    PayUnlockParams(
                        selectedPrice.amount,
                        book.bookId,
                        chapterId,
                        this@DownloadDialog.type,
                        source,
                        tabId,
                        parentMallId,
                        tabName
                    )
                )
            },
            successHandler = {
                TraceLogger.note("wretud3_1693364401342")
                TraceLogger.note("zgumwd3_1693364401342")
                if (it.dm_error == 0) {
                    // Only a dm_error of 0 counts as success. The host's unlockSucceed callback
                    // runs before any download starts.
                    ToastHelper.showResId(2131886782)
                    this.unlockSucceed.invoke()
                    if (this.autoUnlock) {
                        EventBus.getDefault().post(WaitFreeConfigEvent())
                    }
                    val payUnlockInfo = it.data
                    payUnlockInfo?.buyChapterIds?.let { buyChapterIds ->
                        if (!buyChapterIds.isNullOrEmpty()) {
                            // The purchased ids are saved as one comma-joined string, for example
                            // [101, 102] becomes "101,102", together with the book id. A batch
                            // download of the book then starts.
                            ReadomConfig.waitUnlockChapterIds =
                                buyChapterIds.joinToString(separator = ",")
                            ReadomConfig.waitUnlockBookId = book.bookId
                            startBatchDownload(book.bookId, book.title)
                        }
                    }
                } else {
                    // On a non-zero dm_error, the server's message is shown if it has one, and
                    // nothing is downloaded.
                    it.error_msg?.let { msg ->
                        ToastHelper.showText(msg)
                    }
                }
                this.dismissLoading()
                TraceLogger.record("najepa0_1693364401342")
            },
            errorHandler = {
                TraceLogger.record("kjdmza0_1693364401291")
                this.dismissLoading()
                AppLog.errorWithTag(
                    functionTag,
                    "payUnlock fail, ${it.dm_error}, ${it.error_msg}"
                )
                TraceLogger.record("kjdmza0_1693364401291")
                TraceLogger.record("ybwcja0_1693364401291")
                TraceLogger.mark("rnfjhb1_1693364401291")
            },
            exceptionHandler = {
                TraceLogger.note("xelifd3_1693364401340")
                TraceLogger.record("skutta0_1693364401340")
                TraceLogger.note("yvcuhd3_1693364401340")
                TraceLogger.note("wxjqad3_1693364401340")
                this.dismissLoading()
                AppLog.errorWithTag(functionTag, "payUnlock error, $it")
            }
        )
    }

    /**
     * Example: a tier with totalPrices 0 and amount 10 takes the free path and makes no purchase.
     * A tier with totalPrices 0 and amount 0 still goes to batchUnlock.
     */
    private fun unlockOrPay(book: Book, chapterId: Long) {
        val selectedPrice = pricesPositionInfo ?: return

        if (selectedPrice.totalPrices == 0L && selectedPrice.amount > 0L) {
            findFreeAndUnlockChapters(book.bookId, book.title)
        } else {
            batchUnlock(book, chapterId, selectedPrice)
        }
    }

    /**
     * Keeps only chapters that are free or already unlocked and not yet cached. A null chapter
     * list is treated as empty.
     */
    private fun findFreeAndUnlockChapters(bookId: Long, bookTitle: String) {
        showLoading()
        scope.launch(Dispatchers.IO) {
            TraceLogger.record("dbwlka0_1693364401245")
            val freeChapters = ChapterDataFetcher.fetchChapterList(bookId, false)?.filter {
                it.isFreeOrUnlockChapter && !ChapterDataFetcher.isChapterCached(it)
            }
            val freeChapterList = freeChapters?.toMutableList() ?: mutableListOf()
            val freeChapterIds = freeChapterList.map { it.chapterId }
            // 关闭 Loading 与弹窗
            scope.launch {
                TraceLogger.record("lymrra0_1693364401342")
                dismissLoading()
                DialogHelper.dismissSafely(this@DownloadDialog)
                // The empty check runs in both coroutines. The UI coroutine shows a toast, and the
                // IO coroutine logs and stops.
                if (freeChapterList.isEmpty()) {
                    ToastHelper.showResId(2131886395)
                }
            }
            if (freeChapterList.isEmpty()) {
                AppLog.error("findFreeAndUnlockChapters no chapter")
                TraceLogger.track("wqamgc2_1693364401245")
                return@launch
            }

            // The same config fields are written as in the paid path, with the ids comma-joined.
            ReadomConfig.waitUnlockChapterIds = freeChapterIds.joinToString(",")
            ReadomConfig.waitUnlockBookId = bookId

            // The last argument marks these chapters as free, unlike the paid path, which passes
            // false.
            ChapterDataFetcher.batchFetchChapterContent(
                bookId,
                bookTitle,
                ArrayList(freeChapterList),
                act !is ReadingActivity,
                true
            )
            TraceLogger.track("wqamgc2_1693364401245")
        }
    }

    /**
     * True while batchSupportBefore is above the book id. Before any successful config response,
     * this holds for every id below Long.MAX_VALUE.
     */
    private fun isBatchSupportedBefore(bookId: Long): Boolean =
        batchSupportBefore > bookId

    /**
     * Returns a fixed name for ClassNameProvider, built at run time from a character array.
     */
    override fun getClassName(): String =
        String(
            charArrayOf(
                'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd',
                '.', 'v', 'i', 'e', 'w', 's', '.', 'D', 'o', 'w', 'n', 'l', 'o', 'a', 'd', 'D', 'i', 'a', 'l', 'o', 'g'
            )
        )
}
