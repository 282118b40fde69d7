package com.galleza.common.dynamicdomain.network

import android.os.HandlerThread
import app.bradanex.dynamicdomain.DomainConfig
import app.bradanex.dynamicdomain.api.DomainApi
import app.bradanex.dynamicdomain.api.ReportApi
import com.galleza.common.dynamicdomain.DynamicDomain
import com.google.gson.annotations.SerializedName
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Body of the point report: the app alias and the fields of one record set. */
class RequestModel<T>(
    @SerializedName("app_alias") val appAlias: String,
    @SerializedName("data") val data: T
)

class TrackParams(
    @SerializedName("source_code") val sourceCode: Int,
    @SerializedName("source_state") val sourceState: Int,
    @SerializedName("records") val records: String
)

class ErrorParams(
    @SerializedName("app") val app: String,
    @SerializedName("app_alias") val appAlias: String,
    @SerializedName("domain_config") val domainConfig: String,
    @SerializedName("exception_phase") val exceptionPhase: String,
    @SerializedName("exception_message") val exceptionMessage: String,
    @SerializedName("trace_id") val traceId: String?,
    @SerializedName("network_type") val netWorkType: String?
)

/** The thread on which the domain refresh retries run. */
internal val dynamicHandlerThread: HandlerThread by lazy {
    HandlerThread("dynamic-domain").apply { start() }
}

private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(DynamicDomain.getOkHttpClient())
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .build()

/** Every call of DomainApi passes a full URL, so the base URL is never used. */
internal val dynamicDomainServer: DomainApi by lazy {
    retrofit("http://localhost/").create(DomainApi::class.java)
}

/** Sends an alarm about a failed domain refresh to the APM host; nothing is sent without one. */
internal fun reportDomainResult(
    apmDomain: String?, app: String, domainConfig: String, exceptionPhase: String,
    exceptionMessage: String, traceId: String?, netWorkType: String?, appConfig: DomainConfig
) {
    if (apmDomain.isNullOrBlank()) return
    val params = ErrorParams(
        app, appConfig.appAlias, domainConfig, exceptionPhase, exceptionMessage, traceId, netWorkType
    )
    retrofit(apmDomain).create(ReportApi::class.java).reportError(params).execute()
}

/** Sends the records of one refresh to the APM host given as dstIp; nothing is sent without one. */
internal fun reportDomainTrack(dstIp: String?, sourceCode: Int, appAlias: String, sourceState: Int, records: String) {
    if (dstIp.isNullOrBlank()) return
    val params = RequestModel(appAlias, TrackParams(sourceCode, sourceState, records))
    retrofit(dstIp).create(ReportApi::class.java).reportTrack(params).execute()
}
