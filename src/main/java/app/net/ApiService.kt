package app.net

import com.zalrolin.web2app.OnInstallModel
import com.zalrolin.web2app.OnInstallParam
import com.zalrolin.web2app.OnPurchaseParam
import com.zalrolin.web2app.OnSessionParam
import com.zalrolin.web2app.OnStallParam
import com.zalrolin.web2app.UserDataUpdateModel
import com.zalrolin.web2app.UserDataUpdateParam
import k.y.a_2
import k.y.o

interface ApiService {

    @o("/Oninstall")
    suspend fun onInstall(@a_2 param: OnInstallParam): ApiResponse<OnInstallModel>

    /**
     * This uses the same /Oninstall path as onInstall, but it sends OnStallParam and decodes the
     * reply as OnStallModel.
     */
    @o("/Oninstall")
    suspend fun onStall(@a_2 param: OnStallParam): ApiResponse<OnStallModel>

    @o("/UserDataUpdate")
    suspend fun userDataUpdate(@a_2 param: UserDataUpdateParam): ApiResponse<UserDataUpdateModel>

    /**
     * This is the only call here that sends no body parameter.
     */
    @o("/LandingPageRead")
    suspend fun landingPageRead(): ApiResponse<LandingPageReadModel>

    @o("/OnSession")
    suspend fun onSession(@a_2 param: OnSessionParam): ApiResponse<String>

    @o("/OnPurchase")
    suspend fun onPurchase(@a_2 param: OnPurchaseParam): ApiResponse<String>
}
