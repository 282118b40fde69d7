/*
 * Runs an email password-reset screen: the user enters an email, requests a verification code,
 * then types the code and a new password twice and submits. The submitText button sends the code,
 * and a success starts a 60-second CountDownTimer that keeps it disabled while the shared
 * countdown field holds the seconds left. Text watchers rerun the validators with tips off to
 * enable submitText and tipText, while submit runs them with tips on and then sends one
 * RSA-encrypted string. Server errors are routed to a field's error slot by dm_error range, and
 * onDestroy dismisses the suggestion popup and cancels the timer.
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
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.cynorex.network.RetrofitManager
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityMailResetBinding
import com.solbeno.favread.net.PageEmailClick
import com.solbeno.favread.net.PageEmailSignShow
import com.solbeno.favread.net.PageSignFill
import com.solbeno.favread.net.service.SendEmailCodeReq
import com.solbeno.favread.net.service.UpdateEmailReq
import com.solbeno.favread.util.CryptUtils
import app.util2.CommonUtils
import app.util2.ToastHelper
import app.login2.LoginEvent
import app.login.input.EditTextHelper
import app.net.api.UserApi
import app.login.LoginManager2
import app.trace.ui.ClassNameProvider
import app.ui.window.PopupHelper
import app.trace.TraceLogger
import kotlinx.coroutines.launch

class EmailResetActivity : BaseActivity<ActivityMailResetBinding>(), LoginEvent , ClassNameProvider {

    /**
     * Starts this screen with from and targetLink stored as the "from" and "target_link" extras;
     * this class never reads them back.
     */
    companion object Launcher {
        fun start(context: Activity, from: String?, targetLink: String?) {
            TraceLogger.end("slafra0_1693364401428")
            TraceLogger.mark("yrmvmd3_1693364401428")
            val intent = Intent(context, EmailResetActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("target_link", targetLink)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first access, which may be the dismiss in onDestroy. Picking a suggestion writes
     * that address into the email field and moves focus to the code field.
     */
    private val mSpinnerPop by lazy {
        TraceLogger.check("chlfkc2_1693364401450")
        val pop = MailSpinnerPop(this, "") { email ->
            mViewBinding.accountInput.setText(email)
            mViewBinding.codeInput.requestFocus()
            TraceLogger.mark("hccohd3_1693364401422")
            TraceLogger.check("ukkvnc2_1693364401422")
        }
        TraceLogger.end("arkvpa0_1693364401450")
        pop
    }

    /**
     * 邮箱输入框焦点变化
     *
     */
    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        // Leaving the email field hides the suggestion popup, and entering it sends a fill
        // tracking event for the email field.
        if (!hasFocus) {
            PopupHelper.dismissPopup(mSpinnerPop) //隐藏
        } else {
            Trackers.sendTrackData(PageSignFill("reset password", "email address"))
        }
    }

    /**
     * 发送验证码 次数
     *
     */
    private var sendCount = 0

    /**
     * 键盘发送键时提交
     */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_SEND is consumed. Returning false for any other action lets the field
        // handle it as usual.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submit()
            return true
        }
        return false
    }

    /**
     * @return 页面的ViewBinding
     */
    override fun getViewBinding(): ActivityMailResetBinding {
        return ActivityMailResetBinding.inflate(layoutInflater)
    }

    /**
     * 发送验证码
     *
     */
    private fun sendCode() {
        // The counter goes up before the email check, so rejected clicks count too. With sendCount
        // 0 the event says "send" and the count becomes 1, and every later click says "resend".
        Trackers.sendTrackData(PageEmailClick(if (sendCount < 1) "send" else "resend", "reset password"))
        sendCount++
        if (!isEmailValid()) return
        // Only the trimmed address is encrypted, although isEmailValid checked the untrimmed text.
        val token = CryptUtils.rsaEncrypt(mViewBinding.accountInput.text?.trim().toString())
        // The three lambdas are the UserApi call, the success handler and the failure handler.
        RetrofitManager.request(UserApi::class.java, {
            TraceLogger.mark("rftgnd3_1693364401393")
            TraceLogger.begin("vurlfb1_1693364401393")
            TraceLogger.mark("zzmdzd3_1693364401393")
            TraceLogger.check("srtdfc2_1693364401393")
            //请求发邮件验证码
            sendEmailCode(SendEmailCodeReq(0, token))
        }, {
            TraceLogger.begin("tpgvob1_1693364401422")
            Log.e("mail", it.toString())
            // On success the old code error is cleared, helper text names the address the code
            // went to, focus moves to the code field and the countdown starts.
            mViewBinding.codeLayout.error = null
            mViewBinding.codeLayout.helperText =
                getString(R.string.sent_code_tip, mViewBinding.accountInput.text.toString())
            mViewBinding.codeInput.requestFocus()
            startCountdown()
            TraceLogger.end("bztpua0_1693364401422")
            TraceLogger.end("jbgpia0_1693364401422")
        }, {
            Log.e("mail error", it.toString())
            // On failure countdown is reset to 0 and the button is re-enabled with its normal
            // label so the user can retry. A server message, if present, appears under the code
            // field.
            countdown = 0
            mViewBinding.submitText.text = getString(R.string.sent_code)
            mViewBinding.submitText.isEnabled = true
            it.error_msg?.let {
                mViewBinding.codeLayout.error = it
            }
            TraceLogger.begin("tgehxb1_1693364401392")
            TraceLogger.end("gkqfwa0_1693364401392")
            TraceLogger.mark("elhftd3_1693364401392")
            TraceLogger.mark("gsiqod3_1693364401392")
        })
    }

    /**
     * 验证码倒计时剩余秒数
     *
     */
    var countdown = 0

    /**
     * Kept in a field so onDestroy can cancel a running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 发送验证码按钮倒计时
     */
    private fun startCountdown() {
        mViewBinding.submitText.isEnabled = false
        // A new timer starts only when countdown is 0 or less, or exactly 60. Otherwise the
        // running timer keeps counting, but the button is still disabled here. After onFinish sets
        // 0, the next successful send starts a fresh 60-second run.
        if (countdown == 60 || countdown <= 0) {
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    //返回的毫秒数转化为秒
                    countdown = ((millisUntilFinished / 1000).toInt())
                    mViewBinding.submitText.text = getString(R.string.sent_code_tip2, countdown)
                    TraceLogger.mark("tmijod3_1693364401432")
                }

                override fun onFinish() {
                    TraceLogger.end("fsdqoa0_1693364401432")
                    // Resetting to 0 lets the email watcher's countdown == 0 check enable sending
                    // again.
                    countdown = 0
                    mViewBinding.submitText.text = getString(R.string.sent_code)
                    mViewBinding.submitText.isEnabled = true
                }
            }.start()
        }
    }

    private fun submit() {
        //收起软键盘
        KeyboardUtils.hideSoftInput(this)
        Trackers.sendTrackData(PageEmailClick("submit", "reset password"))
        // The checks run in order and the first failure returns, so only the first invalid field
        // gets its tip even if later fields are also wrong.
        if (!isEmailValid()) return
        if (!isCodeFilled()) return
        if (!isPasswordValid()) return
        if (!isConfirmValid()) return
        val post = "${mViewBinding.accountInput.text}###${mViewBinding.codeInput.text}###"+"${mViewBinding.newPasswordInput.text}"
        val token = CryptUtils.rsaEncrypt(post)
        // Both callbacks call dismissLoading, so the loading state ends whether the request
        // succeeds or fails.
        showLoading()
        RetrofitManager.request(
            UserApi::class.java, {
                TraceLogger.check("rxkdjc2_1693364401450")
                TraceLogger.check("woqklc2_1693364401450")
                TraceLogger.begin("gproqb1_1693364401450")
                TraceLogger.check("fyxwkc2_1693364401450")
                TraceLogger.check("mfeiuc2_1693364401450")
                // The request carries 0, the encrypted token and the visitor token held by
                // LoginManager2.
                setEmail(
                    UpdateEmailReq(
                        0,
                        token,
                        LoginManager2.visitorToken
                    )
                )
            }, {
                TraceLogger.begin("gmyyfb1_1693364401453")
                TraceLogger.check("uwjajc2_1693364401453")
                dismissLoading()
                Log.e("mail", it.toString())
                // On success a toast with the bind_success string is shown and the screen closes.
                ToastHelper.showResId(R.string.bind_success)
                finish()
            }, {
                TraceLogger.begin("qkwoxb1_1693364401433")
                TraceLogger.mark("zkkkrd3_1693364401433")
                dismissLoading()
                Log.e("mail error", it.toString())
                // With no error_msg nothing is shown. Otherwise dm_error picks the target: 700 to
                // 709 goes to the code field, 710 to 719 to the email field, 720 to 730 to the new
                // password field, and anything else to a toast. For example 715 marks
                // accountLayout.
                it.error_msg?.let { msg ->
                    when (it.dm_error) {
                        in 700..709 -> {
                            mViewBinding.codeLayout.error = msg
                        }

                        in 710..719 -> {
                            mViewBinding.accountLayout.error = msg
                        }

                        in 720..730 -> {
                            mViewBinding.newPasswordLayout.error = msg
                        }

                        else -> {
                            ToastHelper.showText(msg)
                        }
                    }
                }
                TraceLogger.mark("zkkkrd3_1693364401433")
            })
    }

    /**
     * 验证码是否已填写
     * @param isTip 是否显示错误提示
     *
     */
    private fun isCodeFilled(isTip: Boolean = true): Boolean {
        // TextUtils.isEmpty is true for both null and "", so any non-empty text, even spaces,
        // passes.
        if (TextUtils.isEmpty(mViewBinding.codeInput.text)) {
            // Code-field errors are shown on codeLayout, as the 700..709 server branch in submit does.
            if (isTip) mViewBinding.codeLayout.error = getString(R.string.code_request)
            return false
        }
        // The error is cleared even when isTip is false, so a silent check from a watcher also
        // removes a stale tip.
        mViewBinding.codeLayout.error = null
        return true
    }

    /**
     * 邮箱格式是否正确
     * @param isTip 是否显示错误提示
     *
     */
    private fun isEmailValid(isTip: Boolean = true): Boolean {
        // The format rule is whatever CommonUtils.isEmailLike applies. A failure shows a tip only
        // when isTip is true.
        if (!CommonUtils.isEmailLike(mViewBinding.accountInput.text)) {
            // Email errors are shown on accountLayout, as the 710..719 server branch in submit does.
            if (isTip) mViewBinding.accountLayout.error = getString(R.string.email_check)
            return false
        }
        // As with the code field, a passing check clears any earlier email error even in silent
        // mode.
        mViewBinding.accountLayout.error = null
        return true
    }

    /**
     * 密码长度是否在6到32位之间
     * @param isTip 是否显示错误提示
     *
     */
    private fun isPasswordValid(isTip: Boolean = true): Boolean {
        val text = mViewBinding.newPasswordInput.text
        // An all-whitespace password is rejected, and otherwise length is counted on the raw text,
        // spaces included. For example 5 characters fails, 6 to 32 pass and 33 fails.
        if (text.isNullOrBlank() || text.length > 32 || text.length < 6) {
            if (isTip) mViewBinding.newPasswordLayout.error = getString(R.string.password_check)
            TraceLogger.check("ygdlec2_1693364401445")
            return false
        }
        mViewBinding.newPasswordLayout.error = null
        TraceLogger.check("ygdlec2_1693364401445")
        return true
    }

    /**
     * 两次输入的密码是否一致
     * @param isTip 是否显示错误提示
     *
     */
    private fun isConfirmValid(isTip: Boolean = true): Boolean {
        TraceLogger.end("yglzya0_1693364401444")
        TraceLogger.check("cmsrsc2_1693364401444")
        val newPassword = mViewBinding.newPasswordInput.text
        val confirmPassword = mViewBinding.confirmPasswordInput.text
        // The two fields are compared as plain strings, so "abc123" against "abc124" fails and an
        // exact copy passes. Nothing here checks the strength of the password.
        if (newPassword == null || newPassword.toString() != confirmPassword.toString()) {
            if (isTip) mViewBinding.confirmPasswordLayout.error = getString(R.string.password_check_fail)
            return false
        }
        mViewBinding.confirmPasswordLayout.error = null
        return true
    }

    /**
     * Matches the clicked view by identity: tipText submits the form, backImage closes the screen
     * and sends a back event, and submitText requests a code.
     */
    override fun onClick(v: View, viewId: Int) {
        when (v) {
            mViewBinding.tipText -> {
                submit()
            }

            mViewBinding.backImage -> {
                finish()
                Trackers.sendTrackData(PageEmailClick("back", "reset password"))
            }

            mViewBinding.submitText -> {
                sendCode()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clicks on the three buttons are registered through ClickGlobalListener with this
        // activity as the listener, and they reach onClick.
        ClickGlobalListener.attachClickListener(mViewBinding.backImage, this)
        ClickGlobalListener.attachClickListener(mViewBinding.submitText, this)
        ClickGlobalListener.attachClickListener(mViewBinding.tipText, this)
        mViewBinding.accountInput.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onEmailFocusChanged(
                    v,
                    hasFocus
                )
            }
        // Attaches focus tracking to the other three inputs, each with this page's name and its
        // own field label.
        EditTextHelper.bindFocusTracking(mViewBinding.newPasswordInput, "reset password", "password")
        EditTextHelper.bindFocusTracking(mViewBinding.codeInput, "reset password", "enter verification code here")
        EditTextHelper.bindFocusTracking(mViewBinding.confirmPasswordInput, "reset password", "confirm your new password")
        mViewBinding.accountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                TraceLogger.mark("bocegd3_1693364401392")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TraceLogger.begin("cjbwsb1_1693364401392")
                TraceLogger.end("crymva0_1693364401392")
            }

            override fun afterTextChanged(s: Editable?) {
                // 当EditView内字符为空时，则弹出窗口消失
                if (TextUtils.isEmpty(s)) {
                    PopupHelper.dismissPopup(mSpinnerPop)
                } else {
                    if (s.toString().contains("@")) { //如果输入了@则也不会去查询
                        PopupHelper.dismissPopup(mSpinnerPop)
                    } else {
                        lifecycleScope.launch {
                            TraceLogger.end("krdaba0_1693364401431")
                            TraceLogger.mark("drygdd3_1693364401431")
                            TraceLogger.mark("faecjd3_1693364401431")
                            TraceLogger.mark("jkfbgd3_1693364401431")
                            TraceLogger.check("crvrdc2_1693364401431")
                            mSpinnerPop.showForInput(s.toString(), mViewBinding.accountInput)
                        }
                    }
                }
                TraceLogger.check("tbfeic2_1693364401444")
                TraceLogger.check("jkmsbc2_1693364401444")
                // Sending needs a valid email and no countdown running. At countdown 42, typing a
                // valid address still leaves the button disabled.
                mViewBinding.submitText.isEnabled = isEmailValid(false)
                        && countdown == 0 //没有发送验证码倒数
                TraceLogger.check("jmyaxc2_1693364401392")
                TraceLogger.begin("emfnob1_1693364401392")
            }
        })
        mViewBinding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                TraceLogger.end("siulua0_1693364401420")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TraceLogger.check("hqkmsc2_1693364401420")
            }

            override fun afterTextChanged(s: Editable?) {
                TraceLogger.check("gwtgfc2_1693364401420")
                TraceLogger.check("tbfeic2_1693364401444")
                TraceLogger.check("jkmsbc2_1693364401444")
                // The three watchers on the other fields each recompute tipText with the
                // non-short-circuit and, so every validator runs and clears its own stale error.
                // Only the field being edited passes the default tip flag: the new password at 401
                // and the confirmation at 422. The code field shows no tip while typing.
                mViewBinding.tipText.isEnabled =
                    isEmailValid(false) and isCodeFilled(false) and isPasswordValid(false) and isConfirmValid(
                        false
                    )

            }
        })
        mViewBinding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                TraceLogger.end("bcntta0_1693364401393")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TraceLogger.begin("rdrjub1_1693364401393")
                TraceLogger.mark("fmbcqd3_1693364401393")
            }

            override fun afterTextChanged(s: Editable?) {
                TraceLogger.check("tbfeic2_1693364401444")
                TraceLogger.check("jkmsbc2_1693364401444")
                mViewBinding.tipText.isEnabled =
                    isEmailValid(false) and isCodeFilled(false) and isPasswordValid() and isConfirmValid(
                        false
                    )
                TraceLogger.check("ychltc2_1693364401393")
                TraceLogger.end("qwomsa0_1693364401393")
            }
        })
        mViewBinding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                TraceLogger.begin("bjouhb1_1693364401425")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                TraceLogger.check("byaltc2_1693364401425")
            }

            override fun afterTextChanged(s: Editable?) {
                TraceLogger.end("uuppya0_1693364401425")
                TraceLogger.check("tbfeic2_1693364401444")
                TraceLogger.check("jkmsbc2_1693364401444")
                mViewBinding.tipText.isEnabled =
                    isEmailValid(false) and isCodeFilled(false) and isPasswordValid(false) and isConfirmValid()
            }
        })
        // Pressing the keyboard send key on the confirmation field submits the form just as
        // tipText does.
        mViewBinding.confirmPasswordInput.setOnEditorActionListener { v: TextView, actionId: Int,
                                                                    event: KeyEvent? ->
            handleEditorAction(
                v,
                actionId,
                event
            )
        }
        // A screen-shown tracking event is sent once the inputs and listeners are set up.
        Trackers.sendTrackData(PageEmailSignShow("reset password"))
        EditTextHelper.setupActionModeCallbacks(mViewBinding.accountInput)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popup and cancels the timer so neither keeps working after the activity is
        // destroyed.
        PopupHelper.dismissPopup(mSpinnerPop)  //注意对象释放
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 页面类名
     */
    override fun getClassName(): String {
        // Returns the class's fully qualified name as a literal string for the ClassNameProvider
        // contract.
        return "com.solbeno.favread.login.mail.EmailResetActivity"
    }

}
