/*
 * Runs a block on a shared IO scope and lets callers chain callbacks on its result. The scope's
 * SupervisorJob keeps one failed task from cancelling the others, and its
 * CoroutineExceptionHandler logs what escapes a launched callback.
 */
package com.solbeno.favread.readbooklib

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs a block in the background (IO dispatcher) and hands its result to an optional success
 * callback. A failure is logged and the callback is skipped.
 */
class Coroutine<T> private constructor(private val deferred: Deferred<T>) {

    fun onSuccess(context: CoroutineContext? = null, block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
        // If the task failed, await rethrows, block is skipped and the scope's handler logs the
        // error.
        scope.launch(context ?: EmptyCoroutineContext) { block(deferred.await()) }
        return this
    }

    fun onError(context: CoroutineContext? = null, block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        // The completion cause is also non-null when the task is cancelled, so block runs in that
        // case too.
        deferred.invokeOnCompletion { e ->
            if (e != null) scope.launch(context ?: EmptyCoroutineContext) { block(e) }
        }
        return this
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO +
                CoroutineExceptionHandler { _, e -> Log.e("Coroutine", "task failed", e) })

        fun <T> async(block: suspend CoroutineScope.() -> T): Coroutine<T> {
            val deferred = scope.async(block = block)
            deferred.invokeOnCompletion { e -> if (e != null) Log.e("Coroutine", "task failed", e) }
            return Coroutine(deferred)
        }

        /**
         * Same as async: the block starts at once.
         */
        fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = async(block)
    }
}
