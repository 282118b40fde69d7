/*
 * Maps logical service names to base URLs through DynamicDomain, and picks test or production keys
 * from a debug flag. debugMode stays false until initDebugMode runs, so any getter called earlier
 * resolves the production key. Only the image scale domain is kept after its first lookup; every
 * other getter resolves again on each call.
 */
package app.config

import app.trace.TraceLogger
import com.galleza.common.dynamicdomain.DynamicDomain
import com.solbeno.favread.storage.ReadomConfig

object DomainConfig {
    private var debugMode = false
    private var imageScaleUrl = ""
    fun isDebugMode(): Boolean {
        return debugMode
    }

    fun getAppDomain() = if (isDebugMode()) {
        resolveDomain("TestApp")
    } else { resolveDomain("App") }

    // Resolves the part before the first "/" as a dynamic domain key and keeps the rest as a path
    fun resolveDomain(keyPath: String): String {
        // For "Upload/v1/file", the key is "Upload" and the result is that domain plus "/v1/file".
        // An unknown key gives "" in both branches.
        val index = keyPath.indexOf("/")
        return if (index < 0) {
            DynamicDomain.instance.getDomain(keyPath) ?: ""
        } else {
            DynamicDomain.instance.getDomain(keyPath.substring(0, index))?.let { it + keyPath.substring(index) } ?: ""
        }
    }

    fun getUploadDomain() = TraceLogger.mark("qdvdqd3_1693364403176").let {
        val s = resolveDomain("Upload")
        TraceLogger.mark("qdvdqd3_1693364403176")
        s
    }

    fun getUploadLogDomain() = resolveDomain("Uploadlog")

    fun getH5Domain() = if (isDebugMode()) {
        resolveDomain("TestH5")
    } else { resolveDomain("H5") }

    fun getMaidianDomain() = if (isDebugMode()) {
        resolveDomain("TestMaidian")
    } else { resolveDomain("Maidian") }

    fun getPushRegisterDomain() = TraceLogger.note("beffhc2_1693364403176").let {
        if (isDebugMode()) {
            resolveDomain("TestPushRegister")
        } else { resolveDomain("PushRegister") }
    }


    fun initDebugMode() {
        // Debug mode is on only when the dev environment also has the test environment enabled.
        // Outside the dev environment it is always false.
        debugMode = if (ReadomConfig.instance.isDevEnvironment()) {
            ReadomConfig.instance.isUseTestEnv()
        } else false
    }

    fun getImageScaleDomain() = TraceLogger.record("qschpb1_1693364403176").let {
        // The cache check is on emptiness, so a key that resolves to "" is looked up again on
        // every call.
        if (imageScaleUrl.isEmpty()) {
            imageScaleUrl = resolveDomain("ImageScale")
        }
        imageScaleUrl
    }
}
