/*
 * Shows one genre's banner items in a two-column grid. The start method packs the list, title and
 * ids into the launching intent, and onCreate reads them back under the same keys. If the list is
 * missing, onCreate shows a toast and closes at once. Otherwise it configures a BannerAdapter with
 * the page fields and sends a show event for tracking. Grid spacing comes from the nested item
 * decoration.
 */
package com.solbeno.favread.home.mall

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.adapter.BannerAdapter
import app.trace.ui.ClassNameProvider
import app.util2.ToastHelper
import com.blankj.utilcode.util.SizeUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityClassifyListBinding
import com.solbeno.favread.net.GenresDetailShow
import com.solbeno.favread.net.service.BannerItem

class ClassifyListActivity : BaseActivity<ActivityClassifyListBinding>(), ClassNameProvider {

    private var title: String? = null

    override fun getViewBinding() = createBinding()

    fun createBinding() = ActivityClassifyListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before any view setup, so a launch without the list ends here and nothing else
        // in onCreate runs.
        val data = intent?.getParcelableArrayListExtra<BannerItem>("data")
        if (data == null) {
            ToastHelper.showText("There is no classify")
            finish()
            return
        }
        if (intent != null) {
            tabId = intent?.getStringExtra("tabId")
            tabName = intent?.getStringExtra("tabName")
            mallId = intent?.getStringExtra("mallId")
            title = intent?.getStringExtra("title")
        }
        val binding = mViewBinding as ActivityClassifyListBinding
        binding.titleBar.titleText.text = title
        val listView = binding.recyclerView
        // Two columns. With the decoration below, adjacent items sit 15dp apart horizontally
        // (7.5dp from each side) and 14dp apart vertically, with half that gap at the list edges.
        listView.layoutManager = GridLayoutManager(this, 2)
        listView.addItemDecoration(SpacingItemDecoration())
        val adapter = BannerAdapter(false, "genres_detail")
        adapter.replaceItems(data)
        // Copies the intent values onto the adapter; any missing extra is passed on as null.
        adapter.pageType = mallId
        adapter.pageCategory = tabName
        adapter.pageTag = tabId
        adapter.extra = title
        listView.adapter = adapter
        binding.titleBar.firstImage.setOnClickListener {
            finish()
        }
        Trackers.sendTrackData(GenresDetailShow())
    }


    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        private val horizontalSpacing = SizeUtils.dp2px(7.5f)
        private val verticalSpacing = SizeUtils.dp2px(7f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 设置每个 item 的上下左右间距
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
        }
    }

    companion object {
        fun start(
            context: Context,
            title: String,
            data: ArrayList<BannerItem>,
            tabId: String?,
            mallId: String?,
            tabName: String?,
        ) {
            // Keys here must match those read in onCreate; title is required, while the three ids
            // may be null.
            val intent = Intent(context, ClassifyListActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("title", title)
            intent.putExtra("tabId", tabId)
            intent.putExtra("tabName", tabName)
            intent.putExtra("mallId", mallId)
            context.startActivity(intent)
        }
    }

    /**
     * Returns the fully qualified class name as a literal, so the returned value does not follow a
     * rename of the class.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.home.mall.ClassifyListActivity"
    }
}
