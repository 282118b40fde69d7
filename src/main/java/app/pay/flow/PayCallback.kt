/*
 * Receives payment results, loading show and hide requests, and product-info notices.
 */
package app.pay.flow

interface PayCallback {
    /**
     * 支付流程结果回调
     */
    fun onPayResult(state: Int, isInApp: Boolean, orderId: String?)
    fun showPayLoading()
    fun dismissPayLoading()

    /**
     *  获取到商品信息
     */
    fun onGetProductInfo(channel: String)

}
