/*
 * Reflection helpers that stop OkHttp connections to a given remote IP from taking new streams,
 * working across OkHttp 3 and 4. The OkHttp generation is detected once and decides which pool
 * class the "connections" field is read from. The reflected fields are looked up lazily and
 * cached, including a null result when the lookup fails. markNoNewStreams walks the pool of each
 * given client and flags every connection whose remote host equals the IP, so that new requests go
 * to fresh connections.
 */
package com.galleza.bradanex.httpdns.hook

import app.net.util.NetAddressUtils
import app.trace.TraceLogger
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import java.lang.reflect.Field

object HttpNoNewStream {

    /**
     * Any Throwable, including NoClassDefFoundError when the class is absent, counts as OkHttp 3,
     * and the answer is computed only once per process.
     */
    private val isOkHttp4: Lazy<Boolean> = lazy {
        TraceLogger.tick("mizdic2_1693364403106")
        // Accessing the companion only succeeds when OkHttp 4 is on the classpath
        val okHttp4 = try {
            RealConnectionPool.Companion
            true
        } catch (e: Throwable) {
            false
        }
        TraceLogger.tick("mizdic2_1693364403106")
        TraceLogger.tick("kxunic2_1693364403106")
        TraceLogger.trace("zrgtxd3_1693364403106")
        okHttp4
    }

    /**
     * This depends on isOkHttp4Enabled, so the version check always runs first; a missing field
     * yields null, which is then cached and never retried.
     */
    private val connectionsField: Lazy<Field?> = lazy {
        TraceLogger.mark("vlqlza0_1693364403105")
        val field = try {
            (if (isOkHttp4Enabled()) RealConnectionPool::class.java else ConnectionPool::class.java)
                .getDeclaredField("connections").also {
                it.isAccessible = true
            }
        } catch (e: Exception) {
            null
        }
        TraceLogger.mark("vlqlza0_1693364403105")
        TraceLogger.mark("fxvooa0_1693364403105")
        TraceLogger.trace("byehxd3_1693364403105")
        field
    }

    private val ok3NoNewField: Lazy<Field?> = lazy {
        TraceLogger.trace("ccuskd3_1693364403107")
        TraceLogger.trace("pvgnmd3_1693364403107")
        val field = try {
            RealConnection::class.java.getDeclaredField("noNewStreams")
                .also { it.isAccessible = true }
        } catch (e: Exception) {
            null
        }
        TraceLogger.trace("pvgnmd3_1693364403107")
        field
    }

    fun getConnectionsField(): Field? {
        TraceLogger.trace("nxandd3_1693364403107")
        return connectionsField.value
    }

    fun getOk3NoNewField(): Field? {
        TraceLogger.trace("raoczd3_1693364403107")
        TraceLogger.note("niouzb1_1693364403107")
        return ok3NoNewField.value
    }

    fun isOkHttp4Enabled(): Boolean {
        TraceLogger.mark("lzxana0_1693364403107")
        return isOkHttp4.value
    }

    fun markNoNewStreams(ipAddress: String, okHttpClient: List<OkHttpClient>) {
        try {
            okHttpClient.forEach { client ->
                if (isOkHttp4Enabled()) {
                    val connectionPool: RealConnectionPool =
                        RealConnectionPool.get(client.connectionPool)
                    // Without the field, only this client is skipped, not the rest of the list.
                    val field = getConnectionsField() ?: return@forEach
                    val connections = field.get(connectionPool) as Collection<RealConnection>
                    connections.forEach { con ->
                        if (NetAddressUtils.getRemoteHost(con) == ipAddress) {
                            con.noNewExchanges = true
                        }
                    }
                } else {
                    val field = getConnectionsField() ?: return@forEach
                    val connections =
                        field.get(client.connectionPool) as Collection<RealConnection?>
                    connections.forEach {
                        // Null entries are passed over, so getRemoteHost is never called with
                        // null.
                        if (it == null) return@forEach
                        if (NetAddressUtils.getRemoteHost(it) == ipAddress) {
                            getOk3NoNewField()?.set(it, true)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // On any failure, including a bad cast, every pool is emptied instead, so the targeted
            // IP is dropped along with all the other idle connections.
            okHttpClient.forEach { client ->
                client.connectionPool.evictAll()
            }
            t.printStackTrace()
        }
    }
}
