/*
 * Holds the payment value for a Visit event. The value is nullable, so the event can be built even
 * when no payment value is known.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

@Track(
    md_eid = "readom_app_payment_ab_divide",
    md_etype = LogType.Visit,
    isRealTime = false)
data class AppPaymentMode @JvmOverloads constructor(
    val payment: String?
): ProguardKeep
