/*
 * Lets a user bind an email address. The email field offers address suggestions in a popup. A send
 * button asks for a verification code and then locks itself behind a 60-second countdown, and a
 * submit button sends the email and code together. Both requests go through
 * RetrofitManager.request with a request lambda, a success callback and a failure callback, and
 * each payload is first encrypted with CryptUtils.rsaEncrypt. The timer, the send failure path and
 * the email text watcher all share countdownSeconds, and the send button is re-enabled only when
 * it is 0. Success, failure and back are each broadcast as a BindEmailEvent on the default
 * EventBus.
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
import com.blankj.utilcode.util.KeyboardUtils
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityMailBindBinding
import com.solbeno.favread.event.BindEmailEvent
import com.solbeno.favread.net.PageEmailClick
import com.solbeno.favread.net.PageEmailSignShow
import com.solbeno.favread.net.PageSignFill
import com.solbeno.favread.net.service.SendEmailCodeReq
import com.solbeno.favread.net.service.UpdateEmailReq
import com.solbeno.favread.util.CryptUtils
import app.login.LoginManager2
import app.login.input.EditTextHelper
import app.login2.LoginEvent
import app.net.api.UserApi
import app.trace.ui.ClassNameProvider
import app.ui.window.PopupHelper
import app.util2.CommonUtils
import app.util2.ToastHelper
import app.trace.TraceLogger
import org.greenrobot.eventbus.EventBus

class BindEmailActivity : BaseActivity<ActivityMailBindBinding>(), LoginEvent, ClassNameProvider {
    /**
     * Built on first use. The callback gets the chosen suggestion, writes it into the email field
     * and moves focus to the code field, so the user can type the code next.
     */
    private val mSpinnerPop by lazy {
        MailSpinnerPop(this, "") {

            TraceLogger.trace("yfhlcc2_1693364401451")
            mViewBinding.emailInput.setText(it)
            mViewBinding.codeInput.requestFocus()
            TraceLogger.mark("mpsmda0_1693364401451")

        }.also {
            TraceLogger.note("pozvyb1_1693364401453")
            TraceLogger.trace("mefqhc2_1693364401453")
            TraceLogger.mark("cktyia0_1693364401453")
        }
    }
    /**
     * Seconds left on the resend countdown; 0 means no countdown is running, which startCountdown
     * and the email watcher both check before they allow a new send.
     */
    private var countdownSeconds = 0

    /**
     * Counts successful send requests; any value above zero makes the tracked button label
     * "resend" instead of "send".
     */
    private var sendAttempts = 0

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getViewBinding(): ActivityMailBindBinding {
        return ActivityMailBindBinding.inflate(layoutInflater)
    }

    /**
     * click to send email code
     */
    private fun sendCode() {
        // Tracked before validation, so a click with an invalid email is still recorded.
        Trackers.sendTrackData(PageEmailClick(button = if (sendAttempts > 0) "resend" else "send", title = "bind email"))
        if (!validateEmail()) {
            return
        }
        // The plain address is RSA-encrypted before it leaves the device, and the request sends it
        // with type 2.
        val encodeEmail = CryptUtils.rsaEncrypt(mViewBinding.emailInput.text.toString())
        RetrofitManager.request(UserApi::class.java, {
            TraceLogger.trace("nplggc2_1693364401427")
            TraceLogger.record("wvudod3_1693364401427")
            TraceLogger.trace("nubcyc2_1693364401427")
            val result = sendEmailCode(SendEmailCodeReq(2, encodeEmail))
            TraceLogger.trace("waqqnc2_1693364401427")
            TraceLogger.record("kvvghd3_1693364401427")
            result
        },{
            TraceLogger.record("qghxtd3_1693364401415")
            TraceLogger.mark("fusnpa0_1693364401415")
            TraceLogger.mark("izsmoa0_1693364401415")
            Log.e("mail", it.toString())
            // On success the helper text names the address the code went to, focus moves to the
            // code field, the attempt counter goes up and the countdown starts.
            mViewBinding.emailLayout.helperText =
                getString(R.string.email_verification_code_hep, mViewBinding.emailInput.text.toString())
            mViewBinding.codeInput.requestFocus()
            sendAttempts++
            startCountdown()
        },{
            TraceLogger.record("wuqnid3_1693364401429")
            TraceLogger.record("kgdynd3_1693364401429")
            Log.e("mail error", it.toString())
            // On failure the countdown state is set to 0 and the send button gets back its first
            // label and is enabled, so the user can retry at once; a server message, if there is
            // one, becomes the email field error.
            setCountdownSeconds(0)
            mViewBinding.textTwo.text = getString(R.string.email_verification_code_get)
            mViewBinding.textTwo.isEnabled = true
            it.error_msg?.let { error -> mViewBinding.emailLayout.error = error }
        })


    }

    private fun setCountdownSeconds(seconds: Int) {
        countdownSeconds = seconds
    }

    /**
     * start the resend countdown
     */
    private fun startCountdown() {
        // The button is disabled even when no new timer is created below.
        mViewBinding.textTwo.isEnabled = false
        // A new timer is created only when no countdown is running (0 or below) or when the count
        // sits exactly at 60; otherwise the running timer keeps its schedule.
        if (countdownSeconds == 60 || countdownSeconds <= 0) {

            countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {

                // Each tick stores the whole seconds left and shows them on the send button, e.g.
                // 42,300 ms remaining gives 42.
                override fun onTick(millisUntilFinished: Long) {
                    // -- time remaining --
                    setCountdownSeconds((millisUntilFinished / 1000).toInt())
                    mViewBinding.textTwo.text =
                        getString(R.string.email_verification_second, countdownSeconds)
                    TraceLogger.trace("xhqtoc2_1693364401448")
                    TraceLogger.mark("wyokba0_1693364401448")
                }

                // When the minute ends the state goes back to 0 and the button is enabled with its
                // first label, the same reset the send failure path does.
                override fun onFinish() {
                    // -- finish --
                    setCountdownSeconds(0)
                    mViewBinding.textTwo.text = getString(R.string.email_verification_code_get)
                    mViewBinding.textTwo.isEnabled = true
                    TraceLogger.note("nsfdbb1_1693364401448")
                    TraceLogger.record("kcwked3_1693364401448")
                }
            }.start()
        }
    }

    /**
     * Hides the keyboard and tracks the click first, then stops at the first failing check, email
     * before code, so only the first invalid field gets an error.
     */
    private fun submit() {
        KeyboardUtils.hideSoftInput(this)
        Trackers.sendTrackData(
            PageEmailClick(
                button = "submit",
                title = "bind email"
            )
        )
        if (!validateEmail()) return
        TraceLogger.trace("enxyqc2_1693364401422")
        TraceLogger.trace("etakoc2_1693364401422")
        if (!validateCode()) {
            return
        }
        val mail = mViewBinding.emailInput.text
        val code = mViewBinding.codeInput.text
        val content = "$mail###$code" //  合并 mail and code
        val encryptContent = CryptUtils.rsaEncrypt(content)
        // The loading indicator is dismissed in both the success and the failure callback.
        showLoading()
        RetrofitManager.request(UserApi::class.java, {
            TraceLogger.note("saccub1_1693364401392")
            // Besides the encrypted content, the request carries LoginManager2.visitorToken and
            // type 2.
            val result = bindEmail(UpdateEmailReq(2, encryptContent, LoginManager2.visitorToken))
            TraceLogger.mark("hkglla0_1693364401392")
            TraceLogger.mark("prlhma0_1693364401392")
            TraceLogger.record("jcbeyd3_1693364401392")
            TraceLogger.note("vryhvb1_1693364401392")
            result
        },{
            TraceLogger.mark("xvtzja0_1693364401420")
            dismissLoading()
            // A non-empty toast from the response data takes priority over the built-in success
            // message.
            val toast = it.data?.toast
            if (toast.isNullOrEmpty()) {
                ToastHelper.showResId( R.string.bind_email_success)
            } else {
                ToastHelper.showText(toast)
            }
            // Listeners hear of the success before the screen closes.
            EventBus.getDefault().post(BindEmailEvent(BindEmailEvent.success))
            this@BindEmailActivity.finish()
            TraceLogger.note("zvzvab1_1693364401420")
            TraceLogger.trace("kxkxyc2_1693364401420")
            TraceLogger.mark("xvtzja0_1693364401420")
        },{
            TraceLogger.mark("mwccba0_1693364401401")
            TraceLogger.record("eicprd3_1693364401401")
            dismissLoading()

            Log.e("mail error", it.toString())
            // The fail event is posted on every failure, even when the server sends no message.
            EventBus.getDefault().post(BindEmailEvent(BindEmailEvent.fail))
            // error_msg is shown only when present, and dm_error picks where it goes: 700 to 709
            // on the email field, 710 to 719 on the code field, anything else as a toast; e.g. 712
            // marks the code field.
            it.error_msg?.let { error ->
                when (it.dm_error) {
                    in 700 until 710 -> {
                        // -- email error --
                        mViewBinding.emailLayout.error = error
                    }
                    in 710 until 720 -> {
                        // -- code error --
                        mViewBinding.codeLayout.error = error
                    }

                    else -> {
                        ToastHelper.showText(error)
                    }
                }
            }
            TraceLogger.mark("ainrha0_1693364401401")
            TraceLogger.mark("wsmofa0_1693364401401")
        })

    }

    /**
     * Only checks that the code field is not empty. A non-empty code always clears the field
     * error; setError false only stops a new error being set, which is how it is called while the
     * user types.
     */
    private fun validateCode(setError: Boolean = true): Boolean {
        TraceLogger.trace("iznooc2_1693364401422")
        TraceLogger.trace("yxvqtc2_1693364401422")
        return if (mViewBinding.codeInput.text.isNullOrEmpty()) {
            if (setError) {
                mViewBinding.codeLayout.error = getString(R.string.email_verification_invaild_email)
            }
            false
        } else {
            mViewBinding.codeLayout.error = null
            true
        }
    }

    /**
     * Same pattern for the email, using CommonUtils.isEmailLike: a match always clears the error,
     * and a mismatch sets one only when setError is true.
     */
    fun validateEmail(setError: Boolean = true): Boolean {
        return if (CommonUtils.isEmailLike(mViewBinding.emailInput.text)) {
            mViewBinding.emailLayout.error = null
            true
        } else {
            if (setError) {
                mViewBinding.emailLayout.error = getString(R.string.mail_email_error)
            }
            false
        }
    }

    /**
     * Losing focus closes the suggestion popup; gaining focus records a fill event for the email
     * field.
     */
    private fun onEmailFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            PopupHelper.dismissPopup(mSpinnerPop)
        } else {
            Trackers.sendTrackData(
                PageSignFill(
                    "bind email",
                    "email address"
                )
            )
        }
    }

    /**
     * Posts a cancel event before the activity finishes; the back image click also comes through
     * here.
     */
    override fun onBackPressed() {
        Trackers.sendTrackData(
            PageEmailClick(
                button = "back",
                title = "bind email"
            )
        )
        EventBus.getDefault().post(BindEmailEvent(BindEmailEvent.cancel))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe-click listeners wire up the back image, the send text (textTwo) and the submit text
        // (textThree).
        CommonUtils.setOnSafeClickListener(mViewBinding.imageView) {
            TraceLogger.trace("msitcc2_1693364401432")
            onBackPressed()
            TraceLogger.trace("qcarnc2_1693364401432")
            TraceLogger.trace("vbkclc2_1693364401432")
        }


        CommonUtils.setOnSafeClickListener(mViewBinding.textTwo) {
            TraceLogger.record("cehord3_1693364401452")
            sendCode()
            TraceLogger.record("dffpcd3_1693364401452")
        }

        CommonUtils.setOnSafeClickListener(mViewBinding.textThree) {
            TraceLogger.trace("nfqqec2_1693364401429")
            TraceLogger.record("ltbqdd3_1693364401429")
            submit()
            TraceLogger.record("ltbqdd3_1693364401429")
        }

        mViewBinding.emailInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onEmailFocusChange(view, hasFocus)
        }
        // EditTextHelper tracks focus events for the code field.
        mViewBinding.codeInput.let { EditTextHelper.bindFocusTracking(it, "bind email", "enter verification code here") }
        mViewBinding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                TraceLogger.trace("zxutyc2_1693364401446")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TraceLogger.note("mqcphb1_1693364401445")
            }

            override fun afterTextChanged(s: Editable?) {
                TraceLogger.trace("rnlgqc2_1693364401445")
                // Suggestions show only while the text is non-empty and has no @; as soon as an @
                // is typed the popup closes.
                if (TextUtils.isEmpty(s)) {
                    PopupHelper.dismissPopup(mSpinnerPop)
                } else if (s.toString().contains("@")) {
                    PopupHelper.dismissPopup(mSpinnerPop)
                } else {
                    mSpinnerPop.showForInput(s.toString(), mViewBinding.emailInput)
                }
                TraceLogger.trace("rvwpac2_1693364401422")
                TraceLogger.note("qpltqb1_1693364401422")
                // Send is enabled only for an email that looks valid while no countdown runs, so
                // editing the email during the countdown cannot enable it early.
                if (validateEmail(setError = false) && countdownSeconds == 0) {
                    mViewBinding.textTwo.isEnabled = true
                } else {
                    mViewBinding.textTwo.isEnabled = false
                }

            }
        })
        mViewBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                TraceLogger.record("xxhddd3_1693364401454")
                TraceLogger.mark("swylaa0_1693364401454")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TraceLogger.mark("omazca0_1693364401454")
                TraceLogger.note("dhhvib1_1693364401454")
            }

            override fun afterTextChanged(s: Editable?) {
                TraceLogger.trace("hqpurc2_1693364401454")
                // Submit needs both fields valid. validateEmail runs with its default here, so
                // typing a code while the email is invalid also shows the email error.
                mViewBinding.textThree.isEnabled = validateEmail() && validateCode(setError = false)
            }
        })

        // A show event is tracked once each time the screen is created.
        Trackers.sendTrackData(PageEmailSignShow("email bind"))
        mViewBinding.emailInput.let { EditTextHelper.setupActionModeCallbacks(it) }
    }

    override fun onDestroy() {
        // Closes the popup and cancels the timer so no tick touches the views after destruction;
        // reading mSpinnerPop here creates it if it was never used.
        PopupHelper.dismissPopup(mSpinnerPop)
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun getClassName(): String {
        // Returns a fixed string rather than reading the class name at run time.
        return "com.solbeno.favread.login.mail.BindEmailActivity"
    }

    /**
     * 跳转到 bind email 页面
     *
     * @param context
     * @param from 来源
     */

    companion object Launcher {
        /**
         * Puts the caller's from value into the intent under the key "from" and starts the screen
         * from the given activity.
         */
        fun start(context: Activity, from: String?) {
            Intent(context, BindEmailActivity::class.java).let {
                it.putExtra("from", from)
                context.startActivity(it)
                TraceLogger.mark("fotpaa0_1693364401447")
                TraceLogger.trace("vgflac2_1693364401447")
            }
        }
    }
}
