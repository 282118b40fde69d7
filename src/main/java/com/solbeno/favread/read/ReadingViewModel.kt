/*
 * Drives the reading screen: it holds the open book, its chapters, payment choices and reading
 * position in a lazily built ReadBookSource, and sends the requests the reader needs through
 * RetrofitManager. initBook resets the per-book fields and starts the balance, unlock-status,
 * chapter-rule and daily-task requests, then loads chapters on the IO dispatcher. Most results are
 * written into private fields or pushed to StateFlows and a LiveData that the screen collects.
 * Reported read time goes to onReadTimeReported, which either reloads the daily task or recomputes
 * unlock progress from the task it holds. The companion object gives package-level code access to
 * the private chapter loading, page layout and preview cache.
 */
package com.solbeno.favread.read

import android.app.Activity
import android.app.Application
import android.util.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.cynorex.network.BaseModel
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.event.BookChangeEvent
import com.solbeno.favread.event.BookRecordChangeEvent
import com.solbeno.favread.event.WaitFreeConfigEvent
import com.solbeno.favread.net.FinalChapterClickEvent
import com.solbeno.favread.net.FinalChapterEvent
import com.solbeno.favread.net.FinalChapterInfo
import com.solbeno.favread.net.RechargeClickEvent
import com.solbeno.favread.net.service.BonusQueryModel
import com.solbeno.favread.net.service.ChapterModel
import com.solbeno.favread.net.service.ChapterRuleModel
import com.solbeno.favread.net.service.CoinQueryModel
import com.solbeno.favread.net.service.DailyTaskInfo
import com.solbeno.favread.net.service.DailyTaskResp
import com.solbeno.favread.net.service.GuideThemeMode
import com.solbeno.favread.net.service.IsolationResp
import com.solbeno.favread.net.service.MallData
import com.solbeno.favread.net.service.ReadChapterReportResp
import com.solbeno.favread.net.service.ReadPopupItem
import com.solbeno.favread.net.service.ReadRecordModel
import com.solbeno.favread.net.service.ReadReportParams
import com.solbeno.favread.net.service.ReadReportResp
import com.solbeno.favread.net.service.StatusParams
import com.solbeno.favread.pay.PayListModel
import com.solbeno.favread.readbooklib.BookRecordManager
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.CryptUtils
import com.solbeno.favread.wallet.CoinsManager
import com.solbeno.favread.web.WebDialogActivity
import app.eldalix.EldaLix as AppLog
import app.login.LoginManager2
import app.favorites.channel.ChannelFilter
import app.reader.layout.PageTextLayout
import app.read.page.RichContent
import app.read.page.TextPage
import app.pay.flow.PayApi
import app.net.api.ConfigApi
import app.net.api.NovelMallApi
import app.net.api.PaymentApi
import app.net.api.TaskApi
import app.net.api.UserApi
import app.adapter.task.ChapterReadTracker
import app.util2.ToastHelper
import app.trace.TraceLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.math.max

/**
 * Coroutines launched in viewModelScope are cancelled when the ViewModel is cleared, so delayed
 * work such as requestTaskBonus is dropped if the screen goes away first.
 */
class ReadingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Chapter id last sent by saveRecord; initBook sets it back to 0, so the first save for a new
     * book reaches the server unless its chapter id is also 0.
     */
    private var lastRecordId: Long = 0
    /**
     * Result of fetchRecBooks; null means not loaded yet, while an empty list counts as loaded and
     * is returned without a new request until initBook clears it.
     */
    private var recBooks: List<Book>? = null
    /**
     * Cache for fetchRecChapterEndBooks; unlike recBooks, an empty list is treated as missing, and
     * initBook does not clear it.
     */
    private var chapterEndBooks: List<Book>? = null
    /**
     * Filled on first use by getReadSessionId and then reused for every later read report.
     */
    private var readSessionId: Long? = null
    /**
     * Last daily task response; a failed request leaves the old value, while a successful one with
     * no data sets it to null.
     */
    private var dailyTask: DailyTaskResp? = null
    /**
     * This field and the three after it come only from the first readPopup entry handled in
     * fetchRecPopupData.
     */
    private var popupItems: List<ReadPopupItem>? = null
    private var popupChapterNum: Int? = null
    private var popupMallId: Int = 0
    private var popupMallTitle: String? = null
    /**
     * Set true only when add2Lib succeeds; it is not reset when another book is opened.
     */
    private var collected = false
    @Volatile
    private var finalChapterEvent: FinalChapterEvent? = null
    /**
     * Set when a send was asked for but no event was available yet; see sendFinalChapterEvent for
     * how it is cleared.
     */
    private var finalEventSent = false

    /**
     * Holds (gold, bonus); (-1, -1) until the first balance arrives.
     */
    private val balanceFlow: MutableStateFlow<Pair<Int, Int>> = MutableStateFlow(Pair(-1, -1))
    /**
     * Emits true when the unlock status request returns status 1; the same value goes to
     * readBookSource.setEnabled.
     */
    internal val collectedFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Holds (time read since the last finished step, length of the current step); (-1, -1) when no
     * unfinished task step is known.
     */
    private val unlockProgressFlow: MutableStateFlow<Pair<Int, Int>> = MutableStateFlow(Pair(-1, -1))
    /**
     * Starts at a placeholder value and is replaced by each successful reportReadChapter.
     */
    private val chapterReportFlow = MutableStateFlow(ReadChapterReportResp("", 0))
    private val guideColorTip:MutableLiveData<Int> = MutableLiveData()
    /**
     * Carries the bonus value from requestUnGetBonus and is -1 until that request has succeeded.
     */
    internal val readTimeFlow = MutableStateFlow(-1)
    internal val toastMessage = MutableStateFlow("")
    /**
     * Holds the book, chapter list, pay list and reading position that most methods read or
     * change; built on first access.
     */
    val readBookSource by lazy { ReadBookSource() }
    /**
     * A private delegated property gets a private getter that would clash on the JVM with the
     * public getTaskManager() below, so the getter is renamed.
     */
    @get:JvmName("taskManagerValue")
    private val taskManager by lazy { ChapterReadTracker() }

    // bookId -> first chapter and its contents of a recommended book
    private val chapterCache = ArrayMap<Long, Pair<BookChapter, List<RichContent>>>()

    /**
     * On success the balance reaches balanceFlow through onFetchBalanceSuc; a response with no
     * data leaves the flow unchanged.
     */
    fun refreshCoinBalance() {
        CoinsManager.queryCoin(viewModelScope, TAG) { model: BaseModel<CoinQueryModel> ->
            model.data?.let { onFetchBalanceSuc(it) }
            TraceLogger.trace("eskmsc2_1693364400634")
            TraceLogger.trace("dwkplc2_1693364400634")
            TraceLogger.trace("uirgdc2_1693364400634")
            TraceLogger.record("xgjgob1_1693364400634")
        }
    }

    /**
     * Returns the cached list when one exists; otherwise it runs the request, and a failure maps
     * to null, which leaves the cache empty so the next call tries again.
     */
    suspend fun fetchRecBooks(): List<Book>? {
        return recBooks ?: RetrofitManager.requestSync(NovelMallApi::class.java, { it.fetchRecBooks() },
                { model: BaseModel<MallData> ->
                    TraceLogger.record("eunzub1_1693364400629")
                    TraceLogger.trace("uwnljc2_1693364400629")
                    // Stays null when the response has no data, no verticals or no candidate list.
                    var recommendList: ArrayList<Book>? = null
                    val data = model.data
                    if (data != null) {
                        val verticals = data.verticals
                        if (!verticals.isNullOrEmpty()) {
                            // Only the first vertical is used; the others are ignored.
                            val candidates = verticals[0].list
                            val mallId = verticals[0].mallId
                            val mallName = verticals[0].mallTitle
                            if (candidates != null) {
                                recommendList = ArrayList()
                                // the book being read is not recommended
                                for (book in candidates) {
                                    // Example: candidates with ids 5, 7 and 9 while book 7 is open
                                    // give [5, 9]. With no book set, the comparison is against
                                    // null and every candidate is kept.
                                    if (book.bookId != readBookSource.getBook()?.bookId) {
                                        recommendList.add(book)
                                    }
                                }
                            }
                            // Each kept book gets the first vertical's mall id and title, which
                            // trackFinalChapterClick later reports through the event's mall id.
                            recommendList?.forEach {
                                it.mallName = mallName
                                it.mallId = mallId
                            }
                            // The cache is replaced only when verticals are present; a response
                            // without them leaves recBooks as it was.
                            recBooks = recommendList
                            if (recommendList != null) {
                                val chapters = mutableListOf<FinalChapterInfo>()
                                recommendList.forEach {
                                    chapters.add(
                                        (FinalChapterInfo(
                                            it.bookId.toString(),
                                            it.contentId.toString()
                                        ))
                                    )
                                }
                                // One FinalChapterInfo per kept book, as (bookId, contentId)
                                // strings, under the mall id of the first vertical.
                                finalChapterEvent = FinalChapterEvent(mallId.toString(), chapters)
                                // Forced, so the event is sent as soon as the list is ready,
                                // whatever the state of finalEventSent.
                                sendFinalChapterEvent(true)
                            }
                        }
                    }
                    TraceLogger.trace("ipucjc2_1693364400629")
                    TraceLogger.track("nywjnd3_1693364400629")
                    // This value becomes the result of requestSync and so the return value of
                    // fetchRecBooks.
                    recommendList
                }, { _, _ -> null }, finish = { })
    }

    /**
     * With ignoreCache true the request always runs; otherwise a non-empty cached list is returned
     * at once.
     */
    suspend fun fetchRecChapterEndBooks(ignoreCache: Boolean): List<Book>? {
        if (!ignoreCache) {
            val cached = chapterEndBooks
            if (!cached.isNullOrEmpty()) {
                TraceLogger.mark("wxxvxa0_1693364400766")
                TraceLogger.track("cgfprd3_1693364400766")
                return cached
            }
        }
        val books = RetrofitManager.requestSync(NovelMallApi::class.java, { it.fetchRecChapterEndBooksRequest() },
                { model: BaseModel<MallData> ->
                    TraceLogger.track("rnczcd3_1693364400651")
                    var recommendList: ArrayList<Book>? = null
                    val data = model.data
                    if (data != null) {
                        // Only the first chapterTail entry is used, in the same way as the first
                        // vertical in fetchRecBooks.
                        val chapterTail = data.chapterTail
                        if (!chapterTail.isNullOrEmpty()) {
                            val candidates = chapterTail[0].list
                            val mallId = chapterTail[0].mallId
                            val mallName = chapterTail[0].mallTitle
                            if (candidates != null) {
                                recommendList = ArrayList()
                                for (book in candidates) {
                                    if (book.bookId != readBookSource.getBook()?.bookId) {
                                        recommendList.add(book)
                                    }
                                }
                            }
                            recommendList?.forEach {
                                it.mallName = mallName
                                it.mallId = mallId
                            }

                            // Overwritten only when chapterTail is non-empty, so a response
                            // without it keeps the earlier cached list.
                            chapterEndBooks = recommendList

                            if (recommendList != null) {
                                val chapters = mutableListOf<FinalChapterInfo>()
                                recommendList.forEach {
                                    chapters.add(
                                        (FinalChapterInfo(
                                            it.bookId.toString(),
                                            it.contentId.toString()
                                        ))
                                    )
                                }
                            }
                        }
                    }
                    TraceLogger.track("rnczcd3_1693364400651")
                    TraceLogger.record("kdxgdb1_1693364400651")
                    TraceLogger.record("gfossb1_1693364400651")
                    recommendList
                }, { _, _ -> null }, finish = { })
        TraceLogger.mark("wxxvxa0_1693364400766")
        TraceLogger.track("cgfprd3_1693364400766")
        // The filtered list, or null when the request failed or the response had no usable entry.
        return books
    }

    /**
     * Runs without waiting for the result; the rules reach readBookSource only when data is
     * present, and failures are ignored.
     */
    fun fetchRecChapterRules() {
        RetrofitManager.request(ConfigApi::class.java, { it.fetchRecChapterRulesRequest() },
                { model: BaseModel<ChapterRuleModel> ->
                    TraceLogger.mark("nhvkoa0_1693364400767")
                    TraceLogger.mark("roavga0_1693364400767")
                    model.data?.let { readBookSource.setChapterRule(it) }
                    TraceLogger.trace("dkgcbc2_1693364400766")
                    TraceLogger.record("wxpfjb1_1693364400766")
                }, { _, _ -> }, finish = { }, scope = viewModelScope)
    }

    /**
     * An empty or missing readPopup leaves all popup fields as they were; popupItems is replaced
     * only when the first entry has a list, so it can keep an older list next to a newer chapter
     * number.
     */
    fun fetchRecPopupData() {
        RetrofitManager.request(NovelMallApi::class.java, { it.fetchRecPopupDataRequest() },
                { model: BaseModel<MallData> ->
                    TraceLogger.trace("qesmtc2_1693364400649")
                    model.data?.let {
                        it.readPopup?.let {
                            if (it.isNotEmpty()) {
                                popupChapterNum = it[0].popupChapterNum
                                popupMallId = it[0].mallId
                                popupMallTitle = it[0].mallTitle
                                it[0].list?.let { list -> popupItems = list }
                            }
                        }
                    }
                    TraceLogger.trace("djlsjc2_1693364400649")
                    TraceLogger.mark("vhwtna0_1693364400649")
                }, { _, _ -> }, finish = { }, scope = viewModelScope)
    }

    /**
     * Status 1 turns both the collected flag and readBookSource's enabled state on; any other
     * status turns them off.
     */
    fun fetchUnlockStatus(bookId: Long) {
        RetrofitManager.request(PaymentApi::class.java, { it.fetchUnlockStatusRequest(bookId) },
                { model: BaseModel<StatusParams> ->
                    TraceLogger.mark("dnzwva0_1693364400798")
                    TraceLogger.record("vqbyeb1_1693364400798")
                    model.data?.let { params ->
                        viewModelScope.launch { collectedFlag.emit(params.status == 1) }
                        readBookSource.setEnabled(params.status == 1)
                    }
                    TraceLogger.record("jgqxab1_1693364400798")
                    TraceLogger.trace("vihkgc2_1693364400798")
                }, { _, _ -> }, finish = { }, scope = viewModelScope)
    }

    /**
     * Success with no data gives 0 and a failed request gives null, so callers can tell "no urges"
     * from "unknown".
     */
    suspend fun fetchUrgeTimes(bookId: Long, chapterId: Long): Int? =
            RetrofitManager.requestAsync(NovelMallApi::class.java, { it.fetchUrgeTimes2(bookId, chapterId) },
                    { model -> model.data?.times ?: 0 }, { _, _ -> null }, finish = { }).await()

    /**
     * Returns the mutable flow itself, so callers can emit into it as well as collect it.
     */
    fun getCollectedFlag() = collectedFlag

    fun getBalanceFlow() = balanceFlow

    fun getUnlockProgressFlow() = unlockProgressFlow

    fun isCollected() = collected
    fun getPopupMallId() = popupMallId

    fun getPopupMallTitle() = popupMallTitle

    /**
     * The abtest payment list is requested only when the book is not ad-free, isWaitFree is not 1
     * and the stored payment type is "unlock_chapter_2"; otherwise only the log line below runs.
     */
    fun getPaymentInfoForAbtest(novel: Book) {
        if (!novel.isAdFreeState() && novel.isWaitFree != 1 && ReadomConfig.getPaymentType() == "unlock_chapter_2") {
            RetrofitManager.request(PayApi::class.java, { it.getPaymentInfoForAbtest1() },
                    { model: BaseModel<PayListModel> ->
                        TraceLogger.trace("dmjrac2_1693364400801")
                        TraceLogger.record("exbtsb1_1693364400801")
                        model.data?.let {
                            AppLog.warnWithTag(TAG, "get abtest suc, $it")
                            readBookSource.setPayList(it)
                            // Run before showSeq is read, so the loop below walks the updated
                            // order.
                            readBookSource.updatePayShowSeq()
                            readBookSource.getPayList()?.showSeq?.let { showSeq ->
                                // pick the first channel that has payments
                                for (channel in showSeq) {
                                    if (!readBookSource.getPaymentsByChannel()[channel].isNullOrEmpty()) {
                                        readBookSource.paymentChannel = channel
                                        readBookSource.chapterTotal = 0
                                        break
                                    }
                                }
                            }
                        }
                        TraceLogger.record("exbtsb1_1693364400801")
                        TraceLogger.trace("dmjrac2_1693364400801")
                    }, { _, _ -> }, finish = { })
            // Returns so the "hide" log line runs only when no request was made.
            return
        }
        AppLog.warnWithTag(TAG, "abtest hide, isAdFree:${novel.isAdFree}, isWaitFree:${novel.isWaitFree}, paymentType:${ReadomConfig.getPaymentType()}")
    }

    fun getPopupChapterNum() = popupChapterNum

    fun getChapterReportFlow(): MutableStateFlow<ReadChapterReportResp> {
        return chapterReportFlow
    }

    /**
     * Returns (chapter index, offset within chapter), both clamped to at least 0, and sets
     * book.isReadFinish from the local record as a side effect. requestSync is called here from a
     * non-suspend function and returns its mapped value in place.
     */
    private fun resolveReadPosition(book: Book, chapterId: Long, chapters: List<BookChapter>): Pair<Int, Int> {
        val record = BookRecordManager.findBook(book)
        book.isReadFinish = record.isReadFinish
        var chapterPos = -1
        val durChapterPos: Int
        // Example: chapterId found at index 4 with the local record at index 4, offset 120 gives
        // (4, 120); a record at index 3 gives (4, 0). An id not in the list gives -1, which is
        // clamped to 0.
        if (chapterId >= 0) {
            chapterPos = chapters.indexOfFirst { it.chapterId == chapterId }
            durChapterPos = if (record.durChapterIndex != chapterPos) 0 else record.durChapterPos
        } else {
            // With no chapter given, the server's reading record is asked for; a failure is logged
            // and treated as no record.
            val result: BaseModel<ReadRecordModel>? = RetrofitManager.requestSync(NovelMallApi::class.java,
                    { it.getReadRecordResult1(book) }, { it },
                    { _, msg ->
                        AppLog.warnWithTag(TAG, "getReadRecord fail, bId:${book.bookId}, $msg")
                        null
                    }, finish = { })
            val recordModel = result?.data
            if (recordModel != null) {
                chapterPos = chapters.indexOfFirst { it.chapterId == recordModel.chapterId }
                // The server's chapter is not in this list, so the local index is used, capped at
                // the last chapter. Example: 10 chapters and a local index of 12 give 9, keeping
                // the local offset.
                if (chapterPos < 0) {
                    chapterPos = if (record.durChapterIndex >= chapters.size) chapters.size - 1 else record.durChapterIndex
                    durChapterPos = record.durChapterPos
                } else {
                    durChapterPos = if (record.durChapterIndex != chapterPos) 0 else record.durChapterPos
                }
            } else {
                // No server record: the local record is used as it is.
                chapterPos = record.durChapterIndex
                durChapterPos = record.durChapterPos
            }
        }
        // Example: a chapter id that is not found gives chapterPos -1, which becomes 0.
        return Pair(max(0, chapterPos), max(0, durChapterPos))
    }

    /**
     * A cache hit lays the pages out again on each call; a miss fetches the chapter list, takes
     * its first chapter and then its content. It returns null when either request fails or the
     * list is empty.
     */
    suspend fun getRecBookFirstChapter(book: Book): Pair<String, List<TextPage>>? {
        val bookId = book.bookId
        // A key whose value is null falls through to the network path.
        if (chapterCache.containsKey(bookId)) {
            val cached = chapterCache[bookId]
            if (cached != null) {
                val pages = buildChapterPages(cached.first, cached.second)
                return Pair(cached.first.title ?: "", pages)
            }
        }
        val result: BaseModel<ChapterModel>? = RetrofitManager.requestAsync(NovelMallApi::class.java,
                { it.getChapterList(bookId, "forward", 0L, -1) }, { it }, { _, _ -> null }, finish = { }).await()
        val chapterList = result?.data?.chapterList ?: return null
        if (chapterList.isEmpty()) {
            return null
        }
        // A new key is made for each call and the same value goes to both the request and the
        // mapper, so both must come from the same call.
        val key = CryptUtils.randomString(16)
        val chapter = chapterList[0]
        // The content is checked against the key and decrypted before it is split and cached.
        return RetrofitManager.requestAsync(NovelMallApi::class.java,
                { fetchChapterContentForPair(it, key, bookId, chapter) },
                ChapterContentPairMapper(key, chapter, this, bookId),
                { _, _ -> null }, finish = { }).await()
    }

    fun getPopupItems() = popupItems
    fun getGuideColorTip() = guideColorTip
    fun getToastMessage() = toastMessage
    fun getTaskManager() = taskManager

    /**
     * The first call stores the current LoginManager2.uid; later calls return that stored id even
     * if the logged-in user changes.
     */
    private fun getReadSessionId(): Long {
        val id = readSessionId
        if (id == null) {
            val uid = LoginManager2.uid
            readSessionId = uid
            return uid!!
        }
        return id
    }

    fun getReadTimeFlow() = readTimeFlow

    /**
     * Example: with task items named "10", "30" and "60", a read time of 30 reloads the daily
     * task, whose callback then updates progress with 30; a read time of 25 updates progress
     * straight away. With no task held, progress is always updated directly.
     */
    private fun onReadTimeReported(readedTime: Int) {
        ReadomConfig.setReadingTime(readedTime)
        dailyTask?.task_info?.items?.find { readedTime.toString() == it.item_name }?.let {
            requestDailyReadTask(readedTime)
        } ?: updateUnlockProgress(readedTime)
    }

    /**
     * The four requests run independently and their results arrive in any order; only lastRecordId
     * and recBooks are reset, so chapterEndBooks, popup data and collected carry over from the
     * previous book.
     */
    fun initBook(book: Book, cId: Long, channel: String) {
        AppLog.warnWithTag(TAG, "init book, bId:${book.bookId}，cId=$cId, channel:$channel")
        lastRecordId = 0
        recBooks = null
        refreshCoinBalance()
        fetchUnlockStatus(book.bookId)
        fetchRecChapterRules()
        requestDailyReadTask(ReadomConfig.getReadingTime())
        viewModelScope.launch(Dispatchers.IO) { loadBookChapters(this@ReadingViewModel, book, cId) }
    }

    /**
     * Runs on the IO dispatcher; callers must not expect the chapter state to be applied when this
     * returns.
     */
    fun initChapterList(book: Book, chapters: List<BookChapter>, chapterPos: Int, durChapterPos: Int) {
        viewModelScope.launch(Dispatchers.IO) { applyChapterListState(book, chapterPos, durChapterPos, this@ReadingViewModel, chapters) }
    }

    /**
     * Does nothing unless both the book and its chapter list are already set on the source.
     */
    fun onChapterChange() {
        val book = readBookSource.getBook() ?: return
        val chapters = readBookSource.getChapters() ?: return

        viewModelScope.launch(Dispatchers.IO) { saveChapterListOnChange(book, chapters) }
    }

    /**
     * Public so that other code that gets a balance can push it into balanceFlow too.
     */
    fun onFetchBalanceSuc(data: CoinQueryModel) {
        viewModelScope.launch { balanceFlow.emit(data.gold to data.bonus) }
    }

    fun updateReadProgress(chapterPos: Int, durChapterPos: Int = 0, changeChapter: Boolean = false) {
        readBookSource.jumpToChapter(chapterPos, durChapterPos, changeChapter)
    }

    /**
     * Every returned page is marked locked, so pages built here always show as locked.
     */
    private fun buildChapterPages(chapter: BookChapter, contents: List<RichContent>): List<TextPage> {
        return PageTextLayout.layoutChapter(chapter, contents, 1).pages.apply {
            forEach { it.isLocked = true }
        }
    }

    /**
     * An empty or null list still sets the book, an empty chapter list and a forced final-chapter
     * event, then reloads. Otherwise the position is resolved, but it is applied only when the
     * source has no chapters yet, so a source that already holds chapters keeps its own position.
     */
    private fun loadChapters(book: Book, chapterId: Long, chapters: List<BookChapter>?) {
        if (chapters.isNullOrEmpty()) {
            readBookSource.setChapterList(ArrayList())
            readBookSource.setBook(book)
            sendFinalChapterEvent(true)
            readBookSource.reloadChapters(true)
            AppLog.warnWithTag(TAG, "book:${book.bookId} isEmpty")
            return
        }

        val (chapterPos, durChapterPos) = resolveReadPosition(book, chapterId, chapters)
        ChapterDataFetcher.clearProducer()
        readBookSource.setBook(book)
        if ((readBookSource.getChapters()?.size ?: 0) == 0) {
            initChapterList(book, chapters, chapterPos, durChapterPos)
        }
    }

    /**
     * The params, including the session id, are built inside the request lambda, so
     * getReadSessionId runs each time a report is made.
     */
    fun readReport(callback: ((String) -> Unit)?) {
        RetrofitManager.request(TaskApi::class.java,
                {
                    TraceLogger.trace("ypmgvc2_1693364400793")
                    TraceLogger.track("tbjskd3_1693364400793")
                    it.reportRead(ReadReportParams(getReadSessionId(), 1))
                },
                { model: BaseModel<ReadReportResp> ->
                    AppLog.infoWithTag(TAG, "readReport success")
                    // The reported total read time drives both the stored reading time and the
                    // daily-task progress.
                    model.data?.let { onReadTimeReported(it.reading_time) }
                    // The toast reaches the caller only when both the data and its toast are
                    // present and a callback was given.
                    model.data?.toast?.let { callback?.invoke(it) }
                    TraceLogger.record("lcuhab1_1693364400733")
                    TraceLogger.mark("btmwwa0_1693364400733")
                },
                { _, _ -> },
                { _: BaseModel<ReadReportResp>? ->
                    TraceLogger.record("zbodob1_1693364400757")
                    // no task yet, load it once
                    if (dailyTask == null) {
                        requestDailyReadTask()
                    }
                    TraceLogger.trace("zmwctc2_1693364400757")
                    TraceLogger.record("zbodob1_1693364400757")
                },
                finish = { }, scope = viewModelScope)
    }

    /**
     * Runs on the IO dispatcher and returns at once.
     */
    fun refreshChapterList(book: Book) {
        viewModelScope.launch(Dispatchers.IO) { refreshChapterListFor(this@ReadingViewModel, book) }
    }

    /**
     * Only internal channels are reported. On success the book is added with src "1" and
     * "add_deeplink"; if it is already collected, add2Lib returns early and success is never
     * called.
     */
    fun reportDeeplink(channel: String, novel: Book, success: (() -> Unit)?) {
        if (ChannelFilter.isInternalChannel(channel)) {
            AppLog.errorWithTag(TAG, "从深链进来开始打标签, bId:${novel.bookId}，channel=$channel")
            RetrofitManager.request(NovelMallApi::class.java, { ReportDeeplinkBlock(novel)(it) },
                    { _: BaseModel<IsolationResp> ->
                        TraceLogger.record("tyxaxb1_1693364400712")
                        TraceLogger.trace("bykwrc2_1693364400712")
                        TraceLogger.mark("iyexia0_1693364400712")
                        add2Lib(novel, "1", "add_deeplink", success)
                        AppLog.errorWithTag(TAG, "bindIsolation suc, bId:${novel.bookId}")
                        TraceLogger.record("tyxaxb1_1693364400712")
                    },
                    { _, msg -> AppLog.errorWithTag(TAG, "bindIsolation fail, bId:${novel.bookId}, $msg") })
        }
    }

    /**
     * Assigning value needs no coroutine, unlike the emit calls elsewhere in this class.
     */
    fun reportReadChapter(bookId: Long, chapterId: Long, taskBegin: Int){
        RetrofitManager.request(TaskApi::class.java, { ReportReadChapterBlock(bookId, chapterId, taskBegin)(it) },
                { model: BaseModel<ReadChapterReportResp> ->
                    TraceLogger.record("sgbhzb1_1693364400655")
                    TraceLogger.trace("zzllic2_1693364400655")
                    TraceLogger.record("szhlub1_1693364400655")
                    model.data?.let { chapterReportFlow.value = it }
                }, { _, _ -> }, finish = { })
    }

    /**
     * Missing data sets the tip to 0; a failed request leaves the LiveData unchanged.
     */
    fun checkShowGuideMode() {
        RetrofitManager.request(NovelMallApi::class.java, { ReqCheckShowGuideModeBlock()(it) },
                { model: BaseModel<GuideThemeMode?> ->
                    TraceLogger.mark("epfwha0_1693364400709")
                    guideColorTip.value = model.data?.sw_color_tip ?: 0
                    TraceLogger.record("onlaib1_1693364400709")
                }, { _, _ -> }, finish = { })
    }

    /**
     * The task is replaced whenever the request succeeds, even with null data, and progress is
     * then recomputed from hasReadTime, which is 0 by default.
     */
    fun requestDailyReadTask(hasReadTime: Int = 0){
        RetrofitManager.request(TaskApi::class.java, { RequestDailyReadTaskBlock()(it) },
                { model: BaseModel<DailyTaskResp> ->
                    TraceLogger.trace("dcuyrc2_1693364400650")
                    dailyTask = model.data
                    updateUnlockProgress(hasReadTime)
                    TraceLogger.mark("xtfxza0_1693364400650")
                    TraceLogger.mark("otzska0_1693364400650")
                    TraceLogger.trace("dcuyrc2_1693364400650")
                }, { _, _ -> }, finish = { })
    }

    /**
     * Waits 3 seconds before the claim request; if the scope is cancelled during the wait, no
     * claim is sent. A successful claim triggers requestUnGetBonus.
     */
    fun requestTaskBonus(){
        viewModelScope.launch {
            TraceLogger.record("xopzwb1_1693364400653")
            delay(3000L)
            RetrofitManager.request(TaskApi::class.java, { RequestTaskBonusBlock()(it) },
                    { _ -> requestUnGetBonus() },
                    { _, _ -> }, finish = { }, scope = viewModelScope)
            TraceLogger.record("xopzwb1_1693364400653")
        }
    }

    /**
     * On success the bonus value is emitted to readTimeFlow; a response without data emits
     * nothing.
     */
    fun requestUnGetBonus(){
        RetrofitManager.request(TaskApi::class.java, { com.solbeno.favread.read.requestUnGetBonus(it) },
                { model: BaseModel<BonusQueryModel> ->
                    model.data?.let { data ->
                        val bonus = data.bonus
                        viewModelScope.launch { readTimeFlow.emit(bonus) }
                    }
                    TraceLogger.record("obsewb1_1693364400723")
                    TraceLogger.trace("nldbnc2_1693364400723")
                    TraceLogger.track("gxziad3_1693364400723")
                }, { _, _ -> }, finish = { })
        TraceLogger.track("vputbd3_1693364400766")
    }

    /**
     * The local record is always saved; the server is told only when the chapter differs from the
     * last one sent. lastRecordId moves before the response, so later calls for the same chapter
     * send nothing whether or not that request succeeded.
     */
    fun saveRecord(novel: Book, chapterId: Long) {
        BookRecordManager.saveRecord(novel)
        if (chapterId != lastRecordId) {
            lastRecordId = chapterId
            RetrofitManager.request(NovelMallApi::class.java, { it.saveRecord(novel, chapterId) },
                    // The shelf shows the server's reading progress, so it refreshes once saved.
                    { _ -> EventBus.getDefault().post(BookRecordChangeEvent()) },
                    { _, msg -> AppLog.warnWithTag(TAG, "saveRecord fail, bId:${novel.bookId}, $msg") },
                    finish = { }, scope = viewModelScope)
        }
    }

    /**
     * Sends nothing until a final-chapter event exists; the current book id is reported as an
     * empty string when no book is set.
     */
    fun trackFinalChapterClick(rec_book_id: Long, content_id: String) {
        finalChapterEvent?.let { event ->
            Trackers.sendTrackData(FinalChapterClickEvent(event.mall_id, readBookSource.getBook()?.bookId?.toString() ?: "", content_id, rec_book_id.toString()))
        }
    }

    /**
     * Sent without waiting and with no handling of success or failure.
     */
    fun sendUrge(bookId: Long, chapterId: Long, count: Int) {
        RetrofitManager.request(NovelMallApi::class.java, { it.sendUrge(bookId, chapterId, count) })
    }

    /**
     * A contentId of 0 or less (the default) sets auto-unlock status 1 for the whole book; a
     * positive id unlocks that one chapter and reloads the chapter list.
     */
    fun unlockByAdv(bookId: Long = 0, contentId: Long = 0, success: (() -> Unit)? = null) {
        RetrofitManager.request(TaskApi::class.java, { it.unlockByAdv(bookId, contentId) },
                { model ->
                    AppLog.infoWithTag(TAG, "book:$bookId chapter:$contentId unlockByAdv suc")
                    // the counts first, for the lock view that the reload below binds again
                    UnlockByAdvResultHandler(contentId, this, bookId, success)(model)
                    if (contentId <= 0) {
                        viewModelScope.launch { applyUnlockStatus(1) }
                    } else {
                        readBookSource.unlockChapter(contentId, true)
                        readBookSource.getBook()?.let { refreshChapterList(it) }
                    }
                }, { _, _ -> }, finish = { })
    }

    /**
     * Returns without calling either callback when the book is already collected. Success calls
     * success and then finished and posts a BookChangeEvent; failure calls only finished.
     */
    fun add2Lib(novel: Book, src: String = "", inAds:String = "", success: (() -> Unit)? = null, finished: (()->Unit)? = null){
        if (novel.isCollect == 1) {
            return
        }
        RetrofitManager.request(NovelMallApi::class.java, { it.addToLib(novel, src, inAds, this@ReadingViewModel) },
                { _: BaseModel<*> ->
                    TraceLogger.trace("rudqbc2_1693364400734")
                    TraceLogger.mark("zvufta0_1693364400734")
                    collected = true
                    novel.isCollect = 1
                    success?.invoke()
                    finished?.invoke()
                    EventBus.getDefault().post(BookChangeEvent(novel.bookId, true))
                    TraceLogger.trace("rudqbc2_1693364400734")
                },
                { _, _ -> finished?.invoke() },
                finish = { }, scope = viewModelScope)
    }

    /**
     * The source's mall id, tab id and source are read before the launch, so the request uses the
     * values held at call time.
     */
    fun unlockChapter(activity: Activity, novel: Book, detail: BookChapter, autoUnlock: Boolean) {
        val bookId = novel.bookId
        val chapterId = detail.chapterId

        AppLog.infoWithTag(TAG, "book:$bookId, 开始解锁章节:${novel.title} cId:$chapterId, autoUnlock:$autoUnlock")
        val parentMallId = readBookSource.parentMallId
        val tabId = readBookSource.tabId
        val source = readBookSource.source
        viewModelScope.launch {
            // Holds dm_error from a completed response, or the error code from the failure
            // callback.
            val result: Int? = RetrofitManager.requestAsync(PaymentApi::class.java,
                    { it.unlockChapterDeferred(novel, chapterId, source, tabId, parentMallId) },
                    { model -> model.dm_error },
                    { code, msg ->
                        AppLog.warnWithTag(TAG, "book:${novel.bookId} unlock fail, $msg")
                        code
                    },
                    finish = { }, scope = viewModelScope
            ).await()

            // A refused unlock gives the server's code (a failed request -1), so 150007 opens the
            // charge page and any other code falls to the else branch.
            when (result) {
                // The chapter is marked unlocked and bought both in the source and on detail in
                // place before the list reloads; a wait-free chapter also posts
                // WaitFreeConfigEvent, and auto-add uses src "10".
                0 -> {
                    AppLog.infoWithTag(TAG, "book:${novel.bookId}, 解锁成功！cId:$chapterId, autoUnlock:$autoUnlock")
                    ToastHelper.showResId(R.string.readom_chapter_unlock_success)
                    readBookSource.unlockChapter(chapterId, true)
                    if (detail.isWaitFree == 1) {
                        EventBus.getDefault().post(WaitFreeConfigEvent())
                    }
                    detail.isLock = 0
                    detail.isBuyed = 1
                    refreshChapterList(novel)
                    if (readBookSource.isAutoAddToLibrary()) {
                        add2Lib(novel, "10", "auto_add_single", success = {})
                    }
                }
                150007 -> {
                    AppLog.infoWithTag(TAG, "book:${novel.bookId} 金币不足")
                    WebDialogActivity.showCharge(activity, novel.bookId, novel.type, novel.title, "1", "1", chapterId.toString())
                    Trackers.sendTrackData(RechargeClickEvent("1"))
                }
                else -> {
                    AppLog.infoWithTag(TAG, "book:${novel.bookId} 网络错误")
                    // Only code 2006 shows the empty pay-channel message; every other code shows
                    // the network error.
                    val resId = if (result == 2006) R.string.readom_paychannel_config_empty
                    else R.string.readom_net_error
                    ToastHelper.showText(Utils.getApp().getString(resId))
                }
            }
        }
    }

    /**
     * Returns dm_error from the response, or null when the request fails.
     */
    suspend fun unlockWaitFree(book: Book, detail: TextChapter): Int? =
            RetrofitManager.requestAsync(UserApi::class.java, { it.unlockWaitFreeRequest(book, detail) },
                    { model -> model.dm_error }, { _, _ -> null }, finish = { }).await()

    /**
     * Success marks every given book as collected and returns true; failure or cancellation
     * returns false, and a null result is also read as false.
     */
    suspend fun addAll2Lib(novels: List<Book>, src: String): Boolean {
        val idList = mutableListOf<Long>()
        novels.forEach { idList.add(it.bookId) }
        val bookIds = idList.toLongArray()
        val added: Boolean? = RetrofitManager.requestSync(NovelMallApi::class.java, { it.addAllToLib(bookIds, src, this@ReadingViewModel) },
                { _ ->
                    novels.forEach { it.isCollect = 1 }
                    true
                },
                { _, _ -> false }, null, cancel = { false }, finish = { })
        return added ?: false
    }

    /**
     * Walks the task items in order until the first unfinished one. Example: items 10 and 30
     * finished, 60 not, and 42 read gives base 30 and (12, 30). When there are no items or all are
     * finished, progress is (-1, -1) and the stored reading time is reset to 0.
     */
    private fun updateUnlockProgress(readedTime: Int) {
        TraceLogger.trace("aviolc2_1693364400766")
        TraceLogger.track("snzjdd3_1693364400766")
        // first unfinished task and the finished one before it
        var next: DailyTaskInfo? = null
        var lastFinished: DailyTaskInfo? = null
        val items = dailyTask?.task_info?.items
        if (items != null) {
            for (item in items) {
                if (item.is_finished != 1) {
                    next = item
                    break
                }
                lastFinished = item
            }
        }
        if (next != null) {
            // When the first item is already unfinished, the base is 0. Example: first item "10"
            // with 4 read gives (4, 10). Item names are parsed as integers.
            val base = lastFinished?.item_name?.toInt() ?: 0
            unlockProgressFlow.value = Pair(readedTime - base, next.item_name.toInt() - base)
        } else {
            unlockProgressFlow.value = Pair(-1, -1)
            ReadomConfig.setReadingTime(0)
        }
    }

    /**
     * Returns -1 when no book is set, dm_error after a completed request, or null when it fails.
     * On success the enabled state follows status 1 and the chapter list is reloaded.
     */
    suspend fun applyUnlockStatus(status: Int): Any? {
        val book = readBookSource.getBook() ?: return -1
        val unlockAll = status == 1
        return RetrofitManager.requestAsync(PaymentApi::class.java, { it.requestAutoUnlock(status, book) },
                { model ->
                    readBookSource.setEnabled(unlockAll)
                    refreshChapterList(book)
                    model.dm_error
                },
                { _, msg ->
                    AppLog.warnWithTag(TAG, "applyUnlockStatus fail, bId:${book.bookId}, $msg")
                    null
                },
                finish = { }, scope = viewModelScope).await()
    }

    /**
     * A forced call, or an unforced one while the flag is set, sends the event if there is one and
     * clears the flag. If there is no event yet, the flag stays set, so the next call sends it
     * once it exists. After a send, unforced calls do nothing until a forced call comes.
     */
    fun sendFinalChapterEvent(force: Boolean) {
        if (finalEventSent || force) {
            finalEventSent = true
            val event = finalChapterEvent
            if (event != null) {
                finalEventSent = false
                Trackers.sendTrackData(event)
            }
        }
    }

    /**
     * Internal helpers that give package-level code access to private members of a given instance.
     */
    companion object {
        private const val TAG = "Reading-VM"

        /**
         * Runs loadChapters on the given instance, including its blocking read-record request when
         * no chapter id is given.
         */
        internal fun loadChapterListFor(viewModel: ReadingViewModel, book: Book, chapterId: Long, chapters: List<BookChapter>?) =
                viewModel.loadChapters(book, chapterId, chapters)

        /**
         * Pages come back locked, as with buildChapterPages.
         */
        internal fun peekChapterPages(viewModel: ReadingViewModel, chapter: BookChapter, contents: List<RichContent>) =
                viewModel.buildChapterPages(chapter, contents)

        /**
         * Returns the live map rather than a copy, so changes made through it are seen by
         * getRecBookFirstChapter.
         */
        internal fun peekChapterCache(viewModel: ReadingViewModel) = viewModel.chapterCache
    }
}
