/*
 * Shows a pull-to-refresh, load-more list of books in one of three modes chosen from the launch
 * intent: a novel category (novelType >= 0), a mall section (mallIdInt >= 0) or a tag search
 * (non-empty tags). start packs the arguments into an intent. onCreate reads them back, sets the
 * title and listKey, and triggers the first loadNextPage; onRefresh and onLoadMore call
 * loadNextPage again later. loadNextPage decides whether a response replaces or extends the list
 * and hands it to replacePagingBooks or appendPage. Those two advance the paging cursor (page for
 * category and tag mode, nextId for mall mode) and toggle load-more. Every method tests novelType
 * first and tags second to pick the mode, so that order has to match everywhere.
 */
package com.solbeno.favread.home.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.trace.ui.ClassNameProvider
import app.mall.booklist.BookListAdapter
import app.net.api.UserApi
import app.util2.ToastHelper
import app.eldalix.EldaLix
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.trace.TraceLogger
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityBooksMoreBinding
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.RecNovelShow
import com.solbeno.favread.net.service.BooksMoreModel
import com.solbeno.favread.views.RvTrackersExposureTools
import kotlin.LazyThreadSafetyMode

class BooksMoreActivity : BaseActivity<ActivityBooksMoreBinding>(), OnRefreshLoadMoreListener,
    ClassNameProvider {

    companion object {
        /**
         * Each argument becomes an extra under its own parameter name, and onCreate reads it back
         * under the same key, so a renamed key must change in both places. With all defaults (-1,
         * -1, null tags) onCreate shows a toast and finishes, so a caller must set novelType,
         * mallIdInt or tags.
         */
        fun start(
            context: Context,
            novelType: Int = -1,
            mallIdInt: Int = -1,
            title: String = "",
            tags: String? = null,
            tabId: String? = null,
            tabName: String? = null,
            page: String? = null,
            mallIdTracks: String? = null,
            subTitle: String? = null,
            lastNovelId: Long = 0
        ) {
            TraceLogger.enter("roppvb1_1693364399394")
            TraceLogger.step("tzaswd3_1693364399394")

            val publisherNovels = Intent(context, BooksMoreActivity::class.java)
            publisherNovels.putExtra("novelType", novelType)
            publisherNovels.putExtra("mallIdInt", mallIdInt)
            publisherNovels.putExtra("title", title)
            publisherNovels.putExtra("tags", tags)
            publisherNovels.putExtra("tabId", tabId)
            publisherNovels.putExtra("tabName", tabName)
            publisherNovels.putExtra("page", page)
            publisherNovels.putExtra("mallIdTracks", mallIdTracks)
            publisherNovels.putExtra("subTitle", subTitle)
            publisherNovels.putExtra("lastNovelId", lastNovelId)
            context.startActivity(publisherNovels)

            TraceLogger.enter("roppvb1_1693364399394")
        }
    }

    private var novelType = -1
    private var mallIdInt = -1
    /**
     * Cursor for category and tag mode. Category mode counts from 1, tag mode is reset to 0 in
     * onCreate and onRefresh, and it only advances after a non-empty page.
     */
    private var page = 1
    /**
     * Cursor for mall mode, copied from the nextId of each non-empty response; 0 marks the first
     * page.
     */
    private var nextId = 0L
    /**
     * Also acts as a mode flag: with novelType < 0, a non-empty value selects tag mode in
     * loadNextPage, appendPage and replacePagingBooks, which is why mall mode clears it.
     */
    private var tags: String? = null
    private var pageParam: String? = ""
    private var mallIdTracks: String? = ""
    private var subTitle: String? = ""

    /**
     * Built once per screen from the title parts, passed to the adapter as its page position and
     * sent with every exposure event.
     */
    private var listKey = ""

    private var exposureTools: RvTrackersExposureTools? = null

    /**
     * NONE skips locking, so the first access must not race between threads.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TraceLogger.mark("luirfc2_1693364399392")
        TraceLogger.mark("auxgac2_1693364399392")
        TraceLogger.mark("wozgyc2_1693364399392")
        TraceLogger.step("hkfold3_1693364399392")
        BookListAdapter()
    }
    /**
     * Sent unchanged with every mall-mode request; category and tag requests ignore it.
     */
    private var lastNovelId = 0L

    /**
     * Used from the category-load callback; the adapter still needs setPagePos afterwards to pick
     * up the new key.
     */
    private fun setListKey(key: String) {
        TraceLogger.enter("ccjfab1_1693364399392")
        listKey = key
        TraceLogger.enter("ccjfab1_1693364399392")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        TraceLogger.exit("oydzoa0_1693364399392")
        loadNextPage()
    }

    /**
     * Rewinds only the cursor of the active mode. loadNextPage then sees a first page, and the
     * response goes to replacePagingBooks, which replaces the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        TraceLogger.enter("nrwxvb1_1693364399392")

        // 重置分页参数
        TraceLogger.exit("kygfza0_1693364399392")
        if (novelType >= 0){
            page = 1
        }else{
            if (tags.isNullOrEmpty()) nextId = 0 else page = 0
        }

        loadNextPage()
    }

    override fun getViewBinding(): ActivityBooksMoreBinding {
        return ActivityBooksMoreBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置 recyclerview
        mViewBinding.recyclerView.setAdapter(adapter)

        // 设置 refreshLayout
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        // 设置标题栏
        ClickGlobalListener.attachClickListener(
            mViewBinding.titleBar.firstImage,
            this::onBackClicked
        )

        // The let block yields true, so intentHandled is null only when there is no intent at all.
        val intentHandled = intent?.let {
            novelType = it.getIntExtra("novelType", -1)
            mallIdInt = it.getIntExtra("mallIdInt", -1)
            tags = it.getStringExtra("tags")
            tabId = it.getStringExtra("tabId")
            tabName = it.getStringExtra("tabName")
            pageParam = it.getStringExtra("page")
            mallIdTracks = it.getStringExtra("mallIdTracks")

            subTitle = it.getStringExtra("subTitle")
            lastNovelId = it.getLongExtra("lastNovelId", 0L)
            adapter.setMallId(mallIdTracks)
            adapter.setTabId(tabId)
            adapter.setTabName(tabName)
            var title = intent.getStringExtra("title")

            if (novelType >= 0) {
                // 加载小说分类的更多书籍
                showLoading()
                // 先获取 小说分类
                var name = TypeManager.getTypeName(novelType)
                // Example: subTitle "Hot" and type name "Romance" give listKey "Hot_Romance_more".
                // A null subTitle becomes the text "null" in the key.
                val loaded = if (name != null) {
                    mViewBinding.titleBar.titleText.text = name

                    listKey = subTitle + "_" + name + "_more"
                    adapter.setPagePos(listKey)
                    loadNextPage()
                    true
                } else null
                if (loaded == null) {
                    // 分类尚未加载，先请求分类
                    TypeManager.loadTypeConfig(lifecycleScope) { success ->
                        TraceLogger.mark("ejvfyc2_1693364399393")
                        TraceLogger.enter("fmqoeb1_1693364399393")
                        if (success) {
                            val typeName = TypeManager.getTypeName(novelType)
                            mViewBinding.titleBar.titleText.text = typeName
                            setListKey(subTitle + "_" + typeName + "_more")
                            adapter.setPagePos(listKey)
                            loadNextPage()
                        } else {
                            dismissLoading()
                        }
                        TraceLogger.enter("fmqoeb1_1693364399393")
                        TraceLogger.mark("ejvfyc2_1693364399393")
                    }
                }
            } else if (mallIdInt >= 0) {
                showLoading()
                // Later mode checks test tags, not mallIdInt, so clearing tags keeps them on the
                // nextId-based mall path even if the caller also passed tags.
                tags = null
                mViewBinding.titleBar.titleText.text = title
                listKey = title + "_more"
                adapter.setPagePos(listKey)
                loadNextPage()
            } else {
                if (!tags.isNullOrEmpty()) {
                    // 根据标签加载更多
                    showLoading()
                    mViewBinding.titleBar.titleText.text = title
                    // Tag mode starts at page 0, so the first-page checks in loadNextPage and
                    // onRefresh test page == 0 for this mode.
                    page = 0
                    listKey = title + "_" + tags + "_more"
                    adapter.setPagePos(listKey)
                    loadNextPage()
                } else {
                    // Neither a category, a mall id nor tags was given, so there is nothing to
                    // request.
                    ToastHelper.showText("data is Empty ")
                    finish()
                }
            }
            true
        }
        if (intentHandled == null) {
            ToastHelper.showText("intent is Empty ")
            finish()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * The first-page flag comes from the current cursor before the request starts, and every
     * callback below captures it. That flag decides between replacing and appending the list, and
     * between finishing a refresh and finishing a load-more.
     */
    private fun loadNextPage() {
        var bPageBegin = true
        if (novelType >= 0){
            bPageBegin = (page == 1)
        }else{
            bPageBegin = if (tags.isNullOrEmpty()) (nextId == 0L) else (page == 0)
        }
        RetrofitManager.request(
            UserApi::class.java,
            {
                TraceLogger.enter("tkcddb1_1693364399394")
                TraceLogger.exit("yygiaa0_1693364399394")
                TraceLogger.mark("ctqpqc2_1693364399394")
                // The request matches the mode: category sends novelType and page, tag mode sends
                // tags and page, mall mode sends mallIdInt, nextId and lastNovelId.
                val response = if (novelType >= 0) {
                    // 获取分类请求
                    it.getBooksByClassify(novelType, page)
                } else {
                    if (!tags.isNullOrEmpty()) {
                        // 标签请求
                        it.searchTags(tags ?: "", page)
                    } else {
                        it.getMallMoreBooks(mallIdInt, nextId, lastNovelId)
                    }
                }
                TraceLogger.exit("yygiaa0_1693364399394")
                response
            },
            {
                TraceLogger.enter("zuefxb1_1693364399393")
                TraceLogger.mark("tmkquc2_1693364399393")
                // A null data payload only stops the refresh or load-more indicator; the list and
                // the cursor stay as they are.
                val novelsResult = it.data
                if (novelsResult != null) {
                    if (bPageBegin) {
                        replacePagingBooks(novelsResult)
                    } else {
                        appendPage(novelsResult)
                    }
                    // Each exposed position is reported with listKey, so the key must be set
                    // before the first load. The first page's tracker serves every later page.
                    exposureTools = exposureTools ?: RvTrackersExposureTools(mViewBinding.recyclerView, lifecycle, exposureCallback = {
                        TraceLogger.exit("bhycua0_1693364399392")
                        TraceLogger.mark("ropmac2_1693364399392")
                        TraceLogger.enter("ddeenb1_1693364399392")
                        val list = adapter.books
                        if (list.isNotEmpty() && it < (list.size)) {
                            // The callback argument is used as an adapter position, and the size
                            // check above drops positions past the end of the current list.
                            // mall_id is mallIdInt as text, so category and tag modes report "-1".
                            list.get(it).let { book ->
                                var recNovelShow = RecNovelShow(
                                    mall_id = mallIdInt.toString(),
                                    listKey,
                                    tab_id = tabId,
                                    tab_name = tabName,
                                    novel_id = book.bookId.toString(),
                                    content_id = book.contentId.toString(),
                                    track_id = book.traceId
                                )
                                Trackers.sendTrackData(((recNovelShow)))
                            }
                        }
                    })
                } else if (bPageBegin) {
                    mViewBinding.refreshLayout.finishRefresh()
                } else {
                    mViewBinding.refreshLayout.finishLoadMore()
                }
                dismissLoading()
                TraceLogger.mark("tmkquc2_1693364399393")
            },
            {
                TraceLogger.exit("ofppqa0_1693364399393")
                // A failed call and an exception are handled the same way: the indicator that
                // matches the captured flag is stopped, and the spinner is dismissed.
                updateLoadingState(bPageBegin)
                dismissLoading()
                EldaLix.e("BooksMoreActivity", "getNovels fail, ${it.dm_error}, ${it.error_msg}")
                TraceLogger.exit("ofppqa0_1693364399393")
                TraceLogger.mark("tqqksc2_1693364399393")
                TraceLogger.mark("sttpuc2_1693364399393")
            },
            consumeException = {
                updateLoadingState(bPageBegin)
                dismissLoading()
                EldaLix.e("BooksMoreActivity", "getNovels error, $it")
                TraceLogger.exit("nwxwza0_1693364399393")
                TraceLogger.mark("pehumc2_1693364399393")
                TraceLogger.enter("gqfysb1_1693364399393")
            }
            ,lifecycle=lifecycleScope
        )
    }

    /**
     * When a first page fails, the error view appears only if the list is empty, so a failed
     * refresh keeps the books already on screen.
     */
    private fun updateLoadingState(isFirstPage: Boolean) {
        if (isFirstPage) {
            // 刷新
            mViewBinding.emptyView.visibility = View.GONE
            if (adapter.itemCount == 0) {
                mViewBinding.netErrorView.visibility = View.VISIBLE
            }
            mViewBinding.refreshLayout.finishRefresh()
        } else {
            // 加载
            mViewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 翻页逻辑
     */
    private fun appendPage(booksMoreModel: BooksMoreModel) {
        // Mall mode reads novels; category and tag modes read list.
        val books = if (novelType < 0) {
            if (!tags.isNullOrEmpty()) {
                booksMoreModel.list
            } else {
                booksMoreModel.novels
            }
        } else {
            // 获取分类
            booksMoreModel.list
        }

        if (novelType < 0 && !tags.isNullOrEmpty()) {
            // count/20 is integer division. With count 45, pageMax is 2, so load-more stays on
            // while the page just fetched is 2 or less and turns off when page 3 returns. A count
            // under 20 turns it off at once.
            val pageMax = booksMoreModel.count/20
            booksMoreModel.hasMore = if (pageMax > 0 && page <= pageMax) 1 else 0
        }

        // An empty page leaves the cursor unchanged, so the next load-more asks for the same page
        // again unless hasMore has turned load-more off.
        if (books != null && !books.isEmpty()) {
            adapter.addBooks(books)
            if (novelType < 0) {
                if (!tags.isNullOrEmpty()) {
                    page++
                } else {
                    nextId = booksMoreModel.nextId
                }
            } else {
                page++
            }
        }

        mViewBinding.refreshLayout.finishLoadMore()

        // Load-more stays enabled only while hasMore == 1.
        mViewBinding.refreshLayout.setEnableLoadMore(booksMoreModel.hasMore == 1)
    }

    /**
     * 刷新逻辑
     */
    private fun replacePagingBooks(booksMoreModel: BooksMoreModel) {
        mViewBinding.netErrorView.visibility = View.GONE
        // Unlike appendPage, this recomputes hasMore whenever tags is non-empty, and it checks
        // page before the increment. For example, page 0 with count 45 gives hasMore 1.
        val books = if (novelType < 0 && tags.isNullOrEmpty()) {
            booksMoreModel.novels
        } else {
            if (!tags.isNullOrEmpty()) {
                // 标签请求自行计算 hasMore
                val pageMax = booksMoreModel.count/20
                (pageMax>0 && page<=pageMax).let {
                    booksMoreModel.hasMore = if(it)1 else 0
                }
            }
            booksMoreModel.list
        }
        if (books != null && !books.isEmpty()) {
            mViewBinding.refreshLayout.visibility = View.VISIBLE
            mViewBinding.emptyView.visibility = View.GONE
            adapter.setBooks(books)
            if (novelType < 0) {
                if (!tags.isNullOrEmpty()) {
                    page += 1
                } else {
                    nextId = booksMoreModel.nextId
                }
            } else {
                page += 1
            }

            // 更新分页状态
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.setEnableLoadMore(booksMoreModel.hasMore == 1)
        } else {
            // An empty first page hides the whole refresh layout and shows emptyView in its place.
            // The cursor does not move.
            mViewBinding.refreshLayout.visibility = View.GONE
            mViewBinding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * The name is a fixed string, so renaming or moving the class does not change what this
     * returns.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.home.more.BooksMoreActivity"
    }
}
