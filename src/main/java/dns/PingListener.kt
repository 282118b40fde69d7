/*
 * Callback given each finished ping's host, IP and integer cost.
 */
package dns

fun interface PingListener {
    /**
     * 当发生ping请求结束时如何处理耗时
     */
    fun onPing(host: String?, ip: String?, cost: Int)
}
