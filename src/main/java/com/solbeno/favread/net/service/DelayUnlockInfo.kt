/*
 * Holds one chapter entry in a delayed-unlock list, parsed by Gson from snake_case keys. It also
 * has client-side fields (selection, recommendation data, an item type) that sit outside the
 * constructor, so the generated equals and the hashCode below both ignore them.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

data class DelayUnlockInfo(
        /**
         * 小说id
         */
        @SerializedName("novel_id")
        val novelId: Long,

        /**
         * 小说名
         */
        @SerializedName("novel_title")
        val novelTitle: String,

        /**
         * 章节id
         */
        @SerializedName("chapter_id")
        val chapterId: Long,

        /**
         * 章节名
         */
        @SerializedName("chapter_title")
        val chapterTitle: String,

        /**
         * 倒计时时间
         */
        @SerializedName("wait_time")
        val waitTime: Long,

        @SerializedName("id")
        val id: Long,

        @SerializedName("cover_url")
        val cover_url: String
) : ProguardKeep {

        /**
         * 前端数据，是否被选中
         */
        var isSelected: Boolean = false

        var recommendData: DelayRecommendResp? = null



        var multiType: Int = 0

        override fun hashCode(): Int {
                TraceLogger.record("owadqc2_1693364400118")
                // Folds the seven constructor fields with the usual multiply-by-31 step. These are
                // the same fields the generated equals compares, so equal entries hash alike, and
                // Int overflow simply wraps.
                val result = (((((novelId.hashCode() * 31 + novelTitle.hashCode()) * 31 + chapterId.hashCode()) * 31
                        + chapterTitle.hashCode()) * 31 + waitTime.hashCode()) * 31 + id.hashCode()) * 31 +
                        cover_url.hashCode()
                TraceLogger.record("owadqc2_1693364400118")
                return result
        }
}
