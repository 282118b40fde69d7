/*
 * Declares the Retrofit endpoints for accounts and per-user data: visitor and third-party login,
 * profile read and update, email code and binding, book lists by classification and tag,
 * delayed-unlock creation and config, and experiment attributes. The login and profile calls
 * return their models directly, while the rest wrap the payload in BaseModel, so callers unwrap
 * the two kinds differently. Each method is an independent suspend request.
 */
package app.net.api

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.BindEmailResp
import com.solbeno.favread.net.service.BooksMoreModel
import com.solbeno.favread.net.service.ConfigGetModel
import com.solbeno.favread.net.service.RegisterResp
import com.solbeno.favread.net.service.SendEmailCodeReq
import com.solbeno.favread.net.service.UpdateEmailReq
import com.solbeno.favread.net.service.UpdateInfoParams
import com.solbeno.favread.net.service.UserABTestInfoModel
import com.solbeno.favread.net.service.UserInfoWrapper
import com.solbeno.favread.net.service.UserLoginModel
import com.solbeno.favread.net.service.UserLoginParams
import com.solbeno.favread.net.service.VisitorLoginModel
import com.solbeno.favread.net.service.VisitorLoginParams
import com.solbeno.favread.net.service.WaitCreateParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * For a suspend method whose return type is the body, Retrofit throws on a non-2xx HTTP status
 * instead of returning a value.
 */
interface UserApi {

    /**
     * 游客登录接口地址
     */
    @Headers("Content-Type: application/json")
    @POST("/api/user/account/visitor/login")
    suspend fun visitorLogin(@Body params: VisitorLoginParams): VisitorLoginModel

    /**
     * 第三方登陆
     */
    @POST("/user/account/third_part_login")
    suspend fun thirdPartLogin(@Body params: UserLoginParams): UserLoginModel

    /**
     * 获取用户的信息
     */
    @GET("/api/user/info")
    suspend fun getUserInfo(@Query("id") uid: Long): UserInfoWrapper

    /**
     * 用户信息更新
     */
    @POST("/api/user/update_info")
    suspend fun updateUserInfo(@Body params: UpdateInfoParams): UserInfoWrapper


    /**
     * 获取同分类的更多小说
     */
    @GET("/api/novel/get_by_classify")
    suspend fun getBooksByClassify(
        @Query("novel_type") novelType: Int,
        @Query("page") page: Int
    ): BaseModel<BooksMoreModel>


    /**
     * 搜索页标签搜索获取更多
     */
    @POST("/api/novel_service/search_tags")
    suspend fun searchTags(
        @Query("keyword") keyword: String,
        @Query("start") start: Int,
        @Query("search_type") searchType: String = ""
    ): BaseModel<BooksMoreModel>


    /**
     * The params go in a WaitCreateParams body, and the payload type is left open with a star
     * projection.
     */
    @POST("/api/delay_unlock/create")
    suspend fun createDelayWait(@Body params: WaitCreateParams): BaseModel<*>

    /**
     * Uses the same recommend_list_next path as NovelMallApi.getMallMore, but with an Int mall_id,
     * a required novel_id and no uid, and it reads the reply as BooksMoreModel.
     */
    @GET("/api/novel_mall/recommend_list_next")
    suspend fun getMallMoreBooks(
        @Query("mall_id") mallId: Int,
        @Query("next_id") nextId: Long,
        @Query("novel_id") novelId: Long
    ): BaseModel<BooksMoreModel>


    /**
     * 获取用户的配置更新
     */
    @GET("/api/mall/user_exp_attr")
    suspend fun getUserAbTest(): BaseModel<UserABTestInfoModel>

    /**
     * 获取邮箱验证码
     */
    @POST("/api/user/account/email_code")
    suspend fun sendEmailCode(@Body req: SendEmailCodeReq): BaseModel<String?>

    /**
     * 设置邮箱登录
     */
    @POST("/api/user/account/email_set")
    suspend fun setEmail(@Body req: UpdateEmailReq): BaseModel<RegisterResp>

    /**
     * 设置邮箱
     */
    @POST("/api/user/account/email_bind")
    suspend fun bindEmail(@Body req: UpdateEmailReq): BaseModel<BindEmailResp>

    /**
     * The payload inside BaseModel may be null, so callers must handle a reply that carries no
     * config.
     */
    @GET("/api/delay_unlock/config_get")
    suspend fun getDelayConfig(): BaseModel<ConfigGetModel?>



}
