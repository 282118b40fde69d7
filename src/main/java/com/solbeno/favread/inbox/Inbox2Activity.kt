/*
 * Hosts two pages in a ViewPager with a TabLayout whose tabs are built from the page titles, and
 * puts a badge on every tab when the screen is created. The pages clear the badges later through
 * hideFirstBadge and hideSecondBadge, which find their tab by index.
 */
package com.solbeno.favread.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityInbox2Binding

/**
 * 消息盒子：通知（peer 101）和动态（peer 103）两个标签页。
 * Each tab carries a badge until its fragment has loaded its messages.
 */
class Inbox2Activity : BaseActivity<ActivityInbox2Binding>() {

    /**
     * The list order fixes the tab order: index 0 is the notification page and index 1 the news
     * page, and the two hide methods rely on that.
     */
    private val fragments: List<Fragment> = listOf(NotificationFragment(), NewsFragment())

    override fun getViewBinding(): ActivityInbox2Binding {
        return ActivityInbox2Binding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titles = arrayOf(getString(R.string.notification), getString(R.string.news))
        mViewBinding.imageView.setOnClickListener(this)
        mViewBinding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // This call creates the tabs from getPageTitle, so the badge loop must run after it;
        // before it, getTabAt would return null.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        for (i in fragments.indices) {
            mViewBinding.tabLayout.getTabAt(i)?.orCreateBadge
        }
    }

    override fun onClick(v: View, id: Int) {
        if (v == mViewBinding.imageView) {
            finish()
        }
    }

    fun hideFirstBadge() {
        mViewBinding.tabLayout.getTabAt(0)?.removeBadge()
    }

    fun hideSecondBadge() {
        mViewBinding.tabLayout.getTabAt(1)?.removeBadge()
    }
}
