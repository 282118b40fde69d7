/*
 * Retrofit endpoints that POST track points and alarm reports as JSON bodies. Both paths start
 * with "/", so Retrofit resolves them against the host root and drops any path in the base URL.
 */
package app.bradanex.dynamicdomain.api

import com.galleza.common.dynamicdomain.network.ErrorParams
import com.galleza.common.dynamicdomain.network.RequestModel
import com.galleza.common.dynamicdomain.network.TrackParams
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 打点与告警上报的网络接口
 */
interface ReportApi {

    @POST("/api/self/point/report")
    @Headers("Content-Type:application/json")
    fun reportTrack(
        @Body params: RequestModel<TrackParams>,
    ): Call<String>

    @POST("/api/cfg/dy_alarm")
    @Headers("Content-Type:application/json")
    fun reportError(
        @Body params: ErrorParams,
    ): Call<String>
}
