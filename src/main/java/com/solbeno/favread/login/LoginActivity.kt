/*
 * Offers Google, Facebook and email sign-in and hands the Google and Facebook tokens to
 * LoginController.userLogin, which answers through the LoginListener methods. Google and Facebook
 * both return through onActivityResult. The Google result is unpacked there, while the Facebook
 * one is passed to callbackManager so that the registered FacebookCallback calls userLogin. The
 * loading indicator shown when a result arrives is dismissed either on a local failure or in
 * onLoginSuccess and onLoginFailed. The listener and the Facebook callback are registered in
 * onCreate and removed in onDestroy.
 */
package com.solbeno.favread.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleRegistry
import app.eldalix.EldaLix
import app.login.LoginInfo
import app.login2.LoginListener
import app.util2.ToastHelper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.gg.isolate.GoogleAuthImpl
import com.solbeno.favread.base.BaseActivity
import com.solbeno.favread.databinding.ActivityLoginNewBinding
import com.solbeno.favread.login.mail.EmailLoginActivity
import com.solbeno.favread.router.RouterController
import com.wellara.bellemex.traces.ClickGlobalListener

/**
 * 登录页：Google、Facebook 和邮箱登录。A successful user login (state 4) closes the page and, when
 * the page was opened on the way to another link (redirectUrl or refer), routes to that link.
 */
class LoginActivity : BaseActivity<ActivityLoginNewBinding>(), LoginListener {

    /**
     * These are read from the intent in onCreate and each may be null; after a user login,
     * redirectUrl is routed to ahead of refer.
     */
    private var source: String? = null
    private var redirectUrl: String? = null
    private var refer: String? = null

    /**
     * Facebook results reach the FacebookCallback only through this manager, which is why
     * onActivityResult forwards to it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun getViewBinding(): ActivityLoginNewBinding {
        return ActivityLoginNewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra("source")
        redirectUrl = intent.getStringExtra("redirectUrl")
        refer = intent.getStringExtra("refer")

        ClickGlobalListener.attachClickListener(mViewBinding.imageFour, this)
        ClickGlobalListener.attachClickListener(mViewBinding.imageView, this)
        ClickGlobalListener.attachClickListener(mViewBinding.imageTwo, this)
        ClickGlobalListener.attachClickListener(mViewBinding.imageThree, this)

        // The cast throws if the activity's lifecycle is not a LifecycleRegistry.
        GoogleAuthImpl.initSignInClient(this, GOOGLE_WEB_CLIENT_ID, lifecycle as LifecycleRegistry)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                EldaLix.infoWithTag(TAG, "Login Facebook success")
                // Loading is left showing here; it is dismissed when LoginController reports back
                // through onLoginSuccess or onLoginFailed.
                LoginController.userLogin(result.accessToken.token, "facebook", from, source)
            }

            override fun onCancel() {
                // Cancel and error end the Facebook flow without any listener callback, so they
                // must dismiss the loading shown in onActivityResult themselves.
                dismissLoading()
                ToastHelper.showText("Login Canceled")
            }

            override fun onError(error: FacebookException) {
                dismissLoading()
                ToastHelper.showText("Login failed: ${error.message}")
                EldaLix.errorWithTag(TAG, "Login Facebook error [msg:${error.message}]")
            }
        })
        LoginController.addListenerSilently(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().unregisterCallback(callbackManager)
        LoginController.removeListener(this)
    }

    override fun onClick(v: View, id: Int) {
        when (v) {
            mViewBinding.imageFour -> finish()
            mViewBinding.imageView -> GoogleAuthImpl.signIn(this, REQUEST_CODE_GOOGLE_SIGNIN)
            mViewBinding.imageTwo -> {
                // Any current Facebook session is logged out first, so each tap starts a new
                // login.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
            }
            // Passes from and redirectUrl on to the email login page.
            mViewBinding.imageThree -> EmailLoginActivity.start(this, from, redirectUrl, REQUEST_CODE_EMAIL_LOGIN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_GOOGLE_SIGNIN -> {
                // Every branch below either reaches userLogin, whose listener callbacks dismiss
                // this loading, or dismisses it itself.
                showLoading()
                GoogleAuthImpl.handleSignInResult(data, { account ->
                    val idToken = account?.getIdToken()
                    // A null account and an account without an ID token both count as a failure.
                    if (idToken != null) {
                        LoginController.userLogin(idToken, "google", from, source)
                    } else {
                        dismissLoading()
                        ToastHelper.showText("Login failed: google auth return empty info")
                    }
                }, { code, msg ->
                    dismissLoading()
                    ToastHelper.showText("Login failed: $msg")
                    EldaLix.errorWithTag(TAG, "Google login failed, code=$code")
                })
            }
            // Facebook login results come back under this request code.
            64206 -> {
                showLoading()
                callbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onLoginSuccess(code: Int, smorFlag: Boolean, loginInfo: LoginInfo) {
        dismissLoading()
        // Only code 4 routes and closes the page; any other success code just clears the loading
        // and keeps the page open. With redirectUrl null and refer set, the refer link is routed
        // to; with both null, the page only finishes.
        if (code == 4) {
            (redirectUrl ?: refer)?.let { RouterController.routeUriString(this, it) }
            finish()
        }
    }

    override fun onLoginFailed(errorCode: Int?, errorMsg: String?, platform: String?) {
        // Nothing else happens here; the page stays open.
        dismissLoading()
    }

    companion object {
        private const val TAG = "LoginActivity"
        /**
         * onActivityResult matches on these request codes to tell the Google result apart from the
         * others.
         */
        private const val REQUEST_CODE_GOOGLE_SIGNIN = 100
        private const val REQUEST_CODE_EMAIL_LOGIN = 101
        private const val GOOGLE_WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"

        fun start(
            context: Context,
            from: String,
            source: String? = null,
            redirectUrl: String? = null,
            refer: String? = null
        ) {
            val intent = Intent(context, LoginActivity::class.java)
            // Null values are written too, and getStringExtra then returns null for them in
            // onCreate.
            intent.putExtra("from", from)
            intent.putExtra("source", source)
            intent.putExtra("redirectUrl", redirectUrl)
            intent.putExtra("refer", refer)
            context.startActivity(intent)
        }
    }
}
