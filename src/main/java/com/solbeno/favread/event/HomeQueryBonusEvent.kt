/*
 * A data class wrapping a BonusQueryModel. The compiler still generates component1 and copy.
 * equals, hashCode and toString are overridden here and give the same results the generated
 * versions would.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.net.service.BonusQueryModel
import com.solbeno.favread.util.ProguardKeep

data class HomeQueryBonusEvent(val data: BonusQueryModel) : ProguardKeep {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.trace("hcnpxb1_1693364401365")
            return true
        }
        if (other !is HomeQueryBonusEvent) {
            TraceLogger.trace("hcnpxb1_1693364401365")
            return false
        }
        // Equality rests entirely on BonusQueryModel.equals.
        val same = data == other.data
        TraceLogger.trace("hcnpxb1_1693364401365")
        if (!same) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is data's hash unchanged, which keeps it consistent with equals.
        val hashCode = data.hashCode()
        TraceLogger.mark("pqkzbc2_1693364401365")
        TraceLogger.mark("ltanuc2_1693364401365")
        return hashCode
    }

    override fun toString(): String {
        val s = "HomeQueryBonusEvent(data=$data)"
        TraceLogger.trace("erapxb1_1693364401365")
        return s
    }
}
