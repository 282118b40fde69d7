/*
 * Receives a result code and message, plus notice that the billing service disconnected.
 */
package app.billing.callback

interface ServiceCallback {
    fun onResult(resultCode: Int, debugMessage: String)
    fun onBillingServiceDisconnected()
}
