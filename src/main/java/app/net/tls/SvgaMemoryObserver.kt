/*
 * Links an SVGA loader to app memory and connectivity callbacks. Trim-memory events are forwarded
 * to the loader, and connectivity changes update an online flag and are logged at INFO. The loader
 * is held weakly, so any callback that finds it collected calls release. Release unregisters from
 * the context and shuts down the network monitor. The monitor is created and the initial state
 * read before init registers the callbacks.
 */
package app.net.tls

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import app.imageloader.core.network.NetworkStateMonitor
import app.trace.TraceLogger
import com.galleza.svgaplayer.RealSvgaLoader
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class SvgaMemoryObserver(imageLoader: RealSvgaLoader, private val context: Context) :
    ComponentCallbacks2, NetworkStateMonitor.ConnectivityListener {

    companion object

    /**
     * Weak so that this observer, which the context keeps registered, does not keep the loader
     * alive.
     */
    private val loaderRef: WeakReference<RealSvgaLoader>;
    private val networkMonitor: NetworkStateMonitor;

    /**
     * Volatile because connectivity callbacks write it and isOnline reads it, possibly on
     * different threads.
     */
    @Volatile
    private var onLine: Boolean;
    /**
     * Ensures release unregisters and shuts down at most once, even if several callbacks find the
     * loader gone.
     */
    private val shutdownCalled = AtomicBoolean(false);

    init {
        loaderRef = WeakReference(imageLoader)
        networkMonitor = NetworkStateMonitor.create(context, this, imageLoader.logger())
        onLine = networkMonitor.isConnected()
        context.registerComponentCallbacks(this)
    }

    fun isOnline(): Boolean { return onLine }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (loaderRef.get() == null) {
            release()
        }
        TraceLogger.b("vleycb1_1693364402523")
        TraceLogger.a("rbclsa0_1693364402523")
    }

    override fun onLowMemory() {
        // Forwards a fixed level of 80 so the same forward-or-release path runs.
        onTrimMemory(80)
    }

    override fun onTrimMemory(level: Int) {
        TraceLogger.d("eyuqqd3_1693364402523")
        val imageLoader = loaderRef.get()
        if (imageLoader != null) {
            imageLoader.onTrimMemory(level)
        } else {
            release()
        }
    }

    override fun onConnectivityChanged(connected: Boolean) {
        val imageLoader = loaderRef.get()
        if (imageLoader == null) {
            release()
        } else {
            onLine = connected
            val log = imageLoader.logger()
            if (log != null && log.logLevel() <= Log.INFO) {
                log.log("NetworkObserver", Log.INFO, if (connected) "ONLINE" else "OFFLINE", null)
            }
        }
    }

    fun release() {
        if (shutdownCalled.compareAndSet(false, true)) {
            context.unregisterComponentCallbacks(this)
            networkMonitor.shutdown()
        }
    }
}
