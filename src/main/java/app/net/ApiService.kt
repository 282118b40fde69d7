/*
 * Declares suspending Retrofit POST calls. Each sends its param object as the JSON body and gets
 * back an ApiResponse whose data type depends on the endpoint. landingPageRead sends no body.
 */
package app.net

import com.zalrolin.web2app.OnInstallModel
import com.zalrolin.web2app.OnInstallParam
import com.zalrolin.web2app.OnPurchaseParam
import com.zalrolin.web2app.OnSessionParam
import com.zalrolin.web2app.OnStallParam
import com.zalrolin.web2app.UserDataUpdateModel
import com.zalrolin.web2app.UserDataUpdateParam
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("/Oninstall")
    suspend fun onInstall(@Body param: OnInstallParam): ApiResponse<OnInstallModel>

    /**
     * onStall posts to the same path as onInstall, but it sends OnStallParam and reads the data as
     * OnStallModel.
     */
    @POST("/Oninstall")
    suspend fun onStall(@Body param: OnStallParam): ApiResponse<OnStallModel>

    @POST("/UserDataUpdate")
    suspend fun userDataUpdate(@Body param: UserDataUpdateParam): ApiResponse<UserDataUpdateModel>

    @POST("/LandingPageRead")
    suspend fun landingPageRead(): ApiResponse<LandingPageReadModel>

    @POST("/OnSession")
    suspend fun onSession(@Body param: OnSessionParam): ApiResponse<String>

    @POST("/OnPurchase")
    suspend fun onPurchase(@Body param: OnPurchaseParam): ApiResponse<String>
}
