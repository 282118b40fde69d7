/*
 * Collects per-task timing from the startup run, appends it as JSON lines to a daily log file, and
 * can upload a summary over HTTP. init must run first to set the app identity, cost threshold,
 * start time and log folder; until a non-empty log path is given, nothing is written to disk.
 * onTaskComplete and onAllTasksComplete hand their work to the IO executor, which formats an entry
 * and funnels it through the synchronized writeLog. Slow or failed tasks accumulate in the shared
 * taskDetails array, guarded by its own monitor, and report reads that array together with the
 * running totals to build the upload body.
 */
package com.wellara.ikstartup.record

import android.os.Build
import android.util.Log
import app.startup.StartupTask
import app.startup.base.api.ReportService
import app.startup.dispatch.getTaskSimpleName
import app.startup.dispatch.getTaskUniqueKey
import app.startup.base.report.ReportConfig
import app.startup.base.report.ReportDataBuilder
import com.wellara.ikstartup.core.LogUtil
import com.wellara.ikstartup.core.StartupExecutor
import com.wellara.ikstartup.request.BaseResult
import com.cynorex.network.RetrofitManager
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService

object ReportManager {

    /**
     * Tasks taking at least this many milliseconds are kept for the report; at the default of 0
     * every successful task qualifies.
     */
    private var costThreshold = 0
    /**
     * Shared between onTaskComplete and report; both lock on this array before touching it.
     */
    private val taskDetails = JSONArray()

    /**
     * Sum of every totalCostTime passed to onAllTasksComplete, not just the latest run.
     */
    @Volatile
    private var totalCostTime = 0L

    @Volatile
    private var mainThreadCostTime = 0L

    /**
     * Root folder for log files; while empty, getLogFile returns null and logging is skipped.
     */
    internal var logPath: String = ""
    /**
     * Resolved on the first getLogFile call and reused afterwards.
     */
    private var startupLogDir: File? = null
    private val sdfDateTime by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }
    private val sdfDate by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }
    private var uidProvider: ReportConfig? = null
    /**
     * Set by init and sent as the report's begin time.
     */
    private var startTime: String = ""
    private var appName: String = ""
    private var appVersion: String = ""
    var baseUrl: String = ""
        private set

    fun init(
        appName: String,
        appVersion: String,
        logPath: String,
        costThreshold: Int,
        uidProvider: ReportConfig?,
    ) {
        this.appName = appName
        this.appVersion = appVersion
        this.costThreshold = costThreshold
        this.uidProvider = uidProvider
        // Marks the start of the measured window in "yyyy-MM-dd HH:mm:ss" form.
        startTime = sdfDateTime.format(System.currentTimeMillis())
        // A blank argument keeps the earlier path instead of clearing it.
        if (logPath.isNotEmpty()) {
            this.logPath = logPath
        }
    }

    /**
     * All background work in this object runs on this IO executor.
     */
    fun getExecutor(): ExecutorService {
        return StartupExecutor.getInstance().getIoExecutor()
    }

    /**
     * 删除超过保存时间的日志
     */
    private fun deleteExpiredLogs(dir: File) {
        // Three days in milliseconds: 1000*60*60*24*3 = 259,200,000, which still fits in an Int.
        val expiredDuration = 1000 * 60 * 60 * 24 * 3 // 3day
        // Compares each entry's modification time with now; an entry last modified four days ago
        // is deleted, one from yesterday stays.
        dir.walk().forEach {
            if (System.currentTimeMillis() - it.lastModified() > expiredDuration) {
                it.delete()
            }
        }
    }

    /**
     * Wraps the detail with the current timestamp and SDK level; on SDK 30 the system field reads
     * Android-30.
     */
    private fun formatLogEntry(detail: String): String {
        val currentTime = sdfDateTime.format(System.currentTimeMillis())
        val system = "Android-" + Build.VERSION.SDK_INT
        return "[time:$currentTime][system:$system][detail:$detail]"
    }

    /**
     * 根据Logger上报的信息在本地记录日志
     */
    @Synchronized
    private fun writeLog(entry: String) {
        try {
            // Without a usable log file the entry is dropped silently.
            val file = getLogFile() ?: return
            val lineSeparator = System.getProperty("line.separator")
            // Opens in append mode, so each call adds one line to the day's file rather than
            // replacing it.
            FileOutputStream(file, true).bufferedWriter().use {
                it.write(formatLogEntry(entry))
                it.write(lineSeparator)
                it.flush()
            }
        } catch (e: Exception) {
            Log.e("IKStartup", e.toString())
            e.printStackTrace()
        }
    }

    private fun getLogFile(): File? {
        try {
            if (logPath.isEmpty()) return null
            // The folder is created only once; if mkdirs failed, the exists check below returns
            // null on this and later calls until the folder appears.
            if (startupLogDir == null) {
                startupLogDir = File(logPath, "ik_startup")
                val dir = startupLogDir ?: return null
                if (!dir.exists()) {
                    dir.mkdirs()
                }
            }
            val dir = startupLogDir
            if (dir == null || dir.exists().not()) {
                return null
            }

            //使用天为Key（startup_日期.log）
            val file = File(dir, "ik_startup_" + sdfDate.format(Date()) + ".log")
            if (!file.exists()) {
                // Pruning runs only when a new day's file is about to be created and the folder
                // already holds 3 or more entries; with 3 files present, those older than 3 days
                // are removed first.
                val dirLogSize = dir.list()?.size ?: 0
                //大于2个日志存放磁盘
                if (dirLogSize >= 3) {
                    //超过保存时间的删除
                    deleteExpiredLogs(dir)
                }
                // The new file is created even if pruning removed nothing, so the folder can
                // exceed 3 files when all are recent.
                file.createNewFile()
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A negative costTime signals a failed task. The debug line is logged on the caller's thread;
     * recording and file writing happen on the IO executor.
     */
    internal fun onTaskComplete(task: StartupTask<*>, costTime: Long) {
        LogUtil.debug("task complete:  " + task.getTaskSimpleName() + " ---- costTime:" + costTime + "ms")
        getExecutor().execute {
            try {
                // Holding this lock keeps report from reading taskDetails while an entry is being
                // added.
                synchronized(taskDetails) {
                    //耗时达到阈值或执行出错的任务
                    if (costTime >= costThreshold || costTime < 0) {
                        // With a threshold of 50, a 30 ms task is only written to the file, while
                        // an 80 ms task and a task with costTime -1 are both added to taskDetails.
                        val taskDetail = JSONObject().apply {
                            put("name", task.getTaskUniqueKey())
                            put("costTime", costTime)
                            put("mainThread", if (task.runOnMainThread) 1 else 0)
                        }
                        taskDetails.put(taskDetail)
                    }

                    val jsonObject = JSONObject()
                    // Failed tasks log only their name under taskError, with no cost.
                    if (costTime < 0) {
                        jsonObject.put("taskError", task.getTaskSimpleName())
                    } else {
                        jsonObject.put("taskComplete", task.getTaskSimpleName())
                        jsonObject.put("costTime", costTime)
                    }
                    writeLog(jsonObject.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    internal fun onAllTasksComplete(totalCostTime: Long, mainThreadCostTime: Long) {
        LogUtil.debug("Mission Accomplish!!")
        // Totals accumulate across calls on the caller's thread, while the log entry written below
        // uses only this call's values.
        ReportManager.totalCostTime += totalCostTime
        ReportManager.mainThreadCostTime += mainThreadCostTime
        getExecutor().execute {
            try {
                val jsonObject = JSONObject()
                //所有任务总耗时
                jsonObject.put("allTaskComplete", totalCostTime)
                //主线程总耗时
                jsonObject.put("mainThreadTime", mainThreadCostTime)

                writeLog(jsonObject.toString())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns at once when baseUrl is empty; otherwise builds and sends the report on the IO
     * executor.
     */
    internal fun report() {
        if (baseUrl.isEmpty()) return
        getExecutor().execute {
            try {
                //同步上报任务
                synchronized(taskDetails) {
                    // Values are read while holding the taskDetails lock so the detail list cannot
                    // change mid-build.
                    val appName = ReportManager.appName
                    val appVersion = ReportManager.appVersion
                    val endTime = sdfDateTime.format(System.currentTimeMillis())
                    val beginTime = ReportManager.startTime
                    // Falls back to 0 when no uid provider was given in init.
                    val uid = ReportManager.uidProvider?.getUid() ?: 0

                    // Carries both running totals and every task kept by onTaskComplete.
                    val report = JSONObject().apply {
                        //所有任务总耗时（异步+同步）
                        put("totalCostTime", ReportManager.totalCostTime)
                        //主线程总耗时
                        put("mainThreadCostTime", ReportManager.mainThreadCostTime)
                        put("taskDetail", taskDetails)
                    }

                    val estimateData = ReportDataBuilder.buildReport(
                        appName,
                        appVersion,
                        beginTime,
                        endTime,
                        uid,
                        report
                    )
                    // The final payload has the form {"data":[built report]} and is sent as
                    // text/plain.
                    val jsonArray = JSONArray().put(estimateData)
                    val jsonData = JSONObject().put("data", jsonArray)
                    val requestBody = jsonData.toString()
                        .toRequestBody("text/plain".toMediaTypeOrNull())
                    // Posts to baseUrl + "/api/apm/report"; a response counts as success only when
                    // getDm_error() is 0, and other codes and transport failures are just logged.
                    RetrofitManager.request<ReportService, BaseResult<out Any?>, Any?>(
                        ReportService::class.java,
                        provider = {
                            it.report(baseUrl + "/api/apm/report", requestBody)
                        },
                        onSuccess = {
                            if (it.getDm_error() == 0) {
                                LogUtil.info("report success")
                            } else {
                                LogUtil.error("report error:" + it.getDm_error() + ", " + it.getError_msg())
                            }
                        },
                        onError = {
                            LogUtil.error("report error")
                        }, onException = {
                            LogUtil.error("report error: $it\n${it.stackTraceToString()}")
                        })
                }
            } catch (_: Exception) {
            }
        }
    }
}
