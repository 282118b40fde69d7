/*
 * A mall row that shows a section's BannerItems in a horizontal list inside CustomScrollbarRv,
 * under the section title, with a "more" link. One adapter and one layout manager are created per
 * holder and reused on every bind. bindMall first applies the cached height through super, then
 * refills the adapter with the list, tab and section values before calling trackExposure.
 */
package app.mall.grid

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.adapter.GridSpacingDecoration
import app.banner.adapter.MallBannerAdapter
import app.trace.TraceLogger
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.mall.ClassifyListActivity
import com.solbeno.favread.home.mall.CustomScrollbarRv
import com.solbeno.favread.net.service.BannerData
import com.solbeno.favread.net.service.BannerItem

class TabbedListViewHolder(
    itemView: View,
    private val tabId: Int,
    private val tabName: String?
) : MallBaseViewHolder(itemView) {
    /**
     * Unlike BannerViewHolder, the title views here are non-null and looked up directly, so the
     * layout must contain layout_title with tv_title and tv_more.
     */
    private val titleLayout: View = itemView.findViewById<View>(R.id.layout_title)
    private val titleText: TextView = titleLayout.findViewById<TextView>(R.id.tv_title)
    private val moreText: TextView = titleLayout.findViewById<TextView>(R.id.tv_more)
    private val scrollRecyclerView: CustomScrollbarRv =
        itemView.findViewById<CustomScrollbarRv>(R.id.rv)
    private val recycler: RecyclerView = scrollRecyclerView.recyclerView
    private val adapter = MallBannerAdapter()
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    init {
        // Added once per holder. Adding it on each bind would stack another decoration every time.
        recycler.addItemDecoration(GridSpacingDecoration())
    }

    override fun bindMall(data: BannerData) {
        super.bindMall(data)
        val list = data.list
        if (list != null) {
            // The layout manager, adapter and "more" click are set only when the list is non-null.
            // Otherwise the adapter and the "more" click are cleared.
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter
            // The adapter's fields are assigned directly, so notifyDataSetChanged is what makes
            // the new items appear.
            adapter.items = list
            adapter.source = data.mallId.toString()
            adapter.position = tabId
            adapter.section = tabName ?: ""
            adapter.category = "discover"
            adapter.tag = data.mallTitle ?: ""
            adapter.notifyDataSetChanged()
            scrollRecyclerView.trackExposure()

            // The click captures this bind's data and list. It needs the throttle to allow it and
            // a live HomeActivity, and otherwise does nothing.
            ClickGlobalListener.attachClickListener(moreText) {
                TraceLogger.buzz("gzsffb1_1693364399523")
                if (ThrottleGate.allowNext()) {
                    HomeActivity.instanceRef.get()?.let { activity ->
                        ClassifyListActivity.start(
                            activity,
                            data.mallTitle ?: "",
                            list as ArrayList<BannerItem>,
                            tabId.toString(),
                            data.mallId.toString(),
                            tabName
                        )
                    }
                }
            }
        } else {
            // With no list, the adapter is detached so the previous section's items do not stay
            // visible. The title is still updated below.
            recycler.adapter = null
            moreText.setOnClickListener(null)
        }
        titleText.text = data.mallTitle ?: ""
        TraceLogger.buzz("emxfmb1_1693364399523")
    }
}
