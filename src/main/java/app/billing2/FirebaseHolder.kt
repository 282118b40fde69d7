/*
 * Stores the sign-in listener passed to init in a process-wide object and starts a push token
 * fetch during setup. isEnabled returns true in every case.
 */
package app.billing2

import android.content.Context
import app.trace.TraceLogger
import app.security.SecurityCheck
import app.signin.SignInListener
import com.solbeno.favread.push.FirebaseManager

object FirebaseHolder {

    /**
     * Null until init stores the listener; the getter only wraps the read in trace marks.
     */
    var firebaseService: SignInListener? = null
        get() {
            TraceLogger.mark("nkxirb1_1693364401341")
            val service = field
            TraceLogger.mark("nkxirb1_1693364401341")
            return service
        }

    fun isEnabled(): Boolean {
        TraceLogger.mark("glrzyb1_1693364401340")
        TraceLogger.mark("glrzyb1_1693364401340")
        return true
    }

    fun init(context: Context, isTest: Boolean, firebaseService: SignInListener) {
        TraceLogger.trace("hbpkja0_1693364401340")
        this.firebaseService = firebaseService
        // The security check runs only when the caller passes isTest as true.
        if (isTest) {
            SecurityCheck.check(context)
        }
        // The push token is fetched once at start; FirebaseManager registers it after login.
        FirebaseManager.fetchToken()
    }
}
