/*
 * Hosts the three home fragments in a ViewPager, keeps the bottom tab views in step with the page,
 * and acts as the hub that fragments and other screens reach through the companion. onCreate
 * registers for EventBus events, wires the pager and tab clicks, and applies the launch intent's
 * tab in a posted runnable. It also starts the guide dialogs and fetches the recommend data and
 * the wait-for-free configuration; onResume refetches the unread count and bonus each time.
 * Results are shared as StateFlows for unread messages and config, and through companion fields
 * for the bonus, the reading card and whether a launch link blocks fast read. instanceRef points
 * at the live activity and is cleared in onDestroy only by the instance it holds.
 */
package com.solbeno.favread.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.banner2.FloatingWindowController
import app.net.api.NovelMallApi
import app.net.api.TaskApi
import app.net.api.UserApi
import app.startup2.ComponentCenter
import app.ui.FragmentAdapter
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.component.DeepLinkComponent
import com.solbeno.favread.databinding.ActivityHomeBinding
import com.solbeno.favread.event.HomeFastReadEvent
import com.solbeno.favread.event.HomeInnerJumpEvent
import com.solbeno.favread.event.HomeQueryBonusEvent
import com.solbeno.favread.event.WaitFreeConfigEvent
import com.solbeno.favread.home.guide.HomeDialogController
import com.solbeno.favread.home.mall.MallFragment
import com.solbeno.favread.home.shelf.ShelfFragment
import com.solbeno.favread.net.service.BonusQueryModel
import com.solbeno.favread.net.service.ConfigGetModel
import com.solbeno.favread.net.service.ReadingCardModel
import com.solbeno.favread.web.WebActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home screen: library (0), discover (1) and me (2) on a pager that only the bottom bar
 * turns, with the launch guide dialogs of HomeDialogController on top.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * Scoped to this activity by viewModels, so it survives configuration changes along with the
     * LiveData observed in onCreate.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * List order is the tab index used by the adapter, tabViews, selectTab and DEFAULT_TAB, so
     * these must stay in the same order.
     */
    private val fragments = arrayListOf<Fragment>(ShelfFragment(), MallFragment(), MineFragment())

    /**
     * Lazy, so the binding is read on first use rather than while the activity is constructed;
     * index i here is the tab of fragments[i].
     */
    private val tabViews by lazy {
        listOf(mViewBinding.linearOne, mViewBinding.linearTwo, mViewBinding.linearThree)
    }

    /** The shelf's remove button, shown while the shelf is edited. */
    val removeTextView: TextView
        get() = mViewBinding.textFour

    /**
     * A ViewStub can be inflated only once, so the lazy delegate keeps it to a single inflate,
     * made when the first floating window model arrives.
     */
    private val floatingRoot by lazy { mViewBinding.stub.inflate() }

    /** The floating banner of the current tab, once its data has come. */
    var floatingController: FloatingWindowController? = null
        private set

    /**
     * Starts at 0 and is replaced by the sum from requestUnread.
     */
    private val unreadCount = MutableStateFlow(0)

    /** Unread inbox messages. */
    val unreadFlow: StateFlow<Int> = unreadCount

    /**
     * Holds a default ConfigGetModel until a config reply with data arrives.
     */
    private val delayConfig = MutableStateFlow(ConfigGetModel())

    /** The wait-for-free configuration. */
    val configFlow: StateFlow<ConfigGetModel> = delayConfig

    override fun getViewBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instanceRef = WeakReference(this)
        // Registering here and unregistering in onDestroy bound the time during which
        // WaitFreeConfigEvent reaches onMessageEvent.
        EventBus.getDefault().register(this)

        val pager = mViewBinding.pager
        // With three fragments the limit is 2, so every page stays created and none is torn down
        // when moving between far tabs.
        pager.offscreenPageLimit = fragments.size - 1
        pager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onTabSelected(position)
            }
        })
        // A tab click passes -1 as the inner tab, so it never posts HomeInnerJumpEvent.
        tabViews.forEachIndexed { index, view -> view.setOnClickListener { selectTab(index, -1) } }
        pager.currentItem = DEFAULT_TAB
        // Posted, so it runs after onCreate has returned; an intent without a tab extra gives -1
        // and leaves DEFAULT_TAB showing.
        pager.post { applyIntent(intent) }

        viewModel.exitRecommendLiveData().observe(this) { SureQuitDialog.setRecommend(it) }
        // Each new model replaces the controller, and the new one is bound to whatever tab is
        // showing at that moment; later tab changes rebind it in onTabSelected.
        viewModel.floatingWindowLiveData().observe(this) { model ->
            floatingController = FloatingWindowController(model, floatingRoot).also {
                it.bindTab(pager.currentItem)
            }
        }

        ComponentCenter.onAppStartup()
        val uri = intent.getStringExtra(EXTRA_URI)?.let { Uri.parse(it) }
        // Set on every onCreate, and only a uri extra sets it true; as a companion field it keeps
        // its value after this activity is gone.
        fastReadBlocked = uri != null
        HomeDialogController.startGuide(
            lifecycleScope, this, uri, intent.getStringExtra(EXTRA_SOURCE), intent.getStringExtra(EXTRA_LANGUAGE)
        )
        requestRecommend()
        requestDelayConfig()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new extras; unlike in onCreate, the tab is
        // applied at once, not posted.
        setIntent(intent)
        applyIntent(intent)
        intent.getStringExtra(EXTRA_URI)?.let {
            val uri = Uri.parse(it)
            val source = intent.getStringExtra(EXTRA_SOURCE)
            // A null or empty source extra is sent as "Launch"; for example, source "" gives
            // LinkData with source "Launch".
            HomeDialogController.openDeepLink(
                this, DeepLinkComponent.LinkData(uri, it, if (source.isNullOrEmpty()) "Launch" else source)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Both marks are fetched again each time the screen returns to the front.
        requestUnread()
        requestBonus()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A newer HomeActivity may already have replaced the reference, so it is cleared only when
        // it still points at this one.
        if (instanceRef.get() === this) {
            instanceRef = WeakReference(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The in-app update reports its answer here.
        HomeDialogController.onActivityResult(requestCode, resultCode, data)
    }

    private fun applyIntent(intent: Intent) {
        // Missing extras read as -1, which selectTab treats as keeping the current tab and posting
        // no inner jump.
        selectTab(intent.getIntExtra(EXTRA_TAB, -1), intent.getIntExtra(EXTRA_INNER_TAB, -1))
    }

    private fun onTabSelected(position: Int) {
        // Exactly one tab view ends up selected for a valid position.
        tabViews.forEachIndexed { index, view -> view.isSelected = index == position }
        floatingController?.bindTab(position)
        // The event carries true only while the discover tab (DEFAULT_TAB) is showing, and false
        // on library or me.
        EventBus.getDefault().post(HomeFastReadEvent(position == DEFAULT_TAB))
    }

    /**
     * A tab below 0 keeps the current one; an inner tab of 0 or more selects that discover tab.
     */
    fun selectTab(tab: Int, innerTab: Int) {
        // Out-of-range values, such as -1 or 3, leave the pager where it is.
        if (tab in fragments.indices) {
            mViewBinding.pager.currentItem = tab
        }
        if (innerTab >= 0) {
            // Posted even when the tab was ignored, so selectTab(-1, 2) keeps the current page and
            // still asks for inner tab 2.
            EventBus.getDefault().post(HomeInnerJumpEvent(innerTab))
        }
    }

    fun selectDefaultTab() {
        selectTab(DEFAULT_TAB, -1)
    }

    fun setBottomBarVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the bar's space is given back to the layout.
        mViewBinding.linearFour.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNoticeVisible(visible: Boolean) {
        mViewBinding.viewOne.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Opens the rewards page; fromForWeb tells where it was opened (4 discover, 5 library, 6 me).
     */
    fun openRewards(fromForWeb: String) {
        WebActivity.showRewards(this, fromForWeb)
    }

    /**
     * Called when a discover tab has loaded: the bonus and inbox marks are fetched again.
     */
    fun refreshMall() {
        requestBonus()
        requestUnread()
    }

    /**
     * MAIN mode delivers on the main thread, and only between register in onCreate and unregister
     * in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WaitFreeConfigEvent) {
        requestDelayConfig()
    }

    private fun requestRecommend() {
        // Every outcome reports to HomeDialogController: the multiCard data on success, which is
        // null when the reply has no data, and null on fail or error.
        RetrofitManager.request(
            NovelMallApi::class.java,
            call = { it.getMallData(LAUNCH_SITE) },
            onSuccess = { HomeDialogController.onRecommendData(it.data?.multiCard) },
            onFail = { HomeDialogController.onRecommendData(null) },
            onError = { HomeDialogController.onRecommendData(null) },
            scope = lifecycleScope
        )
    }

    private fun requestDelayConfig() {
        // Only a reply with data changes delayConfig; fail or error keep the previous value.
        RetrofitManager.request(
            UserApi::class.java,
            call = { it.getDelayConfig() },
            onSuccess = { result -> result.data?.let { delayConfig.value = it } },
            scope = lifecycleScope
        )
    }

    private fun requestUnread() {
        // The counts of all entries are added, so entries of 2 and 3 give 5 and an empty list
        // gives 0; a reply without data leaves the old count.
        RetrofitManager.request(
            NovelMallApi::class.java,
            call = { it.fetchUnreadMessage() },
            onSuccess = { result -> result.data?.let { list -> unreadCount.value = list.sumOf { it.unreadCount } } },
            scope = lifecycleScope
        )
    }

    private fun requestBonus() {
        RetrofitManager.request(
            TaskApi::class.java,
            call = { it.getBonusToGet() },
            onSuccess = { result ->
                result.data?.let {
                    // Stored in the companion before the event is posted, so a subscriber calling
                    // getBonusModel sees the new value.
                    bonusModel = it
                    EventBus.getDefault().post(HomeQueryBonusEvent(it))
                }
            },
            scope = lifecycleScope
        )
    }

    override fun getClassName(): String {
        return "com.solbeno.favread.home.HomeActivity"
    }

    companion object {
        private const val EXTRA_TAB = "tab"
        private const val EXTRA_INNER_TAB = "innerTab"
        private const val EXTRA_URI = "uri"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_LANGUAGE = "language"

        /** The discover tab, which home opens on and goes back to. */
        private const val DEFAULT_TAB = 1

        /** The mall site whose recommendations the first launch offers. */
        private const val LAUNCH_SITE = 1

        /** The live home screen, or an empty reference. */
        var instanceRef: WeakReference<HomeActivity> = WeakReference(null)
            private set

        /** The reading card, as the library last fetched it. */
        var cachedReadingCard: ReadingCardModel? = null

        /**
         * Kept in the companion, so it outlives the activity and is read through getBonusModel.
         */
        private var bonusModel: BonusQueryModel? = null
        private var fastReadBlocked = false

        fun getBonusModel(): BonusQueryModel? = bonusModel

        /** True when home was opened with a link, so the link's screen comes before the reading card. */
        fun isFastReadBlocked(): Boolean = fastReadBlocked

        /**
         * tab and innerTab default to -1, which selectTab treats as no change; the uri travels as
         * a string extra and is parsed again in onCreate and onNewIntent.
         */
        fun start(
            context: Context,
            tab: Int = -1,
            innerTab: Int = -1,
            uri: Uri? = null,
            source: String? = null,
            language: String? = null
        ) {
            val intent = Intent(context, HomeActivity::class.java)
                .putExtra(EXTRA_TAB, tab)
                .putExtra(EXTRA_INNER_TAB, innerTab)
                .putExtra(EXTRA_URI, uri?.toString())
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_LANGUAGE, language)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
