package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 阅读记录
 */
data class ReadRecordModel(
    /**
     * [chapterId]	Long	章节ID
     */
    @SerializedName("chapter_id")
    val chapterId: Long
): ProguardKeep
