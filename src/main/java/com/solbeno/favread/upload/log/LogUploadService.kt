/*
 * Runs a log upload on the IntentService worker thread: start sends an intent tagged with a scene
 * label, and onHandleIntent logs that label and then asks LogUploadManager to upload.
 */
package com.solbeno.favread.upload.log

import android.app.IntentService
import android.content.Intent
import app.eldalix.EldaLix
import app.upload.log.LogUploadManager
import com.blankj.utilcode.util.Utils

class LogUploadService : IntentService("LogUploadService") {
    override fun onHandleIntent(intent: Intent?) {
        // A missing intent or SCENE extra falls back to an empty label.
        EldaLix.warn("Service上传日志：" + (intent?.getStringExtra("SCENE") ?: ""))
        LogUploadManager.instance.uploadWithLogs()
    }

    companion object {
        fun start(scene: String) {
            val app = Utils.getApp()
            Intent(
                app,
                LogUploadService::class.java
            ).apply {
                putExtra("SCENE", scene)
                app.startService(this)
            }
        }
    }
}
