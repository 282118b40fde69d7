/*
 * Tells ListAdapter how to diff TextPage lists. A page counts as the same item only when its
 * position fields and its lock, cost, wait and more-state all match.
 */
package app.read.adapter

import androidx.recyclerview.widget.DiffUtil
import app.read.page.TextPage
import app.trace.TraceLogger

object ReadItemDiffCallback : DiffUtil.ItemCallback<TextPage>() {

    override fun areItemsTheSame(oldItem: TextPage, newItem: TextPage): Boolean {
        TraceLogger.note("axytnd3_1693364400372")
        // Lock, coin and wait fields are part of identity, so a change in any of them makes
        // DiffUtil treat the page as removed and inserted rather than changed.
        return oldItem.pageIndex == newItem.pageIndex &&
                oldItem.totalChapters == newItem.totalChapters &&
                oldItem.chapterIndex == newItem.chapterIndex &&
                oldItem.flag == newItem.flag &&
                oldItem.isContentLock == newItem.isContentLock &&
                oldItem.costCoins == newItem.costCoins &&
                oldItem.waitTime == newItem.waitTime &&
                oldItem.hasMore == newItem.hasMore &&
                oldItem.textChapter.isWaitFree == newItem.textChapter.isWaitFree &&
                oldItem.textChapter.canWaitFree == newItem.textChapter.canWaitFree
    }

    override fun areContentsTheSame(oldItem: TextPage, newItem: TextPage): Boolean {
        val same = contentsEqual(oldItem, newItem)
        TraceLogger.record("ykuqzc2_1693364400372")
        return same
    }

    /**
     * Compares text length, not the text itself. For fractional offsets, toInt() truncates toward
     * zero, so a difference of -4.9 becomes -4 and matches, while 5.0 does not.
     */
    fun contentsEqual(oldItem: TextPage, newItem: TextPage): Boolean {
        TraceLogger.trace("xlqmna0_1693364400372")
        // 偏移差取整后在 [-4, 5) 内视为内容相同
        val equal = oldItem.text.length == newItem.text.length &&
                oldItem.fontStyle == newItem.fontStyle &&
                oldItem.themeModel == newItem.themeModel &&
                (-4 <= (oldItem.offset - newItem.offset).toInt() && (oldItem.offset - newItem.offset).toInt() < 5)
        TraceLogger.trace("xlqmna0_1693364400372")
        return equal
    }
}
