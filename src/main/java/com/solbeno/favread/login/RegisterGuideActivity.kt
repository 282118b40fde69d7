/*
 * Shows a bottom-aligned sign-up prompt that offers Facebook, Google and e-mail login, and its
 * companion decides whether to open it. The companion's tryShow and canShowRegister check login
 * info and key-value flags. launch starts the activity with isInReading, isLoginExpired and source
 * extras, guarded by the shared isShowing flag that onCreate sets and onDestroy clears. onCreate
 * reads those extras, styles the window, picks one of three colour sets in refreshContent and
 * wires the four buttons to onClick. Login results return through onActivityResult into
 * handleResult, and most outcomes end in finish, which also notifies HomeDialogController.
 */
package com.solbeno.favread.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleRegistry
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.gg.isolate.GoogleAuthImpl
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.DialogRegisterGuideBinding
import com.solbeno.favread.event.HomeQueryBonusEvent
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.guide.HomeDialogController
import com.solbeno.favread.login.mail.EmailLoginActivity
import com.solbeno.favread.net.OwORegisterClick
import com.solbeno.favread.net.OwORegisterShow
import com.solbeno.favread.net.RegisterExpireClick
import com.solbeno.favread.net.RegisterExpireShow
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.views.ToastRewardsDialog
import com.solbeno.favread.web.WebActivity
import app.billing2.FirebaseHolder
import app.login.LoginManager2
import app.util2.ToastHelper
import app.login2.LoginEvent
import app.favorites.channel.ChannelFilter
import app.ui.window.DialogHelper
import core.common.trace.TraceCompat
import app.trace.ui.ClassNameProvider
import app.eldalix.EldaLix
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterGuideActivity : BaseActivity<DialogRegisterGuideBinding>(), LoginEvent, ClassNameProvider {

    override fun getClassName(): String {
        return this::class.java.canonicalName.toString()
    }

    /**
     * Starts from the home bonus model's signInBonusOwo, or 0 when there is no model. Only a
     * positive HomeQueryBonusEvent value replaces it. It is formatted into the title once in
     * refreshContent, and it is read again when a Facebook login succeeds to decide whether to
     * show a reward dialog.
     */
    private var bonus = HomeActivity.getBonusModel()?.signInBonusOwo ?: 0
    /**
     * Set from the "source" extra in onCreate, empty when the extra is absent, and passed to every
     * userLogin call.
     */
    private var source = ""
    /**
     * Chooses the theme-dependent colours, the navigation bar handling and which tracking event
     * classes are sent.
     */
    private var isInReading = false

    /**
     * Receives Facebook results that handleResult forwards; it must stay registered with
     * LoginManager until onDestroy unregisters it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun inAnim() {
        overridePendingTransition(R.anim.view_from_bottom_in, R.anim.view_alpha_show)
    }

    override fun outAnim() {
        overridePendingTransition(R.anim.view_alpha_show, R.anim.view_to_bottom_out)
    }

    /**
     * Runs on every close path, including the login callbacks, so HomeDialogController is told the
     * prompt is gone however it ends.
     */
    override fun finish() {
        super.finish()
        HomeDialogController.onRegisterDismissed()
    }

    override fun getViewBinding(): DialogRegisterGuideBinding {
        TraceCompat.traceEnd("yfvhnc2_1693364401387")
        return inflateBinding()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is routed through handleResult, which dispatches on the request code.
        handleResult(requestCode, resultCode, data)

    }

    /**
     * Each branch starts a login or closes the prompt, then records the click with an action and a
     * target through trackClick.
     */
    override fun onClick(view: View, viewId: Int) {
        when (viewId) {
            R.id.btnClosePopTab -> {
                finish()
                trackClick("close", "")
            }
            R.id.view1 -> {
                // Any existing Facebook session is logged out before a new read-permission login
                // for email and public_profile starts; the result comes back through
                // onActivityResult.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("email", "public_profile"))
                trackClick("signin", "facebook")
            }
            R.id.loginWX -> {
                // Google登录
                if (FirebaseHolder.isEnabled()) {
                    // Starts the Google flow with REQUEST_CODE_GOOGLE_SIGNIN only when
                    // FirebaseHolder reports it enabled; otherwise a toast is shown and the click
                    // is still tracked.
                    GoogleAuthImpl.signIn(this, REQUEST_CODE_GOOGLE_SIGNIN)
                } else {
                    ToastHelper.showText("Login failed: google auth is not enable")
                }
                trackClick("signin", "google")
            }
            // The e-mail screen is started for a result, so its return reaches handleResult under
            // REQUEST_CODE_EMAIL_LOGIN.
            R.id.image1 -> {
                // E-mail登录
                EmailLoginActivity.start(this, "RegisterGuideDialog", null, REQUEST_CODE_EMAIL_LOGIN)
                trackClick("signin", "email")
            }
        }
    }

    /**
     * Google and Facebook are set up before any click can start a login, so both flows have their
     * handlers in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initGoogleAuth()
        registerFacebookCallback()
        ClickGlobalListener.attachClickListener(mViewBinding.btnClosePopTab, this)
        ClickGlobalListener.attachClickListener(mViewBinding.view1, this)
        ClickGlobalListener.attachClickListener(mViewBinding.loginWX, this)
        ClickGlobalListener.attachClickListener(mViewBinding.image1, this)

        var isExpired = false
        // Missing extras fall back to an empty source and false flags; isExpired is local because
        // only refreshContent needs it.
        intent?.run {
            source = getStringExtra("source") ?: ""
            isInReading = getBooleanExtra("isInReading", false)
            isExpired = getBooleanExtra("isLoginExpired", false)
        }
        // Turns the window into a full-width, content-height sheet pinned to the bottom over a
        // half-dimmed background.
        window?.run {
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setDimAmount(0.5f)
            setGravity(Gravity.BOTTOM)

            // While reading, the navigation bar is hidden where supported; elsewhere it is painted
            // white.
            if (isInReading) {
                if (BarUtils.isSupportNavBar()) {
                    BarUtils.setNavBarVisibility(this, false)
                }
            } else {
                BarUtils.setNavBarColor(this@RegisterGuideActivity, Color.WHITE)
            }
        }

        // The show event matches the click events chosen in trackClick: OwO events while reading,
        // expiry events otherwise.
        if (isInReading) {
            Trackers.sendTrackData(OwORegisterShow())
        } else {
            Trackers.sendTrackData(RegisterExpireShow())
        }
        refreshContent(isExpired)
        // Paired with the unregister in onDestroy; onMessageEvent only receives events between the
        // two calls.
        EventBus.getDefault().register(this)

        // Writes true to the same "owoType" flag that canShowRegister reads with a default of
        // true.
        ReadomConfig.instance.mmkvLazy.value.putBoolean("owoType", true)

        // Also set by launch before the activity exists; onDestroy resets it so a later launch can
        // open the prompt again.
        isShowing = true
    }

    /**
     * Undoes both registrations made in onCreate and clears isShowing so the companion can launch
     * the prompt again.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        LoginManager.getInstance().unregisterCallback(callbackManager)
        isShowing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeQueryBonusEvent) {
        val value = event.data.signInBonusOwo
        if (value > 0) {
            bonus = value
        }
    }

    /**
     * An expired login shows the fixed expiry title; otherwise the title embeds the current bonus.
     * It then applies one of three resource sets to the tips text, the third tip, the divider, the
     * background, the close button and the two login icons.
     */
    fun refreshContent(isExpired: Boolean) {
        val message = if (isExpired) {
            getString(R.string.register_guide_expired_title)
        } else {
            getString(R.string.register_guide_bottom_title, bonus)
        }
        // Outside reading the theme is forced to 0. Inside reading, 0 and 1 pick their own sets,
        // and any other theme value falls to the else set.
        val type = if (isInReading) ReadomConfig.instance.themeModel else 0
        val backgroundRes: Int
        val thirdTipColor: Int
        val textColor: Int
        val loginOrBgColor: Int
        val linkColor: Int
        val closeBackgroundRes: Int
        val googleIconRes: Int
        val emailIconRes: Int
        // backgroundRes is the view2 background drawable and thirdTipColor the textView2 color.
        // textColor and loginOrBgColor are the loginOrTextView colors, with textColor also the tips
        // base color. linkColor is the link color, closeBackgroundRes is the imageView4 background,
        // and googleIconRes/emailIconRes are the image resources.
        when (type) {
            // Sets 0 and 1 differ only in background and colours; both use the same close
            // background and icons.
            0 -> {
                backgroundRes = 2131230969
                thirdTipColor = ContextCompat.getColor(this, 2131099772)
                linkColor = ContextCompat.getColor(this, 2131099773)
                textColor = ContextCompat.getColor(this, 2131099774)
                loginOrBgColor = ContextCompat.getColor(this, 2131099776)
                closeBackgroundRes = 2131689653
                googleIconRes = 2131689650
                emailIconRes = 2131689648
            }
            1 -> {
                backgroundRes = 2131230973
                thirdTipColor = ContextCompat.getColor(this, 2131100375)
                linkColor = ContextCompat.getColor(this, 2131100376)
                textColor = ContextCompat.getColor(this, 2131100377)
                loginOrBgColor = ContextCompat.getColor(this, 2131100379)
                closeBackgroundRes = 2131689653
                googleIconRes = 2131689650
                emailIconRes = 2131689648
            }
            else -> {
                // The only set with its own close background and Google and e-mail icons.
                backgroundRes = 2131230971
                thirdTipColor = ContextCompat.getColor(this, 2131100262)
                linkColor = ContextCompat.getColor(this, 2131100263)
                textColor = ContextCompat.getColor(this, 2131100264)
                loginOrBgColor = ContextCompat.getColor(this, 2131100266)
                closeBackgroundRes = 2131689685
                googleIconRes = 2131689682
                emailIconRes = 2131689680
            }
        }

        // The tips base colour and the link colour are passed on so setupTipsText can style its
        // spans.
        setupTipsText(textColor, linkColor)
        mViewBinding.textView3.setTextColor(thirdTipColor)
        mViewBinding.loginPhoneOther.setColors(textColor, loginOrBgColor)

        mViewBinding.view2.background = ContextCompat.getDrawable(this, backgroundRes)
        mViewBinding.btnClosePopTab.setBackgroundResource(closeBackgroundRes)
        mViewBinding.loginWX.setImageResource(googleIconRes)
        mViewBinding.image1.setImageResource(emailIconRes)
        mViewBinding.textView1.text = message

        TraceCompat.traceLog("xfupzd3_1693364401387")
        TraceCompat.traceEnd("yygrfc2_1693364401387")
    }

    /**
     * Called first in onCreate so the Google client exists before the Google button can call
     * signIn.
     */
    fun initGoogleAuth() {
        // The cast throws ClassCastException if the activity lifecycle is not a LifecycleRegistry.
        GoogleAuthImpl.initSignInClient(this, "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com", lifecycle as LifecycleRegistry)
        TraceCompat.traceBegin("ybulvb1_1693364401387")
        TraceCompat.traceBegin("lglyob1_1693364401387")
    }

    /**
     * Registers one callback on the shared Facebook LoginManager. It fires when handleResult
     * forwards a result to callbackManager, and every outcome hides the loading shown there and
     * finishes the activity.
     */
    fun registerFacebookCallback() {
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                /*登录成功*/
                override fun onSuccess(loginResult: LoginResult) {
                    TraceCompat.traceBegin("druevb1_1693364401467")

                    // The Facebook access token string is handed to LoginController with
                    // "facebook" as the login type and the stored source.
                    val accessToken = loginResult.accessToken.token
                    EldaLix.infoWithTag("RegisterGuide-Act", "Login Facebook success")
                    LoginController.instance.userLogin(accessToken, "facebook", "RegisterGuideDialog", source)

                    dismissLoading()
                    // A reward dialog is shown only for a positive bonus and needs another
                    // activity to host it. If the second entry of the activity list is this
                    // prompt, the third entry hosts the dialog; otherwise the second entry does.
                    // With fewer than two entries, or only two and the second being this prompt,
                    // no dialog appears.
                    if (bonus > 0) {
                        val activities = ActivityUtils.getActivityList()
                        if (activities.size > 1) {
                            val lastActivity = activities[1]
                            if (lastActivity == this@RegisterGuideActivity) {
                                if (activities.size > 2) {
                                    DialogHelper.showSafely(
                                        ToastRewardsDialog(activities[2], bonus, "")
                                    )
                                }
                            } else {
                                DialogHelper.showSafely(
                                    ToastRewardsDialog(lastActivity, bonus, "")
                                )
                            }
                        }
                    }
                    finish()
                    TraceCompat.traceBegin("druevb1_1693364401467")
                }

                // A cancelled Facebook login still closes the prompt after a toast.
                override fun onCancel() {
                    dismissLoading()
                    ToastHelper.showText("Login Canceled")
                    EldaLix.warnWithTag("RegisterGuide-Act", "Login Facebook cancel")
                    finish()
                    TraceCompat.traceBegin("ipljgb1_1693364401467")
                    TraceCompat.traceLog("fvpdyd3_1693364401467")
                }

                // The Facebook error message is shown in a toast and logged before the prompt
                // closes.
                override fun onError(error: FacebookException) {
                    TraceCompat.traceBegin("yrevab1_1693364401467")
                    dismissLoading()
                    ToastHelper.showText("Login failed: ${error.message}")
                    EldaLix.errorWithTag(
                        "RegisterGuide-Act",
                        "Login Facebook error [msg:${error.message.toString()}]"
                    )
                    finish()
                    TraceCompat.traceBegin("yrevab1_1693364401467")
                }
            })
    }

    /**
     * Request code 100 handles the Google result, 101 the e-mail screen, and 64206 is forwarded to
     * the Facebook callback manager. Any other code is ignored.
     */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_GOOGLE_SIGNIN -> { // Google登录
                // The loading shown here is hidden in each branch of the two callbacks below.
                showLoading()
                GoogleAuthImpl.handleSignInResult(data, { account ->
                    TraceCompat.trace("sboyla0_1693364401479")
                    TraceCompat.trace("mqlsqa0_1693364401479")
                    EldaLix.warnWithTag(
                        "RegisterGuide-Act",
                        "Google login success"
                    )
                    // Only a non-null ID token leads to userLogin and finish.
                    val accessToken = account?.getIdToken()
                    if (null != accessToken) {
                        LoginController.instance.userLogin(accessToken, "google", "RegisterGuideDialog", source)
                        dismissLoading()
                        finish()
                    } else {
                        // Without a token the prompt stays open after the toast, so the user can
                        // pick another login.
                        dismissLoading()
                        ToastHelper.showText("Login failed: google auth return empty info")
                        EldaLix.errorWithTag(
                            "RegisterGuide-Act",
                            "Google login failed, token is empty"
                        )
                    }
                    TraceCompat.traceBegin("krxynb1_1693364401479")
                    TraceCompat.traceEnd("qwipgc2_1693364401479")
                }, { code, msg ->
                    TraceCompat.traceEnd("bmsdxc2_1693364401483")
                    // The error message goes to the toast and the numeric code to the log, and
                    // then the prompt closes.
                    dismissLoading()
                    ToastHelper.showText("Login failed: $msg")
                    EldaLix.errorWithTag("RegisterGuide-Act", "Google login failed, code=$code")
                    finish()
                    TraceCompat.traceEnd("bmsdxc2_1693364401483")
                    TraceCompat.traceLog("oxnfod3_1693364401483")
                })
            }

            // The prompt closes whatever the resultCode, so a cancelled e-mail login also
            // dismisses it.
            REQUEST_CODE_EMAIL_LOGIN -> {
                dismissLoading()
                finish()
            }
            // Loading is shown before forwarding; the registered FacebookCallback hides it in
            // onSuccess, onCancel and onError.
            64206 -> { // facebook返回
                showLoading()
                callbackManager.onActivityResult(requestCode, resultCode, data)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Sends the same action and target under the reading or expiry event class. For example,
     * closing while reading sends OwORegisterClick("close", "").
     */
    fun trackClick(action: String, target: String) {
        if (isInReading) {
            Trackers.sendTrackData(
                OwORegisterClick(
                    action,
                    target
                )
            )
        } else {
            Trackers.sendTrackData(
                RegisterExpireClick(
                    action,
                    target
                )
            )
        }
    }

    /**
     * Concatenates four strings and makes the terms and privacy parts clickable. They open the
     * service and policy pages, drawn bold and underlined in linkColor, while the rest uses
     * textColor.
     */
    fun setupTipsText(textColor: Int, linkColor: Int) {
        val protocol = getString(R.string.login_tips1)
        val terms = getString(R.string.login_tips2)
        val ampersand = getString(R.string.login_tips3)
        val privacy = getString(R.string.login_tips4)
        val builder = SpannableStringBuilder()
            .append(protocol)
            .append(terms)
            .append(ampersand)
            .append(privacy)
        // indexOf finds the first occurrence, so if the terms text also appeared inside the
        // protocol text the span would cover that earlier spot.
        var iStart = builder.indexOf(terms)
        var iEnd = iStart + terms.length
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at the span's end join the span, but
        // not text inserted at its start.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.showService(this@RegisterGuideActivity)
                TraceCompat.trace("veyywa0_1693364401465")
            }

            override fun updateDrawState(ds: TextPaint) {
                TraceCompat.traceEnd("bpukbc2_1693364401465")
                ds.color = linkColor
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.underlineThickness = 1f
                ds.underlineColor = linkColor
                TraceCompat.traceEnd("bpukbc2_1693364401465")
            }
        }, iStart, iEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        iStart = builder.indexOf(privacy)
        iEnd = iStart + privacy.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.showPolicy(this@RegisterGuideActivity)
                TraceCompat.traceEnd("aloinc2_1693364401391")
            }

            override fun updateDrawState(ds: TextPaint) {
                TraceCompat.traceBegin("wyakrb1_1693364401391")
                ds.color = linkColor
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.underlineThickness = 1f
                ds.underlineColor = linkColor
                TraceCompat.traceBegin("wyakrb1_1693364401391")
            }
        }, iStart, iEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        val tipsView = mViewBinding.userPolicy
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tipsView.movementMethod = LinkMovementMethod.getInstance()
        tipsView.text = builder
        // A transparent highlight keeps a tapped link from getting a coloured press background.
        tipsView.highlightColor = Color.TRANSPARENT
        tipsView.setTextColor(textColor)
    }

    companion object {
        /**
         * Shared across instances: set in launch and onCreate, cleared in onDestroy, and checked
         * by launch to avoid opening a second prompt.
         */
        private var isShowing = false
        private const val REQUEST_CODE_GOOGLE_SIGNIN = 100
        private const val REQUEST_CODE_EMAIL_LOGIN = 101

        /**
         * True only when login info exists, the source channel is supported, the user is a visitor
         * with grade 2 who is not registered, and the "owoType" flag is true. A missing flag
         * counts as true.
         */
        fun canShowRegister(source: String): Boolean {
            TraceCompat.traceLog("xdguzd3_1693364401383")
            TraceCompat.traceLog("utcfud3_1693364401383")
            val info = LoginManager2.instance.loginInfo ?: return false
            val owoType = ReadomConfig.instance.mmkvLazy.value.getBoolean("owoType", true)
            Log.w(
                "RegisterGuideDialog",
                "canRegisterShow: ${info.isVisitor}, ${info.grade}, ${info.isRegistered}, $owoType"
            )
            // For example, a visitor with grade 1 gets false even on a supported channel.
            return ChannelFilter.isSupportedChannel(source)
                    && info.isVisitor
                    && info.grade == 2
                    && !info.isRegistered
                    && owoType
        }

        /**
         * Needs registered login info; a typeName never written before counts as enabled because
         * the default is true.
         */
        fun isTypeEnabled(typeName: String): Boolean {
            val info = LoginManager2.instance.loginInfo ?: return false
            return info.isRegistered && ReadomConfig.instance.mmkvLazy.value.getBoolean(
                typeName,
                true
            )
        }

        /**
         * Writes true to the "launchType" and "payType" flags, so isTypeEnabled reports those two
         * types as enabled again for registered users.
         */
        fun markShown() {
            val mmkv = ReadomConfig.instance.mmkvLazy.value
            mmkv.putBoolean("launchType", true)
            mmkv.putBoolean("payType", true)
            TraceCompat.traceLog("lhwrrd3_1693364401383")
            TraceCompat.traceEnd("sioxtc2_1693364401383")
        }

        /**
         * Opens the prompt when the login has expired or the typeName flag is enabled, then writes
         * false to that flag so a later isTypeEnabled call for that type returns false. It returns
         * true and clears the flag even if launch returns early because a prompt is already
         * showing.
         */
        fun tryShow(
            context: Context,
            typeName: String,
            isLoginExpired: Boolean,
            source: String? = null
        ): Boolean {
            // The flag passed to launch as isInReading is whether source is non-null and
            // non-empty, and source itself goes through as the source extra.
            val reusedSource = !source.isNullOrEmpty()
            if (isLoginExpired || isTypeEnabled(typeName)) {
                launch(context, reusedSource, isLoginExpired, source)
                ReadomConfig.instance.mmkvLazy.value.putBoolean(typeName, false)
                return true
            }
            return false
        }

        /**
         * Starts the activity from the given context with the three extras that onCreate reads. A
         * null reusedSource makes onCreate fall back to an empty source.
         */
        fun launch(
            context: Context,
            isInReading: Boolean,
            isLoginExpired: Boolean,
            reusedSource: String?
        ) {
            TraceCompat.trace("igkpca0_1693364401383")
            // While a prompt is marked as showing, further calls do nothing.
            if (isShowing) {
                TraceCompat.trace("igkpca0_1693364401383")
                return
            }
            isShowing = true
            val intent = Intent(context, RegisterGuideActivity::class.java)
            intent.putExtra("isInReading", isInReading)
            intent.putExtra("isLoginExpired", isLoginExpired)
            intent.putExtra("source", reusedSource)
            context.startActivity(intent)
            TraceCompat.trace("igkpca0_1693364401383")
        }

    }

    /**
     * Inflates the layout binding from this activity's layoutInflater; getViewBinding returns it.
     */
    fun inflateBinding(): DialogRegisterGuideBinding {
        return DialogRegisterGuideBinding.inflate(layoutInflater)
    }
}
