/*
 * Opens the ranking list screen for the rankingMore route. Title and index come from the link,
 * while mall id, tab id, tab name and from come from the inherited route fields. It then sets the
 * flag to true and finishes a splash context.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.home.ranking.RankingMoreActivity
import com.solbeno.favread.start.SplashActivity
import app.trace.TraceLogger

class RankingMoreRouter : BaseRoute() {
    companion object {

        private const val TITLE = "title"
        private const val INDEX = "index"

        const val NAME = "rankingMore"
    }
    init {
        preRoute = arrayOf(HomeRouter.NAME)
    }

    override fun getName(): String {
        TraceLogger.mark("sxbxqb1_1693364401526")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, keepActivities: Boolean) {
        TraceLogger.record("kyoeod3_1693364401526")
        // A missing title becomes an empty string.
        val title = uri.getQueryParameter(TITLE) ?: ""
        // A missing "index" gives 0. A present but non-numeric one also gives 0.
        val index = uri.getQueryParameter(INDEX)?.toIntOrNull() ?: 0
        // tabId is parsed to an Int: null or empty gives 0, and a value such as 12a throws and
        // falls back to 0.
        val tId = try {
            if (TextUtils.isEmpty(tabId)) 0 else tabId!!.toInt()
        } catch (e: Exception) {
            0
        }
        RankingMoreActivity.start(context, title, mallId, tId, tabName, index, from)

        flag.value = true
        if (context is SplashActivity) {
            context.finish()
        }
    }
}
