/*
 * Watches connectivity through ConnectivityManager's default-network callback. create builds the
 * monitor, registers the callback, and returns the monitor even when registration fails, logging a
 * warning in that case. The callback reports true when a network becomes available. When a network
 * is lost, it reports whether an active network remains. shutdown unregisters the callback.
 */
package app.imageloader.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/** Watches the device's connectivity for the image loaders and tells its listener of each change. */
class NetworkStateMonitor private constructor(context: Context, private val listener: ConnectivityListener) {

    fun interface ConnectivityListener {
        fun onConnectivityChanged(connected: Boolean)
    }

    /** A loader's logger: messages below [logLevel] are not logged. */
    interface Logger {
        fun logLevel(): Int

        fun log(tag: String, priority: Int, message: String?, error: Throwable?)
    }

    /**
     * Null when the service is unavailable. Every use goes through ?., so the monitor then reports
     * not connected and never calls the listener.
     */
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = listener.onConnectivityChanged(true)

        // Losing one network does not mean being offline, because another may already be active.
        // So the state is read again instead of assumed false.
        override fun onLost(network: Network) = listener.onConnectivityChanged(isConnected())
    }

    fun isConnected(): Boolean = manager?.activeNetwork != null

    fun shutdown() {
        // Unregistering a callback that was never registered throws, and runCatching swallows
        // that. So shutdown also returns normally after a failed registration.
        runCatching { manager?.unregisterNetworkCallback(callback) }
    }

    companion object {
        fun create(context: Context, listener: ConnectivityListener, logger: Logger?): NetworkStateMonitor {
            val monitor = NetworkStateMonitor(context, listener)
            try {
                // Registration can throw a RuntimeException, for example a SecurityException when
                // the network-state permission is missing.
                monitor.manager?.registerDefaultNetworkCallback(monitor.callback)
            } catch (e: RuntimeException) {
                logger?.log("NetworkObserver", Log.WARN, "Connectivity changes are not watched", e)
            }
            return monitor
        }
    }
}
