/*
 * Shows one book in a reader view picked from the saved page mode, and joins that view, the
 * ReadBookSource owned by ReadingViewModel and several dialogs through the callback interfaces it
 * implements. onCreate reads the intent extras, configures the ReadBookSource and makes this
 * activity its callback, adds the view and starts the flow collectors. Only then does it ask the
 * view model to load the book at the chosen chapter. Callbacks that touch views wrap their work in
 * runOnUiThread, so ReadBookSource may call them from any thread. currentChapterId follows the
 * reader through saveRecord and upMenuView and feeds the urge and notification calls.
 */
package com.solbeno.favread.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.adapter.ReadingAdsManager
import app.net.api.TaskApi
import app.read.page.TextPage
import app.read.view.RecommendView
import com.solbeno.favread.widget.ExemptionQuestionDialog
import app.ui.window.DialogHelper
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityReadingBinding
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.service.ChapterRuleModel
import com.solbeno.favread.pay.Payment
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.ui.IReadViewCallBack
import com.solbeno.favread.readbooklib.ui.SlideCoverReadView
import com.solbeno.favread.readbooklib.ui.VerticalReadView
import com.solbeno.favread.readbooklib.ui.widget.BaseReadEndView
import com.solbeno.favread.readbooklib.ui.widget.ReadFlagRecView
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.views.DownloadDialog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The reader: opens one book at a chapter, shows its pages in the scroll or the slide view,
 * and drives locking, unlocking, the book end, the settings and the reader ads through
 * ReadingViewModel and its ReadBookSource.
 */
class ReadingActivity : BaseActivity<ActivityReadingBinding>(), IReadViewCallBack,
    BaseReadEndView.CallBack, ReadFlagRecView.ICallBack, ReadConfigDialog.ReadConfigListener,
    ReadBookSource.ReadCallback {

    /**
     * Assigned in onCreate only after the book extra is checked; onDestroy tests isInitialized
     * because a missing book finishes before this is set.
     */
    lateinit var novel: Book
    var source: String = ""
    /**
     * Starts as the chapter extra, or -1 when that extra is absent, and is then moved by
     * saveRecord and upMenuView.
     */
    var currentChapterId: Long = 0
    private var channel: String = ""
    private var shareUid: String? = null
    private var isShowInter = false

    /**
     * Created on first access, which is the getReadBookSource call in onCreate.
     */
    val viewModel: ReadingViewModel by ViewModelLazy(
        ReadingViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        ViewModelExtrasProvider(null, this)
    )
    /**
     * Null until onCreate adds a view, so every use goes through a safe call.
     */
    var readView: RecommendView? = null
    /**
     * Built on the first tap of the settings button, with this activity as its listener.
     */
    val readConfigDialog: Lazy<ReadConfigDialog> = lazy {
        ReadConfigDialog(this).apply { setListener(this@ReadingActivity) }
    }
    var isAutoUnlockEnable = false
    private val adsManager by lazy { ReadingAdsManager(this) }
    private val downloadDialog by lazy {
        DownloadDialog(this, lifecycleScope, DownloadShowLoadingAction(this), DownloadDismissLoadingAction(this),
            DownloadRetryAction(this), getReadBookSource())
    }
    private val addToLibDialog by lazy { AddToLibDialog(this, getString(R.string.add_to_lib_tip)) }
    /**
     * This is a getter, not a lazy value: each access builds a new dialog with the
     * currentChapterId of that moment.
     */
    private val notificationDialog get() = NotificationDialog(this, novel.bookId, currentChapterId)

    override fun getViewBinding(): ActivityReadingBinding = ActivityReadingBinding.inflate(layoutInflater)

    override fun isThisPageAdapterThemeMode(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a book the reader cannot open, so it closes before any state is touched.
        val book: Book? = intent.getParcelableExtra(EXTRA_BOOK)
        if (book == null) {
            finish()
            return
        }
        novel = book
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        currentChapterId = intent.getLongExtra(EXTRA_CHAPTER_ID, -1L)
        channel = intent.getStringExtra(EXTRA_CHANNEL) ?: ""
        shareUid = intent.getStringExtra(EXTRA_SHARE_UID)
        isShowInter = intent.getBooleanExtra(EXTRA_SHOW_INTER, false)
        // currentNovelId marks this book as the one on screen until onDestroy, and lastBookId
        // records it as the last book read.
        currentNovelId = book.bookId
        lastBookId = book.bookId

        // The source is configured and this activity set as its callback before initBook runs
        // further down.
        val readBookSource = getReadBookSource()
        readBookSource.source = source
        readBookSource.tabId = tabId
        readBookSource.tabName = tabName
        readBookSource.parentMallId = mallId
        readBookSource.setCallback(this)

        // The scroll view is the default page mode; any other mode slides page by page.
        val view = if (ReadomConfig.isPageModelDefault) VerticalReadView(this) else SlideCoverReadView(this)
        mViewBinding.frameContent.addView(view)
        readView = view
        // Reaching the end of the content toggles the action menu, the same as showActionMenu does
        // from the read view.
        view.setOnReachEnd { showActionMenu() }

        mViewBinding.titleText.text = book.title
        // The title doubles as an add-to-library button: it shows only while the book is not
        // collected, and tapping it adds the book with source 4.
        mViewBinding.titleText.visibility = if (book.isCollect == 1) View.GONE else View.VISIBLE
        mViewBinding.titleText.setOnClickListener { addToLib(CollectNovelAction(this), "4") }
        mViewBinding.imageBack.setOnClickListener { onBackPressed() }
        mViewBinding.imageSettings.setOnClickListener { readConfigDialog.value.show() }

        // The collectors are started before initBook loads the book.
        collectFlows()
        viewModel.initBook(book, currentChapterId, channel)
        // The callback of the deeplink report marks the book as collected.
        viewModel.reportDeeplink(channel, book) { setCollected() }
        viewModel.fetchRecPopupData()
        viewModel.checkShowGuideMode()
        viewModel.getPaymentInfoForAbtest(book)
        // the ad-unlock counts that the lock view shows: with both ids 0 the server only reports them
        if (book.isAdFree1()) RetrofitManager.request(TaskApi::class.java, { it.unlockByAdv(0, 0) },
            UnlockByAdvResultHandler(0, viewModel, 0) { readView?.reloadRecommend() },
            UnlockByAdvFailLogger, UnlockByAdvErrorHandler, lifecycleScope, false)
        // opened from the book detail's chapter list
        if (isShowInter) adsManager.run { setDetailChapterListSource(); showPendingInterAd(book.bookId) }
    }

    private fun collectFlows() {
        // Each collector is given this activity and runs until lifecycleScope is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch { viewModel.getCollectedFlag().collect(AutoUnlockCollector(this@ReadingActivity)) }
        lifecycleScope.launch { viewModel.getChapterReportFlow().collect(ChapterReportCollector(this@ReadingActivity)) }
        lifecycleScope.launch {
            // Balance values pass through ReadingActivityPairFilter, and a value is dropped when
            // PageSizeComparator finds it equal to the one before.
            ReadingActivityPairFilter(viewModel.getBalanceFlow()).distinctUntilChanged(PageSizeComparator)
                .collect(PageSizeCollector(this@ReadingActivity))
        }
        lifecycleScope.launch { viewModel.getUnlockProgressFlow().collect(ProgressTaskCollector(this@ReadingActivity)) }
        lifecycleScope.launch { viewModel.getReadTimeFlow().collect(TaskBonusCollector(this@ReadingActivity)) }
        lifecycleScope.launch { viewModel.getToastMessage().collect(ToastEventCollector(this@ReadingActivity)) }
        lifecycleScope.launch { runTicker() }
        lifecycleScope.launch {
            // When no HomeActivity is held, get() yields null and this coroutine ends without
            // collecting.
            HomeActivity.instanceRef.get()?.configFlow?.collect(ConfigCollector(this@ReadingActivity))
        }
    }

    fun getReadBookSource(): ReadBookSource = viewModel.readBookSource

    fun setCollected() {
        novel.isCollect = 1
        mViewBinding.titleText.visibility = View.GONE
    }

    fun setUncollected() {
        novel.isCollect = 0
        mViewBinding.titleText.visibility = View.VISIBLE
    }

    fun unlockByAdv(chapterId: Long) {
        viewModel.unlockByAdv(novel.bookId, chapterId)
    }

    override fun onBackPressed() {
        // Books not in the library are offered once more before leaving.
        if (novel.isCollect != 1 && !viewModel.isCollected()) {
            addToLibDialog.show()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The callback is cleared first so that ReadBookSource stops calling into this activity.
        getReadBookSource().setCallback(null)
        // The id is cleared only if it still names this book. For example, if reader A with book 5
        // is destroyed after reader B opened book 7, the id stays 7.
        if (::novel.isInitialized && currentNovelId == novel.bookId) currentNovelId = 0L
        super.onDestroy()
    }

    // ---------------- IReadCallback ----------------

    override fun addToLib(onAdded: (() -> Unit)?, source: String) {
        // On success, setCollected hides the title before the caller's onAdded runs.
        viewModel.add2Lib(novel, source, "add_reading", success = {
            setCollected()
            onAdded?.invoke()
        })
    }

    override suspend fun onAddAllLib(books: List<Book>, source: String): Boolean = viewModel.addAll2Lib(books, source)

    override fun showActionMenu() {
        mViewBinding.linearMenu.visibility =
            if (mViewBinding.linearMenu.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun readBookSourceProvider(): ReadBookSource = getReadBookSource()

    override fun showLoading2() = showLoading()

    override fun dismissLoading2() = dismissLoading()

    /**
     * Only the slide view turns pages this way; for the scroll view the call does nothing.
     */
    override fun changePageNextOrPrev(isNext: Boolean) {
        (readView as? SlideCoverReadView)?.setCurrentPage(isNext)
    }

    // ---------------- IReadViewCallBack ----------------

    override fun notifyChapterList(chapterId: Long, isCountDownFinish: Boolean) {
        // When the countdown has finished, the chapter is unlocked in the source first; the
        // chapter list is refreshed in either case.
        if (isCountDownFinish) getReadBookSource().unlockChapter(chapterId, false)
        viewModel.refreshChapterList(novel)
    }

    override fun unlockChapter(book: Book, chapter: BookChapter, autoUnlock: Boolean) {
        viewModel.unlockChapter(this, book, chapter, autoUnlock)
    }

    override fun batchUnlock(chapter: BookChapter, autoUnlock: Boolean) {
        // A chapter without a title is passed as an empty string.
        downloadDialog.showForBook(novel, chapter.chapterId, chapter.title ?: "", 1, autoUnlock)
    }

    override fun refreshChapterContent(chapter: BookChapter) {
        getReadBookSource().unlockChapter(chapter.chapterId, false)
    }

    override fun playAd(chapterId: Long) {
        adsManager.showRewardAd(novel.bookId, chapterId)
    }

    override fun applyUnlockStatus(isOpen: Boolean) {
        // The switch is sent as 1 for on and 0 for off.
        lifecycleScope.launch { viewModel.applyUnlockStatus(if (isOpen) 1 else 0) }
    }

    /**
     * True when some chapter other than this one is still locked; with no chapter list the result
     * is false.
     */
    override fun shouldShowBatchDownload(chapterId: Long): Boolean =
        getReadBookSource().getChapters()?.any { it.chapterId != chapterId && it.isContentLocked } == true

    override fun onContentScroll() {
        if (mViewBinding.linearMenu.visibility == View.VISIBLE) mViewBinding.linearMenu.visibility = View.GONE
    }

    override fun showWaitQuestionDialog(ivQuestion: ImageView) {
        // Without a cached reading card, no dialog is shown.
        HomeActivity.cachedReadingCard?.let { info ->
            DialogHelper.showSafely(ExemptionQuestionDialog(this, info.freeHour, ReadomConfig.isNightTheme))
        }
    }

    override fun payForAbTest(payment: Payment, seq: String?) {
        val chapterId = getReadBookSource().getCurChapterId()
        // The current chapter id is passed as a string, and a null seq as an empty string.
        com.solbeno.favread.web.WebDialogActivity.showCharge(this, novel.bookId, novel.type, novel.title, "1", seq.orEmpty(),
            chapterId.toString())
    }

    override fun unlockWaitFree(chapter: TextChapter, unlock: (Int) -> Unit) {
        lifecycleScope.launch {
            // A null result becomes -1. Only code 0 unlocks the chapter and adds the book with
            // source 10; the caller's unlock receives the code in every case.
            val code = viewModel.unlockWaitFree(novel, chapter) ?: -1
            if (code == 0) {
                getReadBookSource().unlockChapter(chapter.chapter.chapterId, false)
                addToLib(WaitFreeUnlockAction(this@ReadingActivity), "10")
            }
            unlock(code)
        }
    }

    // ---------------- BaseReadEndView.CallBack / ReadFlagRecView.ICallBack ----------------

    override suspend fun fetchRecBooks(): List<Book>? = viewModel.fetchRecBooks()

    /**
     * Uses currentChapterId, so it asks about the chapter last saved or last shown in the menu.
     */
    override suspend fun fetchUrgeTimes(): Int? = viewModel.fetchUrgeTimes(novel.bookId, currentChapterId)

    override fun sendUrge(count: Int) {
        viewModel.sendUrge(novel.bookId, currentChapterId, count)
    }

    override fun goSettingNotification(hasAddLib: Boolean) {
        notificationDialog.showDialog(hasAddLib)
    }

    override fun loadRecommendFirstChapter(book: Book, isFirst: Boolean) {
        lifecycleScope.launch {
            val pair = viewModel.getRecBookFirstChapter(book)
            // A found first chapter is applied. When none is found, the fallback action runs only
            // when isFirst is false, and a first attempt does nothing more.
            if (pair != null) {
                applyRecommendFirstChapter(this@ReadingActivity, book, pair)
            } else if (!isFirst) {
                LoadRecommendFirstChapterAction(book, this@ReadingActivity).invoke()
            }
        }
    }

    override fun onClose() = finish()

    override fun onDiscover() {
        finish()
    }

    override fun onRecommendClick(book: Book) {
        // The click is tracked before the book's first chapter is loaded.
        viewModel.trackFinalChapterClick(book.bookId, book.contentId.toString())
        LoadRecommendFirstChapterAction(book, this).invoke()
    }

    override suspend fun fetchFlagRecBooks(forceRequest: Boolean): List<Book>? =
        viewModel.fetchRecChapterEndBooks(forceRequest)

    // ---------------- ReadConfigDialog.ReadConfigListener ----------------

    override fun onReadConfigChange(type: Int, lastValue: String?, nowValue: String?) {
        // Theme changes only repaint; size, font and page-mode changes lay the chapters out again.
        if (type == 2) {
            // Type 2 reapplies the config to the source and redraws the recommend content; every
            // other type falls through to reloadChapters(true).
            getReadBookSource().applyReadomConfig()
            readView?.reloadRecommend()
        } else {
            getReadBookSource().reloadChapters(true)
        }
    }

    override fun onAutoAddLibChange(isOpen: Boolean) {
        // Stored under the AutoAddLib key of ReadomConfig's mmkv store.
        ReadomConfig.mmkv.value.putBoolean("AutoAddLib", isOpen)
    }

    override fun onAutoStatusChange(isOpen: Boolean) {
        // Takes the same path as the read view's applyUnlockStatus.
        applyUnlockStatus(isOpen)
    }

    // ---------------- ReadBookSource.ReadCallback ----------------

    override fun onContentLoadFinish(textChapter: TextChapter?) {
        // A null chapter leaves the previous title in place.
        runOnUiThread { if (textChapter != null) mViewBinding.textChapter.text = textChapter.title }
    }

    override fun onPageChange(newTextPage: TextPage) {
        runOnUiThread {
            mViewBinding.textProgress.text = newTextPage.progressText
            // The ads manager sees every page change, on the main thread.
            adsManager.onReadViewCurrentTextChanged(newTextPage)
        }
    }

    override fun onChapterStatusChange() {
        viewModel.refreshChapterList(novel)
    }

    override fun saveRecord(book: Book, chapterId: Long) {
        // Kept in step with the saved record so that the urge and notification calls use the
        // chapter being read.
        currentChapterId = chapterId
        viewModel.saveRecord(book, chapterId)
    }

    override fun upMenuView(chapterId: Long, isInit: Boolean) {
        // isInit is ignored; only the chapter id is kept.
        currentChapterId = chapterId
    }

    override fun onGetFinalContent(textPages: List<TextPage>, jumpPosition: Int, resetPage: Boolean) {
        runOnUiThread {
            // The recommend content is shown with the final pages, and resetPage and textPages
            // also go to the scroll action.
            readView?.showRecommend(textPages, false, false, jumpPosition, resetPage,
                FinalContentScrollAction(resetPage, textPages, this))
        }
    }

    override fun onConfigSuccess(chapterConfig: ChapterRuleModel) {
        runOnUiThread { readView?.reloadRecommend() }
    }

    override fun onEndViewShow() {
        viewModel.sendFinalChapterEvent(false)
    }

    override fun isEndViewChapter(isEndTextPage: Boolean) {
        // The bottom bar hides on the end page and shows on every other page.
        runOnUiThread { mViewBinding.linearBar.visibility = if (isEndTextPage) View.GONE else View.VISIBLE }
    }

    companion object {
        private const val EXTRA_BOOK = "book"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_CHAPTER_ID = "chapterId"
        private const val EXTRA_CHANNEL = "channel"
        private const val EXTRA_SHARE_UID = "shareUid"
        private const val EXTRA_SHOW_INTER = "isShowInter"

        /** the book of the reader shown last, 0 while none is open */
        private var currentNovelId = 0L

        /** the book read last, restored from the reading records at start-up */
        var lastBookId: Long = 0L

        /**
         * A read-only view of currentNovelId, which only this class sets.
         */
        fun currentNovelId(): Long = currentNovelId

        fun start(
            context: Context, book: Book, source: String, chapterId: Long, channel: String = "",
            shareUid: String? = null, isShowInter: Boolean = false
        ) {
            val intent = Intent(context, ReadingActivity::class.java).apply {
                putExtra(EXTRA_BOOK, book)
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_CHAPTER_ID, chapterId)
                putExtra(EXTRA_CHANNEL, channel)
                putExtra(EXTRA_SHARE_UID, shareUid)
                putExtra(EXTRA_SHOW_INTER, isShowInter)
                // A context that is not an Activity has no task to start into, so the new-task
                // flag is added.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
