/*
 * Opens the genre list filtered by classifyType, updateType and filterType from the link, and also
 * passes the shared from, mallId, tabName and tabId fields. Any bad numeric value falls back to 0.
 * The route always reports success and closes a launching splash screen.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.home.genres.GenresClassifyActivity
import com.solbeno.favread.start.SplashActivity
import app.trace.TraceLogger

/**
 *  分类
 */
class GenresClassifyRouter :BaseRoute() {
    companion object {
        const val NAME = "genresClassify"
    }
    override fun getName(): String {
        TraceLogger.mark("uiosfa0_1693364401489")
        TraceLogger.record("iumzyb1_1693364401489")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        // Without a classifyType parameter, the list opens on "All".
        val classifyType = uri.getQueryParameter("classifyType") ?: "All"
        var updateType = 0
        var filterType = 0
        // A non-numeric value throws and the exception is swallowed, so updateType keeps its
        // starting 0. For example, "updateType=x" gives 0, the same as leaving it out. filterType
        // below works the same way.
        try {
            updateType = uri.getQueryParameter("updateType")?.toInt() ?: 0
        }catch (e :Exception){

        }
        try {
            filterType = uri.getQueryParameter("filterType")?.toInt() ?: 0
        }catch (e :Exception){

        }
        // The last four arguments come from the base fields, which stay at their defaults unless
        // parseCommonParam ran first.
        GenresClassifyActivity.start(context,classifyType,updateType,filterType,from,mallId,tabName,tabId)
        flag.value = true

        if (context is SplashActivity) {
            context.finish()
        }

        TraceLogger.trace("wipgld3_1693364401489")
        TraceLogger.mark("wftgma0_1693364401489")
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
