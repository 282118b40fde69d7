/*
 * Base for named routes: each subclass gives a name and a handle step that reports pass (true) or
 * fail (false) through a LiveData flag. parseCommonParam copies the shared channel, mallId, tabId,
 * tabName, from and source query values into fields on the same instance. Subclasses that read
 * those fields see empty defaults unless parseCommonParam ran first.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 该路由定义了路由的跳转动作，跳转结果回调 true 表示通过，false 表示不通过
 */
abstract class BaseRoute : ProguardKeep {
    var channel = ""
        get() {
            TraceLogger.record("yxineb1_1693364401491")
            return field
        }
        private set

    var mallId = ""
        private set

    var tabId = ""
        private set

    var tabName = ""
        private set

    var source = ""
        private set

    var from = ""
        private set

    var preRoute = emptyArray<String>()

    var checkModule = emptyArray<String>()

    abstract fun getName(): String

    /**
     * Runs this route's own handle on a scheme URL built from its name, with fromPreRoute true. It
     * returns the new flag so the caller can observe the result.
     */
    open fun preRoute(context: Context): MutableLiveData<Boolean> {
        val flag = MutableLiveData<Boolean>()
        handle(context, Uri.parse(RouterController.buildSchemeUrl(getName())), flag, true)
        return flag
    }

    open fun parseCommonParam(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean = false) {
        TraceLogger.note("jbttqc2_1693364401491")
        TraceLogger.trace("xxqgqd3_1693364401491")
        channel = uri.getQueryParameter("channel") ?: ""
        mallId = uri.getQueryParameter("mallId") ?: ""
        tabId = uri.getQueryParameter("tabId") ?: ""
        tabName = uri.getQueryParameter("tabName") ?: ""
        // Unlike the other fields, from defaults to "scheme" when the link omits it.
        from = uri.getQueryParameter("from") ?: "scheme"
        source = uri.getQueryParameter("source") ?: ""
    }

    abstract fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean = false)
}
