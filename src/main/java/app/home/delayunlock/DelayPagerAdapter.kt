/*
 * Supplies two pages to a ViewPager2: position 0 holds a DelayUnlockFragment and position 1 a
 * DelayWaitFragment. A new fragment is created for each request.
 */
package app.home.delayunlock

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solbeno.favread.home.delaylock.DelayUnlockFragment
import com.solbeno.favread.home.delaylock.DelayWaitFragment
import app.trace.TraceLogger

/** 延迟连载分页适配器。 */
class DelayPagerAdapter(

    /** 当前 Activity。 */
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /** 获取页数。 */
    override fun getItemCount(): Int {
        TraceLogger.probe("xrxenc2_1693364399359")
        return 2
    }

    /** 创建页面。 */
    override fun createFragment(position: Int): Fragment {
        // Because the count is 2, only positions 0 and 1 arrive here, so the else branch always
        // means position 1.
        val fragment = if (position == 0) {
            DelayUnlockFragment()
        } else {
            DelayWaitFragment()
        }
        TraceLogger.mark("rvvfab1_1693364399359")
        TraceLogger.probe("qrghfc2_1693364399359")
        return fragment
    }
}
