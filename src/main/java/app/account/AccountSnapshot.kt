/*
 * Holds a signed-in account's profile fields, ID token and server auth code, and keeps the token
 * out of direct property access and out of toString.
 */
package app.account

import android.accounts.Account
import android.net.Uri
import app.trace.TraceLogger

data class AccountSnapshot(
    val account: Account?,
    val photoUrl: Uri?,
    val displayName: String?,
    val email: String?,
    val familyName: String?,
    val givenName: String?,
    val userId: String?,
    private val idToken: String?,
    val serverAuthCode: String?
) {
    /**
     * This is the only public read of the private idToken, and the trace calls around it leave the
     * value unchanged.
     */
    fun getIdToken(): String? {
        TraceLogger.trace("fzfkac2_1693364401348")
        val token = idToken
        TraceLogger.trace("fzfkac2_1693364401348")
        return token
    }

    /**
     * A set idToken prints as ****, while serverAuthCode and every other field prints in full.
     */
    override fun toString(): String {
        return "CopyAccount(account=$account, photoUrl=$photoUrl, displayName=$displayName, email=$email, " +
            "familyName=$familyName, givenName=$givenName, id=$userId, idToken=${if (idToken == null) "null" else "****"}, " +
            "serverAuthCode=$serverAuthCode)"
    }
}
