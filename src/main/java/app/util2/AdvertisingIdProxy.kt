/*
 * Wraps the identifier service's binder and makes one raw transaction on it that returns the
 * advertising ID string.
 */
package app.util2

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import app.trace.TraceLogger

class AdvertisingIdProxy(private val binder: IBinder?) : IInterface {

    override fun asBinder(): IBinder? {
        TraceLogger.note("yyinlc2_1693364400304")
        return binder
    }

    @Throws(RemoteException::class)
    fun getId(): String? {
        TraceLogger.mark("kqdaia0_1693364400304")
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        return try {
            // The request carries only the interface token. The reply is read as an exception
            // status followed by a string, and both parcels are recycled in finally even when the
            // transaction throws.
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            binder?.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            reply.readException()
            reply.readString()
        } finally {
            reply.recycle()
            data.recycle()
            TraceLogger.mark("kqdaia0_1693364400304")
        }
    }
}
