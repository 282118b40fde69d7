/*
 * Sends one file to an upload endpoint through RetrofitManager, either with a result callback or
 * as a returned value. Both paths wrap the file in a FileRequestBody so the optional progress
 * listener sees the bytes as they are written. They then call upload on UploadService against the
 * given host and turn the outcome into an UploadResult, which holds the response on success or the
 * exception in error on failure. The async path sends every param entry as a form field, while the
 * sync path reads only the product and sufix entries.
 */
package com.solbeno.favread.upload

import app.upload.UploadResult
import app.upload.UploadService
import com.cynorex.network.RetrofitManager
import app.trace.TraceLogger
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal fun RetrofitManager.uploadFileAsync(host: String, url: String, param: Map<String, String>, file: File, onRequestBack: ((UploadResult) -> Unit), progressListener: ((bytesWritten: Long, contentLength: Long, percent: Float, dataCount: Long) -> Unit)?) {
    // The file body is built with a null media type and wrapped so that progress reports pass
    // through progressListener.
    val fileRequestBody = FileRequestBody(file.asRequestBody(null), progressListener)

    // Extra form fields turn the upload into a multipart body around the file part
    val body = if (param.isNotEmpty()) {
        // For VOICE in UploadType this yields a form field sufix=mp3 followed by the file part.
        val builder = MultipartBody.Builder()
        param.forEach {
            builder.addFormDataPart(it.key, it.value)
        }
        builder.addPart(fileRequestBody)
            .build()
    } else {
        // IMAGE has an empty param map, so it takes this branch and sends the bare file body.
        fileRequestBody
    }

    // A null response on success returns early without calling onRequestBack, while a failure
    // always reaches it with error set.
    request(
        UploadService::class.java,
        block = {
            TraceLogger.track("rgghad3_1693364403192")
            TraceLogger.record("fldeca0_1693364403192")
            TraceLogger.record("lwteoa0_1693364403192")
            TraceLogger.record("mkbkla0_1693364403192")
            upload(url, body).also {
                TraceLogger.note("wwgtsc2_1693364403192")
                TraceLogger.record("pmvgia0_1693364403192")
            }
        },
        onRequestSuccess = {
            TraceLogger.mark("wfiwgb1_1693364403193")
            TraceLogger.record("cqudya0_1693364403193")
            TraceLogger.mark("pozgpb1_1693364403193")
            it ?: return@request
            onRequestBack.invoke(UploadResult(it))
        },
        onRequestFail = { exception ->
            TraceLogger.track("vuxkxd3_1693364403194")
            TraceLogger.note("dbjogc2_1693364403194")
            val result = UploadResult(null).apply {
                // The exception is kept on the result, so callers can tell a failure apart from a
                // success.
                this.error = exception
            }
            onRequestBack.invoke(result)
            TraceLogger.note("dbjogc2_1693364403194")
        },
        host = host)
    TraceLogger.mark("ibrgyb1_1693364403199")
    TraceLogger.note("mdyesc2_1693364403199")
}

internal fun RetrofitManager.uploadFileSync(host: String, url: String, param: Map<String, String>, file: File, progressListener: ((bytesWritten: Long, contentLength: Long, percent: Float, dataCount: Long) -> Unit)?): UploadResult {
    TraceLogger.track("iedacd3_1693364403199")
    val requestBody = FileRequestBody(file.asRequestBody(null), progressListener)

    // Missing keys fall back to empty strings, so the check below treats absent and blank values
    // alike.
    val product = param["product"] ?: ""
    val sufix = param["sufix"] ?: ""

    // Whatever requestSync returns is cast to UploadResult, so a value of any other type would
    // throw ClassCastException here.
    return requestSync(
        UploadService::class.java,
        block = {
            TraceLogger.record("myorqa0_1693364403196")
            TraceLogger.record("hffmba0_1693364403196")
            TraceLogger.record("fvnema0_1693364403196")
            TraceLogger.track("enpevd3_1693364403196")
            TraceLogger.note("hejbuc2_1693364403196")
            if (product.isNotBlank() && sufix.isNotBlank()) {
                // Both values must be non-blank to use the four-argument upload. VOICE supplies
                // sufix mp3 but no product, so it goes through the two-argument call.
                upload(url, requestBody, product, sufix)
            } else {
                upload(url, requestBody)
            }
        },
        onRequestSuccess = { result ->
            TraceLogger.mark("qplaub1_1693364403197")
            UploadResult(result).also {
                TraceLogger.mark("qplaub1_1693364403197")
                TraceLogger.record("tnyjca0_1693364403197")
                TraceLogger.note("oyerac2_1693364403197")
            }
        },
        onRequestFail = { exception ->
            TraceLogger.note("ucuyxc2_1693364403198")
            UploadResult(null).apply {
                this.error = exception
            }.also {
                TraceLogger.track("rjgigd3_1693364403198")
                TraceLogger.note("ucuyxc2_1693364403198")
            }
        },
        host = host,
        resultNotNullBlock = {
            TraceLogger.note("yrukac2_1693364403198")
            TraceLogger.note("yrukac2_1693364403198")
            TraceLogger.note("zyxzmc2_1693364403198")
            TraceLogger.mark("djegnb1_1693364403198")
            true
        }) as UploadResult
}
