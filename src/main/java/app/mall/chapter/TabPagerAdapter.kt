/*
 * Creates one fragment per mall tab for a ViewPager2, choosing the fragment type from each
 * TabModel's tabType. Ordinary tag fragments get the two optional callbacks, loadFirst as their
 * load-more action and loadSecond as their end-of-list action; first-chapter tabs get no
 * callbacks. The item view cache holds as many entries as there are tabs.
 */
package app.mall.chapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solbeno.favread.home.BaseHomeFragment
import com.solbeno.favread.home.mall.mall_tag.MallFirstChapterParentFragment
import com.solbeno.favread.home.mall.mall_tag.MallTagFragment
import com.solbeno.favread.net.service.TabModel
import app.trace.TraceLogger

class TabPagerAdapter(
    activity: FragmentActivity,
    val tabs: List<TabModel>,
    private val loadFirst: (() -> Unit)?,
    private val loadSecond: (() -> Unit)?
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        TraceLogger.record("xudlac2_1693364399501")
        val model = tabs[position]
        // A tabType of 2 selects the first-chapter layout; every other value falls through to
        // MallTagFragment.
        val fragment: BaseHomeFragment<*> = if (model.tabType == 2)
            MallFirstChapterParentFragment.newInstance(position, model)
        else {
            val fragment = MallTagFragment.newInstance(
                position, model,
                position == 0
            )
            fragment.run {
                // The callbacks may be null, in which case the fragment receives no action.
                loadMoreAction = loadFirst
                endOfListAction = loadSecond
            }
            fragment
        }
        TraceLogger.record("xudlac2_1693364399501")
        return fragment
    }


    override fun getItemCount(): Int {
        val size = tabs.size
        TraceLogger.mark("xtfgxb1_1693364399501")
        return size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        TraceLogger.trace("fmbsfa0_1693364399501")
        TraceLogger.record("ljfakc2_1693364399501")
        super.onAttachedToRecyclerView(recyclerView)
        // Sizing the cache to the tab count keeps every created tab page from being recycled.
        recyclerView.setItemViewCacheSize(tabs.size)
    }
}
