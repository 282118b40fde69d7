/*
 * An event carrying a CoinQueryModel and an isCharge flag, with destructuring, copy, equality,
 * hashing and toString written by hand. Equality and hashing both rely on data's own equals and
 * hashCode plus the flag. Two events built from equal models with the same flag therefore match.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.net.service.CoinQueryModel
import com.solbeno.favread.util.ProguardKeep

class CoinsChangeEvent(val data: CoinQueryModel, val isCharge: Boolean) : ProguardKeep {

    operator fun component1(): CoinQueryModel = data

    operator fun component2(): Boolean {
        TraceLogger.trace("phvtxb1_1693364401354")
        return isCharge
    }

    /**
     * The new event shares the same data reference unless another model is passed.
     */
    fun copy(data: CoinQueryModel = this.data, isCharge: Boolean = this.isCharge): CoinsChangeEvent {
        return CoinsChangeEvent(data, isCharge)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.log("ewupea0_1693364401354")
            TraceLogger.record("iujaud3_1693364401354")
            return true
        }
        if (other is CoinsChangeEvent) {
            // The models are compared with ==, meaning CoinQueryModel.equals, before the flag is
            // checked.
            if (data == other.data) {
                val isCharge = this.isCharge
                val otherIsCharge = other.isCharge
                TraceLogger.log("ewupea0_1693364401354")
                TraceLogger.record("iujaud3_1693364401354")
                return isCharge == otherIsCharge
            }
        }
        TraceLogger.log("ewupea0_1693364401354")
        TraceLogger.record("iujaud3_1693364401354")
        return false
    }

    override fun hashCode(): Int {
        // For example, a data hash of 5 with isCharge true gives 5*31+1 = 156, and with false it
        // gives 155.
        val result = data.hashCode() * 31 + if (isCharge) 1 else 0
        TraceLogger.record("bbohvd3_1693364401354")
        TraceLogger.log("fkmwba0_1693364401354")
        return result
    }

    override fun toString(): String {
        return "CoinsChangeEvent(data=$data, isCharge=$isCharge)"
    }
}
