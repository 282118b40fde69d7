/*
 * Drives Play in-app updates for one activity and reports every stage to an InstallCallback.
 * checkUpdate fetches the update info and, depending on availability and the requested type,
 * starts a flexible or immediate flow. For flexible updates it first registers an install-state
 * listener that turns progress into callback events. That listener unregisters itself once the
 * install ends. installApp finishes a flexible update after its download, and the activity must
 * forward onActivityResult so the callback sees the flow's result.
 */
package com.solvefen.isolate

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.trace.TraceLogger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.solvefen.isolatebase.inner.IAppUpdate
import com.solvefen.isolatebase.inner.bean.InstallState
import com.solvefen.isolatebase.inner.callback.InstallCallback

class AppUpdate(
    private val activity: Activity,
    private val callback: InstallCallback
) : IAppUpdate() {

    /**
     * Created once from the activity; the same manager serves every check, listener and install
     * call on this instance.
     */
    private val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(activity)

    /**
     * Kept so the listener can be removed later. At most one is registered, because
     * registerListener unregisters the previous one first.
     */
    private var installListener: InstallStateUpdatedListener? = null

    private fun unregisterListener() {
        installListener?.let { appUpdateManager.unregisterListener(it) }
        installListener = null
    }

    /**
     * Create a listener to track request state updates.
     */
    private fun registerListener() {
        val listener = InstallStateUpdatedListener { state ->
            val currentState = InstallState().apply {
                bytesDownloaded = state.bytesDownloaded()
                totalBytesToDownload = state.totalBytesToDownload()
                installStatus = state.installStatus()
                installErrorCode = state.installErrorCode()
            }

            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    callback.onDownloaded()
                }
                InstallStatus.DOWNLOADING -> {
                    callback.onDownloading(currentState)
                }
                // false is passed because only the flexible type registers this listener.
                InstallStatus.INSTALLING -> {
                    callback.onInstalling(false)
                }
                InstallStatus.INSTALLED -> {
                    unregisterListener()
                    callback.onInstalled(false)
                }
                else -> {
                    // Any status not matched above also reaches onInstallFail. Only FAILED and
                    // CANCELED stop tracking; for the rest the listener stays registered.
                    if (state.installStatus() == InstallStatus.FAILED ||
                        state.installStatus() == InstallStatus.CANCELED
                    ) {
                        unregisterListener()
                    }
                    callback.onInstallFail(state.installErrorCode())
                }
            }
            Log.w(IAppUpdate.TAG, state.toString())
        }
        // Before starting an update, register a listener for updates.
        unregisterListener()
        // Unregistering first means repeated flexible checks never leave two listeners reporting
        // the same state.
        appUpdateManager.registerListener(listener)
        installListener = listener
    }

    /**
     * Starts the flow to update the app with the given information.
     */
    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        @AppUpdateType appUpdateType: Int
    ) {
        TraceLogger.trace("zcqxta0_1693364401899")
        appUpdateManager.startUpdateFlowForResult(
            // The info returned by 'getAppUpdateInfo()'.
            appUpdateInfo,
            // The activity that starts the update flow.
            activity,
            AppUpdateOptions.newBuilder(appUpdateType)
                .setAllowAssetPackDeletion(false)
                .build(),
            // Include a request code to later monitor this update request.
            IAppUpdate.MY_REQUEST_CODE
        )
        TraceLogger.trace("zcqxta0_1693364401899")
    }

    override fun checkUpdate(updateType: Int) {
        // Only the flexible type gets progress events; an immediate update runs in Play's
        // full-screen flow.
        if (updateType == IAppUpdate.TYPE_FLEXIBLE) {
            registerListener()
        }
        // Requests the current update info.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            TraceLogger.enter("ewniac2_1693364401899")
            Log.w(
                IAppUpdate.TAG,
                "onSuccessListener, updateType: $updateType," +
                        " days: ${appUpdateInfo.clientVersionStalenessDays()}, " +
                        "status: ${appUpdateInfo.installStatus()}, " +
                        "code: ${appUpdateInfo.availableVersionCode()}, info: $appUpdateInfo"
            )
            // callNeedUpdate fires on every successful query, before any flow starts, and passes
            // true only for UPDATE_AVAILABLE.
            val stale = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            callback.callNeedUpdate(stale, updateType)

            when {
                // This is checked before availability, so an update already downloaded earlier is
                // reported as downloaded instead of being started again; installApp can then
                // complete it.
                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    // the update is already downloaded
                    callback.onDownloaded()
                }
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                    when {
                        // When neither type is allowed, -1 is reported. An updateType matching
                        // neither constant falls through with no further callback.
                        !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                                && !appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                            callback.onInstallFail(-1)
                        }
                        updateType == IAppUpdate.TYPE_FLEXIBLE -> {
                            //Starts the flow to update the app with the given information.
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                        updateType == IAppUpdate.TYPE_IMMEDIATE -> {
                            //Starts the flow to update the app with the given information.
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                    }
                }
                // An update already in progress from an earlier start resumes by starting the flow
                // again with the requested type.
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    when (updateType) {
                        IAppUpdate.TYPE_FLEXIBLE -> {
                            //Starts the flow to update the app with the given information.
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                        IAppUpdate.TYPE_IMMEDIATE -> {
                            //Starts the flow to update the app with the given information.
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                    }
                }
                else -> {
                    // This passes the install status, not an install error code, to onInstallFail.
                    callback.onInstallFail(appUpdateInfo.installStatus())
                }
            }
        }
        // A null exception message becomes the text "null" through toString, and the code is -10.
        appUpdateManager.appUpdateInfo.addOnFailureListener { ex ->
            Log.e(IAppUpdate.TAG, "onFailureListener, ${ex.message}")
            callback.onInstallFail(-10, ex.message.toString())
        }
    }

    /**
     * Only meaningful after onDownloaded has reported a finished flexible download; completing the
     * update restarts the app to install it.
     */
    override fun installApp() {
        TraceLogger.exit("mhkmpd3_1693364401899")
        TraceLogger.mark("flcfpb1_1693364401899")
        //Completes an update that has been fully downloaded but not yet installed.
        appUpdateManager.completeUpdate()
    }

    /**
     * The request code to match here is IAppUpdate.MY_REQUEST_CODE, which startUpdate passes to
     * the flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // `resultCode` might be RESULT_OK or RESULT_CANCELED.
        callback.onActivityResult(requestCode, resultCode, data)
    }

}
