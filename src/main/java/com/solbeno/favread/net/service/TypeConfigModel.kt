/*
 * Wraps the optional list of novel types sent under "type_list"; the getter calls TraceLogger
 * twice before returning it.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class TypeConfigModel (typeList: List<Type>? ) : ProguardKeep {
    @field:SerializedName("type_list")
    val typeList: List<Type>? = typeList
        get() {
            TraceLogger.log("vgeswa0_1693364399975")
            TraceLogger.log("lfecxa0_1693364399975")
            return field
        }
}
