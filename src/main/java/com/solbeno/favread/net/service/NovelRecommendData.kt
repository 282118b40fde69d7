/*
 * Gson model of one recommendation block: a titled list of Book entries with paging fields. It
 * exposes its position and entry count through IndexData, so callers can handle it alongside other
 * indexed blocks.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book

data class NovelRecommendData(
    @SerializedName("mall_title")
    val mallTitle: String,
    @SerializedName("next_id")
    val nextId: Long,
    @SerializedName("mall_id")
    val mallId: Long,
    @SerializedName("has_more")
    val hasMore: Int,
    @SerializedName("list")
    val list: List<Book>?,
    @SerializedName("index")
    val index: Int,
    @SerializedName("is_free")
    val isFree: Int,
    @SerializedName("free_time")
    val freeTime: Long
) : IndexData {
    /**
     * Reports the server's "index" value unchanged as the block's position.
     */
    override val dataIndex: Int
        get() = index
    /**
     * Mutable, starts at 0 and is not among the JSON-mapped constructor fields.
     */
    override var type: Int = 0
        get() = field
    /**
     * Counts the books; a missing list gives 0.
     */
    override val size: Int
        get() = list?.size ?: 0
}
