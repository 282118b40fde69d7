/*
 * A pager adapter that serves fragments by position from a list the caller owns.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the current page is resumed.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.trace.TraceLogger
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(fm: FragmentManager, val fragments: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        TraceLogger.trace("gcmdla0_1693364401483")
        // A position outside the list throws IndexOutOfBoundsException from ArrayList.get.
        val fragment = fragments.get(position)
        TraceLogger.trace("gcmdla0_1693364401483")
        return fragment
    }

    override fun getCount(): Int {
        // The count is read live from the list, so after changing the list the caller must call
        // notifyDataSetChanged for the pager to pick up the change.
        val size = fragments.size
        TraceLogger.trace("jejdoa0_1693364401483")
        TraceLogger.record("suqsyb1_1693364401483")
        return size
    }
}
