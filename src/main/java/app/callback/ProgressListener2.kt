/*
 * Declares a callback that receives a progress value against a total.
 */
package app.callback

interface ProgressListener2 {
    fun onProgress(progress: Int, total: Int)
}
