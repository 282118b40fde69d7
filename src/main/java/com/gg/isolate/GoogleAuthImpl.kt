/*
 * Implements AccountHolder with Google Sign-In. initSignInClient must run first: it builds the
 * client for an activity and starts watching the given lifecycle. signIn checks Play services,
 * signs out any account left signed in, then starts the sign-in intent under the caller's request
 * code. The caller later passes the result intent to handleSignInResult, which turns it into an
 * AccountSnapshot or an error code and status text.
 */
package com.gg.isolate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.trace.TraceLogger
import app.ui.window.DialogHelper
import app.account.AccountHolder
import app.account.AccountSnapshot
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

/**
 * The Activity-bound client is held by a singleton; it is dropped on ON_DESTROY of the registry
 * most recently passed to initSignInClient.
 */
@SuppressLint("StaticFieldLeak")
object GoogleAuthImpl : AccountHolder, LifecycleEventObserver {

    /**
     * Null before initSignInClient and after ON_DESTROY of clientLifecycle; while it is null,
     * signIn silently launches nothing.
     */
    private var signInClient: GoogleSignInClient? = null

    /**
     * Compared by identity in onStateChanged, so destroying an older registry does not clear a
     * client built for a newer one.
     */
    private var clientLifecycle: Lifecycle? = null

    /**
     * Each call replaces both fields. Earlier registries keep this observer attached, but their
     * ON_DESTROY is then ignored.
     */
    override fun initSignInClient(context: Activity, idToken: String, lc: LifecycleRegistry) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().requestProfile().requestIdToken(idToken).build()
        signInClient = GoogleSignIn.getClient(context, options)
        clientLifecycle = lc
        lc.addObserver(this)
    }

    /**
     * Returns a ConnectionResult code; SUCCESS means services are usable.
     */
    override fun checkPlayServices(context: Context): Int {
        val googleAPI = GoogleApiAvailability.getInstance()
        return googleAPI.isGooglePlayServicesAvailable(context)
    }

    override fun getErrorMessage(errorCode: Int): String {
        return GoogleApiAvailability.getInstance().getErrorString(errorCode)
    }

    /**
     * makeGooglePlayServicesAvailable is called before choosing between a resolution dialog and a
     * toast. The value 200 is passed as the request code for the dialog's result.
     */
    private fun showPlayServicesError(context: Activity, errorCode: Int) {
        val googleAPI = GoogleApiAvailability.getInstance()
        googleAPI.makeGooglePlayServicesAvailable(context)
        if (googleAPI.isUserResolvableError(errorCode)) {
            val dialog = googleAPI.getErrorDialog(context, errorCode, 200)
            // getErrorDialog may return null, in which case nothing is shown.
            dialog?.let {
                DialogHelper.showSafely(it)
            }
        } else {
            val errorMessage = googleAPI.getErrorString(errorCode)
            Toast.makeText(context, "Google Service Error: $errorMessage", Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun signIn(context: Activity, requestCode: Int) {
        val playServicesStatus =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        if (playServicesStatus == ConnectionResult.SUCCESS) {
            val alreadySignIn = GoogleSignIn.getLastSignedInAccount(context)
            if (alreadySignIn != null) {
                // The listener is tied to the activity, so it is removed if the activity stops
                // before sign-out finishes.
                signInClient?.signOut()?.addOnCompleteListener(context) {
                    onSignOutComplete(context, requestCode, it)
                }
            } else {
                startSignInIntent(context, requestCode)
            }
        } else {
            showPlayServicesError(context, playServicesStatus)
        }
    }

    override fun handleSignInResult(
        signUpData: Intent?,
        success: (AccountSnapshot?) -> Unit,
        failed: (errorCode: Int, resolved: String) -> Unit
    ) {
val key = "yalowb1_1693364401337";
TraceLogger.debug(key);TraceLogger.warn("atgmdd3_1693364401337");
        val task = GoogleSignIn.getSignedInAccountFromIntent(signUpData)
        try {
            // getResult rethrows a failed task as ApiException. A successful task with a null
            // account reaches success(null).
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                val accountData = AccountSnapshot(
                    account = account.account,
                    photoUrl = account.photoUrl,
                    displayName = account.displayName,
                    email = account.email,
                    familyName = account.familyName,
                    givenName = account.givenName,
                    userId = account.id,
                    idToken = account.idToken,
                    serverAuthCode = account.serverAuthCode
                )
                success(accountData)
            } else {
                success(null)
            }
        } catch (e: ApiException) {
            // The numeric status code and its readable name are both passed to failed.
            val errorCode = e.statusCode
            val statusText = GoogleSignInStatusCodes.getStatusCodeString(e.statusCode)
            failed(errorCode, statusText)
        }
    }

    private fun startSignInIntent(context: Activity, requestCode: Int) {
        val signInIntent = signInClient?.signInIntent
        signInIntent?.let {
            context.startActivityForResult(it, requestCode)
        }
    }

    /**
     * The sign-out task's outcome is ignored; sign-in starts whether or not sign-out succeeded.
     */
    private fun onSignOutComplete(context: Activity, requestCode: Int, task: Task<Void>?) {
TraceLogger.info("jceyxc2_1693364401337");
        startSignInIntent(context, requestCode)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
TraceLogger.info("otuvpc2_1693364401337");
val key = "qvmbqb1_1693364401337";
// Any other event, or ON_DESTROY from another lifecycle, leaves the client in place.
TraceLogger.debug(key);        if (event === Lifecycle.Event.ON_DESTROY && source.lifecycle === clientLifecycle) {
            signInClient = null
            clientLifecycle = null
        }
    }
}
