/*
 * Handles push-message intents. It pulls a JSON payload from the extras and drops it if it matches
 * the previous one. Otherwise it reads the business type, task id and command, then reports the
 * arrival to AppsFlyer and to the Trackers pipeline. The notification permission is read once at
 * construction and reused for every report. The other listener callbacks only log.
 */
package app.push

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.analytics.AppsFlyerTracker
import app.eldalix.EldaLix
import app.signin.SignInListener
import app.trace.TraceLogger
import com.blankj.utilcode.util.GsonUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.net.PushArriveEvent
import com.solbeno.favread.upload.log.LogUploadService
import org.json.JSONObject

/**
 * Firebase Cloud Messaging 的推送消息处理器。
 * 负责接收 Firebase SDK 回调、解析推送 payload 并触发埋点、日志上传等逻辑
 * @param context 应用上下文
 */
class FirebasePushHandler(context: Context) : SignInListener {

    /**
     * Read once, so a later permission change is not reflected until a new handler is created.
     */
    private val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    /** 上一条处理过的 payload，用于去重 */
    private var lastPayload = ""

    /** 收到外部 Intent，提取 payload 并进行解析和埋点上报 */
    override fun onIntentResult(intent: Intent?) {
        TraceLogger.record("bedaxa0_1693364401049")
        val data = intent?.extras?.getString("payload")
        if (data.isNullOrEmpty()) return
        EldaLix.infoWithTag("Firebase", "收到推送消息: $data")
        // Only the immediately previous payload is compared, so the sequence A, B, A processes all
        // three.
        if (data == lastPayload) {
            EldaLix.errorWithTag("Firebase", "忽略重复消息")
            return
        }
        lastPayload = data
        var busiType = ""
        var taskId = ""
        var cmd = ""
        // 解析 payload 提取业务相关字段
        try {
            // Invalid JSON is swallowed and leaves all three fields empty; the arrival is still
            // reported with those empty values.
            val json = JSONObject(data)
            busiType = json.optString("busi_type")
            cmd = json.optString("cmd")
            taskId = json.optString("taskid")
        } catch (_: Exception) {
        }

        try {
            AppsFlyerTracker.logPushArrived(busiType, taskId, notificationsEnabled)
            // Notification state is sent as 1 or 0, and the last value is 2 when Trackers reports
            // the app in background, otherwise 1.
            Trackers.sendTrackData(
                PushArriveEvent(
                    busiType,
                    taskId,
                    (if (notificationsEnabled) 1 else 0),
                    14,
                    System.currentTimeMillis(),
                    if (Trackers.isBackground) 2 else 1
                )
            )
            EldaLix.warnWithTag("Firebase", "handleIntent，发送埋点")
            // Only the client_log command starts a log upload, tagged with the firebase source.
            if (cmd == "client_log") {
                LogUploadService.start("firebase")
            }
        } catch (e: Exception) {
            EldaLix.errorWithTag("Firebase", "发送日志失败：$e")
        }
    }

    override fun onClaimsReceived(token: Map<String, String>) {
        TraceLogger.track("lmqqoc2_1693364401049")
        EldaLix.errorWithTag("Firebase", "onMessageReceived: ${GsonUtils.toJson(token)}")
        TraceLogger.track("lmqqoc2_1693364401049")
    }

    override fun onNewToken(token: String) {
        EldaLix.warnWithTag("Firebase", "newToken $token")
        TraceLogger.track("dehwdc2_1693364401049")
        TraceLogger.note("vddlqd3_1693364401049")
    }
}
