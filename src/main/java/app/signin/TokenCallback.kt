/*
 * Reports token retrieval as a token string or an optional exception.
 */
package app.signin

interface TokenCallback {
    fun onFailure(e: Exception?)
    fun onSuccess(token: String)
}
