/*
 * Describes one book on the shelf, read from JSON keys. nextId, hasMore, nextNextId, userId and
 * recommend have no SerializedName, so Gson matches them by their own names. isSelect sits outside
 * the constructor, so it is not part of equals, hashCode, copy or toString. The companion's
 * createDefault builds recommended entries with recommend set to true.
 */
package com.solbeno.favread.readbooklib.data.entities

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 书架
 */
data class ShelfItem(
    @SerializedName("novel_id")
    val bookId: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover_url")
    val coverUrl: String?,
    @SerializedName("read_progress")
    val readProgress: Float,
    @SerializedName("has_unread")
    val hasUnRead: Int,
    @SerializedName("is_free")
    val isFree: Int,
    @SerializedName("free_time")
    val freeTime: Long,
    @SerializedName("is_wait_free")
    var isWaitFree: Int,
    @SerializedName("wait_time")
    var waitTime: Long,
    @SerializedName("discount")
    var discount: Int,
    @SerializedName("is_ad_free")
    var isAdFree: Int,
    var nextId: Long,
    var hasMore: Int,
    var nextNextId: Long,
    var userId: Long,
    val recommend: Boolean = false
) : ProguardKeep {

    /**
     * Declared in the body, so two items that differ only in selection still compare equal.
     */
    var isSelect = false

    companion object ShelfItemFactory {
        // 创建推荐书架项
        fun createDefault(bookId: Long, title: String?, coverUrl: String?, userId: Long): ShelfItem {
            // Every numeric field is 0 apart from userId, so the item shows no progress, no unread
            // mark and no free, wait or discount flags.
            return ShelfItem(
                bookId,
                title,
                coverUrl,
                0f,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                userId,
                true
            )
        }
    }
}
