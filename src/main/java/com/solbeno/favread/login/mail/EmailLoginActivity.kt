/*
 * Runs the email-and-password login screen: it checks both fields as the user types, offers email
 * suggestions from a popup, and on submit RSA-encrypts the credentials and hands them to
 * LoginController. The result comes back asynchronously through the LoginListener callbacks
 * onLoginSuccess and onLoginFailed, which close the loading indicator that submitLogin opened. The
 * activity registers itself as a listener in onCreate and unregisters in onDestroy. The from and
 * targetLink extras are read once in onCreate, then used for tracking and passed on to the reset
 * and register screens.
 */
package com.solbeno.favread.login.mail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityMailLoginBinding
import com.solbeno.favread.login.LoginController
import com.solbeno.favread.net.AppRegResult
import com.solbeno.favread.net.PageEmailClick
import com.solbeno.favread.net.PageEmailSignShow
import com.solbeno.favread.net.PageSignFill
import com.solbeno.favread.util.CryptUtils
import app.login.LoginInfo
import app.login.input.EditTextHelper
import app.login2.LoginEvent
import app.login2.LoginListener
import app.trace.ui.ClassNameProvider
import app.ui.window.PopupHelper
import app.util2.CommonUtils
import kotlinx.coroutines.launch

class EmailLoginActivity : BaseActivity<ActivityMailLoginBinding>(), LoginListener,
    LoginEvent, ClassNameProvider {

    /**
     * Starts empty but is replaced by the intent extra, which may be null; it is only forwarded to
     * the reset and register screens.
     */
    private var targetLink:String? = ""
    /**
     * Created lazily on first use; picking a suggestion fills the email field and moves focus to
     * the password field.
     */
    private val spinnerPop by lazy {
        MailSpinnerPop(this, "") { email ->
            mViewBinding.emailInput.setText(email)
            mViewBinding.passwordInput.requestFocus()
        }
    }

    private fun submitLogin() {
        KeyboardUtils.hideSoftInput(this)
        Trackers.sendTrackData(PageEmailClick("submit", "log in"))
        // The infix and does not short-circuit, so both validators run and both fields can show
        // their errors at once.
        if (validateEmail() and validatePassword()) {
            val account = mViewBinding.emailInput.text
            val password = mViewBinding.passwordInput.text
            // Credentials are encrypted together as "email###password"
            val info = CryptUtils.rsaEncrypt("$account###$password")
            // Nothing is returned here; onLoginSuccess or onLoginFailed later dismisses the
            // loading indicator shown on the next line.
            LoginController.userLogin(info, "email", from)
            showLoading()
        }
    }

    /**
     * With showError false, an invalid value leaves any existing error text alone, so live checks
     * while typing never add new errors; a valid value always clears the error.
     */
    private fun validateEmail(showError: Boolean = true): Boolean {
        return if (!CommonUtils.isEmailLike(mViewBinding.emailInput.text)) {
            if (showError) {
                mViewBinding.emailLayout.error = getString(R.string.email_valid_info)
            }
            false
        } else {
            mViewBinding.emailLayout.error = null
            true
        }
    }

    private fun validatePassword(showError: Boolean = true): Boolean {
        val password = mViewBinding.passwordInput.text
        // The accepted length is 6 to 32 inclusive: 5 characters fail, 6 pass, 33 fail. The blank
        // check also rejects whitespace-only input of any length.
        return if (password.isNullOrBlank() || password.length > 32 || password.length < 6) {
            if (showError) {
                mViewBinding.passwordLayout.error = getString(R.string.password_valid)
            }
            false
        } else {
            mViewBinding.passwordLayout.error = null
            true
        }
    }

    /**
     * Gaining focus sends a tracking event; losing focus closes the suggestion popup.
     */
    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            Trackers.sendTrackData(PageSignFill("log in","email address"))
        } else {
            PopupHelper.dismissPopup(spinnerPop)
        }
    }

    /**
     * Only the IME send action submits. Returning false for other actions leaves them to the
     * default handling.
     */
    private fun onPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitLogin()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is assigned to the inherited from property, which feeds login tracking and the
        // forwarded screens.
        from = intent?.getStringExtra("from")
        targetLink = intent?.getStringExtra("target_link")

        // These four views report clicks to onClick(v, id) rather than through plain click
        // listeners.
        ClickGlobalListener.attachClickListener(mViewBinding.imageView, this)
        ClickGlobalListener.attachClickListener(mViewBinding.textOne, this)
        ClickGlobalListener.attachClickListener(mViewBinding.textTwo, this)
        ClickGlobalListener.attachClickListener(mViewBinding.textThree, this)

        mViewBinding.emailInput.setOnFocusChangeListener(this::onEmailFocusChanged)
        EditTextHelper.bindFocusTracking(mViewBinding.passwordInput, "log in", "password")

        mViewBinding.emailInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){

            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int){
            }

            // For example, "ab" shows suggestions for "ab", while "ab@" or an empty field closes
            // the popup. The popup is shown inside lifecycleScope, so that work is cancelled when
            // the activity is destroyed.
            override fun afterTextChanged(input: Editable?) {
                // Suggestions are only offered until the user types the domain part
                if (TextUtils.isEmpty(input)) {
                    PopupHelper.dismissPopup(spinnerPop)
                } else if (input.toString().contains("@")) {
                    PopupHelper.dismissPopup(spinnerPop)
                } else {
                    lifecycleScope.launch {
                        spinnerPop.showForInput(input.toString(), mViewBinding.emailInput)
                    }
                }
                // The submit view is re-enabled or disabled on every edit of either field. It uses
                // silent validation, so no error text appears mid-typing.
                mViewBinding.textThree.isEnabled = validateEmail(false) and validatePassword(false)
            }

        })

        mViewBinding.passwordInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                mViewBinding.textThree.isEnabled = validateEmail(false) and validatePassword(false)
            }
        })

        mViewBinding.passwordInput.setOnEditorActionListener(this::onPasswordEditorAction)

        // This is paired with removeListener in onDestroy, so login callbacks stop reaching this
        // activity after it is gone.
        LoginController.addListenerSilently(this)
        Trackers.sendTrackData(PageEmailSignShow("log in"))

        mViewBinding.emailInput.isLongClickable = false;

        EditTextHelper.setupActionModeCallbacks(mViewBinding.emailInput)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is closed before the window goes away.
        PopupHelper.dismissPopup(spinnerPop)
        LoginController.removeListener(this)
    }

    override fun onClick(v: View, id: Int) {
        when (v) {
            mViewBinding.textThree -> {
                submitLogin()
            }
            mViewBinding.imageView -> {
                finish()
                Trackers.sendTrackData(PageEmailClick("back", "log in"))
            }
            mViewBinding.textTwo -> {
                EmailResetActivity.start(this, from, targetLink)
                Trackers.sendTrackData(PageEmailClick("forgot password", "log in"))
            }
            mViewBinding.textOne -> {
                EmailRegisterActivity.start(this, from, targetLink)
                Trackers.sendTrackData(PageEmailClick("create account", "log in"))
            }
        }
    }

    companion object Launcher {
        /**
         * Uses startActivityForResult, so the caller gets its requestCode back when this screen
         * finishes.
         */
        fun start(context: Activity, from: String?, targetLink:String?, requestCode: Int) {
            val intent = Intent(context, EmailLoginActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("target_link", targetLink)
            context.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Loading is always dismissed, but the screen closes only when state is 4; any other state
     * leaves the user here.
     */
    override fun onLoginSuccess(state: Int, fastLogin: Boolean, loginInfo: LoginInfo) {
        dismissLoading()
        if (state == 4) {
            finish()
        }
    }

    /**
     * Codes 700–709 put the message under the email field and 720–729 under the password field.
     * For example, 725 marks the password field, while 715 or a null message sets no field error.
     * In every case loading is dismissed and a failure result of 1 is tracked.
     */
    override fun onLoginFailed(errorCode: Int?, errorMsg: String?, platform: String?) {
        if (errorMsg != null && errorCode != null) {
            when (errorCode) {
                in 700 until 710 -> {
                    mViewBinding.emailLayout.error = errorMsg
                }
                in 720 until 730 -> {
                    mViewBinding.passwordLayout.error = errorMsg
                }
                else -> {

                }
            }
        }
        dismissLoading()
        Trackers.sendTrackData(AppRegResult(1, from, platform = platform))
    }

    override fun onLogout() {
        // The qualified super call runs LoginListener's own onLogout implementation.
        super<LoginListener>.onLogout()
    }

    override fun getViewBinding(): ActivityMailLoginBinding {
        return ActivityMailLoginBinding.inflate(layoutInflater)
    }

    /**
     * This is a fixed literal rather than a name taken from the class, so it must be updated by
     * hand if the class is renamed or moved.
     */
    override fun getClassName(): String {
        return "com.solbeno.favread.login.mail.EmailLoginActivity"
    }

}
