/*
 * Builds one TabRankingFragment per type in a RankingTabModel for a ViewPager2. Each fragment gets
 * the same tab list and algorithm flag, plus the mall and home-tab values given to the
 * constructor.
 */
package app.ranking.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solbeno.favread.home.ranking.TabRankingFragment
import com.solbeno.favread.net.service.RankingTabModel
import com.solbeno.favread.net.service.TabListItem
import app.trace.TraceLogger

// Pager adapter that shows one ranking tab fragment per type.
class RankingPagerAdapter(activity: FragmentActivity,
                          private val rankingTabModel: RankingTabModel,
                          private val mallId: String?,
                          private val homeTabId: Int,
                          private val homeTabName: String?,
                          private val from: String?
): FragmentStateAdapter(activity) {

    /**
     * Called only for positions below getItemCount, so typeList is non-null here and position is
     * in range.
     */
    override fun createFragment(position: Int): Fragment {
        // Type shown on this page
        val item = rankingTabModel.typeList?.get(position)
        val tabList = rankingTabModel.tabList
        val algo = rankingTabModel.isAlgo
        // Each page gets its own copy, so the fragments do not share one list. A null tabList
        // becomes an empty list.
        val tabs = tabList?.let {
            // Copy the tabs into a new list.
            ArrayList(it)
        }?: ArrayList<TabListItem>()
        val fragment = TabRankingFragment.newInstance(
            item,
            tabs,
                mallId,
                homeTabId,
                homeTabName,
            algo,
            from
        )
        TraceLogger.probe("vwfgea0_1693364399194")
        return fragment
    }

    // One page per type.
    override fun getItemCount(): Int {
        // A null typeList gives zero pages.
        return rankingTabModel.typeList?.size ?: 0
    }
}
