/*
 * Opens book detail for one or more novel ids taken from the link. If no id is found, it shows a
 * toast and reports false. The screen also gets the shared mallId, tabName and tabId fields, plus
 * this link's own from value as the page position.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.start.SplashActivity
import app.util2.ToastHelper
import app.trace.TraceLogger

class BookDetailRouter : BaseRoute() {
    companion object {
        const val NAME = "bookDetail"

        const val NOVEL_ID = "novelId"
        const val NOVEL_IDS = "novelIds"
        const val FROM = "from"
        const val CUR_INDEX = "curIndex"
    }

    override fun getName(): String {
        TraceLogger.note("dsroec2_1693364401546")
        TraceLogger.trace("bqiyyd3_1693364401546")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        // A non-numeric or missing curIndex becomes 0.
        val curIndex = uri.getQueryParameter(CUR_INDEX)?.toIntOrNull() ?: 0
        val novelId = uri.getQueryParameter(NOVEL_ID) ?: ""
        val novelIds = uri.getQueryParameter(NOVEL_IDS) ?: ""
        val from = uri.getQueryParameter(FROM) ?: ""

        // novelIds is given first and novelId is appended to it. For example, novelIds "1,2" with
        // novelId "3" gives "1,2,3", and an empty novelIds with novelId "3" gives "3".
        val ids = if (novelIds.isEmpty()) {
            novelId
        } else {
            "$novelIds,$novelId"
        }

        if (ids.isNotEmpty()) {
            // mallId, tabName and tabId are base fields, which hold empty strings unless
            // parseCommonParam ran first.
            BookDetailActivity.startBookDetail(context, ids, curIndex, mallId, tabName = tabName, pagePos = from, tabId = tabId)
            flag.value = true
        } else {
            ToastHelper.showText("The novel id is incorrect")
            flag.value = false
        }

        // A launching splash screen is finished even when the ids were missing and the flag is
        // false.
        if (context is SplashActivity) {
            context.finish()
        }
        TraceLogger.record("uegrjb1_1693364401546")
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
