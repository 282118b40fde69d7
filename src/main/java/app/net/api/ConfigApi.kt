/*
 * Declares the Retrofit endpoints for app configuration and attribution; each call is a suspend
 * function that returns the server reply wrapped in BaseModel, so callers must run it in a
 * coroutine and unwrap the payload themselves.
 */
package app.net.api

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.AppExitRecommend
import com.solbeno.favread.net.service.ChapterRuleModel
import com.solbeno.favread.net.service.ClipBordModel
import com.solbeno.favread.net.service.DeepLinkParams
import com.solbeno.favread.net.service.PayDialogResp
import com.solbeno.favread.net.service.PublicSettingResp
import com.solbeno.favread.net.service.ReportParams
import com.solbeno.favread.net.service.TagConfigModel
import com.solbeno.favread.net.service.TypeConfigModel
import com.solbeno.favread.net.service.VersionConfigResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ConfigApi {
    @GET("/api/mall/app_exit_recommend")
    suspend fun getAppExitRecommend(): BaseModel<AppExitRecommend>

    @GET("/api/app_version/check")
    suspend fun checkAppVersion(): BaseModel<VersionConfigResp>

    /**
     * Sent as POST although it carries no body or query parameters.
     */
    @POST("/api/app/public_setting")
    suspend fun getPublicSetting(): BaseModel<PublicSettingResp>

    @GET("/api/novel_mall/chapter_tail_config")
    suspend fun getChapterTailConfig(): BaseModel<ChapterRuleModel>

    @GET("/api/fb_conversion/landpage_info")
    suspend fun getLandpageInfo(): BaseModel<ClipBordModel>

    /**
     * Replies with the same ClipBordModel type as getLandpageInfo, so one handler can serve both.
     */
    @POST("/api/fb_conversion/report_v2")
    suspend fun reportConversion(@Body  body: ReportParams): BaseModel<ClipBordModel>

    @GET("/api/novel/get_type_config")
    suspend fun getTypeConfig(): BaseModel<TypeConfigModel>

    @GET("/api/activity/pop")
    suspend fun getPopDialog(): BaseModel<PayDialogResp>

    @GET("/api/novel/all_type")
    suspend fun getAllTypes(): BaseModel<TypeConfigModel>

    @GET("/api/novel/get_tag_config")
    suspend fun getTagConfig(): BaseModel<TagConfigModel>

    /**
     * Uses both channels: deeplink and source go into the URL query and DeepLinkParams goes into
     * the request body; the reply payload is untyped.
     */
    @POST("/api/user_extra/record_deeplink")
    suspend fun recordDeeplink(
        @Query("deeplink") content: Int,
        @Query("source") source: String,
        @Body  body: DeepLinkParams
    ): BaseModel<Any>
}
