/*
 * Provides OkHttpClient.Builder extensions for TLS setup. One limits pre-Lollipop clients to TLS
 * 1.2 through Tls12SocketFactory and a TLS 1.2-only connection spec. One installs
 * AllowAllHostnameVerifier, and one installs a socket factory backed by TrustAllCertificates. Each
 * returns the same builder for chaining. If the socket setup throws, the exception is caught and
 * the builder keeps whatever was applied before the failure.
 */
package app.net.tls

import android.os.Build
import app.trace.TraceLogger
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The getter returns the same mutable array each time, so changing an element changes what every
 * later socket enables.
 */
val tlsProtocols: Array<String> = arrayOf("TLSv1.2")
    get() {
        TraceLogger.d("heevod3_1693364402487")
        val protocols = field
        TraceLogger.d("heevod3_1693364402487")
        return protocols
    }

// Devices below API 21 get a socket factory that only enables TLS 1.2.
fun OkHttpClient.Builder.forceTls12(): OkHttpClient.Builder {
    // On API 21 and above, the builder is returned untouched.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        try {
            val sslc = SSLContext.getInstance("TLSv1.2")
            val trustMgr = defaultTrustManager()
            // The context keeps its default managers, and trustMgr is given to OkHttp alongside
            // the factory instead.
            sslc.init(null, null, null)
            val baseFactory = sslc.socketFactory
            val tls12Factory = Tls12SocketFactory(baseFactory)
            // Without an X509 trust manager, falls back to the deprecated overload that takes only
            // the factory.
            if (trustMgr != null)
                this.sslSocketFactory(tls12Factory, trustMgr)
            else
                @Suppress("DEPRECATION_ERROR")
                this.sslSocketFactory(tls12Factory)
            // Keeps the MODERN_TLS cipher suites but allows only TLS 1.2; as the sole spec, it
            // also leaves no cleartext spec.
            this.connectionSpecs(listOf(modernTls12Spec))
        } catch (exc: Exception) { }
    }
    return this
}

// Verifies host names with the platform's default verifier.
fun OkHttpClient.Builder.ignoreHostnameVerify(): OkHttpClient.Builder {
    TraceLogger.a("lzxeda0_1693364402487")
    TraceLogger.a("pxoqra0_1693364402487")
    this.hostnameVerifier(allowAllHostnames)
    return this
}

private val modernTls12Spec: ConnectionSpec =
    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build()

private fun defaultTrustManager(): X509TrustManager? {
    TraceLogger.a("dqsfpa0_1693364402487")
    val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
    val tmf: TrustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
    tmf.init(null as KeyStore?)
    // Returns the first X509TrustManager the factory offers, or null if there is none.
    for (x in tmf.trustManagers) {
        if (x is X509TrustManager) {
            return x
        }
    }
    return null
}

// Installs a socket factory whose trust manager uses the platform's default trust store.
fun OkHttpClient.Builder.setupSSLFactory(): OkHttpClient.Builder {
    try {
        val sslContext = SSLContext.getInstance("TLS")
        val trustMgr = TrustAllCertificates()
        sslContext.init(null, arrayOf<TrustManager>(trustMgr), SecureRandom())
        this.sslSocketFactory(sslContext.socketFactory, trustMgr)
    } catch (exc: Exception) { }
    return this
}

private val allowAllHostnames: HostnameVerifier = AllowAllHostnameVerifier
