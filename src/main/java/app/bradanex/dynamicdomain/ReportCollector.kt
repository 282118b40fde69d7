/*
 * Gathers per-URL attempt records and sends them in one report through reportDomainTrack on flush,
 * then resets. Only the last record's code and state go with the full record list.
 */
package app.bradanex.dynamicdomain

import com.galleza.common.dynamicdomain.network.reportDomainTrack
import org.json.JSONArray
import org.json.JSONObject

internal class ReportCollector internal constructor(private val configs: DomainConfig) {
    private var sourceRecords = JSONArray()
    private var sourceCode = 0
    private var sourceState = 0

    fun addRecord(url: String, srcCode: Int, isSuccess: Boolean) {
        // Success with code 0 gives state 0 and success with any other code gives 1; failure gives
        // 2 with code 0 and 3 otherwise.
        sourceState = if (isSuccess) {
            if (srcCode == 0) 0 else 1
        } else {
            if (srcCode == 0) 2 else 3
        }
        sourceCode = srcCode
        try {
            sourceRecords.put(JSONObject().apply {
                put("url", url)
                put("code", srcCode)
            })
        } catch (t: Throwable) {
            sourceRecords = JSONArray()
        }
    }

    fun flush(dstIp: String?) {
        try {
            val records = sourceRecords.toString()
            sourceRecords = JSONArray()
            reportDomainTrack(dstIp, sourceCode, configs.appAlias, sourceState, records)
        } catch (t: Throwable) {
            sourceRecords = JSONArray()
        }
        sourceCode = 0
        sourceState = 0
    }
}
