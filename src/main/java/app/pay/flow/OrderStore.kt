/*
 * Persists pay-flow order data in the MMKV instance from ReadomConfig. One JSON list of order ids
 * is stored under ORDER_ID, and one JSON purchase per order is stored under CONSUMED followed by
 * the order id. GpBillingManager.finishOrder writes both. The reads return an empty list or null
 * instead of throwing on missing data.
 */
package app.pay.flow

import com.gg.isolatebase.billing.CopyPurchase
import com.google.gson.reflect.TypeToken
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.util.GSON as gson
import app.trace.TraceLogger

object OrderStore {

    val instance: OrderStore
        get() = this

    fun saveOrderIds(value: List<String>) {
        val mmkv = ReadomConfig.mmkvLazy.value
        mmkv.encode("ORDER_ID", gson.toJson(value))
        TraceLogger.end("xiwxyc2_1693364400969")
    }

    /**
     * A missing key, a blank value, bad JSON, or a result that is not a MutableList all yield a
     * new empty list. Changes to the returned list are not stored until saveOrderIds is called.
     */
    val unconsumedOrderIds: MutableList<String> get() {
        val mmkv = ReadomConfig.mmkvLazy.value
        val ids: String =
            mmkv.decodeString("ORDER_ID", "") ?: return mutableListOf()
        return try {
            val token = object : TypeToken<List<String>>() { }.type
            val result = gson.fromJson<Any?>(ids, token) as? MutableList<String>
            result ?: mutableListOf()
        } catch (e: Throwable) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    fun saveConsumedOrder(orderId: String, purchase: CopyPurchase) {
        val mmkv = ReadomConfig.mmkvLazy.value
        // For example, order id 42 is stored under CONSUMED42.
        val key = "CONSUMED$orderId"
        mmkv.encode(key, gson.toJson(purchase))
    }

    fun removeConsumedOrder(orderId: String) {
        TraceLogger.record("yawbrd3_1693364400969")
        val mmkv = ReadomConfig.mmkvLazy.value
        val key = "CONSUMED$orderId"
        mmkv.remove(key)
    }

    fun getConsumedOrder(orderId: String): CopyPurchase? {
        TraceLogger.mark("svjwda0_1693364400969")
        val mmkv = ReadomConfig.mmkvLazy.value
        val key = "CONSUMED$orderId"
        val json = mmkv.decodeString(key)
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, CopyPurchase::class.java)
    }
}
