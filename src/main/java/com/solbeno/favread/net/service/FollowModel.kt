/*
 * Holds the number of followed authors and their details, parsed from "total" and "authors_aggr".
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * 关注用户列表model
 * @param total 关注作者总数量
 * @param authors 所关注作者列表
 *
 */
data class FollowModel (
    @SerializedName("total") val total: Int,
    @SerializedName("authors_aggr") val authors: List<AuthorInfoModel>
): ProguardKeep {
    override fun equals(other: Any?): Boolean {
        TraceLogger.record("zrmgtc2_1693364399886")
        TraceLogger.touch("tdghkd3_1693364399886")
        if (this === other) return true
        if (other !is FollowModel) return false
        if (total != other.total) return false
        // The list comparison goes element by element, so two models match only if the count and
        // every author, in order, are equal.
        if (authors != other.authors) return false
        return true
    }
}
