/*
 * Declares the Retrofit endpoints for coins and payments: balance and coin history, chapter
 * purchase and unlock settings, order lookup and per-novel auto-unlock, all as suspend calls
 * returning BaseModel.
 */
package app.net.api

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.BatchUnlockInfo
import com.solbeno.favread.net.service.CoinDetailModel
import com.solbeno.favread.net.service.CoinQueryModel
import com.solbeno.favread.net.service.OrderDetailModel
import com.solbeno.favread.net.service.OrderDetailParams
import com.solbeno.favread.net.service.PayUnlockInfo
import com.solbeno.favread.net.service.PayUnlockParams
import com.solbeno.favread.net.service.QueryOrderModel
import com.solbeno.favread.net.service.QueryOrderParams
import com.solbeno.favread.net.service.ReadRecordParams
import com.solbeno.favread.net.service.StatusParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {

    @GET("/api/finance/loose-coin/balance/query")
    suspend fun queryCoinBalance(): BaseModel<CoinQueryModel>

    /**
     * Pages through history with a page number plus separate gold and silver cursors; each last id
     * and each unix position is sent as its own query value.
     */
    @GET("/api/finance/loose-coin/flowing/get")
    suspend fun queryCoinFlowing(
        @Query("log_type") logType: Int,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("last_gold_id") lastGoldId: Long,
        @Query("location_gold_unix") locationGoldUnix: Long,
        @Query("last_silver_id") lastSilverId: Long,
        @Query("location_silver_unix") locationSilverUnix: Long,
    ): BaseModel<CoinDetailModel>

    @POST("/api/chapter/batch_buy")
    suspend fun batchBuy(@Body body: PayUnlockParams): BaseModel<PayUnlockInfo>

    /**
     * The single-chapter purchase takes ReadRecordParams and returns an untyped payload.
     */
    @POST("/api/chapter/buy")
    suspend fun buyChapter(@Body body: ReadRecordParams): BaseModel<Any>

    /**
     * isDeepSupport is an Int, not a Boolean, and is sent under the name dl_support.
     */
    @GET("/api/chapter/unlock_cfg")
    suspend fun getUnlockConfig(
        @Query("novel_id") novelId: Long,
        @Query("chapter_id") chapterId: Long,
        @Query("dl_support") isDeepSupport: Int,
    ): BaseModel<BatchUnlockInfo>

    @POST("/api/finance/pay/query_order_list")
    suspend fun queryOrderList(@Body body: QueryOrderParams): BaseModel<QueryOrderModel>

    @POST("/api/finance/pay/query_order_status")
    suspend fun queryOrderStatus(@Body body: OrderDetailParams): BaseModel<OrderDetailModel>

    /**
     * The parameter named unlock holds the novel id, which is sent as novel_id.
     */
    @GET("/api/auto_unlock/get")
    suspend fun getAutoUnlock(
        @Query("novel_id") unlock: Long,
    ): BaseModel<StatusParams>

    /**
     * Takes StatusParams, the same type getAutoUnlock returns, so a fetched setting can be changed
     * and posted back.
     */
    @POST("/api/auto_unlock/set")
    suspend fun setAutoUnlock(@Body body: StatusParams): BaseModel<Any>

}
