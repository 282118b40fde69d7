/*
 * Turns each abnormal report into a ReportData row whose content is the Moshi JSON of the report,
 * and lets the strategy decide whether to flush. Every store path meets in deal, and every upload
 * goes through refresh. refresh launches on an IO scope under one mutex, so only one upload loop
 * runs at a time. started is the only gate shared by both paths.
 */
package com.galleza.common.apm.apmcore.commonabnormal

import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.base.database.dao.ReportDataDao
import com.galleza.common.apm.apmcore.base.database.tables.ReportData
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.model.env.AbnormalEnvExtraData
import com.galleza.common.apm.apmcore.model.reportnetwork.ApmReportData
import com.galleza.common.apm.apmcore.utils.defaultMoshi
import com.galleza.common.apm.apmcore.utils.executeRequest
import com.galleza.common.apm.apmcore.utils.getDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps the abnormal reports (crash, ANR, lag, start-up, logs) in the APM database and uploads
 * them to the APM host at /api/apm/report. Reports wait in the database until start() has been
 * called and the host is known; each upload sends up to BATCH of them and deletes those sent.
 */
object CommonAbnormalManager {
    val instance: CommonAbnormalManager
        get() = this

    enum class AbnormalDealStrategy {
        /** Stored, sent with the next upload. */
        OnlySave,

        /** Stored and uploaded at once. */
        ReportNow,

        /** Stored; uploaded once LIMIT reports are waiting. */
        SaveAndCheckLimit
    }

    private const val REPORT_PATH = "/api/apm/report"
    /**
     * Threshold for SaveAndCheckLimit: with 9 rows stored the new one makes 10, count() >= 10
     * holds, and a refresh starts.
     */
    private const val LIMIT = 10
    /**
     * Rows per POST: 45 waiting rows go out as 20, 20 and 5, and the next read is empty and ends
     * the loop.
     */
    private const val BATCH = 20

    private val dao by lazy { ReportDataDao() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val uploadLock = Mutex()

    @Volatile
    private var started = false

    fun start() {
        // Rows stored before start were kept without a flush; this refresh sends them.
        started = true
        refresh()
    }

    /**
     * ifReportNow, when given, takes the place of dealStrategy.
     */
    fun report(
        reportData: ApmReportData,
        abnormalData: AbnormalEnvExtraData? = null,
        dealStrategy: AbnormalDealStrategy = AbnormalDealStrategy.ReportNow,
        ifReportNow: AbnormalDealStrategy? = null
    ) = deal(reportData, abnormalData, ifReportNow ?: dealStrategy)

    fun save(reportData: ApmReportData, dealStrategy: AbnormalDealStrategy = AbnormalDealStrategy.OnlySave) =
        deal(reportData, null, dealStrategy)

    fun dealAbnormal(
        reportData: ApmReportData,
        abnormalData: AbnormalEnvExtraData? = null,
        strategy: AbnormalDealStrategy = AbnormalDealStrategy.ReportNow
    ) = deal(reportData, abnormalData, strategy)

    fun record(reportData: ApmReportData, abnormalData: AbnormalEnvExtraData?, strategy: AbnormalDealStrategy) =
        deal(reportData, abnormalData, strategy)

    private fun deal(reportData: ApmReportData, abnormalData: AbnormalEnvExtraData?, strategy: AbnormalDealStrategy) {
        val content = defaultMoshi.adapter(ApmReportData::class.java).toJson(reportData)
        val extra = abnormalData?.let { defaultMoshi.adapter(AbnormalEnvExtraData::class.java).toJson(it) }
        // The row is written on the calling thread before any upload is tried, so a report that
        // fails to send stays in the table.
        dao.insert(ReportData(reportData.reportType, content, extra, null))
        when (strategy) {
            AbnormalDealStrategy.OnlySave -> Unit
            AbnormalDealStrategy.ReportNow -> refresh()
            // count() is over all stored rows, not only this report's type.
            AbnormalDealStrategy.SaveAndCheckLimit -> if (dao.count() >= LIMIT) refresh()
        }
    }

    /** Uploads the stored reports, in batches, while the host answers with success. */
    fun refresh() {
        if (!started) return
        // A refresh that comes while another runs waits on the lock, then reads whatever rows are
        // still left.
        scope.launch { uploadLock.withLock {
            while (true) {
                val domain = getDomain() ?: return@launch
                val batch = dao.getReportData(BATCH)
                if (batch.isEmpty()) return@launch
                // Each content is already JSON and is joined as it stands: rows A and B give
                // {"data":[A,B]}.
                val body = batch.joinToString(",", "{\"data\":[", "]}") { it.content }
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                val sent = try {
                    // use closes the response once its status is read.
                    executeRequest(REPORT_PATH, "POST", domain, null, null, body).use { it.isSuccessful }
                } catch (e: Exception) {
                    ApmLog.logWarn("APM", "report upload fail: $e")
                    false
                }
                // A failed or refused POST ends the loop with the batch kept, to be sent by a
                // later refresh.
                if (!sent) return@launch
                // Only rows with an id are passed on for deletion, as strings.
                dao.delete(*batch.mapNotNull { it.id?.toString() }.toTypedArray())
                IKApm.log("APM reported ${batch.size}")
            }
        } }
    }
}
