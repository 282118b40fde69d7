/*
 * An equality test for page-size pairs that is true only when both parts match; for example, (3,
 * 10) against (3, 11) gives false.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger

object PageSizeComparator : Function2<Pair<Int, Int>, Pair<Int, Int>, Boolean> {
    override fun invoke(old: Pair<Int, Int>, new: Pair<Int, Int>): Boolean {
        TraceLogger.note("xtxgvc2_1693364400654")
        val isSame = old == new
        TraceLogger.note("xtxgvc2_1693364400654")
        return isSame
    }
}
