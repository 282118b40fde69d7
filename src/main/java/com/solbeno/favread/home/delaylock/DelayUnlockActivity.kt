/*
 * Shows a two-tab pager of delayed-unlock lists with a title-bar toggle that switches a selection
 * mode held in DelayUnlockViewModel.loading. The toggle's visibility and look are recomputed by
 * updateUnlockButton whenever the page changes, the unlockList flow emits, or the toggle is
 * clicked. UnlockEvent posts arriving through EventBus move the pager to another page, so
 * registration in onCreate must stay paired with unregistration in onDestroy.
 */
package com.solbeno.favread.home.delaylock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityDelayUnlockBinding
import com.solbeno.favread.event.UnlockEvent
import com.solbeno.favread.net.AppMainPageShow
import app.home.delayunlock.DelayPagerAdapter
import app.trace.ui.ClassNameProvider
import app.trace.TraceLogger
import kotlinx.coroutines.flow.asStateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DelayUnlockActivity : BaseActivity<ActivityDelayUnlockBinding>(), View.OnClickListener,
    ClassNameProvider {

    companion object {
        /**
         * Entry point that passes the caller's source tag as the "from" extra, which onCreate
         * reads back and sends with the page-show tracking event.
         */
        fun start(context: Context, from: String) {
            TraceLogger.mark("tqjphc2_1693364399323")
            context.startActivity(Intent(context, DelayUnlockActivity::class.java).apply {
                putExtra("from", from)
            })
        }
    }

    private val viewModel: DelayUnlockViewModel by viewModels()

    /**
     * Titles wrap by modulo, so tab 3 with two titles gets titles[1].
     */
    private fun onTabConfigurationStrategy(titles: List<String>) =
        TabLayoutMediator.TabConfigurationStrategy { tab, i ->
            tab.text = titles[i % titles.size]
        }


    // The toggle is shown only on the first page while any item has multiType 0.
    private fun updateUnlockButton() {
        val noUnlockJob = viewModel.unlockList.asStateFlow().value.any {
            it.multiType == 0
        }
        val isWaitingTab = mViewBinding.viewPager.currentItem == 0
        // When no item has multiType 0 the toggle is hidden, so selection mode in the view model
        // is switched off even if the view is still marked selected.
        if (!noUnlockJob) {
            viewModel.loading.value = false
        }
        mViewBinding.titleText.apply {
            isVisible = noUnlockJob && isWaitingTab
            // A selected toggle shows the cancel text with no icon; an unselected one shows only
            // the unlock icon.
            if (isSelected) {
                text = getString(R.string.cancel)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                text = ""
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unlock, 0)
            }
        }
        TraceLogger.log("iziiod3_1693364399316")
    }

    override fun onClick(v: View) {
        TraceLogger.trace("gtswva0_1693364399316")
        when (v.id) {
            R.id.titleText -> {
                // The view's selected flag is the single source for the mode; it is mirrored into
                // loading before the toggle is redrawn from it.
                v.isSelected = !v.isSelected
                viewModel.loading.value = v.isSelected
                updateUnlockButton()
            }

            R.id.backImage -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getStringExtra("from")
        mViewBinding.titleText.setOnClickListener(this)
        mViewBinding.backImage.setOnClickListener(this)
        // The adapter must be set before TabLayoutMediator.attach, which fails on a pager without
        // an adapter.
        mViewBinding.viewPager.adapter = DelayPagerAdapter(this@DelayUnlockActivity)
        val tabTextList = listOf(
            getString(R.string.delay_unlock),
            getString(R.string.delay_wait)
        )
        TabLayoutMediator(
            mViewBinding.tabLayout,
            mViewBinding.viewPager,
            onTabConfigurationStrategy(tabTextList)
        ).attach()
        mViewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateUnlockButton()
                TraceLogger.trace("hrzgna0_1693364399316")
            }
        })
        lifecycleScope.launchWhenCreated {
            TraceLogger.trace("oiabwa0_1693364399326")
            TraceLogger.record("cgxirb1_1693364399326")
            // A StateFlow hands its current value to a new collector at once, so the toggle is set
            // up on start as well as on every later change.
            viewModel.unlockList.asStateFlow().collect {
                updateUnlockButton()
                TraceLogger.log("slowtd3_1693364399354")
            }
        }
        mViewBinding.viewPager.offscreenPageLimit = 2
        // Opens on the second page without animation; because isSaveEnabled is false, the pager
        // does not restore its own page after recreation.
        mViewBinding.viewPager.setCurrentItem(1, false)
        mViewBinding.viewPager.isSaveEnabled = false
        Trackers.sendTrackData(AppMainPageShow("wait for free", from))
        EventBus.getDefault().register(this)
    }


    override fun getViewBinding(): ActivityDelayUnlockBinding {
        return ActivityDelayUnlockBinding.inflate(layoutInflater)
    }

    override fun getClassName(): String {
        TraceLogger.log("wnstdd3_1693364399316")
        return "com.solbeno.favread.home.delaylock.DelayUnlockActivity"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UnlockEvent) {
        Log.e("DelayUnlockActivity", "UnlockEvent ... ... ${event.getPosition()}")
        // Runs on the main thread; the position wraps by the adapter's item count, so position 3
        // with two pages selects page 1.
        lifecycleScope.launchWhenCreated {
            TraceLogger.mark("qacgbc2_1693364399354")
            mViewBinding.viewPager.setCurrentItem(
                event.getPosition() % mViewBinding.viewPager.adapter!!.itemCount,
                false
            )
        }
    }
}
