/*
 * Runs a sign-up screen that creates an account from an email address, a mailed verification code
 * and a password. While the user types the email, a suggestion popup offers completions until an
 * '@' is typed. Requesting a code starts a 60-second resend countdown. Submit sends the
 * RSA-encrypted email, code and password through setEmail, keeps the response, and then calls
 * login(), which starts an email login through LoginController. The result comes back through the
 * LoginListener callbacks, which either post a bonus event and close the screen or map error codes
 * onto the field layouts. The text watchers and the send and submit actions share the same field
 * checks, but only the actions show errors for every field.
 */
package com.solbeno.favread.login.mail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityMailRegisterBinding
import com.solbeno.favread.event.MailRegisterTaskEvent
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.AppRegResult
import com.solbeno.favread.net.PageEmailClick
import com.solbeno.favread.net.PageEmailRetainPopCLick
import com.solbeno.favread.net.PageEmailRetainPopShow
import com.solbeno.favread.net.PageEmailSignShow
import com.solbeno.favread.net.PageSignFill
import com.solbeno.favread.net.service.RegisterResp
import com.solbeno.favread.net.service.SendEmailCodeReq
import com.solbeno.favread.net.service.UpdateEmailReq
import com.solbeno.favread.ui.dialog.DialogTwoButton
import com.solbeno.favread.util.CryptUtils

import app.util2.ToastHelper
import app.util2.isEmailLike
import app.login2.LoginEvent
import app.login2.LoginListener
import app.login.input.EditTextHelper.bindFocusTracking
import app.login.input.EditTextHelper.setupActionModeCallbacks
import app.net.api.UserApi
import app.login.LoginInfo
import app.login.LoginManager2
import app.ui.window.DialogHelper
import app.ui.window.PopupHelper
import app.trace.ui.ClassNameProvider
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

class EmailRegisterActivity : BaseActivity<ActivityMailRegisterBinding>(),
    LoginListener, LoginEvent, ClassNameProvider {

    /**
     * Remaining countdown seconds; 0 means no countdown is running, so the send-code button may be
     * enabled.
     */
    private var seconds = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by a successful submit and read in onLoginSuccess to post the bonus event; null until
     * then.
     */
    private var registerResp: RegisterResp? = null

    /**
     * Created on first use; picking a suggested address fills the email field and moves focus to
     * the code field.
     */
    private val mSpinnerPop by lazy {
        MailSpinnerPop(
            this,
            "",
            itemClick = { email ->
                mViewBinding.emailInput.setText(email)
                mViewBinding.codeInput.requestFocus()
            })

    }

    override fun getViewBinding(): ActivityMailRegisterBinding {
        return ActivityMailRegisterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // from is passed to the login call and tracking; start sets it.
        from = intent?.getStringExtra("from")

        ClickGlobalListener.attachClickListener(mViewBinding.backImage, this)
        ClickGlobalListener.attachClickListener(mViewBinding.tipText, this)
        ClickGlobalListener.attachClickListener(mViewBinding.agreementText, this)
        ClickGlobalListener.attachClickListener(mViewBinding.sendCodeText, this)
        // Losing focus hides the suggestion popup so it does not stay over the other fields.
        mViewBinding.emailInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                PopupHelper.dismissPopup(mSpinnerPop)
            } else {
                Trackers.sendTrackData(PageSignFill("create account", "email address"))
            }
        }
        bindFocusTracking(mViewBinding.passwordInput, "create account", "password")
        bindFocusTracking(mViewBinding.codeInput, "create account", "enter verification code here")

        mViewBinding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Completions are suggested only while the text has no '@'; empty text or a typed
            // domain part hides them. For example, 'ann' shows suggestions and 'ann@' hides them.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    PopupHelper.dismissPopup(mSpinnerPop)
                } else if (s.toString().contains("@")) {
                    PopupHelper.dismissPopup(mSpinnerPop)
                } else {
                    lifecycleScope.launch {
                        mSpinnerPop.showForInput(s.toString(), mViewBinding.emailInput)
                    }
                }
                // Send-code stays disabled while a countdown runs, even if the email becomes
                // valid.
                mViewBinding.tipText.isEnabled = checkEmail(false) && seconds == 0
            }
        })
        mViewBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Checks run with toast false, so typing does not raise error text, but a valid
                // field still clears an old error.
                mViewBinding.agreementText.isEnabled =
                    checkEmail(false) && checkCode(false) && checkPassword(false)
            }
        })
        mViewBinding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Unlike the code watcher, this calls checkPassword with errors shown, so a
                // too-short password shows its error while typing.
                mViewBinding.agreementText.isEnabled =
                    checkEmail(false) && checkCode(false) && checkPassword()
            }
        })

        // The keyboard send action on the password field runs the same submit as the submit
        // button.
        mViewBinding.passwordInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    submit()
                    true
                }

                else -> false
            }
        }
        Trackers.sendTrackData(PageEmailSignShow("create account"))
        setupActionModeCallbacks(mViewBinding.emailInput)
        // Registered here so login results reach onLoginSuccess and onLoginFailed; onDestroy
        // removes it.
        LoginController.addListenerSilently(this)
    }

    /**
     * Called after a successful submit. It joins the email and password fields as
     * 'email###password', encrypts the result and starts an 'email' login. The listener callbacks
     * dismiss the loading shown here.
     */
    fun login() {
        Trackers.sendTrackData(PageEmailClick("submit", "create account"))
        if (!checkEmail() || !checkPassword()) {
            return
        }
        val code = mViewBinding.emailInput.text
        val email = mViewBinding.passwordInput.text
        val encrypted =
            CryptUtils.rsaEncrypt(code.toString() + "###" + email.toString())
        LoginController.userLogin(encrypted, "email", from)
        showLoading()
    }

    /**
     * Counts taps on send-code, including taps that fail validation.
     */
    var sendCount = 0
    fun sendCode() {
        Trackers.sendTrackData(
            PageEmailClick(
                if (sendCount == 0) {
                    "send"
                } else {
                    "resend"
                }, "create account"
            )
        )
        // The count rises before the email check, so after one tap the tracking reports 'resend'
        // even if nothing was sent.
        sendCount += 1
        if (!checkEmail()) {
            return
        }
        val encrypted =
            CryptUtils.rsaEncrypt(mViewBinding.emailInput.text.toString())
        // On success the address appears in the code helper text and the countdown starts. On
        // failure the button returns to its send state and the server message is shown under the
        // code field.
        RetrofitManager.instance.request(
            UserApi::class.java,
            { sendEmailCode(SendEmailCodeReq(1, encrypted)) },
            {
                Log.e("mail", it.toString())
                mViewBinding.codeLayout.helperText =
                    getString(R.string.mailbox_, mViewBinding.emailInput.text.toString())
                mViewBinding.codeInput.requestFocus()
                startCountdown()
            },
            {
                Log.e("mail error", it.toString())
                seconds = 0
                mViewBinding.tipText.text = getString(R.string.send_code)
                mViewBinding.tipText.isEnabled = true
                it.error_msg?.let {
                    mViewBinding.codeLayout.error = it
                }
            }
        )
    }

    /**
     * Creates a 60-second timer that ticks each second, but only when no countdown runs (seconds
     * is 0 or 60). While one runs, seconds stays between 1 and 59, so another call only disables
     * the button and creates no second timer.
     */
    fun startCountdown() {
        mViewBinding.tipText.isEnabled = false
        if (seconds == 60 || seconds <= 0) {
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 59,400 ms left shows 59.
                    seconds = (millisUntilFinished / 1000).toInt()
                    mViewBinding.tipText.text =
                        getString(R.string.validation_timer, seconds)
                }

                override fun onFinish() {
                    seconds = 0
                    mViewBinding.tipText.text = getString(R.string.send_code)
                    mViewBinding.tipText.isEnabled = true
                }
            }.start()
        }

    }


    /**
     * Checks email, code and password in that order and stops at the first failure, which shows
     * its own error.
     */
    fun submit() {
        KeyboardUtils.hideSoftInput(this)
        Trackers.sendTrackData(PageEmailClick("submit", "create account"))
        if (!checkEmail()) {
            return
        }
        if (!checkCode()) {
            return
        }
        if (!checkPassword())
            return
        val code = mViewBinding.emailInput.text
        val email = mViewBinding.codeInput.text
        val password = mViewBinding.passwordInput.text
        // Fields are joined with '###' before RSA encryption, so the email, code and password
        // become 'email###code###password'.
        val encrypted =
            CryptUtils.rsaEncrypt(code.toString() + "###" + email.toString() + "###" + password.toString())
        RetrofitManager.instance.request(
            UserApi::class.java,
            {
                // The visitor token from LoginManager2 is sent along with the encrypted fields.
                setEmail(
                    UpdateEmailReq(
                        1,
                        encrypted,
                        visitorToken = LoginManager2.instance.visitorToken
                    )
                )
            },
            {
                Log.e("mail", it.toString())
                // The response is stored before login() so that onLoginSuccess can read its bonus
                // and toast.
                registerResp = it.data
                login()
            },
            {
                Log.e("mail error", it.toString())
                val errorMsg = it.error_msg
                if (errorMsg != null) {
                    // The server error code picks the field: 700–709 the code, 710–719 the email,
                    // 720–730 the password, and anything else a toast. For example, 715 marks the
                    // email field. With no message, nothing is shown.
                    if (700 <= it.dm_error && it.dm_error < 710) {
                        mViewBinding.codeLayout.error = errorMsg
                    } else if (710 <= it.dm_error && it.dm_error < 720) {
                        mViewBinding.emailLayout.error = errorMsg
                    } else if (720 <= it.dm_error && it.dm_error < 731) {
                        mViewBinding.passwordLayout.error = errorMsg
                    } else {
                        ToastHelper.showText(errorMsg)
                    }
                }
            }
        )

    }

    /**
     * The toast flag controls only whether error text is set; a non-empty code always clears the
     * error.
     */
    fun checkCode(toast: Boolean = true): Boolean {
        if (TextUtils.isEmpty(mViewBinding.codeInput.text)) {
            if (toast)
                mViewBinding.codeLayout.error = getString(R.string.invalid_code)
            return false
        } else {
            mViewBinding.codeLayout.error = null
            return true
        }
    }

    fun checkEmail(toast: Boolean = true): Boolean {
        if (!mViewBinding.emailInput.text.isEmailLike()) {
            if (toast) {
                mViewBinding.emailLayout.error = getString(R.string.invalid_email)
            }

            return false
        } else {
            mViewBinding.emailLayout.error = null
            return true
        }
    }

    /**
     * Accepts a non-blank password of 6 to 32 characters inclusive; 5 or 33 characters fail. The
     * !! calls come after the null check in the first condition.
     */
    fun checkPassword(toast: Boolean = true): Boolean {
        if (mViewBinding.passwordInput.text.isNullOrBlank()
            || mViewBinding.passwordInput.text!!.length > 32
            || mViewBinding.passwordInput.text!!.length < 6
        ) {
            if (toast)
                mViewBinding.passwordLayout.error = getString(R.string.invalid_password)
            return false
        } else {
            mViewBinding.passwordLayout.error = null
            return true
        }
    }

    /**
     * True once the retention dialog has been shown or the user chose to go to login; after that,
     * back leaves directly.
     */
    private var retainShown = false
    override fun onBackPressed() {
        if (!retainShown) {
            DialogHelper.showSafely(object : DialogTwoButton(
                this,
                content = getString(R.string.mail_tip_register_bonus),
                cancelText = getString(R.string.cancel),
                confirmText = getString(R.string.confirm)
            ), ClassNameProvider {
                override fun getClassName(): String {
                    return "com.solbeno.favread.login.mail.EmailRegisterActivity\$onBackPressed\$1"
                }

                // The dialog's cancel button leaves the screen, while its confirm button keeps the
                // user here.
                override fun onCancelClick() {
                    Trackers.sendTrackData(PageEmailRetainPopCLick("confirm"))
                    DialogHelper.dismissSafely(this)
                    // super@ runs the activity's default back handling and skips the dialog check.
                    super@EmailRegisterActivity.onBackPressed()
                }

                override fun onConfirmClick() {
                    Trackers.sendTrackData(PageEmailRetainPopCLick("cancel"))
                    DialogHelper.dismissSafely(this)
                }
            })
            Trackers.sendTrackData(PageEmailRetainPopShow("create account"))
            // The dialog appears at most once, so the next back press leaves the screen.
            retainShown = true
        } else {
            super.onBackPressed()
        }

    }

    override fun onClick(v: View, id: Int) {
        when (v) {
            mViewBinding.backImage -> {
                onBackPressed()
                Trackers.sendTrackData(PageEmailClick("back", "create account"))
            }

            mViewBinding.tipText -> {
                sendCode()
            }

            mViewBinding.agreementText -> {
                submit()
            }

            // Setting retainShown first makes onBackPressed leave directly without the dialog.
            mViewBinding.sendCodeText -> {
                retainShown = true
                onBackPressed()
                Trackers.sendTrackData(PageEmailClick("go login", "create account"))
            }
        }
    }

    /**
     * Releases what onCreate and startCountdown set up, so the popup, timer and listener do not
     * outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        PopupHelper.dismissPopup(mSpinnerPop)
        countDownTimer?.cancel()
        LoginController.removeListener(this)
    }

    override fun onLoginSuccess(loginType: Int, isRegister: Boolean, loginInfo: LoginInfo) {
        // Only login type 4 closes this screen.
        if (loginType == 4) {
            registerResp?.let {
                val toast = it.toast
                // The event is posted only when the register response has a non-empty toast text;
                // it carries the bonus and that text.
                if (!toast.isNullOrEmpty())
                    EventBus.getDefault()
                        .post(MailRegisterTaskEvent(bonusValue = it.bonus, tipValue = toast))
            }
            dismissLoading()
            finish()
        }
    }

    override fun onLoginFailed(errorCode: Int?, errorMsg: String?, platform: String?) {
        // Only codes 700–709 and 720–729 mark a field. Other codes, or a missing message, lead
        // only to dismissing the loading and tracking the failure.
        if (errorMsg != null && errorCode != null) {
            if (700 <= errorCode && errorCode < 710) {
                mViewBinding.codeLayout.error = errorMsg
            } else if (720 <= errorCode && errorCode < 730) {
                mViewBinding.passwordLayout.error = errorMsg
            }
        }
        dismissLoading()
        Trackers.sendTrackData(
            AppRegResult(
                1,
                from = from,
                platform = platform
            )
        )
    }

    /**
     * Fixed name reported through ClassNameProvider; the back dialog reports its own name.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.login.mail.EmailRegisterActivity"
    }

    companion object {
        /**
         * onCreate reads the 'from' extra set here.
         */
        fun start(context: Activity, from: String?, target_link: String?) {
            val intent = Intent(context, EmailRegisterActivity::class.java).apply {
                putExtra("from", from)
                putExtra("target_link", target_link)
            }
            context.startActivity(intent)
        }
    }
}
