/*
 * Holds one page of order results: the items in list plus a last_id and last_unix pair, using the
 * same JSON names as the cursor fields in QueryOrderParams. All three values are read-only, and
 * list may be null.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * Each getter returns the stored value unchanged. The TraceLogger calls only add log records.
 */
class QueryOrderModel(lastId: Long, lastUnix: Long, list: List<QueryOrderItem>?) : ProguardKeep {

    @SerializedName("last_id")
    val lastId: Long = lastId
        get() {
            val value = field
            TraceLogger.note("xcnvjd3_1693364399987")
            return value
        }

    @SerializedName("last_unix")
    val lastUnix: Long = lastUnix
        get() {
            TraceLogger.note("lpazud3_1693364399987")
            val value = field
            TraceLogger.note("lpazud3_1693364399987")
            return value
        }

    @SerializedName("list")
    val list: List<QueryOrderItem>? = list
        get() {
            TraceLogger.note("mxpzjd3_1693364399987")
            return field
        }
}
