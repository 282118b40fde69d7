/*
 * Implements X509TrustManager by passing every check and the accepted-issuer list to the first
 * X509TrustManager from the platform's default TrustManagerFactory, initialised with the default
 * key store. That manager is built lazily on first use. If no such manager exists or the factory
 * fails, the error is thrown from the first check instead of at construction.
 */
package app.net.tls

import android.annotation.SuppressLint
import app.trace.TraceLogger
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("TrustAllX509TrustManager")
class TrustAllCertificates : X509TrustManager {
    private val platformTrustManager: X509TrustManager by lazy {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) { TraceLogger.c("cnklnc2_1693364402526"); TraceLogger.c("cnklnc2_1693364402526"); platformTrustManager.checkClientTrusted(chain, authType) }
    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) { TraceLogger.c("jyekjc2_1693364402526"); TraceLogger.c("jyekjc2_1693364402526"); platformTrustManager.checkServerTrusted(chain, authType) }
    override fun getAcceptedIssuers(): Array<X509Certificate> { TraceLogger.a("asafza0_1693364402526"); TraceLogger.a("gmybna0_1693364402526"); return platformTrustManager.acceptedIssuers }
}
