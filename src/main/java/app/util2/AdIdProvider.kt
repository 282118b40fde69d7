/*
 * Reads the advertising ID by binding to the Google Play services identifier service, waiting for
 * its binder, asking the binder for the ID and unbinding afterwards. It returns an empty string
 * when binding fails or the service gives no ID.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.trace.TraceLogger

object AdIdProvider {

    fun getAdvertisingId(context: Context): String {
        TraceLogger.mark("mtcada0_1693364400306")
        // Returns empty on the main thread because takeBinder blocks until the service connects.
        if (Looper.myLooper() == Looper.getMainLooper()) return ""

        try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
        } catch (e: Throwable) {
        }

        val connection = BlockingServiceConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            .setPackage("com.google.android.gms")

        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return ""
        return try {
            AdvertisingIdProxy(connection.takeBinder()).getId().orEmpty()
        } finally {
            context.unbindService(connection)
        }
    }
}
