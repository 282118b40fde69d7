/*
 * Receives AppUpdate's events: whether an update is needed, download progress and completion,
 * install stages, failures with a code and optional message, and the forwarded activity result.
 */
package com.solvefen.isolatebase.inner.callback

import android.content.Intent
import androidx.annotation.Keep
import com.solvefen.isolatebase.inner.bean.InstallState

@Keep
interface InstallCallback {

    fun callNeedUpdate(needUpdate: Boolean, type: Int)

    fun onInstalling(isForceUpdate: Boolean)

    fun onInstalled(isForceUpdate: Boolean)

    fun onDownloading(installState: InstallState)

    fun onDownloaded(): Boolean

    fun onInstallFail(errorCode: Int, msg: String = "")

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
