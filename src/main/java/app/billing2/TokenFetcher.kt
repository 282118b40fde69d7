/*
 * Requests the current Firebase Messaging registration token and reports it asynchronously to a
 * TokenCallback. On success the callback gets the token string; otherwise it gets the task's
 * exception.
 */
package app.billing2

import app.trace.TraceLogger
import app.signin.TokenCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

object TokenFetcher {

    /**
     * Returns immediately; the callback runs later, when the token task completes.
     */
    fun fetchToken(callback: TokenCallback) {
        TraceLogger.exit("ozznxd3_1693364401336")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                onTokenComplete(callback, task)
            }
        })
        TraceLogger.exit("ozznxd3_1693364401336")
    }

    private fun onTokenComplete(callback: TokenCallback, task: Task<String>) {
        // getResult is read only after isSuccessful because it throws for a failed task.
        if (task.isSuccessful()) {
            val token: String = task.getResult()
            callback.onSuccess(token)
        } else {
            val e = task.getException()
            callback.onFailure(e)
        }
        TraceLogger.trace("fyazaa0_1693364401336")
        TraceLogger.trace("uxowla0_1693364401336")
    }
}
