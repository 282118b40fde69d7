/*
 * Declares sign-in steps: an int status from checkPlayServices that getErrorMessage turns into
 * text, client setup from an ID token and a LifecycleRegistry, sign-in with a request code, and
 * handing the returned Intent to success or failed callbacks.
 */
package app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleRegistry

interface AccountHolder {
    fun initSignInClient(context: Activity, idToken: String, lc: LifecycleRegistry)
    fun checkPlayServices(context: Context): Int
    fun getErrorMessage(errorCode: Int): String
    fun signIn(context: Activity, requestCode: Int)
    fun handleSignInResult(
        signUpData: Intent?,
        success: (AccountSnapshot?) -> Unit,
        failed: (errorCode: Int, resolved: String) -> Unit
    )

    companion object {
        @JvmStatic
        val defaultAccount: DefaultAccountHolder = DefaultAccountHolder.instance
    }

    class DefaultAccountHolder {
        companion object {
            val instance = DefaultAccountHolder()
        }
    }
}
