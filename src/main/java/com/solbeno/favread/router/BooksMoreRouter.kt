/*
 * Opens the classified book list, taking the novel type, mall id and title straight from the link.
 * Numeric values that are absent or unreadable turn into -1 rather than stopping the jump. The
 * route always reports success and closes a launching splash screen.
 */
package com.solbeno.favread.router

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.solbeno.favread.home.more.BooksMoreActivity
import com.solbeno.favread.start.SplashActivity
import app.trace.TraceLogger

class BooksMoreRouter : BaseRoute() {
    companion object {
        const val NAME = "bookClassify"

        const val  NOVEL_TYPE = "novelType"

        const val MALL_ID = "mallId"

        const val TITLE = "title"
    }

    override fun getName(): String {
        TraceLogger.mark("izziva0_1693364401546")
        TraceLogger.mark("ylckxa0_1693364401546")
        return NAME
    }

    override fun handle(context: Context, uri: Uri, flag: MutableLiveData<Boolean>, fromPreRoute: Boolean) {
        TraceLogger.note("dbemjc2_1693364401545")
        TraceLogger.note("yszxlc2_1693364401545")
        val novelType = uri.getQueryParameter(NOVEL_TYPE)
        // This local mallId hides the base field, so the list uses the raw query value, not the
        // value from parseCommonParam.
        val mallId = uri.getQueryParameter(MALL_ID)
        val title = uri.getQueryParameter(TITLE) ?: ""
        // An absent value gives -1 through the elvis operator. A non-integer such as "abc" throws
        // NumberFormatException, which is caught and also gives -1.
        val novelTypeInt = try {
            novelType?.toInt() ?: -1
        } catch (e: Exception) {
            -1
        }
        val mallIdInt = try {
            mallId?.toInt() ?: -1
        } catch (e: Exception) {
            -1
        }
        // The page tag is fixed as "link", whatever source the link came from.
        BooksMoreActivity.start(context, novelTypeInt, mallIdInt, title, page = "link")
        flag.value = true

        if (context is SplashActivity) {
            context.finish()
        }
    }

    init {
        preRoute = kotlin.arrayOf("home")
    }
}
