package shared.netkit.core

import okhttp3.OkHttpClient

/**
 * Decides whether a request is sent again. Each method returns the delay in seconds before the
 * next attempt, or -1 for no retry. RetrofitManager makes one instance per request, so an
 * instance's counters span the attempts of that request.
 */
interface RetryStrategy<T> {
    fun onRequestBack(result: T): Int

    fun onReqException(e: Exception): Int
}

/** Hands the builder to block, which configures it and returns the client that it builds. */
fun buildClientWith(builder: OkHttpClient.Builder, block: (OkHttpClient.Builder) -> OkHttpClient): OkHttpClient =
    block(builder)
