/*
 * Request body listing task ids under "task_ids"; Gson writes the boxed Int array as a JSON array,
 * and the getter calls TraceLogger before returning the array itself.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class TaskInfoReq (task_ids: Array<Int>) : ProguardKeep {
    @field:SerializedName("task_ids")
    val task_ids: Array<Int> = task_ids
        get() {
            TraceLogger.mark("emphpb1_1693364399885")
            return field
        }
}
