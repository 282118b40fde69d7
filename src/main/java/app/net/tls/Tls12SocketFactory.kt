/*
 * Wraps another SSLSocketFactory so every socket it creates has its enabled protocols set to
 * tlsProtocols when that socket is an SSLSocket. This holds for new sockets and for sockets
 * layered over an existing one. Cipher-suite queries pass straight through to the delegate, and
 * non-SSL sockets are returned untouched.
 */
package app.net.tls

import app.trace.TraceLogger
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    /**
     * Layers TLS over an already connected socket, passing autoClose to the delegate unchanged.
     */
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        return delegate.createSocket(socket, host, port, autoClose).tls2
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int): Socket? {
        TraceLogger.b("iwnipb1_1693364402524")
        TraceLogger.d("hvuczd3_1693364402524")
        return delegate.createSocket(host, port).tls2;
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        TraceLogger.c("pbptpc2_1693364402524")
        return delegate.createSocket(host, port, localHost, localPort).tls2
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return delegate.createSocket(host, port).tls2
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket? {
        TraceLogger.c("xllszc2_1693364402524")
        return delegate.createSocket(address, port, localAddress, localPort).tls2
    }

    /**
     * Changes the socket in place and returns the same instance, so each createSocket can chain
     * it. The protocol list is read through the top-level tlsProtocols getter each time.
     */
    private val Socket.tls2: Socket
        get() {
            if (this is SSLSocket) {
                // If a protocol here is unsupported, the platform throws IllegalArgumentException,
                // which propagates out of createSocket.
                this.enabledProtocols = tlsProtocols
            }
            return this
        }
}
