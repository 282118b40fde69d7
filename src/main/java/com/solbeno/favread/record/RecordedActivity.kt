/*
 * Shows the books in the reading record and lets the user open one or clear them all. requestData
 * copies each list from BookRecordManager.books into a private state flow that starts as null.
 * initViews collects that flow only while the screen is resumed, and uses each list to switch
 * between the empty view and the list. Tapping a row opens the reader for that book, and the clear
 * button asks BookRecordManager to delete every record.
 */
package com.solbeno.favread.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.favorites.ui.BookAdapter
import app.trace.ui.ClassNameProvider
import app.util2.SpaceItemDecoration
import app.util2.setTitleBar
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityRecordedBinding
import com.solbeno.favread.net.AppMainPageShow
import com.solbeno.favread.readbooklib.BookRecordManager
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.router.RouterController
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** 书籍浏览记录 */
class RecordedActivity : BaseActivity<ActivityRecordedBinding>(), ClassNameProvider {

    /**
     * Null means no list has arrived yet, and the collector skips null, so the screen keeps its
     * initial layout until the first list arrives.
     */
    private val books = MutableStateFlow<List<Book>?>(null)
    private val adapter: BookAdapter = BookAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBar(
            this, mViewBinding.titleBar, getString(R.string.title_record)
        )

        initViews()

        requestData()
    }

    override fun getViewBinding(): ActivityRecordedBinding {

        return ActivityRecordedBinding.inflate(layoutInflater)
    }

    override fun getClassName(): String {

        return "com.solbeno.favread.record.RecordedActivity"
    }

    fun requestData() {
        lifecycleScope.launch {
            // This collection runs as long as the source keeps emitting, and it ends at the latest
            // when the activity's lifecycleScope is cancelled on destroy.
            BookRecordManager.books.collect {
                books.emit(it)
            }
        }
    }

    fun initViews() {
        // 清除
        mViewBinding.titleBar.secondImage.setImageResource(R.drawable.clear)
        ClickGlobalListener.attachClickListener(mViewBinding.titleBar.secondImage) {
            cleanRecords()
        }
        // The clear button stays hidden until a non-empty list arrives, and INVISIBLE keeps its
        // space in the title bar.
        mViewBinding.titleBar.secondImage.visibility = View.INVISIBLE

        // list
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                24F,
                24F
            )
        )
        mViewBinding.recyclerView.adapter = adapter
        adapter.itemClickListener = {
            RouterController.openReader(
                this,
                it.bookId, "view"
            )
        }
        lifecycleScope.launch {
            // Collection stops on pause and restarts on resume; because books is a StateFlow, the
            // restart delivers the latest list at once.
            this@RecordedActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                books.collect {
                    it?.let {
                        // For an empty list, the empty view shows and both the list and the clear
                        // button hide; for three books, the reverse.
                        mViewBinding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        mViewBinding.recyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                        mViewBinding.titleBar.secondImage.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                        adapter.submitList(it)
                    }
                }
            }
        }

        // The page-show event is sent once per onCreate, including when the activity is recreated.
        Trackers.sendTrackData(AppMainPageShow("viewed"))
    }

    /** 清除浏览记录 */
    fun cleanRecords() {
        // The delete runs in the activity's scope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Main) {
            BookRecordManager.deleteAll()
        }
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, RecordedActivity::class.java))
        }
    }
}
