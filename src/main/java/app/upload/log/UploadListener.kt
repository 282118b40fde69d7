/*
 * Callbacks for one log upload: start, then progress, then success with a URL or failure with a
 * code.
 */
package app.upload.log

interface UploadListener {
    fun onStart()

    fun onSuccess(url: String)

    fun onFailure(errorCode: Int, errmsg: String)

    fun onProgress(totalSize: Long, currentSize: Long)
}
