/*
 * Wraps the list of tag groups returned under "group_list"; the getter calls TraceLogger twice and
 * then returns the list unchanged.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class TagConfigModel (groupList: List<TagGroup>) : ProguardKeep {
    @field:SerializedName("group_list")
    val groupList: List<TagGroup> = groupList
        get() {
            TraceLogger.note("rdkjsd3_1693364400006")
            TraceLogger.mark("iznhfb1_1693364400006")
            return field
        }
}
