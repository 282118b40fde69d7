/*
 * Request body that Gson serialises with a novel ID, a chapter ID and a task_begin integer, each
 * under a snake_case JSON key matching its property name.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class ReadChapterReportReq(
    @SerializedName("novel_id")
    val novel_id: Long,
    @SerializedName("chapter_id")
    val chapter_id: Long,
    @SerializedName("task_begin")
    val task_begin: Int
): ProguardKeep
