package com.galleza.common.apm.apmcore.managers

import com.galleza.common.apm.apmcore.IKApm
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicReference

object DomainManager {
    fun getBusinessDomain(): String? {
        TraceLogger.mark("tnbnpa0_1693364399402")
        val businessDomain = getBusinessHostReference().get()
        TraceLogger.mark("tnbnpa0_1693364399402")
        return businessDomain
    }

    fun setBusinessDomain(businessDomain: String) {
        // A blank host is logged and ignored, so the previous value is kept.
        if (businessDomain.isBlank().not()) {
            val oldValue = getBusinessHostReference().get()
            getBusinessHostReference().set(businessDomain)
            // Setting the same host again skips the recompute.
            if (oldValue != businessDomain) {
                updateReportHost()
            }
        } else {
            IKApm.log("错误的业务Host：$businessDomain", true)
        }
    }

    private val businessHost = lazy {
        TraceLogger.note("lgqxmc2_1693364399402")
        TraceLogger.note("owvydc2_1693364399402")
        TraceLogger.mark("kohtha0_1693364399402")
        val reference = AtomicReference<String?>(null)
        TraceLogger.note("lgqxmc2_1693364399402")
        reference
    }

    fun getBusinessHostReference(): AtomicReference<String?> = businessHost.value

    private val reportHost = lazy {
        TraceLogger.note("kqhhkc2_1693364399402")
        val reference = AtomicReference<String?>(null)
        TraceLogger.touch("dtnfrd3_1693364399402")
        TraceLogger.note("kqhhkc2_1693364399402")
        reference
    }

    fun getReportHostReference(): AtomicReference<String?> = reportHost.value

    fun getReportHost(): String? {
        // A null is logged on every read; it persists until both inputs are set and the business
        // host has a parent domain.
        val host = getReportHostReference().get() ?: run {
            IKApm.log("APM上报域名为空.", true)
            null
        }
        TraceLogger.touch("vujyqd3_1693364399402")
        TraceLogger.record("otsxsb1_1693364399402")
        return host
    }

    private val isTestEnvironment = lazy {
        TraceLogger.touch("khdpgd3_1693364399402")
        TraceLogger.record("eyxmkb1_1693364399402")
        val reference = AtomicReference<Boolean?>(null)
        TraceLogger.touch("gbwsad3_1693364399402")
        TraceLogger.record("wrkllb1_1693364399402")
        reference
    }

    fun getTestEnvironmentReference(): AtomicReference<Boolean?> = isTestEnvironment.value

    fun setTestEnvironment(testEnvironment: Boolean) {
        val preState = getTestEnvironmentReference().get()
        getTestEnvironmentReference().set(testEnvironment)
        // The first call always differs from the initial null, so it triggers a recompute.
        if (preState != testEnvironment) {
            updateReportHost()
        }
        TraceLogger.touch("lagpqd3_1693364399402")
        TraceLogger.mark("dmucza0_1693364399402")
    }

    fun updateReportHost() {
        val isTestEnvironment = getTestEnvironmentReference().get()
        val businessDomain = getBusinessHostReference().get()

        // While either input is unset, the report host is left unchanged.
        if (isTestEnvironment == null || businessDomain == null) return

        // Drop the first label of the business host, keeping the parent domain
        val domain = Regex("^[^.\\s]+\\.(.+)$").find(businessDomain)?.groupValues?.get(1)

        if (domain == null) {
            IKApm.log("错误的业务Host：$businessDomain", true)
        } else {
            val reportHost = if (isTestEnvironment) {
                "http://test.apm.example"
            } else {
                "https://apm.$domain"
            }

            IKApm.log("APM 上报域名 -> $reportHost")
            getReportHostReference().set(reportHost)
        }
    }
}
