/*
 * Gathers every regular file under the given directories, zips them into one archive in the app
 * cache directory, and uploads that archive in two network steps. startUpload passes the work to
 * an IO executor. zipPaths collects the files and prunes the cache, and zipFiles writes the
 * archive. getTokenUrl then asks the log domain for an upload target, sending the archive's length
 * and MD5, and uploadFile PUTs the archive to that target. Finally, reportDownloadUrl sends the
 * resulting URL to the app domain. Listener callbacks are posted through a main-looper Handler,
 * and the archive is deleted after a successful upload and on each failure path that reports an
 * error.
 */
package com.solbeno.favread.upload.log

import android.os.Handler
import android.os.Looper
import app.eldalix.EldaLix
import com.galleza.common.apm.apmcore.baseplugins.behavior.IoExecutorProvider
import app.cache2.CacheManager
import app.config.DomainConfig
import app.login.LoginManager2
import app.upload.log.LogUploadApi
import app.upload.log.UploadListener
import app.trace.TraceLogger
import com.blankj.utilcode.util.Utils
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.common.AtomDelegate
import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.upload.FileRequestBody
import com.solbeno.favread.util.CryptUtils
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.HashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * One instance drives one run over the given directory paths; the listener may be null, in which
 * case the run still zips, uploads and reports, just silently.
 */
class LogUploader(
    private val paths: Collection<String>,
    private val listener: UploadListener?
) {

    /**
     * The work runs on an executor thread, but every listener callback is posted through this
     * handler, so the listener is called on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // Failure codes passed to onFailure: NO_DIR when the paths collection is empty, NO_FILES
        // when no regular file was found, ZIP_FAILED for any exception in zipFiles (including one
        // thrown synchronously by getTokenUrl), TOKEN_FAILED when the token request fails or
        // returns no items, UPLOAD_FAILED when the PUT fails.
        const val ERROR_NO_DIR = 1001
        const val ERROR_NO_FILES = 1002
        const val ERROR_ZIP_FAILED = 1003
        const val ERROR_NET_TOKEN_FAILED = 1004
        const val ERROR_NET_UPLOAD_FAILED = 1005
    }

    /**
     * 开始压缩/上传
     */
    fun startUpload() {
        // Returns at once; zipping and all later steps run off the calling thread.
        IoExecutorProvider().execute {
            zipPaths(paths)
        }
        TraceLogger.mark("earbdc2_1693364403261")
        TraceLogger.mark("mzfzjc2_1693364403261")
    }

    /**
     * 压缩文件
     */
    private fun zipPaths(paths: Collection<String>) {
        // 1. 开始压缩, 回调
        listener?.let {
            handler.post {
                it.onStart()
            }
        }

        // An empty collection is reported as ERROR_NO_DIR; a collection holding only missing or
        // non-directory paths gets past this check and ends at ERROR_NO_FILES instead.
        if (paths.isEmpty()) {
            // 2. 目录为空, 回调
            listener?.let {
                handler.post {
                    it.onFailure(ERROR_NO_DIR, "")
                }
            }
            TraceLogger.trace("zkhsda0_1693364403261")
            TraceLogger.trace("kswoia0_1693364403261")
            return
        }

        // 3. 查找文件列表
        val files = mutableListOf<File>()
        paths.forEach {
            val dir = File(it)
            if (dir.exists() && dir.isDirectory) {
                // If listFiles returns null, the directory is not walked at all; otherwise walk
                // recurses through subdirectories and only regular files are kept.
                dir.listFiles()?.let {
                    dir.walk().forEach { file ->
                        if (file.isFile) {
                            files.add(file)
                        }
                    }
                }
            }
        }
        if (files.isEmpty()) {
            // 4. 没有找到文件, 回调
            listener?.let {
                handler.post {
                    it.onFailure(ERROR_NO_FILES, "")
                }
            }
            TraceLogger.trace("zkhsda0_1693364403261")
            TraceLogger.trace("kswoia0_1693364403261")
            return
        }

        // 6. 检查清理缓存
        val cacheDir = CacheManager.getCacheDirectory()
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        } else {
            cacheDir.listFiles()?.let {
                // Pruning runs only when the cache holds more than 10 entries, so with exactly 10
                // nothing is removed. Above that, any entry older than three days is deleted,
                // including stale zips from earlier runs.
                if (it.size > 10) {
                    // 三天前的删除 3*24*60*60*1000 = 259200000
                    val compareTime = System.currentTimeMillis() - 259200000
                    for (file in it) {
                        if (file.lastModified() < compareTime) {
                            file.delete()
                        }
                    }
                }
            }
        }

        // 7. 压缩文件
        val zipFile = File(CacheManager.getCacheDirectory(), System.currentTimeMillis().toString() + ".zip")
        if (!zipFile.exists()) {
            zipFile.createNewFile()
        }
        zipFiles(zipFile, files)
        TraceLogger.trace("zkhsda0_1693364403261")
        TraceLogger.trace("kswoia0_1693364403261")
    }

    private fun zipFiles(zipFile: File, files: List<File>) {
        TraceLogger.record("rsghsb1_1693364403261")
        try {
            // Entries are prefixed with the file's list index, so two files with the same name
            // from different directories become 0_app.log and 1_app.log; without the prefix,
            // ZipOutputStream would reject the duplicate entry name.
            val outputStream = ZipOutputStream(FileOutputStream(zipFile))
            outputStream.use { output ->
                files.forEachIndexed { index, file  ->
                    output.putNextEntry(ZipEntry("${index}_${file.name}"))
                    FileInputStream(file).use {  input ->
                        val buffer = ByteArray(2048)
                        var size: Int = input.read(buffer)
                        while (size != -1) {
                            output.write(buffer, 0, size)
                            size = input.read(buffer)
                        }
                    }
                }
                // The archive is finished and the stream closed by use before getTokenUrl reads
                // the file's length and MD5, so both describe the complete zip.
                output.finish()
            }

            // 请求上传 token
            getTokenUrl(zipFile)
        } catch (e: Exception) {
            // The partial or finished archive is removed before the failure is reported, so a
            // failed run leaves no zip behind.
            EldaLix.errorWithTag("LogUploader", "Zip failed: $e")
            zipFile.delete()
            listener?.let {
                handler.post {
                    it.onFailure(ERROR_ZIP_FAILED, "")
                }
            }
        }
    }

    /**
     * 获取token，上传地址
     */
    private fun getTokenUrl(zipFile: File) {
        // 确保基础环境已初始化
        ensureBaseUrl()
        // Both setup steps must run before the requests below; the base-URL check is there so
        // RetrofitManager has a base URL configured.
        ensureAtomConfigured()

        // A null digest ends the run here, before any request; the catch in zipFiles deletes the
        // zip file and reports the failure.
        val md5 = CryptUtils.md5File(zipFile) ?: throw IllegalStateException("md5 of zip is null")
        // The token request describes a single item of type "log" whose length and md5 match the
        // zip about to be sent.
        val url = DomainConfig.getUploadLogDomain() + "/api/upload/token"
        val items = mutableListOf<TokenUrlItem>()
        items.add(
            TokenUrlItem(
                type = "log",
                length = zipFile.length(),
                md5 = md5
            )
        )
        // RetrofitManager.request takes the call to make, a success handler, a failure handler
        // that receives errorCode and errorMsg, and an onError handler; the token branches below
        // differ only in their log text.
        RetrofitManager.request<LogUploadApi, TokenUrlModel>(
            LogUploadApi::class.java,
            {
                TraceLogger.record("djponb1_1693364403247")
                TraceLogger.mark("lkfvcc2_1693364403247")
                it.requestToken(url, TokenUrlParams(items))
            },
            {
                TraceLogger.trace("hzthda0_1693364403249")
                TraceLogger.trace("dgojba0_1693364403249")
                // The upload starts only from the token request's success handler.
                uploadFile(zipFile, it)
                TraceLogger.trace("fdhdla0_1693364403249")
                TraceLogger.note("vfxszd3_1693364403249")
            },
            {
                TraceLogger.trace("hbsvqa0_1693364403249")
                TraceLogger.trace("evunca0_1693364403249")
                zipFile.delete()
                listener?.let { l ->
                    handler.post {
                        TraceLogger.record("otabnb1_1693364403249")
                        TraceLogger.mark("uzqrfc2_1693364403249")
                        l.onFailure(ERROR_NET_TOKEN_FAILED, "")
                    }
                }
                EldaLix.errorWithTag("LogUploader", "getUploadUrl failed, ${it.errorCode}, ${it.errorMsg}")
            },
            onError = {
                TraceLogger.record("qbxqjb1_1693364403250")
                TraceLogger.record("xbaftb1_1693364403250")
                TraceLogger.mark("nmqasc2_1693364403250")
                zipFile.delete()
                listener?.let { l ->
                    handler.post {
                        l.onFailure(ERROR_NET_TOKEN_FAILED, "")
                        TraceLogger.mark("jlgvnc2_1693364403250")
                    }
                }
                EldaLix.errorWithTag("LogUploader", "getUploadUrl error, $it")
            }
        )
    }

    /**
     * 上传服务器
     */
    private fun uploadFile(zipFile: File, tokenUrl: TokenUrlModel) {
        // A success without any response items is treated as a token failure: the zip is deleted
        // and ERROR_NET_TOKEN_FAILED is reported.
        if (tokenUrl.response.isNullOrEmpty()) {
            zipFile.delete()
            listener?.let { l ->
                handler.post {
                    l.onFailure(ERROR_NET_TOKEN_FAILED, "")
                }
            }
            return
        }

        // 发送文件
        val progress: (Long, Long, Float, Long) -> Unit = { current: Long, total: Long, _: Float, _: Long ->
            TraceLogger.note("tbuqtd3_1693364403260")
            listener?.let { l ->
                handler.post {
                    TraceLogger.mark("cevnyc2_1693364403260")
                    TraceLogger.note("vispjd3_1693364403260")
                    l.onProgress(total, current)
                }
            }
            TraceLogger.mark("trpejc2_1693364403260")
            TraceLogger.mark("ugglwc2_1693364403260")
        }

        val headers = HashMap<String, String>()
        // Only the first response item is used, for its headers, its url and its effectUrl.
        val item = tokenUrl.response[0]
        item.headers.apply {
            // Each header comes back as a list; only the first value is sent, and a null or empty
            // list leaves that header out.
            contentType?.let {
                if (it.isNotEmpty()) {
                    headers["Content-Type"] = it[0]
                }
            }
            contentMd5?.let {
                if (it.isNotEmpty()) {
                    headers["Content-MD5"] = it[0]
                }
            }
            date?.let {
                if (it.isNotEmpty()) {
                    headers["Date"] = it[0]
                }
            }
            contentLength?.let {
                if (it.isNotEmpty()) {
                    headers["Content-Length"] = it[0]
                }
            }
            authorization?.let {
                if (it.isNotEmpty()) {
                    headers["Authorization"] = it[0]
                }
            }
        }

        val request = FileRequestBody(
            zipFile.asRequestBody(),
            progress
        )
        val reqURL = item.url
        EldaLix.warnWithTag("LogUploader", "Upload log url: $reqURL")
        // The zip is PUT to the url from the token response, with the headers copied above,
        // through the progress-reporting body.
        RetrofitManager.request<LogUploadApi, Unit>(
            LogUploadApi::class.java,
            {
                TraceLogger.note("tfetcd3_1693364403257")
                it.putContent(
                    reqURL,
                    headers,
                    request
                )
                TraceLogger.note("tfetcd3_1693364403257")
            },
            {
                TraceLogger.mark("drwgnc2_1693364403257")
                TraceLogger.trace("vfzdza0_1693364403257")
                TraceLogger.note("qpicbd3_1693364403257")
                TraceLogger.mark("hthfrc2_1693364403257")
                // The zip is deleted before success is announced, because it is no longer needed
                // once the server holds it.
                zipFile.delete()
                val effectUrl = tokenUrl.response[0].effectUrl
                listener?.let { l ->
                    handler.post {
                        TraceLogger.note("ecykmd3_1693364403257")
                        l.onSuccess(effectUrl)
                    }
                }
                // The report runs after onSuccess has been posted, and its outcome is only logged,
                // so a failed report never turns a success into a failure for the listener.
                reportDownloadUrl(effectUrl)
            },
            {
                TraceLogger.record("lcevub1_1693364403258")
                TraceLogger.trace("tqwxya0_1693364403258")
                zipFile.delete()
                listener?.let { l ->
                    handler.post {
                        TraceLogger.record("erxpvb1_1693364403258")
                        l.onFailure(ERROR_NET_UPLOAD_FAILED, "")
                        TraceLogger.record("erxpvb1_1693364403258")
                    }
                }
                EldaLix.errorWithTag("LogUploader", "uploadLogFile failed")
                TraceLogger.trace("gyjgma0_1693364403258")
                TraceLogger.record("fgntbb1_1693364403258")
            },
            onError = {
                zipFile.delete()
                listener?.let { l ->
                    handler.post {
                        l.onFailure(ERROR_NET_UPLOAD_FAILED, "")
                        TraceLogger.record("zpujab1_1693364403259")
                        TraceLogger.note("lwited3_1693364403259")
                    }
                }
                EldaLix.errorWithTag("LogUploader", "uploadLogFile error, $it")
                TraceLogger.trace("ahjqka0_1693364403259")
                TraceLogger.note("dxzmud3_1693364403259")
                TraceLogger.mark("mdvknc2_1693364403259")
            }
        )
    }

    /**
     * 上报服务端
     */
    private fun reportDownloadUrl(url: String) {
        RetrofitManager.request<LogUploadApi, BaseModelNoData>(
            LogUploadApi::class.java,
            {
                // The report goes to the app domain, not the upload-log domain used by the token
                // request.
                val uploadUrl = DomainConfig.getAppDomain() + "/api/log/report"
                it.reportUrl(uploadUrl, ReportUrlParams(
                    url = url
                ))
            },
            {
                EldaLix.infoWithTag("LogUploader", "reportDownloadUrl success")
                TraceLogger.mark("xqwhuc2_1693364403254")
                TraceLogger.mark("isbavc2_1693364403254")
            },
            {
                TraceLogger.note("uehfud3_1693364403255")
                TraceLogger.note("zmiqvd3_1693364403255")
                EldaLix.infoWithTag("LogUploader", "reportDownloadUrl fail")
                TraceLogger.note("fnknvd3_1693364403255")
                TraceLogger.record("vtbnvb1_1693364403255")
            },
            onError = {
                EldaLix.infoWithTag("LogUploader", "reportDownloadUrl error")
                TraceLogger.trace("cmmnta0_1693364403256")
                TraceLogger.record("mlwcqb1_1693364403256")
                TraceLogger.record("bmrspb1_1693364403256")
            }
        )
    }

    /**
     * 确保 Atom 配置完整（uid 和 session）
     */
    private fun ensureAtomConfigured() {
        // The delegate is initialized when needed, and its session is refreshed from LoginManager2
        // when the stored uid is null, blank or "0".
        if (!AtomDelegate.isInitialized) {
            AtomDelegate.init(Utils.getApp())
        }
        val model = AtomDelegate.getAtomModel().value
        if (model.uid.isNullOrBlank() || model.uid == "0") {
            AtomDelegate.updateSession(LoginManager2.uid, LoginManager2.session)
        }
    }

    /**
     * 确保全局 Retrofit 实例已经设置 BaseUrl
     */
    private fun ensureBaseUrl() {
        val manager = RetrofitManager
        // A placeholder base URL is registered under the key "TEMP" only when none is set. Every
        // request in this class supplies its full URL as an argument, so the base only has to
        // exist.
        if (manager.getBaseUrl().isEmpty()) {
            manager.initBaseUrls(
                baseUrls = mapOf("TEMP" to "https://www.baidu.com"),
                defaultKey = "TEMP"
            )
        }
    }
}
