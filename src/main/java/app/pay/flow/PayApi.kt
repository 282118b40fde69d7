/*
 * Declares the Retrofit endpoints of the pay backend as suspend functions: order creation, the
 * product list, two notice calls, and order submission. Calls that carry data return BaseModel
 * wrapping it; the others return BaseModelNoData.
 */
package app.pay.flow

import com.cynorex.network.BaseModel
import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.pay.ConfirmOrderParams
import com.solbeno.favread.pay.CreateOrderModel
import com.solbeno.favread.pay.CreateOrderParams
import com.solbeno.favread.pay.GpTokenNotifyReq
import com.solbeno.favread.pay.OrderSubmitData
import com.solbeno.favread.pay.PayListModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {

    @POST("/api/finance/pay/create")
    suspend fun createOrder(
        @Body params: CreateOrderParams,
    ): BaseModel<CreateOrderModel>

    /**
     * Defaults are sent when callers omit them, so a plain call still includes type 0, the default
     * lc value and is_ab 0 as query parameters.
     */
    @GET("/api/finance/pay/products")
    suspend fun getPayList(
        @Query("type") type: Int = 0,
        @Query("lc") lc: String = "A2000000000000001",
        @Query("is_ab") isAb: Int = 0,
    ): BaseModel<PayListModel>

    @POST("/api/finance/pay/google/client_notice")
    suspend fun confirmOrder(
        @Body params: ConfirmOrderParams,
    ): BaseModelNoData

    @POST("/api/finance/pay/google/gotoken_notice")
    suspend fun notifyGoogleToken(
        @Body data: GpTokenNotifyReq,
    ): BaseModelNoData

    @POST("/api/finance/pay/order/submit")
    suspend fun submitOrder(
        @Body data: OrderSubmitData,
    ): BaseModelNoData
}
