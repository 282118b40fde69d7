/*
 * Builds one JSON record for a start-up report: type is always STARTUP, the other fields are
 * stored as the caller gives them, and detail is nested as an object.
 */
package app.startup.base.report

import org.json.JSONObject

/**
 * Wraps the start-up timings in the record that /api/apm/report takes.
 */
object ReportDataBuilder {
    fun buildReport(
        appName: String,
        appVersion: String,
        beginTime: String,
        endTime: String,
        uid: Int,
        detail: JSONObject
    ): JSONObject = JSONObject().apply {
        put("type", "STARTUP")
        put("app_name", appName)
        put("app_version", appVersion)
        put("begin_time", beginTime)
        put("end_time", endTime)
        put("uid", uid)
        put("detail", detail)
    }
}
