/*
 * Shows the signed-in user's profile page: the user header, the wallet balances, an unread badge,
 * shortcut entries and an optional mini banner carousel with one recommendation card. Each
 * loadUserData call fetches the user info and merges it into the stored LoginManager2 user before
 * binding the header, then refreshes the coin balances and requests mall data for the banner.
 * Clicks on the registered views all go through ClickGlobalListener into onViewClick, which
 * dispatches on the view id. Event-bus subscribers update the balances, the bonus indicator, a
 * rewards dialog and the version dots. The state shared across calls is bannerDismissed, the
 * lazily inflated loopCardLayout and lastBonus.
 */
package com.solbeno.favread.home

import android.app.Activity
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import svga.request.SVGARequest
import com.galleza.svgaplayer.SvgaLoaders
import com.galleza.svgaplayer.util.AssetUri
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import app.eldalix.EldaLix
import app.login.LoginManager2
import app.login.UserInfo
import app.net.api.NovelMallApi
import app.net.api.UserApi
import app.net.api.syncUserInfo
import app.util2.dpToPx
import app.util2.launchActivity as openActivity
import app.banner2.PageJumpTracker
import app.banner.adapter.BannerDelegate
import app.trace.ui.ClassNameProvider
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.author.FollowActivity
import com.solbeno.favread.databinding.FragmentMineBinding
import com.solbeno.favread.event.CoinsChangeEvent
import com.solbeno.favread.event.HomeQueryBonusEvent
import com.solbeno.favread.event.MailRegisterTaskEvent
import com.solbeno.favread.event.VersionUpdateEvent
import com.solbeno.favread.home.mall.layout.LoopCardLayout
import com.solbeno.favread.login.LoginActivity
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.AppMainPageShow
import com.solbeno.favread.net.MallRecShowEvent
import com.solbeno.favread.net.MallRecShowInfo
import com.solbeno.favread.net.MicroBannerClick
import com.solbeno.favread.net.MicroBannerInfo
import com.solbeno.favread.net.MicroBannerShow
import com.solbeno.favread.net.PersonalEvent
import com.solbeno.favread.net.RechargeClickEvent
import com.solbeno.favread.net.TaskEntranceClick
import com.solbeno.favread.net.TaskEntranceShow
import com.solbeno.favread.net.service.BannerData
import com.solbeno.favread.net.service.BannerItem
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.record.RecordedActivity
import com.solbeno.favread.router.RouterController
import com.solbeno.favread.setting.SettingActivity
import com.solbeno.favread.setting.UserInfoActivity
import com.solbeno.favread.setting.language.LanguageActivity
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.views.ToastRewardsDialog
import com.solbeno.favread.wallet.CoinsManager
import com.solbeno.favread.wallet.WalletActivity
import com.solbeno.favread.web.WebActivity
import com.solbeno.favread.web.WebChargeActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的 fragment
 */
class MineFragment : BaseHomeFragment<FragmentMineBinding>(), OnRefreshListener, ClassNameProvider {

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. The profile editor opened through it reports back here.
     */
    private val userInfoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK rebinds, and it reads from the stored LoginManager2 user rather than
            // the returned intent, so a null stored user leaves the header unchanged.
            LoginManager2.userInfo?.let { bindUserInfo(it) }
        }
    }
    /**
     * Set only by the banner close button and never reset in this class, so once it is set
     * requestBanner does nothing for the rest of the fragment's life.
     */
    private var bannerDismissed = false

    override fun createBinding(inflater: LayoutInflater): FragmentMineBinding {
        TraceLogger.begin("msajha0_1693364399668")
        val binding = inflateBinding(inflater)
        TraceLogger.begin("msajha0_1693364399668")
        return binding
    }

    /**
     * Pull-to-refresh goes through the same base-class reload as onResume. The spinner is finished
     * in loadUserData's callbacks.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.refreshData(false)
    }

    /**
     * Wires every clickable view to this fragment, starts the gift animation, mirrors the host's
     * unread count and links scrolling to the host's floating control.
     */
    override fun setupViews() {
        mViewBinding.netErrorView.setOnRefreshClickListener(this)
        mViewBinding.refreshLayout.setOnRefreshListener(this)
        ClickGlobalListener.setClickListener(mViewBinding.badgeImage, this)
        ClickGlobalListener.setClickListener(mViewBinding.balanceText, this)
        ClickGlobalListener.setClickListener(mViewBinding.bookCountText, this)
        ClickGlobalListener.setClickListener(mViewBinding.followText, this)
        ClickGlobalListener.setClickListener(mViewBinding.historyText, this)
        ClickGlobalListener.setClickListener(mViewBinding.signText, this)
        ClickGlobalListener.setClickListener(mViewBinding.vipText, this)
        ClickGlobalListener.setClickListener(mViewBinding.svgaGift, this)
        ClickGlobalListener.setClickListener(mViewBinding.fansText, this)
        ClickGlobalListener.setClickListener(mViewBinding.bannerClose, this)
        ClickGlobalListener.setClickListener(mViewBinding.titleText, this)
        ClickGlobalListener.setClickListener(mViewBinding.userInfoHead.root, this)
        ClickGlobalListener.setClickListener(mViewBinding.walletHead.root, this)
        ClickGlobalListener.setClickListener(mViewBinding.walletHead.icon, this)
        // These views are looked up by id on the root rather than through binding fields, and they
        // share the same onViewClick dispatch.
        for (id in intArrayOf(R.id.switchText, R.id.rewardsText, R.id.rewardsImg, R.id.chargeText, R.id.becomeWriterText, R.id.copyrightText)) {
            ClickGlobalListener.setClickListener(mViewBinding.root.findViewById<View>(id), this)
        }

        // Loads the gift animation from the app assets into the svgaGift view through its loader.
        val svgaGift = mViewBinding.svgaGift
        val loader = SvgaLoaders.get(svgaGift.context)
        val giftUri = AssetUri.assetUri("svga/gift.svga")
        loader.load(SVGARequest.RequestBuilder(svgaGift.context).data(giftUri).imageView(svgaGift).build())

        // Collects for as long as lifecycleScope is active. If there is no home activity or no
        // unread flow, nothing is collected and the badge keeps its layout state.
        lifecycleScope.launch {
            TraceLogger.check("hmrzuc2_1693364399286")
            TraceLogger.end("yjjuxd3_1693364399286")
            TraceLogger.begin("olvuia0_1693364399286")
            homeActivity?.unreadFlow?.collect {
                TraceLogger.note("aoqxub1_1693364399423")
                TraceLogger.begin("eufbia0_1693364399423")
                // Caps the displayed count: 100 and 250 both show "99+", 99 shows "99", and 0
                // hides the badge.
                mViewBinding.levelText.text = if (it >= 100) "99+" else "$it"
                mViewBinding.levelText.visibility = if (it > 0) View.VISIBLE else View.GONE
                TraceLogger.note("aoqxub1_1693364399423")
            }
        }

        // The scroll listener is attached only on API 23 and above. On older devices the floating
        // control never hides on scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBinding.scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    homeActivity?.floatingController?.let {
                        // A downward step of more than 2 px hides the control: scrollY 120 from
                        // 115 is a delta of 5, so it hides. Upward scrolls give negative deltas,
                        // and a step of 1 or 2 shows it again.
                        if (scrollY - oldScrollY > 2) {
                            // 滚动了
                            it.hide()
                        } else {
                            it.show()
                        }
                    }
                }
            )
        }
    }

    /**
     * Every resume reloads the page data and sends the task-entrance and personal-page tracking
     * events.
     */
    override fun onResume() {
        super.onResume()
        super.refreshData(false)
        Trackers.sendTrackData(TaskEntranceShow("profile"))
        Trackers.sendTrackData(PersonalEvent(""))
    }

    /**
     * Dispatches every registered click by view id. Branches that need a Context return early when
     * the fragment is detached.
     */
    override fun onViewClick(v: View, viewId: Int) {
        if (context != null) {
            // Page-jump tracking runs only while a context is attached, but the dispatch below
            // still runs.
            PageJumpTracker.trackPageJump(viewId)
        }
        when (viewId) {
            // Hides the banner and sets the flag, so later requestBanner calls, including those
            // triggered by charge events, skip the banner.
            R.id.bannerClose -> {
                collapseBanner()
                bannerDismissed = true
            }
            R.id.userInfoHead -> {
                // Code 4 opens the profile editor through userInfoLauncher so a successful return
                // rebinds the header. Any other code opens login tagged "profile_photo".
                val loginState = LoginController.getLoginStateCode()
                if (loginState == 4) {
                    val context = context ?: return
                    UserInfoActivity.start(context, userInfoLauncher)
                } else {
                    val context = context ?: return
                    LoginActivity.start(context, "profile_photo")
                }
            }
            R.id.walletHead -> {
                val context = context ?: return
                WalletActivity.start(context)
            }
            R.id.rewardsText, R.id.rewardsImg -> {
                // Opens the host activity's rewards entry with the argument "6" and tracks a
                // task-entrance click. If there is no host activity, only the tracking is sent.
                homeActivity?.openRewards("6")
                Trackers.sendTrackData(TaskEntranceClick("profile"))
            }
            // Shows the host's loading indicator before reloading. refreshCoins' callback is where
            // it gets dismissed.
            R.id.btn_refresh -> {
                homeActivity?.showLoading()
                refreshData()
            }
            R.id.chargeText -> {
                val context = context ?: return
                // Opens the charge web page with both arguments "0" and sends a recharge click
                // with the same "0".
                WebChargeActivity.showCharge(context, "0", "0")
                Trackers.sendTrackData(RechargeClickEvent("0"))
            }
            R.id.followText -> {
                val context = context ?: return
                openActivity(context, FollowActivity::class.java)
            }
            R.id.historyText -> {
                val context = context ?: return
                RecordedActivity.start(context)
            }
            R.id.signText -> {
                val context = context ?: return
                WebActivity.showHelp(context)
            }
            R.id.vipText -> {
                val context = context ?: return
                LanguageActivity.start(context, "profile")
            }
            R.id.switchText -> {
                val context = context ?: return
                SettingActivity.start(this, context)
            }
            R.id.becomeWriterText -> {
                val context = context ?: return
                // The contact string is formatted with a support mail address and parsed as HTML.
                // It is shown in a floating dialog with an OK button and a mail header image.
                val text = Html.fromHtml(getString(R.string.you_can_contact_us, "support@mail.example"))
                DialogHelper.showSafely(
                    object : CustomFloatDialog(
                        context,
                        text,
                        getString(R.string.ok),
                        R.mipmap.diaog_mail
                    ), ClassNameProvider {
                        // Confirming only dismisses this dialog; no other action is taken.
                        override fun onConfirmClick() {
                            TraceLogger.begin("nzrgya0_1693364399684")
                            DialogHelper.dismissSafely(this)
                        }

                        override fun getClassName(): String {
                            TraceLogger.check("pqtbhc2_1693364399684")
                            // Reports a fixed name for this anonymous dialog through
                            // ClassNameProvider.
                            return "com.solbeno.favread.home.MineFragment\$onClick\$3\$1"
                        }
                    }
                )
                Trackers.sendTrackData(AppMainPageShow("become a writer"))
            }
            // Needs an attached activity for routing and is ignored otherwise.
            R.id.openbox_btn -> {
                activity?.let {
                    RouterController.openBox(it)
                }
            }
            R.id.copyrightText -> {
                val context = context ?: return
                val text = Html.fromHtml(getString(R.string.contact_us, "support@mail.example"))
                // Same pattern as the writer dialog, but with the help header image and the
                // default confirm text.
                DialogHelper.showSafely(object : CustomFloatDialog(context, text, headPicRes = R.mipmap.dialog_help),
                    ClassNameProvider {
                    override fun onConfirmClick() {
                        TraceLogger.check("ywkduc2_1693364399254")
                        DialogHelper.dismissSafely(this)
                        TraceLogger.check("ywkduc2_1693364399254")
                    }

                    override fun getClassName(): String {
                        TraceLogger.note("esetcb1_1693364399254")
                        return "com.solbeno.favread.home.MineFragment\$onClick\$5\$1"
                    }
                })
                Trackers.sendTrackData(AppMainPageShow("copyright claim"))
            }
        }
    }

    /**
     * After a login failure the content is replaced by the network error view, whose refresh
     * button reloads through btn_refresh.
     */
    override fun onLoginFailed(errCode: Int?, errMsg: String?, from: String?) {
        super.onLoginFailed(errCode, errMsg, from)
        mViewBinding.netErrorView.visibility = View.VISIBLE
        mViewBinding.refreshLayout.visibility = View.GONE
    }

    /**
     * The user-info request's onSuccess stops the refresh, merges the response into the stored
     * user (or a new UserInfo), saves it and binds the header. onFailure only stops the refresh
     * and keeps the current content, while onError also swaps to the error view. The coin and
     * banner requests below run on every call, whatever the outcome.
     */
    override fun loadUserData(userId: Long) {
        // 我的页面获取数据
        RetrofitManager.doGet(
            serviceClass = UserApi::class.java,
            block = {
                TraceLogger.note("uouaib1_1693364399685")
                TraceLogger.check("mfnxsc2_1693364399685")
                val userInfo = it.getUserInfo(userId)
                TraceLogger.note("doxigb1_1693364399685")
                TraceLogger.check("eetubc2_1693364399685")
                TraceLogger.check("lijopc2_1693364399685")
                TraceLogger.note("upvzdb1_1693364399685")
                userInfo
            },
            onSuccess = { userInfo ->
                TraceLogger.check("hjrilc2_1693364399427")
                super.cancelRefresh()
                mViewBinding.refreshLayout.finishRefresh()
                val loginResult = LoginManager2.userInfo ?: UserInfo()
                syncUserInfo(userInfo.user, userId, loginResult)
                LoginManager2.saveUserInfo(loginResult)
                bindUserInfo(loginResult)

                TraceLogger.begin("sbhssa0_1693364399427")
                TraceLogger.check("oiwcqc2_1693364399427")
            },
            onFailure = {
                TraceLogger.note("xyxvxb1_1693364399685")
                super.cancelRefresh()
                mViewBinding.refreshLayout.finishRefresh()
                TraceLogger.check("zlrbxc2_1693364399685")
                TraceLogger.end("jwhind3_1693364399685")
                TraceLogger.note("xyxvxb1_1693364399685")
            },
            onError = {
                TraceLogger.note("cmfamb1_1693364399423")
                super.cancelRefresh()
                mViewBinding.refreshLayout.visibility = View.GONE
                mViewBinding.netErrorView.visibility = View.VISIBLE
                mViewBinding.refreshLayout.finishRefresh()
                TraceLogger.begin("voguba0_1693364399423")
                TraceLogger.note("cmfamb1_1693364399423")
            }
        )
        refreshCoins()
        requestBanner()
    }

    /**
     * The callback dismisses any loading indicator shown by the refresh button, then writes bonus
     * and gold. A response with null data leaves the previous balances on screen.
     */
    private fun refreshCoins() {
        CoinsManager.queryCoin(lifecycleScope, TAG) {
            TraceLogger.check("vomlic2_1693364399178")
            TraceLogger.check("dnjaxc2_1693364399178")
            homeActivity?.dismissLoading()
            it.data?.let { data ->
                val bonus = data.bonus
                val gold = data.gold
                mViewBinding.walletHead.bonusText.text = bonus.toString()
                mViewBinding.walletHead.goldText.text = gold.toString()
            }
            TraceLogger.check("dnjaxc2_1693364399178")
        }
    }

    /**
     * Binds portrait, nickname and the level line, and always ends by showing the content instead
     * of the error view. A successful load therefore recovers the page after onError.
     */
    private fun bindUserInfo(loginResult: UserInfo) {
        mViewBinding.userInfoHead.portraitImage.setImageURI(loginResult.portrait)
        mViewBinding.userInfoHead.nickText.text = loginResult.nick
        mViewBinding.userInfoHead.levelText.apply {
            // Login state code 2 turns the level line into an edit-profile prompt in the primary
            // colour with a leading icon.
            if (LoginController.getLoginStateCode() == 2) {
                text = getString(R.string.please_edit_profile)
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.mipmap.iconblseditnessightwong),
                    null,
                    null,
                    null
                )
            } else {
                // Otherwise the line shows the star-sign string filled with the gender's text, in
                // dark text with the icon removed.
                text = getString(R.string.star_sign_female, loginResult.gender.toString())
                setTextColor(ContextCompat.getColor(context, R.color.color333333))
                setCompoundDrawables(null, null, null, null)
            }
        }

        mViewBinding.refreshLayout.visibility = View.VISIBLE
        mViewBinding.netErrorView.visibility = View.GONE
    }

    /**
     * Empties nickname, level line and portrait so no previous user's data stays visible during
     * the reload after logout.
     */
    private fun clearUserInfo() {
        mViewBinding.userInfoHead.nickText.setText("")
        mViewBinding.userInfoHead.levelText.setText("")
        mViewBinding.userInfoHead.portraitImage.setImageURI("")
    }

    /**
     * Inflates without a parent and is used by createBinding.
     */
    fun inflateBinding(inflater: LayoutInflater): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater)
    }

    /**
     * Clears the header first, then reloads the page for the logged-out state.
     */
    override fun onLogout() {
        clearUserInfo()
        refreshData()
    }

    /**
     * Skipped once the user has closed the banner. Otherwise it fetches mall data with argument 8:
     * on success it fills the banner and the first recommendation card, a null payload or
     * onFailure collapses the banner, and onError only logs and leaves the banner as it was.
     */
    private fun requestBanner() {
        if (bannerDismissed) {
            return
        }
        RetrofitManager.doGet(
            serviceClass = NovelMallApi::class.java,
            block = {
                TraceLogger.begin("xmwuva0_1693364399424")
                TraceLogger.end("uhikgd3_1693364399424")
                val mallData = it.getMallData(8)
                TraceLogger.begin("xmwuva0_1693364399424")
                TraceLogger.begin("iqlwwa0_1693364399424")
                mallData
            },
            onSuccess = {
                TraceLogger.begin("sttlva0_1693364399686")
                val data = it.data
                if (data != null) {
                    setLittleBanners(data.littleBanner)
                    // Only the first multi-card is shown. A null or empty list leaves any existing
                    // card as it is.
                    data.multiCard?.let { list ->
                        if (list.isNotEmpty()) {
                            showRecommendCard(list[0])
                        }
                    }
                } else {
                    collapseBanner()
                }
                TraceLogger.end("kuuppd3_1693364399686")
                TraceLogger.note("hoqenb1_1693364399686")
                TraceLogger.begin("sttlva0_1693364399686")
            },
            onFailure = {
                TraceLogger.end("kmmyzd3_1693364399423")
                TraceLogger.note("nkivxb1_1693364399423")
                TraceLogger.end("ormqtd3_1693364399423")
                EldaLix.e(TAG, "requestBanner fail, ${it.error_msg}")
                collapseBanner()
                TraceLogger.end("kmmyzd3_1693364399423")
            },
            onError = {
                TraceLogger.begin("lbpjma0_1693364399679")
                TraceLogger.note("vigwtb1_1693364399680")
                EldaLix.e(TAG, "requestBanner error, $it")
                TraceLogger.note("vigwtb1_1693364399680")
                TraceLogger.begin("lbpjma0_1693364399679")
            }
        )
    }

    /**
     * Holds the card inflated from the stub, so the stub is inflated at most once.
     */
    private var loopCardLayout: LoopCardLayout? = null

    private fun showRecommendCard(data: NovelRecommendData?) {
        if (data == null) {
            return
        }
        // A view stub can be inflated only once, so the result is cached and reused on later
        // banner responses.
        if (loopCardLayout == null) {
            loopCardLayout = mViewBinding.emptyStub.inflate() as LoopCardLayout
        }
        // Rebinds the same card with the current time on each response, then sends a show event
        // for it.
        loopCardLayout?.bind(-1, "me", SOURCE, System.currentTimeMillis(), data)

        // Sends one book/content pair per list entry, or an empty list when the card's list is
        // null.
        Trackers.sendTrackData(
            MallRecShowEvent(
                0,
                SOURCE,
                data.mallId.toString(),
                data.list?.map { MallRecShowInfo(it.bookId.toString(), it.contentId.toString()) }
                    ?: listOf(),
                SOURCE
            )
        )
    }

    /**
     * Only the first banner group is used. A null or empty outer list, or an empty first group,
     * collapses the banner and sends no show event.
     */
    private fun setLittleBanners(data: List<BannerData>?) {
        if (data == null || data.isEmpty()) {
            collapseBanner()
            return
        }
        val banners = data[0].list
        if (banners.isNullOrEmpty()) {
            collapseBanner()
            return
        }

        expandBanner()

        mViewBinding.bannerView.apply {
            banners.forEach {
                // Copies the group's mallId onto every item so the click and show events can read
                // it from the items.
                it.mallId = data[0].mallId
            }
            // Configures auto-playing, looping pages with a 300 scroll duration, 8 dp corners, one
            // off-screen page and indicator margins of 0, 0, 10 and 4 dp. Clicks index back into
            // the same banners list.
            setLifecycleRegistry(lifecycle)
                .setAdapter(BannerDelegate())
                .setAutoPlay(true)
                .setCanLoop(true)
                .setScrollDuration(300)
                .setRoundCorner(dpToPx(8))
                .setOnPageClickListener { view, position ->
                    onBannerClick(banners, view, position)
                }
                .setOffScreenPageLimit(1)
                .setIndicatorMargin(dpToPx(0), dpToPx(0), dpToPx(10), dpToPx(4))
                .create()
            // Inside apply this call resolves on the banner view and hands it the items. The show
            // event then uses the first item's mallId.
            refreshData(banners)
            Trackers.sendTrackData(
                MicroBannerShow(
                    banners[0].mallId.toString(),
                    0,
                    banners.map { MicroBannerInfo(it.novelId.toString(), it.id.toString()) }
                )
            )
        }
    }

    /**
     * Routing needs the home activity from HomeActivity.instanceRef. If that reference is empty,
     * the click neither routes nor tracks.
     */
    private fun onBannerClick(items: List<BannerItem>, view: View, position: Int) = HomeActivity.instanceRef.get()?.let {
        val item = items[position]
        RouterController.routeBanner(
            item,
            it,
            "little banner"
        )
        Trackers.sendTrackData(
            MicroBannerClick(
                item.mallId.toString(),
                0,
                item.novelId.toString(),
                item.id.toString()
            )
        )
    }

    /**
     * Hides the banner and its close button and pulls divider1 up with a -22 dp top margin to take
     * the empty space.
     */
    private fun collapseBanner() {
        mViewBinding.bannerView.isVisible = false
        mViewBinding.bannerClose.isVisible = false
        mViewBinding.divider1.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = dpToPx(-22)
        }
    }

    /**
     * Reverses collapseBanner: shows both views and restores divider1's 12 dp top margin.
     */
    private fun expandBanner() {
        mViewBinding.bannerView.isVisible = true
        mViewBinding.bannerClose.isVisible = true
        mViewBinding.divider1.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = dpToPx(12)
        }
    }

    /**
     * SOURCE tags the recommendation card and its tracking, and TAG tags logs and the coin query.
     */
    companion object {
        private const val SOURCE = "me"
        private const val TAG = "MineFragment"
    }

    /**
     * Main-thread delivery lets the handler write views directly. A charge also re-requests the
     * banner, unless it was dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CoinsChangeEvent) {
        val data = event.data
        val bonus = data.bonus
        val gold = data.gold
        mViewBinding.walletHead.bonusText.text = bonus.toString()
        mViewBinding.walletHead.goldText.text = gold.toString()
        if (event.isCharge) {
            requestBanner()
        }
    }

    /**
     * Shows the coin indicator only for a positive bonus. A bonus of 0 or less hides it and leaves
     * lastBonus unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeQueryBonusEvent) {
        TraceLogger.begin("otskja0_1693364399668")
        val data = event.data
        val bonus = data.bonus
        mViewBinding.coinText.visibility = if (bonus > 0) View.VISIBLE else View.GONE
        if (bonus > 0) {
            // The first positive bonus only records itself: with lastBonus -1 and a bonus of 5, no
            // refresh runs and lastBonus becomes 5. A later bonus of 3 sees 5 ≥ 0, refreshes the
            // coins and stores 3.
            if (lastBonus >= 0) {
                refreshCoins()
            }
            lastBonus = bonus
        }
    }

    /**
     * Returns without a dialog if there is no home activity when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MailRegisterTaskEvent) {
        TraceLogger.begin("zazrka0_1693364399668")
        val homeActivity = homeActivity ?: return
        // Defers the rewards dialog until the fragment is resumed, so it is not shown over a
        // paused screen.
        lifecycleScope.launchWhenResumed {
            TraceLogger.end("rjsdwd3_1693364399179")
            TraceLogger.note("pyuyub1_1693364399179")
            DialogHelper.showSafely(
                ToastRewardsDialog(
                    homeActivity,
                    event.getBonus(),
                    event.getTip()
                )
            )
            TraceLogger.note("buqzkb1_1693364399179")
            TraceLogger.check("avsrec2_1693364399179")
            TraceLogger.note("mrtdgb1_1693364399179")
            TraceLogger.end("mhzvud3_1693364399179")
        }
    }

    /**
     * When showPoint is set, the settings dot and the version label each follow their own
     * ReadomConfig flag. Otherwise both are hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VersionUpdateEvent) {
        if (event.showPoint) {
            mViewBinding.vSettingPoint.visibility = if (ReadomConfig.isWaitUnlockCharge) View.VISIBLE else View.GONE
            mViewBinding.tvVersionNews.visibility = if (ReadomConfig.isWaitUnlockShow) View.VISIBLE else View.GONE
        } else {
            mViewBinding.vSettingPoint.visibility = View.GONE
            mViewBinding.tvVersionNews.visibility = View.GONE
        }
    }

    /**
     * Reports this fragment's fixed class name through ClassNameProvider.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.home.MineFragment"
    }

    /**
     * Starts at -1 so that the first positive bonus from HomeQueryBonusEvent is recorded without
     * triggering a coin refresh.
     */
    private var lastBonus = -1
}
