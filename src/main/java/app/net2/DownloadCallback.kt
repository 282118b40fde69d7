package app.net2

import java.io.File

/**
 * 下载结果回调接口
 */
interface DownloadCallback {
    /**
     * 下载失败
     */
    fun onFailed(url: String)

    /**
     * 下载成功
     */
    fun onDownloaded(resultFile: File)
}
