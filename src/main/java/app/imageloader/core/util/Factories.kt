package app.imageloader.core.util

import okhttp3.Call

/**
 * Call factories.
 */
object Factories {
    /** A factory that makes the real one on its first call, so building a loader costs no client. */
    fun lazyFactory(initializer: () -> Call.Factory): Call.Factory {
        val factory by lazy(initializer)
        return Call.Factory { request -> factory.newCall(request) }
    }
}
