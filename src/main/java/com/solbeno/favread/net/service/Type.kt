/*
 * Novel type entry with an id and display name, serialized under "type_id" and "type_name"; both
 * values are fixed at construction, and each getter calls TraceLogger first.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class Type(
    typeId: Int,
    typeName: String
) : ProguardKeep {
    @field:SerializedName("type_id")
    val typeId: Int = typeId
        get() {
            TraceLogger.record("hoqrac2_1693364399964")
            return field
        }

    @field:SerializedName("type_name")
    val typeName: String = typeName
        get() {
            TraceLogger.log("tqjfja0_1693364399962")
            return field
        }
}
