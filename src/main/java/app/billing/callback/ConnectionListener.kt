/*
 * Callbacks for a connection: success, failure with code and message, and disconnection.
 */
package app.billing.callback

interface ConnectionListener {
    fun onConnected()
    fun onFailure(resultCode: Int, debugMessage: String)
    fun onDisconnected()
}
