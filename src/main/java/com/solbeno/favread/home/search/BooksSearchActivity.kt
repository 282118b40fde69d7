/*
 * Runs a keyword search over books and shows the results in a list that grows page by page.
 * onCreate wires the search box, buttons and list, fetches the hot words and, if a label extra is
 * present, searches it straight away. search resets the keyword, page and search counter, then
 * requestPage asks for the current page; the list's load-more gesture calls requestPage again for
 * the next page. Each reply must pass two checks, the search counter captured at request time and
 * the keyword compared in showPage. Only then does showPage fill the list, advance page and send
 * the tracking event, and showResults switches between the hot word pane and the result pane.
 */
package com.solbeno.favread.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.eldalix.EldaLix
import app.net.api.SearchApi
import app.search.view.SearchResultAdapter
import app.search.view.SpacingDecoration
import app.trace.ui.ClassNameProvider
import com.blankj.utilcode.util.SizeUtils
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityBooksSearchBinding
import com.solbeno.favread.net.SearchEmptyEvent
import com.solbeno.favread.net.SearchResult
import com.solbeno.favread.net.SearchResultEvent
import com.solbeno.favread.net.service.HotWord
import com.solbeno.favread.net.service.SearchModel
import com.solbeno.favread.net.service.SearchParam

/**
 * Book search: hot words to pick from, a keyword box, and the results page by page. Opened with a
 * label, it searches for that label at once.
 */
class BooksSearchActivity : BaseActivity<ActivityBooksSearchBinding>(), OnLoadMoreListener,
    ClassNameProvider {

    companion object {
        /**
         * A null or blank label opens the screen without searching.
         */
        fun start(context: Context, label: String? = null) {
            val intent = Intent(context, BooksSearchActivity::class.java)
            intent.putExtra("label", label)
            context.startActivity(intent)
        }
    }

    private val adapter = SearchResultAdapter()
    /**
     * The current search word; requestPage sends it and showPage compares replies against it.
     */
    private var keyword = ""

    /**
     * The page to ask for next; pages count from 1.
     */
    private var page = 1

    /**
     * Counts the searches started, so a reply from an earlier search is not shown.
     */
    private var searchCount = 0

    override fun getViewBinding() = ActivityBooksSearchBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.historyLayout.visibility = View.GONE
        adapter.highlightColor = ContextCompat.getColor(this, R.color.colorAccent)
        mViewBinding.resultRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.resultRecyclerView.addItemDecoration(SpacingDecoration(32f, 16f))
        mViewBinding.resultRecyclerView.adapter = adapter
        // Pull to refresh is off; only loading more at the list's end calls onLoadMore.
        mViewBinding.refreshLayout.setEnableRefresh(false)
        mViewBinding.refreshLayout.setOnLoadMoreListener(this)
        // Returns true only for the IME search action, consuming it, so other actions fall through
        // to default handling; the text is trimmed, and search ignores it if blank.
        mViewBinding.searchEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view.text.toString().trim())
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Clearing the box does not hide the current results.
        mViewBinding.clearImage.setOnClickListener { mViewBinding.searchEdit.setText("") }
        mViewBinding.cancelText.setOnClickListener { finish() }
        mViewBinding.searchBackImage.setOnClickListener { finish() }
        // Starts on the hot word pane; the result pane appears with the first shown page.
        showResults(false)
        loadHotWords()

        val label = intent.getStringExtra("label")
        if (!label.isNullOrBlank()) {
            mViewBinding.searchEdit.setText(label)
            search(label)
        }
    }

    /**
     * The two panes are shown as opposites, and the no-result text is hidden on every call;
     * showPage shows it again afterwards when the first page is empty.
     */
    private fun showResults(show: Boolean) {
        val results = if (show) View.VISIBLE else View.GONE
        val hot = if (show) View.GONE else View.VISIBLE
        mViewBinding.refreshLayout.visibility = results
        mViewBinding.resultCountText.visibility = results
        mViewBinding.hotLabelText.visibility = hot
        mViewBinding.hotTagFlowLayout.visibility = hot
        mViewBinding.noResultText.visibility = View.GONE
    }

    private fun loadHotWords() {
        // Words are only ever added, and this runs once from onCreate; on fail or error the hot
        // word area stays empty and the failure is logged.
        RetrofitManager.request(
            SearchApi::class.java,
            { it.getHotWords() },
            onSuccess = { model -> model.data?.getList()?.forEach { addHotWord(it) } },
            onFail = { EldaLix.errorWithTag("BooksSearchActivity", "getHotWords fail, ${it.dm_error}, ${it.error_msg}") },
            onError = { EldaLix.errorWithTag("BooksSearchActivity", "getHotWords error, $it") },
            scope = lifecycleScope
        )
    }

    private fun addHotWord(word: HotWord) {
        val view = TextView(this)
        // 12 and 6 dp are converted to pixels for the horizontal and vertical padding.
        view.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(6f), SizeUtils.dp2px(12f), SizeUtils.dp2px(6f))
        view.text = word.getName()
        // Tapping a word puts it in the box and searches for it, just as typing it would.
        view.setOnClickListener {
            mViewBinding.searchEdit.setText(word.getName())
            search(word.getName())
        }
        mViewBinding.hotTagFlowLayout.addView(view)
    }

    /**
     * A new keyword starts again from the first page; a blank one is ignored.
     */
    private fun search(word: String) {
        if (word.isBlank()) {
            return
        }
        // The new keyword, page 1 and a bumped searchCount together cause replies still in flight
        // for the old search to be dropped.
        keyword = word
        adapter.keyword = word
        page = 1
        searchCount++
        showLoading()
        requestPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last shown one, since page only advances in showPage.
        requestPage()
    }

    private fun requestPage() {
        // word, first and count are captured now, so the callbacks judge the reply by the search
        // that sent it, not by the state at reply time.
        val word = keyword
        val first = page == 1
        val count = searchCount
        // On fail or error page is not advanced, so the next load more asks for the same page
        // again, and finishLoadMore(false) ends the footer's loading state as failed.
        RetrofitManager.request(
            SearchApi::class.java,
            { it.searchBooks(SearchParam(word, page)) },
            onSuccess = { model ->
                dismissLoading()
                if (count == searchCount) {
                    // For example, a search for a gets count 1 and a search for b makes
                    // searchCount 2, so a late reply for a carries 1 and is dropped; the loading
                    // state is dismissed either way.
                    model.data?.let { showPage(word, it, first) }
                }
            },
            onFail = {
                dismissLoading()
                mViewBinding.refreshLayout.finishLoadMore(false)
                EldaLix.errorWithTag("BooksSearchActivity", "searchBooks fail, ${it.dm_error}, ${it.error_msg}")
            },
            onError = {
                dismissLoading()
                mViewBinding.refreshLayout.finishLoadMore(false)
                EldaLix.errorWithTag("BooksSearchActivity", "searchBooks error, $it")
            },
            scope = lifecycleScope
        )
    }

    private fun showPage(word: String, model: SearchModel, first: Boolean) {
        // A reply for a keyword that has since been replaced is dropped.
        if (word != keyword) {
            return
        }
        // A reply with a null list is treated as an empty page.
        val list = model.list.orEmpty()
        showResults(true)
        // The first page replaces the items and sets the count text to model.count; later pages
        // are appended.
        if (first) {
            adapter.setItems(list)
            mViewBinding.resultCountText.text = model.count.toString()
        } else {
            adapter.appendItems(list)
        }
        // After page 1 is shown, page becomes 2, which the next load more requests.
        page++
        mViewBinding.refreshLayout.finishLoadMore()
        // Load more stays on only while hasMore is 1; any other value ends paging for this
        // keyword.
        mViewBinding.refreshLayout.setEnableLoadMore(model.hasMore == 1)
        // Only an empty first page counts as no result; an empty later page still sends a result
        // event, with an empty list.
        if (first && list.isEmpty()) {
            mViewBinding.noResultText.visibility = View.VISIBLE
            Trackers.sendTrackData(SearchEmptyEvent(word))
        } else {
            // The position of this page's first item in the whole list; for example, 30 items
            // after appending 10 gives start 20 and positions 20 to 29. A null from is sent as an
            // empty string.
            val start = adapter.itemCount - list.size
            Trackers.sendTrackData(
                SearchResultEvent(from ?: "", word, list.mapIndexed { index, item ->
                    SearchResult(item.novelId.toString(), start + index)
                })
            )
        }
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.home.search.BooksSearchActivity"
    }
}
