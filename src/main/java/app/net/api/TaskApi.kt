/*
 * Declares the Retrofit endpoints for daily tasks and rewards: bonuses, task info, check-in,
 * reading and ad reports, and unlocking chapters by watching ads, all as suspend calls wrapped in
 * BaseModel.
 */
package app.net.api

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.BonusQueryModel
import com.solbeno.favread.net.service.DailyTaskResp
import com.solbeno.favread.net.service.ReadChapterReportReq
import com.solbeno.favread.net.service.ReadChapterReportResp
import com.solbeno.favread.net.service.ReadReportParams
import com.solbeno.favread.net.service.ReadReportResp
import com.solbeno.favread.net.service.SignTaskResp
import com.solbeno.favread.net.service.SignTodayResp
import com.solbeno.favread.net.service.TaskAdsReq
import com.solbeno.favread.net.service.TaskInfoReq
import com.solbeno.favread.net.service.TaskResp
import com.solbeno.favread.net.service.UnlockByAdvReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TaskApi {
    @GET("/api/daily_task/bonus_to_get")
    suspend fun getBonusToGet(): BaseModel<BonusQueryModel>

    /**
     * Task info is requested by POST with a TaskInfoReq body rather than with query values.
     */
    @POST("/api/daily_task/info")
    suspend fun getTaskInfo(@Body  req: TaskInfoReq): BaseModel<TaskResp>

    /**
     * Answers with SignTodayResp, the same payload as getCheckIn, so ad rewards and check-ins can
     * share one result handler.
     */
    @POST("/api/daily_task/video_ads_report")
    suspend fun reportVideoAds(@Body  req: TaskAdsReq): BaseModel<SignTodayResp>

    /**
     * The payload is typed Any?, so callers can read only the wrapper, not its contents.
     */
    @GET("/api/daily_task/check_in_remind")
    suspend fun checkInRemind(@Query("status") status: Int): BaseModel<Any?>

    @POST("/api/daily_task/read_report")
    suspend fun reportRead(@Body  req: ReadReportParams): BaseModel<ReadReportResp>

    @POST("/api/daily_task/read_recommend_report")
    suspend fun reportReadRecommend(@Body  req: ReadChapterReportReq): BaseModel<ReadChapterReportResp>

    @GET("/api/daily_task/read_task")
    suspend fun getReadTask(): BaseModel<DailyTaskResp>

    @GET("/api/daily_task/check_in_pop")
    suspend fun getCheckInPop(): BaseModel<SignTaskResp>

    /**
     * A GET that returns the UnlockByAdvReq type for the given novel and chapter ids.
     */
    @GET("/api/chapter/adv_free")
    suspend fun getAdvFreeUnlock(
        @Query("novel_id") novelId: Long,
        @Query("chapter_id") chapterId: Long,
    ): BaseModel<UnlockByAdvReq>

    @GET("/api/daily_task/check_in")
    suspend fun getCheckIn(): BaseModel<SignTodayResp>

}
