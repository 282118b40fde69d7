/*
 * Gson model of the response to that report: an optional toast_tip text that defaults to empty in
 * Kotlin, and a task_finish integer.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class ReadChapterReportResp(
    @SerializedName("toast_tip")
    val toast_tip: String = "",
    @SerializedName("task_finish")
    val task_finish: Int

): ProguardKeep
