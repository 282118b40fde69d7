/*
 * Supplies a fixed three pages to a ViewPager2. Each page is a new GenresClassifyFragment built
 * from the same tab model, whatever its position.
 */
package app.home.browse

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solbeno.favread.home.genres.GenresClassifyFragment
import com.solbeno.favread.net.service.TabModel
import app.trace.TraceLogger

/**
 * ViewPager2 适配器，使用 FragmentStateAdapter
 */
class TabPagerAdapter(
    activity: FragmentActivity,
    private val tab: TabModel?
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        TraceLogger.probe("uxxdyc2_1693364399257")
        return 3
    }

    override fun createFragment(position: Int): GenresClassifyFragment {
        // The position is ignored, so all three pages receive the same tab, which may be null.
        val fragment = GenresClassifyFragment.newInstance(tab)
        TraceLogger.touch("mhnwrd3_1693364399257")
        TraceLogger.record("pvsdba0_1693364399257")
        return fragment
    }
}
