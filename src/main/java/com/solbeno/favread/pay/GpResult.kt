/*
 * Holds one recharge-result record, which the Track annotation marks as an action event that is
 * stored and sent in real time; result, step and err_code are required, and the other fields may
 * be null.
 */
package com.solbeno.favread.pay

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
        md_etype = LogType.Action,
        md_eid = "readom_app_recharge_result",
        isStorage = true,
        isRealTime = true
)
data class GpResult(
        val recharge_path: String?,
        val type: String?,
        val result: String,
        val step: String,
        val err_code: String,
        val err_msg: String?,
        val order_id: String?,
        val purchase_id: String?,
        val purchase_token: String?,
        val activity_id: String?
) : ProguardKeep {

    /**
     * Declared in the body rather than the constructor, so it is identical for every instance and
     * is left out of equals, hashCode, copy and toString.
     */
    val manner: String = "googlepay"
}
