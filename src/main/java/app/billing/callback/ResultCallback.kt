/*
 * Receives a result code and a debug message from one operation.
 */
package app.billing.callback

interface ResultCallback {
    fun onResult(resultCode: Int, debugMessage: String)
}
