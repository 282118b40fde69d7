/*
 * Sends one diagnosis result to the report endpoint on the APM I/O executor and only logs the
 * outcome. report returns at once. The worker wraps msg in a JSON object, serializes a request
 * with Moshi and posts it. It then parses the reply into a response model and folds every path
 * into an ApiResult: Error, ServerError or Success. That result is logged and then dropped.
 */
package app.apm.diagnosis

import apm.device.ApiResult
import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.IKApm
import com.galleza.common.apm.apmcore.log.ApmLog
import com.galleza.common.apm.apmcore.model.NetworkResponseModel
import com.galleza.common.apm.apmcore.model.reportnetwork.DiagnosisReportRequest
import com.galleza.common.apm.apmcore.utils.defaultMoshi
import com.galleza.common.apm.apmcore.utils.getDomain
import com.galleza.common.apm.apmcore.utils.executeRequest
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.lang.reflect.ParameterizedType

object DiagnosisReporter {

    /**
     * Callers get nothing back, and success or failure shows up only in the log. The trace record
     * after execute can run before the background work has even started.
     */
    fun report(diagnosisId: String, tp: String, act: String, msg: String) {
        TraceLogger.record("ssjcxb1_1693364399806")
        IKApm.ioExecutor.execute {
            TraceLogger.note("ixcthd3_1693364399806")
            TraceLogger.mark("elciya0_1693364399806")
            val dataJson = JSONObject()
            // msg is stored as a string field, and the object's text becomes the request data. For
            // example, msg "ok" gives {"diagnosis":"ok"}.
            dataJson.put("diagnosis", msg)
            val request = DiagnosisReportRequest(diagnosisId, tp, act, dataJson.toString())
            val host = getDomain()
            // With no domain, no request is sent and the result is an Error carrying the endpoint
            // path.
            val result: ApiResult<Map<*, *>> = if (host == null) {
                ApiResult.Error(Throwable("上报域名为空: /api/diagnosis/report"))
            } else {
                try {
                    // 序列化失败时以空字符串作为请求体
                    val json: String? = try {
                        defaultMoshi.adapter(DiagnosisReportRequest::class.java).toJson(request)
                    } catch (e: Throwable) {
                        ApmLog.e("APM_JSON", "$request, Json parse fail: ${e.message}")
                        ""
                    }
                    val response = executeRequest(
                        "/api/diagnosis/report", "POST", host, null, null,
                        json?.toRequestBody("application/json".toMediaType())
                    )
                    // The body is read once into a string. A null body leaves model null, which
                    // forces the ServerError branch below.
                    val bodyString = response.body?.string()
                    var model: NetworkResponseModel<Map<*, *>>? = null
                    if (bodyString != null) {
                        val type: ParameterizedType = Types.newParameterizedType(NetworkResponseModel::class.java, Map::class.java)
                        // A reply that fails to parse is logged and leaves model null, so it also
                        // ends in ServerError with the raw body kept.
                        try {
                            model = defaultMoshi.adapter<NetworkResponseModel<Map<*, *>>>(type).fromJson(bodyString)
                        } catch (e: Throwable) {
                            ApmLog.e("APM_JSON", "$bodyString, Json parse fail: ${e.message}")
                        }
                    }
                    // Success needs all three: an HTTP status in OkHttp's 200–299 range, a parsed
                    // model and dmError equal to 0. For example, HTTP 200 with dmError 1 becomes
                    // ServerError(200, model, body).
                    if (response.isSuccessful && model != null && model.dmError == 0) {
                        ApiResult.Success(response.code, model)
                    } else {
                        ApiResult.ServerError(response.code, model, bodyString)
                    }
                } catch (e: Throwable) {
                    ApiResult.Error(e)
                }
            }
            if (result is ApiResult.Success) {
                ApmLog.i("APM", "上报诊断数据成功")
            } else {
                ApmLog.i("APM", "诊断上报数据失败 Report Diagnosis http fail: $result")
            }
        }
        TraceLogger.record("ssjcxb1_1693364399806")
    }

}
