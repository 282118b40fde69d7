/*
 * An event carrying an Int position that setPosition can change after construction. Anyone holding
 * the instance can rewrite the position, and equality is by identity.
 */
package com.solbeno.favread.event

import app.trace.TraceLogger
import com.solbeno.favread.util.ProguardKeep

class UnlockEvent(private var positionValue: Int) : ProguardKeep {
    fun getPosition(): Int {
        TraceLogger.trace("evpfcb1_1693364401380")
        return positionValue
    }

    fun setPosition(position: Int) {
        TraceLogger.trace("xmwidb1_1693364401380")
        positionValue = position
    }
}
