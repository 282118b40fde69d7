/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to the handler currently
 * stored in FirebaseHolder.firebaseService. If that handler is null, the event is dropped after
 * any base-class handling.
 */
package com.gg.isolate

import android.content.Intent
import app.trace.TraceLogger
import app.billing2.FirebaseHolder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseMessageService : FirebaseMessagingService() {


    override fun handleIntent(intent: Intent) {
val key = "wlrpcb1_1693364401335";
TraceLogger.debug(key);TraceLogger.debug("ntveib1_1693364401335");
        super.handleIntent(intent)
        // Forwarding comes after super, so the handler sees the intent only after the default
        // processing has run.
        FirebaseHolder.firebaseService?.onIntentResult(intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val service = FirebaseHolder.firebaseService
        // Only the message's data map is passed on; notification fields and other message details
        // are not forwarded.
        service?.onClaimsReceived(message.data)
TraceLogger.info("imxkcc2_1693364401335");
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FirebaseHolder.firebaseService?.onNewToken(token)
TraceLogger.trace("aeygla0_1693364401335");
TraceLogger.warn("nelqld3_1693364401335");
    }
}
