/*
 * Holds the reading state for one open book: the chapter list, the current chapter and page, the
 * chapters being fetched, the chapters already paged, and pay and ad-rule settings. Loading runs
 * from loadContent through ChapterDataFetcher into applyChapterContent. That step lays the text
 * out into pages and adds ad, rule and end pages. putChapter then stores the chapter, and
 * notifyFinalContent joins the current chapter with its contiguous loaded neighbours and hands the
 * pages to ReadCallback. updatePageState feeds page turns back: it moves the position, saves
 * progress and preloads the next or previous chapter. A chapter list, a book and a callback must
 * be set first, because loadContent returns at once without a list, the fetch stops without a
 * book, and results only leave through the callback.
 */
package com.solbeno.favread.readbooklib.core

import android.util.Log
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.AppChapterRequest
import com.solbeno.favread.net.AppReadingPageCal
import com.solbeno.favread.net.service.ChapterRuleModel
import com.solbeno.favread.net.service.ConfigGetModel
import com.solbeno.favread.pay.PayListModel
import com.solbeno.favread.pay.Payment
import com.solbeno.favread.readbooklib.Coroutine
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.wallet.CoinsManager
import app.read.page.TextPage
import app.reader.layout.ChapterSplitter
import app.reader.layout.PageTextLayout
import app.trace.TraceLogger
import app.eldalix.EldaLix
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class ReadBookSource {
    /**
     * Set when a page flagged 0x10 is shown, and cleared when the reader lands on a different
     * position. While it is set, coming back to the current page re-sends onPageChange in
     * updatePageState.
     */
    private var endViewPending: Boolean = false

    /**
     * Last isEndView value passed to isEndViewChapter, so that callback fires only when the value
     * changes.
     */
    private var atEndView = false


    /**
     * This class reaches the reader only through the nullable callback field, so every
     * notification is skipped while no callback is set.
     */
    interface ReadCallback {
        /**
         * 章节数据加载完成
         */
        fun onContentLoadFinish(textChapter: TextChapter?)

        /**
         * 页面状态改变
         */
        fun onPageChange(newTextPage: TextPage)

        /**
         * 章节状态改变（购买、解锁等）
         */
        fun onChapterStatusChange()

        /**
         * 保存进度
         */
        fun saveRecord(book: Book, chapterId: Long)

        /**
         * 更新MenuView数据
         */
        fun upMenuView(chapterId: Long, isInit: Boolean)

        /**
         * 获取以升序排序的已加载页，以及目标页的位置
         */
        fun onGetFinalContent(
            textPages: List<TextPage>, jumpPosition: Int, resetPage: Boolean = false
        )

        /**
         * Fired from setChapterRule each time a rule is set.
         */
        fun onConfigSuccess(chapterConfig: ChapterRuleModel)

        //到结尾页面
        fun onEndViewShow()

        /**
         * Called by updatePageState only when the page's end-view state differs from atEndView.
         */
        fun isEndViewChapter(isEndTextPage: Boolean)
    }

    private var callback: ReadCallback? = null
    private var book: Book? = null
    /**
     * durChapterIndex is used both as a position in this list and as a BookChapter.index, so the
     * two are expected to match.
     */
    private var chapters: List<BookChapter>? = null
    private var enabled = true
    var chapterTotal = 0

    /**
     * Current chapter and page index within it. updatePageState moves them as pages turn;
     * jumpToChapter and the setters set them directly.
     */
    private var durChapterIndex = 0
    private var durChapterPos = 0
    /**
     * pageCount of the last page reached. setBook and jumpToChapter reset it to 0, and
     * saveDurProgress uses it to decide isReadFinish.
     */
    private var lastPageCount = 0


    private var lockStartIndex = 0
    private var chapterRule: ChapterRuleModel? = null
    private var config: ConfigGetModel? = null
    private var pageCountHint = 0
    private var showIndex = 0

    //最后一个未加锁章节的 index
    private var showIndex1 = 0

    //pay info & required data
    private var payList: PayListModel? = null
    var paymentChannel = "google"
    /**
     * Maps each channel name to the numeric code that loadPayByChannel compares with
     * Payment.channel. Its keys are also the only names updatePayShowSeq tries.
     */
    private val paymentChannels = hashMapOf(
        "googlepay" to 8, "CC" to 6, "Gcash" to 5, "Grabpay" to 4, "paypal" to 3, "google" to 2
    )
    /**
     * Filled by loadPayByChannel. A channel already present is kept as is, even after setPayList,
     * and the key set becomes the new showSeq.
     */
    private val paymentsByChannel: HashMap<String, List<Payment>> = hashMapOf()


    /**
     * Chapter indices with a fetch in flight, read and changed only inside synchronized(this), so
     * a chapter is requested once until its load finishes or fails.
     */
    private val loadingChapters = arrayListOf<Int>()
    /**
     * Paged chapters ready to show. Being copy-on-write, lookups and the snapshot in
     * notifyFinalContent can run while a load adds or removes entries; putChapter replaces an
     * entry with the same index instead of adding a second one.
     */
    private val loadedChapters: MutableList<TextChapter> = CopyOnWriteArrayList()

    fun getDurChapterIndex(): Int = durChapterIndex
    fun getDurChapterPos(): Int = durChapterPos
    fun getChapters(): List<BookChapter>? = chapters
    fun getChapterRule(): ChapterRuleModel? = chapterRule
    fun getConfig(): ConfigGetModel? = config
    fun isEnabled(): Boolean = enabled
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun getLastPageCount() = lastPageCount

    var lockTipText: String = ""
    var curTitle: String? = ""
    var curAuthor: String? = ""
    var recordTitle: String? = ""

    fun getPaymentsByChannel(): HashMap<String, List<Payment>> = paymentsByChannel

    /**
     * Where the reader was opened from (page name, tab and mall). They go with chapter requests,
     * unlocks and library adds.
     */
    var source: String = ""
    var tabId: String? = null
    var tabName: String? = null
    var parentMallId: String? = null

    // ad-unlock progress of the current chapter, as the server last reported it: the lock view
    // reads the ads watched as getPageCountHint and the ads needed as getShowIndex
    private var status = 0
    private var unlockedChapterId = 0L

    fun setFinishCount(count: Int) = setPageCountHint(count)

    fun setNeedCount(count: Int) = setShowIndex(count)

    fun setStatus(value: Int) {
        status = value
    }

    fun setUnlockedChapterId(chapterId: Long) {
        unlockedChapterId = chapterId
    }

    /**
     * False when no book is set; true only when the book's isWaitFree is 1.
     */
    fun isWaitFreeAvailable(): Boolean = book?.isWaitFree == 1

    /**
     * Rebuilds showSeq from the cached channels, which are those that were in the old showSeq, are
     * known to paymentChannels and have at least one matching payment. Their order follows HashMap
     * iteration, not the old showSeq.
     */
    fun updatePayShowSeq() {
        paymentChannels.keys.forEach {
            loadPayByChannel(it)
        }
        val seq = arrayListOf<String>()
        paymentsByChannel.forEach {
            seq.add(it.key)
        }
        payList?.showSeq = seq
    }

    /**
     * Needs a pay list. It keeps only payments whose channel code equals this name's code, and
     * leaves the channel out when it is not in showSeq or nothing matches.
     */
    private fun loadPayByChannel(channel: String) {
        //判断渠道支付是否已经加载过
        if (!paymentChannels.containsKey(channel)) return
        if (paymentsByChannel.containsKey(channel)) return
        val payListModel = payList ?: return

        val channelList = payListModel.showSeq
        if (channelList != null && channelList.contains(channel)) {
            val payGoalList = payListModel.payments?.filter {
                it.channel == paymentChannels[channel]

            }
            //如果没有channel相关联的支付，就不显示
            if (payGoalList == null || payGoalList.isEmpty()) return
            paymentsByChannel[channel] = payGoalList
        }
    }
    /** ---------------数据加载 - 外部调用---------------- */

    /**
     * 添加预加载章节
     */
    fun putChapter(textChapter: TextChapter, keepCurrent: Boolean) {
        // The joined pages are rebuilt when the incoming chapter is the current one, or when the
        // current chapter is already loaded and the new one may extend it. Example: with
        // durChapterIndex 5, putting chapter 6 rebuilds only if chapter 5 is loaded; otherwise
        // notifyFinalContent would find no target and return anyway.
        val needReload = if (durChapterIndex != textChapter.chapter.index) {
            loadedChapters.any {
                getDurChapterIndex() == it.chapter.index
            }
        } else true

        // Removing the old copy first keeps one entry per index, so notifyFinalContent never joins
        // the same chapter twice.
        loadedChapters.find {
            it.chapter.index == textChapter.chapter.index
        }?.let {
            loadedChapters.remove(it)
        }
        loadedChapters.add(textChapter)

        if (needReload) {
            notifyFinalContent(keepCurrent)
        }
    }

    /**
     * 解锁章节（解锁/购买后的章节状态更新）
     *
     * @param chapterId    需要解锁的章节
     * @param unlockOther  是否同时移除其他加锁的章节
     */
    fun unlockChapter(chapterId: Long, unlockOther: Boolean) {
        //先移除当前持有，重建state
        val targetChapter = loadedChapters.find { it.chapter.chapterId == chapterId } ?: return

        // Dropping the cached copy makes loadContent fetch the chapter again with its new lock
        // state. With unlockOther, every content-locked chapter is dropped too and is refetched
        // when reached.
        loadedChapters.remove(targetChapter)
        if (unlockOther) {
            loadedChapters.removeAll {
                TraceLogger.mark("gfoeac2_1693364400446")
                TraceLogger.mark("oncugc2_1693364400446")
                TraceLogger.note("owjsna0_1693364400446")
                it.isContentLock
            }
        }
        // resetPage true forces jumpToChapter to reload even when this is already the current
        // chapter. The chapter becomes current and opens at page 0.
        jumpToChapter(targetChapter.chapter.index, 0, true)
    }

    /**
     * 删除章节
     * 通过id查找，清空已加载章节后重新加载
     *
     * @param chapterId
     */

    fun removeChapterById(chapterId: Long) {
        val targetChapter = loadedChapters.find { it.chapter.chapterId == chapterId } ?: return

        // Every loaded chapter is dropped, but only the target's loading mark is cleared, so
        // fetches already running for other chapters still store their results.
        loadedChapters.clear()
        removeLoadingIndex(targetChapter.chapter.index)

        jumpToChapter(targetChapter.chapter.index, 0, true)
    }

    //重切章节
    fun reloadChapters(resetLoaded: Boolean) {
        PageTextLayout.cancelLayout()
        // true discards all pages and loading marks and fetches the current chapter again, with
        // neighbours following from loadCurrentChapter. false keeps the pages and only re-sends
        // the current chapter, its progress, the menu and the joined page list.
        if (resetLoaded) {
            //全部重切
            synchronized(this) {
                loadingChapters.clear()
                loadedChapters.clear()
            }
            loadCurrentChapter()
        } else {
            val chapters = chapters

            // The size check keeps chapters[durChapterIndex] in range; notifyFinalContent still
            // runs when the list is missing.
            if (chapters != null && chapters.size > durChapterIndex) {
                //重切当前章节
                val currentTextChapter = loadedChapters.find {
                    it.chapter.index == durChapterIndex
                }
                callback?.onContentLoadFinish(currentTextChapter)
                val bookChapter = chapters[durChapterIndex]
                saveDurProgress(
                    bookChapter.chapterId, bookChapter.title
                )
                callback?.upMenuView(bookChapter.chapterId, false)
            }
            /** 更新所有章节文本信息 */
            notifyFinalContent(true)
        }
    }

    /**
     * 显示空章节（仅含一个占位页）
     */
    fun showEmptyChapter() {
        // Placeholder chapter at index 0 with one page of type 19. putChapter replaces any loaded
        // chapter 0 and re-sends pages only if the reader is on chapter 0 or the current chapter
        // is loaded.
        val bookChapter = BookChapter(0L, 0L, "", 0, 0)
        val textChapter = TextChapter(bookChapter, arrayListOf())
        callback?.onContentLoadFinish(textChapter)
        val textPage = TextPage(19)
        textPage.textChapter = textChapter
        textChapter.pages = mutableListOf(textPage)
        putChapter(textChapter, true)
        TraceLogger.trace("wiwvbb1_1693364400440")
    }

    /**
     * 设置新阅读章节目录
     */
    fun setChapterList(chapterList: List<BookChapter>?) {
        // Only swaps the list; loaded pages and loading marks are kept.
        chapters = chapterList
    }

    /**
     * 设置阅读数据阅读位置
     */
    fun setBook(book: Book) {
        // Takes the page position from the book but leaves durChapterIndex unchanged. Both chapter
        // lists are cleared under the same lock that tryMarkLoading uses.
        this.book = book
        durChapterPos = book.durChapterPos
        lastPageCount = 0
        synchronized(this) {
            loadingChapters.clear()
            loadedChapters.clear()
        }
    }

    fun getBook(): Book? {
        TraceLogger.probe("vsxhud3_1693364400440")
        TraceLogger.note("grtnna0_1693364400440")
        return book
    }

    /**
     * 设置其他参数
     */
    fun setPayList(payList: PayListModel?) {
        TraceLogger.probe("dijucd3_1693364400440")
        TraceLogger.probe("ubfesd3_1693364400440")
        this.payList = payList
    }

    fun getPayList(): PayListModel? = payList

    /**
     * 设置章节规则，并通知回调
     */
    fun setChapterRule(configChapterTail: ChapterRuleModel) {
        chapterRule = configChapterTail
        callback?.onConfigSuccess(configChapterTail)
    }

    /**
     * 设置配置信息
     */
    fun setConfig(config: ConfigGetModel?) {
        this.config = config
    }

    /**
     * 设置回调
     */
    fun setCallback(callback: ReadCallback?) {
        this.callback = callback
    }

    /** ---------------数据加载 - 主章节加载---------------- */

    /**
     * 是否可以加载下一章
     */
    private fun isLoadNext(): Boolean {
        // Always true, so loadNextChapter never stops here; an index past the end is rejected in
        // loadContent.
        return true
    }

    /**
     * 可以加载上一章
     */
    private fun canLoadPrevChapter(): Boolean {
        // False only when the previous chapter exists and is content-locked. At chapter 0,
        // getOrNull gives null, the result is true, and loadContent then rejects index -1.
        return !(chapters?.getOrNull(durChapterIndex - 1)
            ?.isContentLocked == true)
    }


    /**
     * 加载当前章节
     */
    fun loadCurrentChapter() {
        // onResult runs only after a fresh fetch. When the current chapter is already cached,
        // loadContent re-sends it and returns without loading the neighbours.
        loadContent(durChapterIndex, true) {
            TraceLogger.trace("xhegjb1_1693364400441")
            TraceLogger.mark("efvxdc2_1693364400441")
            TraceLogger.trace("vzkwwb1_1693364400441")

            // Sends the page whose pageIndex equals durChapterPos; if no page has that index
            // nothing is sent.
            loadedChapters.find {
                it.chapter.index == getDurChapterIndex()
            }?.let { textChapter ->
                val textPage = textChapter.pages.find {
                    it.pageIndex == getDurChapterPos()
                }
                textPage?.let {
                    getCallback()?.onPageChange(it)
                }
            }

            // Neighbours are requested after the current chapter's pages are stored, and the
            // previous chapter is skipped when it is locked. Both go through tryMarkLoading, so a
            // chapter already in flight is not requested twice.
            loadPreChapter(false, true)
            loadNextChapter(false)
        }
    }

    /**
     * 加载当前章节的上一章
     * @param pInsert : 为 true 时不检查上一章是否加锁
     * @param resetPage : 加载后是否重新定位到当前页
     */
    fun loadPreChapter(pInsert: Boolean = false, resetPage: Boolean = false) {
        if (!pInsert && !canLoadPrevChapter()) return
        // At the first chapter this asks for index -1, which loadContent drops.
        EldaLix.info(LOGTAG, "loadPreChapter: ${durChapterIndex - 1}")
        loadContent(durChapterIndex - 1, resetPage)
    }

    /**
     * 加载当前章节的下一（next）章
     * @param pInsert : 为 true 时不检查是否可以加载下一章
     *
     */
    fun loadNextChapter(pInsert: Boolean = false) {
        if (!pInsert && !isLoadNext()) return
        EldaLix.info(LOGTAG, "loadNextChapter: ${durChapterIndex + 1}")
        loadContent(durChapterIndex + 1)
    }

    /**
     * 加载页面所在的章节
     */
    fun loadPageChapter(textPage: TextPage) {
        // resetPageOffset is true, so the joined pages are re-sent with the position looked up
        // again.
        loadContent(textPage.chapterIndex, true)
    }

    /**
     * 跳转至指定的章节
     *
     * @param index               跳转的目标index
     * @param pos                 阅读的位置
     * @param resetPage           是否重切
     */
    fun jumpToChapter(
        index: Int, pos: Int, resetPage: Boolean
    ) {
        // Same chapter without resetPage only re-sends the cached chapter, which may be null, and
        // keeps the current page.
        if (index == durChapterIndex && !resetPage) {
            val textChapter = loadedChapters.find { it.chapter.index == getDurChapterIndex() }
            callback?.onContentLoadFinish(textChapter)
            return
        }

        // The index must be set before loading: loadContent treats the matching chapter as
        // current, and notifyFinalContent centres on it.
        durChapterIndex = index
        durChapterPos = pos
        lastPageCount = 0
        loadCurrentChapter()
    }

    /**
     * 在章节末尾添加特殊页
     */
    private fun addSpecPage(textChapter: TextChapter, curBookChapter: BookChapter, pageType: Int) {
        // pageIndex and pageCount both take the old page count. With 10 pages the new page gets
        // index 10 and pageCount 10, later raised by adNum. It copies the last page's top, so the
        // list must not be empty.
        val pages = textChapter.pages
        val dp = TextPage(pageType)
        dp.textChapter = textChapter
        dp.chapterIndex = curBookChapter.index
        dp.pageCount = textChapter.pages.size
        dp.pageIndex = textChapter.pages.size
        dp.top = textChapter.pages.last().top
        dp.bottom = 400f
        pages.add(dp)
    }

    /**
     * 章节内容加载
     *
     * @param index        章节序号
     * @param resetPageOffset        加载后是否重新定位到当前页
     * @param onResult        加载成功后的回调
     */
    private fun loadContent(
        index: Int, resetPageOffset: Boolean = false, onResult: (() -> Unit)? = null
    ) {
        //没有数据直接跳过
        val cChapters = chapters ?: return
        // Out-of-range indices are dropped without a callback, including -1 from loadPreChapter
        // and size from loadNextChapter.
        if (index < 0 || index >= cChapters.size) return
        val bookChapter: BookChapter = cChapters[index]

        // A cached chapter is never refetched here. The current chapter is re-sent with its
        // progress saved, resetPageOffset re-sends the joined pages, and onResult is not called on
        // this path.
        val preTextChapter = loadedChapters.find { it.chapter.index == index }
        if (preTextChapter != null) {
            //章节已加载过
            EldaLix.info(LOGTAG, "find cache: cIndex:" + index + "，durChapterIndex:" + durChapterIndex)
            if (index == durChapterIndex) {
                //当前章节
                EldaLix.info(LOGTAG, "load cache, cIndex:" + index + "，" + preTextChapter.logStr())
                callback?.let { callback ->
                    //当前显示章节更新
                    callback.onContentLoadFinish(preTextChapter)
                    callback.upMenuView(bookChapter.chapterId, false)
                }
                saveDurProgress(bookChapter.chapterId, bookChapter.title)
                val newTextPage = preTextChapter.pages.firstOrNull {
                    it.pageIndex == getDurChapterPos()
                }

                newTextPage?.let {
                    getCallback()?.onPageChange(it)
                }
            }
            if (resetPageOffset) {
                notifyFinalContent(true)
                EldaLix.info(LOGTAG, "load cache suc, cIndex:" + index)
            }
            return
        }

        // Marks the index before the fetch starts; another call for the same index returns here
        // until removeLoadingIndex runs.
        if (!tryMarkLoading(index)) return

        EldaLix.info(LOGTAG, "start loading「${bookChapter.bookId}」, cIndex:$index, cId:${bookChapter.chapterId}, cTitle:${bookChapter.title}")

        Coroutine.async {
            TraceLogger.mark("ypmzac2_1693364400442")
            TraceLogger.trace("npthzb1_1693364400442")

            val book = getBook() ?: return@async
            val marker = System.currentTimeMillis()

            // The fetcher reports the content, which may be null, and a mode saying where it came
            // from; logChapterLoadTime turns the mode into a tracking event.
            ChapterDataFetcher.fetchChapterContent(this@ReadBookSource, book, bookChapter) { chapterContent, mode ->
                TraceLogger.mark("vtzamc2_1693364400447")
                TraceLogger.trace("lzgolb1_1693364400447")
                logChapterLoadTime(marker, mode, book, bookChapter)
                //加载后
                applyChapterContent(
                    cChapters, book, bookChapter, chapterContent, resetPageOffset
                )

                EldaLix.info(
                    LOGTAG,
                    "loadContent suc, cIndex:" + index + "，isLock:" + bookChapter.isLock + ", " + chapterContent?.logStr()
                )

                if (onResult != null) {
                    onResult()
                }

                // The mark is cleared only after the pages are stored and onResult has run, so a
                // repeat request meanwhile either hits the mark or finds the cached chapter.
                removeLoadingIndex(bookChapter.index)
                TraceLogger.mark("vkwllc2_1693364400447")
                TraceLogger.trace("uvoxvb1_1693364400447")
            }
        }.onError {
            TraceLogger.probe("ykowad3_1693364400443")

            // Clearing the mark on failure lets the chapter be requested again.
            removeLoadingIndex(index)
            EldaLix.error(LOGTAG, "loadContent error, cIndex:$index")
        }
    }


    /**
     * 设置章节内容，分页并添加广告页、结尾页
     */
    private fun applyChapterContent(
        cChapters: List<BookChapter>, book: Book, bookChapter: BookChapter, chapterContent: ChapterContent?, resetPageOffset: Boolean
    ) {

        val textChapter: TextChapter
        if (chapterContent == null) {
            /**
             * 内容为空时显示错误页
             */
            val textPage = TextPage(11)
            // Null content gives a single page of type 11, placed at its chapter, and leaves the
            // chapter's lock and pay fields as they were.
            textPage.chapterIndex = bookChapter.index
            textPage.totalChapters = cChapters.size
            textChapter = TextChapter(bookChapter, mutableListOf(textPage))
            textPage.textChapter = textChapter
        } else {
            val marker = System.currentTimeMillis()
            // The content is split, then laid out into pages for a book of cChapters.size
            // chapters.
            val contentModel = ChapterSplitter.splitContent(bookChapter, chapterContent)
            textChapter = PageTextLayout.layoutChapter(bookChapter, contentModel, cChapters.size)

            //状态变化
            val hasLockChanged: Boolean = textChapter.chapter.isContentLocked != chapterContent.isContentLock()

            //更新状态
            textChapter.chapter.apply {
                // hasLockChanged is taken before these writes, so it compares the chapter's
                // previous lock state with the one in the fetched content.
                isLimitFree = chapterContent.isLimitFree
                isBuyed = chapterContent.isBuyed
                isContentLock = if (chapterContent.isContentLock()) 1 else 0
                isWaitFree = chapterContent.isWaitFree
            }

            //修正章节状态，从章节详情中获取最终的锁状态
            val isShowAd: Boolean = book.isAdFree2() && chapterContent.inter

            // With isAdFree2 and inter both true, a locked chapter is shown in full instead of as
            // a lock page. Example: locked content, isAdFree2 true and inter true give
            // isContentLock false; with inter false the chapter stays locked.
            textChapter.isContentLock = chapterContent.isContentLock() && !isShowAd
            textChapter.costCoins = chapterContent.costCoins
            textChapter.isLimitFree = chapterContent.isLimitFree
            textChapter.isWaitFree = chapterContent.isWaitFree
            textChapter.waitTime = chapterContent.waitTime
            textChapter.canWaitFree = chapterContent.canWaitFree
            textChapter.nextWaitTime = chapterContent.nextWaitTime
            textChapter.unlockingChapterTitle = chapterContent.unlockingChapterTitle
            textChapter.discount = chapterContent.discount
            textChapter.discountCost = chapterContent.discountCost
            textChapter.lockTip = chapterContent.lockTip

            //自动购买后，更新余额与章节状态
            if (chapterContent.isAutoPay == 1) {
                // After an auto-pay the balance is refreshed and the catalogue entry is marked
                // bought and unlocked, so later loads see it. first throws if the chapter id is
                // not in cChapters.
                CoinsManager.updateCoins(chapterContent.balanceCoins, chapterContent.balanceBonus)
                textChapter.chapter.isLock = 0
                val currentChapter = cChapters.first {
                    it.chapterId == textChapter.chapter.chapterId
                }
                currentChapter.isBuyed = 1
                currentChapter.isLock = 0
            }

            // The last chapter gets no rule page but gets an end page below.
            val isLastChapter = bookChapter.index == cChapters.size - 1

            if (textChapter.pages.isNotEmpty()) {
                var adNum = 0
                // A locked chapter keeps only its first page for the lock view, with pageCount 1.
                if (textChapter.isContentLock) {
                    //加锁章节只保留第一页
                    val firstPage = textChapter.pages[0].apply {
                        pageCount = 1
                    }
                    textChapter.pages = mutableListOf(firstPage)
                } else {

                    if (chapterContent.interFreq > 0) {
                        adNum = splitPagesByInterval(textChapter, bookChapter, chapterContent.interFreq)
                    }

                    chapterRule?.let {
                        if (!isLastChapter) {
                            adNum += applyChapterRule(textChapter, bookChapter, cChapters, it)
                        }
                    }
                }

                // inter also applies to locked chapters, so a lock page can be followed by one ad
                // page.
                if (chapterContent.inter) {
                    addSpecPage(textChapter, bookChapter, 64)
                    adNum += 1
                }

                // Raises each page's stored pageCount by adNum. A text page counted as 10 becomes
                // 13 after 2 interval ads and a trailing ad.
                if (adNum > 0) {
                    textChapter.run {
                        for (textPage in pages) {
                            textPage.pageCount = textPage.pageCount + adNum
                        }
                    }
                }

                //标记首页、末页
                val firstPage = textChapter.pages.first()
                // Flags 1 and 2 are set after all inserts, so flag 2 lands on a trailing ad page
                // when there is one. The end page added below gets neither flag.
                firstPage.flag = 1 or firstPage.flag
                val lastPage = textChapter.pages.last()
                lastPage.flag = lastPage.flag or 2
            }

            if (isLastChapter) {
                ensureEndViewPage(textChapter)
            }

            val endMarker = System.currentTimeMillis()
            Trackers.sendTrackData(
                AppReadingPageCal(
                    novel_id = book.bookId.toString(),
                    chapter_id = textChapter.chapter.chapterId.toString(),
                    start_ts = marker.toString(),
                    end_ts = endMarker.toString(),
                    font_size = ReadomConfig.fontSize.toString(),
                    font_style = ReadomConfig.fontStyle.toString(),
                    page_size = textChapter.pages.size.toString(),
                )
            )
            Log.w(LOGTAG, "AppReadingPageCal: cId:" + bookChapter.chapterId + ", " + (endMarker - marker) + "ms")

            // Only the laid-out path reports a status change; the error page for null content
            // never does.
            if (hasLockChanged) {
                callback?.onChapterStatusChange()
            }
        }

        // Only the current chapter is sent to onContentLoadFinish and saved as progress;
        // neighbours are just stored.
        if (bookChapter.index - durChapterIndex == 0) {
            //当前章节时
            callback?.run {
                onContentLoadFinish(textChapter)
                upMenuView(bookChapter.chapterId, false)
            }

            //保存记录
            saveDurProgress(bookChapter.chapterId, bookChapter.title)

        }

        // resetPageOffset decides whether onGetFinalContent is asked to reposition to
        // durChapterPos.
        putChapter(textChapter, resetPageOffset)
    }

    /**
     * 最后一章没有结尾页时，添加结尾页
     */
    private fun ensureEndViewPage(textChapter: TextChapter) {
        // Adds a page of type 16 only if no page is already an end view. The page gets no chapter
        // or page index.
        if (textChapter.pages.none { it.isEndView }) {
            val endPage = TextPage(16)
            endPage.textChapter = textChapter
            textChapter.pages.add(endPage)
        }
    }

    private fun logChapterLoadTime(
        marker: Long, mode: Int, book: Book, bookChapter: BookChapter
    ) {
        // Modes 0, 1 and 2 are named; any other mode sends no event.
        val modeStr = when (mode) {
            0 -> "mem"
            1 -> "disk"
            2 -> "network"
            else -> null
        }

        modeStr?.let {
            val endMarker = System.currentTimeMillis()
            Trackers.sendTrackData(
                AppChapterRequest(
                    book.bookId.toString(),
                    bookChapter.chapterId.toString(),
                    marker.toString(),
                    endMarker.toString(),
                    it
                )
            )
            Log.w(LOGTAG, "AppChapterRequest: cid:" + bookChapter.chapterId + ", " + (endMarker - marker) + "ms")

        }
    }


    private fun applyChapterRule(textChapter: TextChapter, curBookChapter: BookChapter, chapters: List<BookChapter>, rule: ChapterRuleModel): Int {

        val showIndexByState = when (rule.show_type) {
            1 -> {
                // Computed once while showIndex1 is 0: it is the index of the last chapter before
                // the first content-locked one. Example: chapters 0 to 4 free and 5 locked give 4,
                // so only chapter 4 gets the rule page. If chapter 0 is locked the value stays 0
                // and chapter 0 matches.
                if (showIndex1 == 0) {
                    val temp = arrayListOf<BookChapter>()
                    for (chapter in chapters) {
                        if (chapter.isContentLocked) {
                            break
                        }
                        temp.add(chapter)
                    }
                    for (chapter in temp) {
                        showIndex1 = chapter.index
                    }
                }
                curBookChapter.index == showIndex1
            }
            2 -> {
                // Type 2 tests whether the chapter id's text occurs anywhere in show_value.
                rule.show_value.contains(curBookChapter.chapterId.toString())
            }
            3 -> try {
                // Type 3 marks every (N+1)th chapter except index 0. Example: show_value "3" gives
                // chapters 4, 8, 12 and so on. A non-numeric value matches nothing.
                val ruleAd = rule.show_value.toInt()
                val isAd: Boolean = curBookChapter.index % (ruleAd + 1) == 0
                curBookChapter.index != 0 && isAd
            } catch (e: Exception) {
                false
            }
            else -> {
                false
            }
        }

        // A matching chapter gets one page of type 32 at its end, and the caller counts it in
        // adNum.
        if (showIndexByState) {
            addSpecPage(textChapter, curBookChapter, 32)
            return 1
        }

        return 0
    }

    /**
     * 每隔 interval 页插入一个广告页
     *
     * @param textChapter   章节内容
     * @param curBookChapter 章节对象
     * @return 插入的广告页数
     */
    private fun splitPagesByInterval(textChapter: TextChapter, curBookChapter: BookChapter, interval: Int): Int {

        val lockList = textChapter.pages

        val newPages = ArrayList<TextPage>()

        // Every inserted ad page shares the last text page's top.
        val newPageTop = textChapter.pages.last().top

        // Ads follow only original pages 1 to size-3, so never the first page or either of the
        // last two.
        val lastAdIndex = lockList.size - 2

        var addPageNum = 0

        // Indices shift by the ads already inserted. Example: 10 pages with interval 3 put ads
        // after original pages 2 and 5. The text pages become 0, 1, 2, 4, 5, 6, 8 to 11, and the
        // ads take 3 and 7, giving 12 pages.
        lockList.forEachIndexed { pageIndexForeach, textPage ->
            val pageIndex = pageIndexForeach + addPageNum
            textPage.pageIndex = pageIndex
            newPages.add(textPage)

            //不在首页和最后两页后插入广告页
            if (pageIndexForeach in 1 until lastAdIndex && (pageIndexForeach + 1) % interval == 0) {
                val adPage = TextPage(64)
                adPage.textChapter = textChapter
                adPage.chapterIndex = curBookChapter.index
                adPage.pageIndex = pageIndex + 1
                adPage.top = newPageTop
                adPage.bottom = 400f
                newPages.add(adPage)
                addPageNum++
            }
        }

        textChapter.pages = newPages
        return addPageNum
    }

    /**
     * 存储章节数据
     */
    fun saveDurProgress(cId: Long, cTitle: String?) {
        // Does nothing without a book. Otherwise it writes the current position into the book and
        // hands the book to saveRecord.
        val book = book ?: return
        book.lastCheckCount = 0
        book.durChapterTime = System.currentTimeMillis()
        book.durChapterIndex = getDurChapterIndex()
        book.durChapterId = cId
        book.durChapterTitle = cTitle
        book.durChapterPos = getDurChapterPos()//章节内偏移
        book.durChapterPages = getLastPageCount()

        //读完检测
        val chapters = getChapters()
        // Finished means the last chapter and the last counted page. With 20 chapters,
        // durChapterIndex 19, lastPageCount 12 and durChapterPos 11 it is 1; right after a jump
        // lastPageCount is 0 and it stays 0.
        book.isReadFinish =
            if (chapters != null && getDurChapterIndex() == chapters.size - 1 && getDurChapterPos() == getLastPageCount() - 1) 1 else 0

        getCallback()?.saveRecord(book, cId)
    }

    fun setPageCountHint(pageCountHint: Int) {
        this.pageCountHint = pageCountHint
    }

    fun getPageCountHint(): Int {
        return pageCountHint
    }

    fun getShowIndex(): Int {
        return showIndex
    }

    fun setShowIndex(index: Int) {
        showIndex = index
    }

    /**
     * 0 when the list is missing or durChapterIndex is past its end.
     */
    fun getCurChapterId(): Long {
        val chapters = chapters
        if (chapters != null && chapters.size > getDurChapterIndex()) {
            return chapters[getDurChapterIndex()].chapterId
        }
        return 0
    }

    fun getCurChapter(): BookChapter? {
        val chapters = chapters
        if (chapters != null && chapters.size > getDurChapterIndex()) {
            return chapters[getDurChapterIndex()]
        }
        return null
    }

    fun setDurChapterIndex(chapterIndex: Int) {
        durChapterIndex = chapterIndex
    }

    fun setDurChapterPos(durChapterPos: Int) {
        this.durChapterPos = durChapterPos
    }

    fun setAtEndView(atEndView: Boolean) {
        this.atEndView = atEndView
    }

    fun getCallback(): ReadCallback? {
        return callback
    }

    fun setEndViewPending(endViewPending: Boolean) {
        this.endViewPending = endViewPending
    }


    /**
     * user set config
     */
    fun isAutoAddToLibrary(): Boolean {
        // Defaults to true when the AutoAddLib key was never written.
        return ReadomConfig.mmkv.value.getBoolean("AutoAddLib", true)
    }

    /** ---------------归档模块---------------- */
    /**
     * 以当前章节为中心，拼接连续的已加载章节的页
     * Chapters load side by side; one pass at a time keeps the lists reaching the view in the
     * order they were joined, so the last one holds every chapter loaded.
     */
    @Synchronized
    fun notifyFinalContent(resetPos: Boolean, frontPages: List<TextPage>? = null) {
        // The position is read once, so the whole pass works on one target even if a page turn
        // changes it meanwhile.
        val targetIndex = durChapterIndex
        val targetPos = durChapterPos

        val textPages = arrayListOf<TextPage>()

        // Works on a sorted copy, so changes to loadedChapters during the pass do not affect it.
        val chapterList = loadedChapters.toMutableList()
        if (chapterList.size > 1) {
            //将 chapters 按照 index 排序
            chapterList.sortWith(
                ChapterIndexComparator()
            )
        }

        var targetChapterIndex = -1
        for (index in 0 until chapterList.size) {
            if (chapterList[index].chapter.index == targetIndex) {
                targetChapterIndex = index
                break
            }
        }

        // Nothing is sent while the current chapter is not loaded.
        if (targetChapterIndex < 0 || chapterList.isEmpty()) {
            return
        }

        textPages.addAll(getChapterPages(chapterList[targetChapterIndex]))
        if (targetChapterIndex > 0) {
            //上一章
            var temp = targetChapterIndex - 1
            // Walks back while each chapter's index is exactly one less than the one after it, and
            // stops at the first gap. Example: loaded 3, 4, 5 and 7 with current 4 joins 3, 4 and
            // 5 and leaves 7 out.
            while (temp >= 0) {
                val preChapter = chapterList[temp]
                if (preChapter.chapter.index == targetIndex - (targetChapterIndex - temp)) {
                    textPages.addAll(0, getChapterPages(preChapter))
                } else {
                    //章节不连续时停止
                    break
                }
                temp--
            }
        }

        if (targetChapterIndex < chapterList.size - 1) {
            //下一章
            var temp = targetChapterIndex + 1
            val size = chapterList.size
            while (temp < size) {
                val nextChapter = chapterList[temp]
                if (nextChapter.chapter.index == targetIndex + (temp - targetChapterIndex)) {
                    textPages.addAll(getChapterPages(nextChapter))
                    temp++
                } else {
                    //章节不连续时停止
                    break
                }
            }
        }

        // frontPages are appended after the last joined chapter.
        if (frontPages != null) {
            textPages.addAll(frontPages)
        }

        //获取到 当前index 和 pos
        var targetPageInTextPages = -1

        // Without resetPos the position sent is -1; with it, -1 is also sent when no joined page
        // matches durChapterPos.
        if (resetPos) {
            for (chapterIndex in 0 until textPages.size) {
                if (textPages[chapterIndex].chapterIndex == targetIndex && textPages[chapterIndex].pageIndex == targetPos) {
                    targetPageInTextPages = chapterIndex
                    break
                }
            }
        }

        if (textPages.isNotEmpty()) {
            callback?.onGetFinalContent(textPages, targetPageInTextPages, resetPos)
        }
    }

    private fun getChapterPages(textChapter: TextChapter): List<TextPage> {
        return textChapter.pages
    }


    fun setLockStartIndex(index: Int) {
        lockStartIndex = index
    }

    fun getLockStartIndex(): Int {
        return lockStartIndex
    }

    /**
     * Check and add happen under one lock, so when two callers ask for the same index only one
     * gets true.
     */
    fun tryMarkLoading(index: Int): Boolean {
        synchronized(this) {
            if (!loadingChapters.contains(index)) {
                loadingChapters.add(index)
                return true
            }
            return false
        }
    }

    private fun removeLoadingIndex(index: Int) {
        synchronized(this) {
            loadingChapters.remove(index)
        }
    }

    /**
     * 是否有广告页的排版与当前配置不一致
     */
    fun hasStaleAdPage(): Boolean {
        // True when any page flagged 32 was laid out with a font style, padding or theme that
        // differs from the current ReadomConfig.
        return loadedChapters.any { chapter ->
            chapter.pages.any {
                (it.flag and 32) == 32 && (it.fontStyle != ReadomConfig.fontStyle
                        || it.fontPadding != ReadomConfig.fontPadding
                        || it.themeModel != ReadomConfig.themeModel)
            }
        }
    }

    /**
     * The checks run in order, and each early return skips the rest. The end-view state is synced
     * first, then 0x10 pages, end-view pages, a repeat of the current page and hasMore pages are
     * handled. Only a new ordinary page moves the position, saves progress and preloads.
     */
    fun updatePageState(newTextPage: TextPage) {
        if (atEndView != newTextPage.isEndView) {
            callback?.isEndViewChapter(newTextPage.isEndView)
            atEndView = newTextPage.isEndView
        }
        //结尾页
        if ((newTextPage.flag and 0x10) == 16) {
            callback?.onEndViewShow()
            endViewPending = true
            return
        }
        if (newTextPage.isEndView) {
            callback?.onPageChange(newTextPage)
            return
        }
        // Same page as before: it is re-sent only when returning from an end page.
        if (durChapterIndex == newTextPage.chapterIndex && durChapterPos == newTextPage.pageIndex) {
            if (endViewPending) {
                endViewPending = false
                callback?.onPageChange(newTextPage)
            }
            return
        }
        endViewPending = false
        // A hasMore page moves only the chapter index; position, progress and preloading wait for
        // a page without it.
        if (newTextPage.hasMore) {
            durChapterIndex = newTextPage.chapterIndex
            return
        }
        // Direction is taken before the fields change. Example: from chapter 4 to a page of
        // chapter 5 gives forward true, and loadNextChapter then loads chapter 6.
        val chapterChanged = durChapterIndex != newTextPage.chapterIndex
        val forward = newTextPage.chapterIndex > durChapterIndex
        durChapterIndex = newTextPage.chapterIndex
        durChapterPos = newTextPage.pageIndex
        lastPageCount = newTextPage.pageCount
        val chapters = chapters ?: return
        // An index past the list stops before saving or preloading.
        if (durChapterIndex >= chapters.size) return
        this.chapters?.get(durChapterIndex)?.let { chapter ->
            saveDurProgress(chapter.chapterId, chapter.title)
            getCallback()?.let {
                it.upMenuView(chapter.chapterId, false)
                it.onPageChange(newTextPage)
            }
        }
        if (chapterChanged) {
            if (forward) {
                loadNextChapter()
                return
            }
            loadPreChapter()
        }
    }

    /**
     * Only themeModel is copied onto loaded pages; font style and padding stay as they were laid
     * out.
     */
    fun applyReadomConfig() {
        for (chapter in loadedChapters) {
            chapter.pages.forEach {
                it.themeModel = ReadomConfig.themeModel
            }
        }
    }

    companion object {
        private const val LOGTAG = "Reading-Book"
    }

}
