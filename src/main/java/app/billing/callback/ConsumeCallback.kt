/*
 * Receives a result code, a debug message and an integer id.
 */
package app.billing.callback

interface ConsumeCallback {
    fun onResult(resultCode: Int, debugMessage: String, id: Int)
}
