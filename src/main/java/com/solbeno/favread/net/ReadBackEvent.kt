/*
 * Records a Visit-type event for one mall id together with a list of ReadBackInfo entries. The
 * infos getter and component2 log on access. Equality and hashing defer to the list, so two events
 * match only when they hold equal entries in the same order.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_readback_rec_expose", md_etype = LogType.Visit)
class ReadBackEvent(
    val mall_id:String,
    infos:List<ReadBackInfo>
) : ProguardKeep{

    val infos:List<ReadBackInfo> = infos
        get() {
            val value = field
            TraceLogger.probe("xqsmjd3_1693364399872")
            TraceLogger.probe("tjxfbd3_1693364399872")
            return value
        }

    operator fun component1(): String = mall_id

    operator fun component2(): List<ReadBackInfo> {
        TraceLogger.note("cbsmec2_1693364399872")
        return infos
    }

    fun copy(
        mall_id:String = this.mall_id,
        infos:List<ReadBackInfo> = this.infos
    ): ReadBackEvent = ReadBackEvent(mall_id, infos)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.note("ybafqc2_1693364399872")
            return true
        }
        if (other !is ReadBackEvent) {
            TraceLogger.note("ybafqc2_1693364399872")
            return false
        }
        if (mall_id != other.mall_id) {
            TraceLogger.note("ybafqc2_1693364399872")
            return false
        }
        // List equality compares the entries one by one through ReadBackInfo.equals, so both order
        // and length matter. Two empty lists are equal.
        val same = infos == other.infos
        TraceLogger.note("ybafqc2_1693364399872")
        if (!same) return false
        return true
    }

    /**
     * infos.hashCode follows the List contract, which starts at 1 and folds in each element's
     * hash, so an empty list adds 1.
     */
    override fun hashCode(): Int = mall_id.hashCode() * 31 + infos.hashCode()

    override fun toString(): String = "ReadBackEvent(mall_id=$mall_id, infos=$infos)"
}
