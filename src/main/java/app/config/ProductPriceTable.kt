/*
 * Maps a fixed set of product ids to a price and an integer amount, and returns null for any other
 * id.
 */
package app.config

import app.trace.TraceLogger

object ProductPriceTable {
    /**
     * Ids must match exactly. In every entry the amount equals (price + 0.01) × 100; for example,
     * "favread_4.99" gives Pair(4.99f, 500).
     */
    fun getProductPrice(productId: String): Pair<Float, Int>? {
        TraceLogger.mark("fkluwd3_1693364403143")
        return when (productId) {
            "favread_0.99" -> Pair(0.99f, 100)
            "favread_1.99" -> Pair(1.99f, 200)
            "favread_2.99" -> Pair(2.99f, 300)
            "favread_4.99" -> Pair(4.99f, 500)
            "favread_9.99" -> Pair(9.99f, 1000)
            "favread_19.99" -> Pair(19.99f, 2000)
            "favread_29.99" -> Pair(29.99f, 3000)
            "favread_49.99" -> Pair(49.99f, 5000)
            "favread_99.99" -> Pair(99.99f, 10000)
            else -> null
        }
    }
}
