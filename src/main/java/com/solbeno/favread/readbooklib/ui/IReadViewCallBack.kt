/*
 * Extends the reader callbacks with chapter-level actions: list refresh, single, batch and
 * wait-free unlocking, content refresh, ads, payment and dialogs.
 */
package com.solbeno.favread.readbooklib.ui

import android.widget.ImageView
import com.solbeno.favread.pay.Payment
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.BookChapter

interface IReadViewCallBack : IReadCallback {

    // 刷新章节列表
    fun notifyChapterList(chapterId: Long, isCountDownFinish: Boolean)

    // 章节解锁
    fun unlockChapter(book: Book, chapter: BookChapter, autoUnlock: Boolean)

    fun batchUnlock(chapter: BookChapter, autoUnlock: Boolean)

    fun refreshChapterContent(chapter: BookChapter)

    // 播放广告
    fun playAd(chapterId: Long)

    fun applyUnlockStatus(isOpen: Boolean)

    fun shouldShowBatchDownload(chapterId: Long): Boolean

    fun onContentScroll()

    fun showWaitQuestionDialog(ivQuestion: ImageView)

    fun payForAbTest(payment: Payment, seq: String?)
    /**
     * 解锁等待免费
     */
    fun unlockWaitFree(chapter: TextChapter, unlock: (Int) -> Unit)
}
