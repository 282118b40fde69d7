/*
 * Named group of tags, read from JSON under "group_id", "group_name" and "tags"; each getter calls
 * TraceLogger before returning its field, and nothing changes after construction.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class TagGroup(
    groupId: Int,
    groupName: String,
    tags: List<Tag>?
) : ProguardKeep {
    @field:SerializedName("group_id")
    val groupId: Int = groupId
        get() {
            TraceLogger.log("qzxtja0_1693364400017")
            TraceLogger.log("dmyxca0_1693364400017")
            return field
        }

    @field:SerializedName("group_name")
    val groupName: String = groupName
        get() {
            TraceLogger.record("txkmic2_1693364400017")
            return field
        }

    /**
     * May be null when the group carries no tag array, so callers must check before iterating.
     */
    @field:SerializedName("tags")
    val tags: List<Tag>? = tags
        get() {
            TraceLogger.log("vdyxna0_1693364400017")
            return field
        }
}
