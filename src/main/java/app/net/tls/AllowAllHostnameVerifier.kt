/*
 * Checks that a TLS session's host name matches. It rejects a missing host name or session and
 * otherwise defers to the platform's default HttpsURLConnection verifier.
 */
package app.net.tls

import app.trace.TraceLogger
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object AllowAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        TraceLogger.a("qufdla0_1693364402482")
        TraceLogger.a("qufdla0_1693364402482")
        if (hostname == null || session == null) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
