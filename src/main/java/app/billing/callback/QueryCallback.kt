/*
 * Receives a result code, a debug message and product details as JSON text.
 */
package app.billing.callback

interface QueryCallback {
    fun onResult(resultCode: Int, debugMessage: String, productDetailsJson: String)
}
