/*
 * Callbacks for a sign-in result Intent, received claims and a new token.
 */
package app.signin

import android.content.Intent

interface SignInListener {
    fun onIntentResult(data: Intent?)
    fun onClaimsReceived(claims: Map<String, String>)
    fun onNewToken(token: String)
}
