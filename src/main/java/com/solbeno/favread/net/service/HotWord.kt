/*
 * Represents one hot word with a numeric id and a display name, filled by Gson from "id" and
 * "name". The id can be replaced later through setId; the name cannot.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class HotWord(
    @SerializedName("id")
    private var id: Long,

    @SerializedName("name")
    private val name: String
) : ProguardKeep {

    fun getId(): Long {
        val id = this.id
        TraceLogger.mark("rbabea0_1693364400042")
        return id
    }

    fun setId(id: Long) {
        TraceLogger.touch("skoqed3_1693364400042")
        TraceLogger.mark("lquxba0_1693364400042")
        // Overwrites the id in place without any check on the value.
        this.id = id
    }

    fun getName(): String {
        TraceLogger.note("tjrifb1_1693364400042")
        TraceLogger.note("ihsexb1_1693364400042")
        return name
    }
}
