/*
 * Fetches several books in one network request and exposes the result through LiveData.
 * requestData joins the ids into a comma list and passes them to getNovelsByIds through
 * RetrofitManager. A successful response posts the novel list, while an error response or an
 * exception posts null, so observers must treat null as a failure. postValue is used, so the
 * callbacks may run off the main thread.
 */
package com.solbeno.favread.home.mall.mall_tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.eldalix.EldaLix as AppLog
import app.net.api.NovelMallApi
import app.trace.TraceLogger
import com.cynorex.network.RetrofitManager
import com.solbeno.favread.readbooklib.data.entities.Book

class FirstChapterViewModel: ViewModel() {

    private val books = MutableLiveData<List<Book>>()

    fun getBooks(): LiveData<List<Book>> {
        TraceLogger.trace("acdxaa0_1693364399479")
        TraceLogger.note("eiccwc2_1693364399479")
        return books
    }

    /**
     * 批量获取书籍
     */
    fun requestData(novelIds: List<Long>) {
        TraceLogger.mark("jxkscb1_1693364399479")

        // For example, ids [12, 7, 30] become "12,7,30"; an empty list sends an empty string.
        val bookIds = StringBuilder()
        novelIds.forEachIndexed { index, id ->
            bookIds.append(id)
            if (index < novelIds.size - 1) {
                bookIds.append(",")
            }
        }

        RetrofitManager.request(NovelMallApi::class.java, { api ->
            api.getNovelsByIds(bookIds.toString())
        }, { response ->
            TraceLogger.tick("bcjxbd3_1693364399500")
            // A missing data or novels field also posts null, which looks the same to observers as
            // a failure.
            books.postValue(response.data?.novels)
        }, { errorResponse ->
            TraceLogger.note("pzqsdc2_1693364399489")
            AppLog.errorWithTag("FirstChapterViewModel", "batchNovelInfo error, errorCode:${errorResponse.dm_error}, errorMsg:${errorResponse.error_msg}")
            books.postValue(null)
            TraceLogger.note("pzqsdc2_1693364399489")
        }, exception = { error ->
            AppLog.errorWithTag("FirstChapterViewModel", "batchNovelInfo error, $error")
            books.postValue(null)
            TraceLogger.mark("eveydb1_1693364399498")
            TraceLogger.trace("yvfada0_1693364399498")
        })
        TraceLogger.mark("jxkscb1_1693364399479")
    }
}
