/*
 * Holds one chapter's paginated text together with its unlock state: limited-free, wait-free,
 * discount and coin-cost fields, a lock tip and wait timers. Every field is mutable and starts at
 * zero, empty or false, except autoUnlock, which starts true. The title is fixed at construction
 * from chapter.title, falling back to an empty string when that is null. logStr puts the
 * lock-related fields on one line for logging.
 */
package com.solbeno.favread.readbooklib.core.model

import app.read.page.TextPage
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.util.ProguardKeep

/**
 * 书章，里面有多页
 */
class TextChapter(
    val chapter: BookChapter,
    pages: MutableList<TextPage>,
) : ProguardKeep {
    var isLimitFree:Int = 0
        get() {
            TraceLogger.trace("oaxicd3_1693364400446")
            return field
        }
        set(value) {
            TraceLogger.note("goxznc2_1693364400446")
            field = value
        }

    var discount:Int = 0

    var discountCost:Int = 0

    var costCoins:Int = 0

    var isContentLock = false
    fun logStr():String{
        return "cId:${chapter.chapterId}, isLock:${isContentLock}, isBuy:\$${chapter.isBuyed}, isLimitFree:${isLimitFree}, isWaitFree:${isWaitFree}"
    }
    var isWaitFree = 0
    var canWaitFree:Int = 0
    var lockTip: String? = null
    var unlockingChapterTitle: String = ""
    var waitTime: Long = 0
    var nextWaitTime: Long = 0
    /**
     * Initially the list passed to the constructor, and it can be replaced later.
     */
    var pages: MutableList<TextPage> = pages

    /**
     * 标题
     */
    val title: String = chapter.title ?: ""

    /**
     * 自动解锁
     */
    var autoUnlock: Boolean = true
        get() {
            TraceLogger.mark("zkhabb1_1693364400446")
            val autoUnlock = field
            TraceLogger.mark("zkhabb1_1693364400446")
            return autoUnlock
        }
}
