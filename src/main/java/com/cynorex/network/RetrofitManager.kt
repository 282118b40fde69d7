package com.cynorex.network

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import shared.netkit.core.RetryStrategy
import java.util.concurrent.ConcurrentHashMap

/**
 * Owns the Retrofit set-up and runs the app's requests.
 *
 * A request takes a service class and a block that calls one suspend method of the service (the
 * service is both the receiver and the argument of the block). The block runs on the IO
 * dispatcher. Its result is a success when the success checker accepts it, and goes to the
 * success callback, else to the fail callback; an exception goes to the error callback and to
 * the global error handler. Callbacks of the launching forms run on the main thread. A retry
 * strategy (one instance per request) may send a request again after a delay in seconds.
 *
 * Callers name the same arguments in several ways, so the forms below take those names as
 * alternatives for one another.
 */
object RetrofitManager {

    val instance: RetrofitManager
        get() = this

    private val baseUrls = ConcurrentHashMap<String, String>()
    private var defaultKey = ""
    private val retrofits = ConcurrentHashMap<String, Retrofit>()
    private var clientProvider: (() -> OkHttpClient)? = null
    private var errorHandler: ((Exception) -> Unit)? = null
    private var successChecker: (Any) -> Boolean = { true }
    private var retryStrategy: Class<*>? = null
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // ==================== Configuration ====================

    fun setBaseUrls(urls: Map<String, String>, defaultKey: String) {
        baseUrls.clear()
        baseUrls.putAll(urls)
        this.defaultKey = defaultKey
        retrofits.clear()
    }

    fun initBaseUrls(baseUrls: Map<String, String>, defaultKey: String) = setBaseUrls(baseUrls, defaultKey)

    /** The base URL of the default key, or "" while none is set. */
    fun getBaseUrl(): String = baseUrls[defaultKey] ?: ""

    fun setClientProvider(provider: () -> OkHttpClient) {
        clientProvider = provider
        retrofits.clear()
    }

    fun setErrorHandler(handler: (Exception) -> Unit) {
        errorHandler = handler
    }

    fun setSuccessChecker(checker: (Any) -> Boolean) {
        successChecker = checker
    }

    fun setRetryStrategy(strategy: Class<*>) {
        retryStrategy = strategy
    }

    fun <S> create(cls: Class<S>, host: String? = null): S {
        val url = baseUrls[host ?: defaultKey] ?: baseUrls[defaultKey]
            ?: throw IllegalStateException("no base url for ${host ?: defaultKey}")
        val retrofit = retrofits.getOrPut(url) {
            Retrofit.Builder()
                .baseUrl(url)
                .client(clientProvider?.invoke() ?: OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit.create(cls)
    }

    // ==================== Core ====================

    private class Outcome<R>(val value: R, val ok: Boolean)

    /** Sends the request, again while the retry strategy asks for it; throws the last exception. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <S, R> execute(
        cls: Class<S>, host: String?, retry: Class<*>?, check: ((R) -> Boolean)?, block: suspend S.(S) -> R
    ): Outcome<R> = withContext(Dispatchers.IO) {
        val strategy = (retry ?: retryStrategy)?.getDeclaredConstructor()?.newInstance() as RetryStrategy<Any?>?
        var outcome: Outcome<R>? = null
        while (outcome == null) {
            val seconds = try {
                val service = create(cls, host)
                val result = service.block(service)
                val ok = check?.invoke(result) ?: (result == null || successChecker(result as Any))
                val wait = if (ok) -1 else strategy?.onRequestBack(result) ?: -1
                if (wait < 0) outcome = Outcome(result, ok)
                wait
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                strategy?.onReqException(e)?.takeIf { it >= 0 } ?: throw e
            }
            if (outcome == null) delay(seconds * 1000L)
        }
        outcome
    }

    private fun <S, R> launch(
        cls: Class<S>?, block: (suspend S.(S) -> R)?, success: ((R) -> Unit)?, fail: ((R) -> Unit)?,
        error: ((Exception) -> Unit)?, scope: CoroutineScope?, retry: Class<*>? = null, host: String? = null,
        finish: (() -> Unit)? = null, showError: Boolean = true
    ): Job = (scope ?: defaultScope).launch(Dispatchers.Main) {
        try {
            val outcome = execute(requireNotNull(cls), host, retry, null, requireNotNull(block))
            if (outcome.ok) success?.invoke(outcome.value) else fail?.invoke(outcome.value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (showError) errorHandler?.invoke(e)
            error?.invoke(e)
        } finally {
            finish?.invoke()
        }
    }

    private suspend fun <S, R, T> fetch(
        cls: Class<S>?, block: (suspend S.(S) -> R)?, success: ((R) -> T)?, fail: ((R) -> T?)?,
        error: ((Exception) -> T?)?, retry: Class<*>? = null, host: String? = null, check: ((R) -> Boolean)? = null
    ): T? = try {
        val outcome = execute(requireNotNull(cls), host, retry, check, requireNotNull(block))
        if (outcome.ok) success?.invoke(outcome.value) else fail?.invoke(outcome.value)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorHandler?.invoke(e)
        error?.invoke(e)
    }

    private fun codeOf(result: Any?): Int = (result as? BaseModel<*>)?.dm_error ?: -1

    private fun messageOf(result: Any?): String? = (result as? BaseModel<*>)?.error_msg

    // ==================== Launching forms ====================

    fun <S, R> request(
        cls: Class<S>? = null,
        request: (suspend S.(S) -> R)? = null,
        success: ((R) -> Unit)? = null,
        fail: ((R) -> Unit)? = null,
        finish: (() -> Unit)? = null,
        retryStrategy: Class<*>? = null,
        error: ((Exception) -> Unit)? = null,
        scope: CoroutineScope? = null,
        apiClass: Class<S>? = null, clazz: Class<S>? = null, api: Class<S>? = null,
        getData: (suspend S.(S) -> R)? = null, radical: (suspend S.(S) -> R)? = null,
        call: (suspend S.(S) -> R)? = null, onRequest: (suspend S.(S) -> R)? = null,
        apiBlock: (suspend S.(S) -> R)? = null, api2Flow: (suspend S.(S) -> R)? = null,
        block: (suspend S.(S) -> R)? = null,
        onSuccess: ((R) -> Unit)? = null, successHandler: ((R) -> Unit)? = null,
        onSuccessJob: ((R) -> Unit)? = null, onRequestSuccess: ((R) -> Unit)? = null,
        onFail: ((R) -> Unit)? = null, failure: ((R) -> Unit)? = null,
        errorHandler: ((R) -> Unit)? = null, onFailureJob: ((R) -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null, errorCallback: ((Exception) -> Unit)? = null,
        onException: ((Exception) -> Unit)? = null, exception: ((Exception) -> Unit)? = null,
        consumeException: ((Exception) -> Unit)? = null, exceptionHandler: ((Exception) -> Unit)? = null,
        onErrorJob: ((Exception) -> Unit)? = null, onRequestFail: ((Exception) -> Unit)? = null,
        lifecycleScope: CoroutineScope? = null, lifeCycleOwner: CoroutineScope? = null,
        owner: CoroutineScope? = null, lifecycleCreator: CoroutineScope? = null,
        lifecycle: CoroutineScope? = null, coroutineScope: CoroutineScope? = null,
        retryCallback: Class<*>? = null,
        host: String? = null
    ): Job = launch(
        cls ?: apiClass ?: clazz ?: api,
        request ?: getData ?: radical ?: call ?: onRequest ?: apiBlock ?: api2Flow ?: block,
        success ?: onSuccess ?: successHandler ?: onSuccessJob ?: onRequestSuccess,
        fail ?: onFail ?: failure ?: errorHandler ?: onFailureJob,
        error ?: onError ?: errorCallback ?: onException ?: exception ?: consumeException ?: exceptionHandler
            ?: onErrorJob ?: onRequestFail,
        scope ?: lifecycleScope ?: lifeCycleOwner ?: owner ?: lifecycleCreator ?: lifecycle ?: coroutineScope,
        retryStrategy ?: retryCallback, host, finish
    )

    /** The fail callback gets the result's code and message; complete gets the result, or null. */
    @JvmName("requestWithCode")
    fun <S, R> request(
        cls: Class<S>,
        request: suspend S.(S) -> R,
        success: (R) -> Unit,
        fail: (Int, String?) -> Unit,
        complete: ((R?) -> Unit)? = null,
        finish: (() -> Unit)? = null,
        scope: CoroutineScope? = null
    ): Job = launch(cls, request, { success(it); complete?.invoke(it) },
        { fail(codeOf(it), messageOf(it)); complete?.invoke(it) },
        { fail(-1, it.message); complete?.invoke(null) }, scope, finish = finish)

    /** The type arguments name the service and the data inside BaseModel. */
    @JvmName("requestModel")
    fun <S, T> request(
        cls: Class<S>,
        api: suspend S.(S) -> BaseModel<T>,
        success: (BaseModel<T>) -> Unit,
        failure: (BaseModel<T>) -> Unit,
        error: (Exception) -> Unit,
        scope: CoroutineScope?,
        showError: Boolean
    ): Job = launch(cls, api, success, failure, error, scope, showError = showError)

    /**
     * The type arguments name the service, the result and its data; onError gets a failed result.
     * Callers name every argument after cls, and the block comes last so that the positional forms
     * above never match this one.
     */
    @JvmName("requestResult")
    fun <S, R, T> request(
        cls: Class<S>,
        onSuccess: (R) -> Unit,
        onError: (R) -> Unit,
        onException: (Exception) -> Unit,
        provider: suspend S.(S) -> R
    ): Job = launch(cls, provider, onSuccess, onError, onException, null)

    fun <S, R> async(
        cls: Class<S>,
        request: suspend S.(S) -> R,
        success: (R) -> Unit,
        fail: (R) -> Unit,
        onError: (Exception) -> Unit
    ): Job = launch(cls, request, success, fail, onError, null)

    /** error gets a failed result, failure an exception. */
    fun <S, R> api(
        cls: Class<S>,
        request: suspend S.(S) -> R,
        success: (R) -> Unit,
        failure: ((Exception) -> Unit)? = null,
        error: ((R) -> Unit)? = null,
        scope: CoroutineScope? = null
    ): Job = launch(cls, request, success, error, failure, scope)

    fun <S, R> apiRequest(
        cls: Class<S>,
        request: suspend S.(S) -> R,
        doSuccess: (R) -> Unit,
        doFail: (R) -> Unit,
        doError: (Exception) -> Unit
    ): Job = launch(cls, request, doSuccess, doFail, doError, null)

    fun <S, R> requestApi2(
        cls: Class<S>,
        request: suspend S.(S) -> R,
        success: (R) -> Unit,
        fail: (R) -> Unit,
        error: (Exception) -> Unit
    ): Job = launch(cls, request, success, fail, error, null)

    fun <S, R> requestData(
        cls: Class<S>,
        method: suspend S.(S) -> R,
        callback: (R) -> Unit,
        fail: (R) -> Unit,
        error: (Exception) -> Unit
    ): Job = launch(cls, method, callback, fail, error, null)

    fun <S, R> doGet(
        serviceClass: Class<S>,
        block: suspend S.(S) -> R,
        onSuccess: (R) -> Unit,
        onFailure: (R) -> Unit,
        onError: (Exception) -> Unit
    ): Job = launch(serviceClass, block, onSuccess, onFailure, onError, null)

    // ==================== Forms that give a value ====================

    /** Runs in its own coroutine and gives the value that the chosen callback returns. */
    fun <S, R, T> requestAsync(
        cls: Class<S>? = null,
        request: (suspend S.(S) -> R)? = null,
        onSuccess: ((R) -> T)? = null,
        onFail: ((R) -> T?)? = null,
        onError: ((Exception) -> T?)? = null,
        lifecycleScope: CoroutineScope? = null,
        scope: CoroutineScope? = null,
        coroutineScope: CoroutineScope? = null,
        apiClass: Class<S>? = null, clazz: Class<S>? = null, api: Class<S>? = null,
        getData: (suspend S.(S) -> R)? = null, onRequest: (suspend S.(S) -> R)? = null,
        api2Flow: (suspend S.(S) -> R)? = null,
        transform: ((R) -> T)? = null, onSuccessJob: ((R) -> T)? = null,
        onFailureJob: ((R) -> T?)? = null, onErrorJob: ((Exception) -> T?)? = null
    ): Deferred<T?> = (scope ?: lifecycleScope ?: coroutineScope ?: defaultScope).async(Dispatchers.Main) {
        fetch(
            cls ?: apiClass ?: clazz ?: api, request ?: getData ?: onRequest ?: api2Flow,
            onSuccess ?: transform ?: onSuccessJob, onFail ?: onFailureJob, onError ?: onErrorJob
        )
    }

    @JvmName("requestAsyncHandlers")
    fun <S, R, T> requestAsync(
        cls: Class<S>,
        successHandler: (R) -> T,
        errorHandler: (R) -> T?,
        exceptionHandler: (Exception) -> T?,
        scope: CoroutineScope? = null,
        api: suspend S.(S) -> R
    ): Deferred<T?> = (scope ?: defaultScope).async(Dispatchers.Main) {
        fetch(cls, api, successHandler, errorHandler, exceptionHandler)
    }

    /** The fail callback gets the result's code and message; finish runs last. */
    @JvmName("requestAsyncWithCode")
    fun <S, R, T> requestAsync(
        cls: Class<S>,
        request: suspend S.(S) -> R,
        success: (R) -> T,
        fail: (Int, String?) -> T?,
        finish: () -> Unit,
        scope: CoroutineScope? = null
    ): Deferred<T?> = (scope ?: defaultScope).async(Dispatchers.Main) {
        try {
            fetch(cls, request, success, { fail(codeOf(it), messageOf(it)) }, { fail(-1, it.message) })
        } finally {
            finish()
        }
    }

    /** Callers name every argument after cls; the block comes last as in the form above. */
    @JvmName("requestValue")
    fun <S, R, T> request(
        cls: Class<S>,
        success: (R) -> T,
        fail: (R) -> T?,
        error: (Exception) -> T?,
        apiFun: suspend S.(S) -> R
    ): Deferred<T?> = defaultScope.async(Dispatchers.Main) { fetch(cls, apiFun, success, fail, error) }

    @JvmName("requestParsed")
    suspend fun <S, R> request(
        service: Class<S>,
        action: suspend S.(S) -> R,
        parse: (R) -> R?,
        result2Error: (R) -> R?,
        exception2Error: (Exception) -> R?
    ): R? = fetch(service, action, parse, result2Error, exception2Error)

    suspend fun <S, R, T> requestForResult(
        cls: Class<S>,
        call: suspend S.(S) -> R,
        onSuccess: (R) -> T
    ): T? = fetch(cls, call, onSuccess, null, null)

    /** Blocks the calling thread until the value is there. Callers name every argument after cls. */
    @JvmName("requestBlocking")
    fun <S, R, T> request(
        cls: Class<S>,
        onSuccess: (R) -> T?,
        onFailure: (R) -> T?,
        onError: ((Exception) -> T?)?,
        request: suspend S.(S) -> R
    ): T? = runBlocking { fetch(cls, request, onSuccess, onFailure, onError) }

    /** Blocks the calling thread; cancel gives the value when the request is cancelled. */
    fun <S, R, T> requestSync(
        cls: Class<S>,
        request: suspend S.(S) -> R,
        success: (R) -> T,
        fail: (Int, String?) -> T?,
        complete: ((R?) -> Unit)? = null,
        cancel: (() -> T?)? = null,
        finish: (() -> Unit)? = null
    ): T? = try {
        runBlocking {
            fetch(cls, request, { success(it).also { _ -> complete?.invoke(it) } },
                { fail(codeOf(it), messageOf(it)).also { _ -> complete?.invoke(it) } },
                { fail(-1, it.message).also { complete?.invoke(null) } })
        }
    } catch (e: CancellationException) {
        cancel?.invoke()
    } finally {
        finish?.invoke()
    }

    /** Blocks the calling thread; resultNotNullBlock, if given, decides success. */
    @JvmName("requestSyncHost")
    fun <S, R> requestSync(
        cls: Class<S>,
        block: suspend S.(S) -> R,
        onRequestSuccess: (R) -> Any?,
        onRequestFail: (Exception) -> Any?,
        host: String? = null,
        resultNotNullBlock: ((R) -> Boolean)? = null
    ): Any? = runBlocking {
        fetch(cls, block, onRequestSuccess, { onRequestFail(IllegalStateException("request failed: $it")) },
            onRequestFail, host = host, check = resultNotNullBlock?.let { check -> { r: R -> r != null && check(r) } })
    }
}
