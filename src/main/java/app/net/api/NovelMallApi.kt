/*
 * Declares the HTTP endpoints for the novel store, rankings, chapter lists and content, the
 * collection shelf, read records, delayed unlocks, urging and inbox messages as a Retrofit
 * interface, so Retrofit builds the implementation from the annotations. Each method is a suspend
 * function that sends one request and returns the parsed body, mostly wrapped in BaseModel. The
 * interface holds no state; the only outside state is read by default arguments, which take the
 * logged-in uid from LoginManager2 and a novel id from ReadingActivity.
 */
package app.net.api

import app.login.LoginManager2
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.ChapterModel
import com.solbeno.favread.net.service.DelayRecommendResp
import com.solbeno.favread.net.service.DelayUnlockResp
import com.solbeno.favread.net.service.DeleteReq
import com.solbeno.favread.net.service.FloatingWindowModel
import com.solbeno.favread.net.service.GuideThemeMode
import com.solbeno.favread.net.service.HasUnreadModel
import com.solbeno.favread.net.service.InboxMessageModel
import com.solbeno.favread.net.service.IsolationNovel
import com.solbeno.favread.net.service.IsolationReq
import com.solbeno.favread.net.service.IsolationResp
import com.solbeno.favread.net.service.MallData
import com.solbeno.favread.net.service.MallMoreData
import com.solbeno.favread.net.service.NovelCollectModel
import com.solbeno.favread.net.service.NovelsModel
import com.solbeno.favread.net.service.RankingDetailModel
import com.solbeno.favread.net.service.RankingTabModel
import com.solbeno.favread.net.service.ReadRecordModel
import com.solbeno.favread.net.service.ReadRecordParams
import com.solbeno.favread.net.service.UnreadModel
import com.solbeno.favread.net.service.UrgeSendReq
import com.solbeno.favread.net.service.UrgeTimesResp
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Kotlin evaluates default arguments on each call, so a
 * caller that omits them gets values current at that moment.
 */
interface NovelMallApi {

    /**
     * novel_id defaults from site: for site 3 or 6 it sends whatever
     * ReadingActivity.currentNovelId() returns, and for any other site it sends 0. For example,
     * getMallData(1) sends novel_id=0 and tab_id=-1. This default may read site because earlier
     * parameters are in scope when later defaults are evaluated.
     */
    @GET("/api/novel_mall/recommend_list_v3")
    suspend fun getMallData(
        @Query("site") site: Int,
        @Query("novel_id") novelId: Long = if (site == 3 || site == 6) ReadingActivity.currentNovelId() else 0,
        @Query("tab_id") tabId: Int = -1,
        @Query("uid") uid: Long = LoginManager2.instance.uid
    ): BaseModel<MallData>

    /**
     * The caller must join all ids into one novel_ids string, unlike operateCollectBatch, which
     * takes a LongArray; the POST carries only query parameters.
     */
    @POST("/api/novel_collect/mdel")
    suspend fun deleteCollects(
        @Query("novel_ids") novelIds: String
    ): BaseModel<*>

    /**
     * Declared as POST, yet the novel id travels in the query string and no body is declared.
     */
    @POST("/api/read_record/get")
    suspend fun getReadRecord(
        @Query("novel_id") novelId: Long
    ): BaseModel<ReadRecordModel>

    /**
     * next_id is passed through exactly as given for the given mall_id, and uid defaults to the
     * logged-in id read at call time. The payload inside BaseModel may be null.
     */
    @GET("/api/novel_mall/recommend_list_next")
    suspend fun getMallMore(
        @Query("mall_id") mallId: Long,
        @Query("next_id") nextId: Long,
        @Query("uid") uid: Long = LoginManager2.instance.uid
    ): BaseModel<MallMoreData?>

    /**
     * 获取排行榜顶部tab列表
     * mall_id必传，tab_id不传
     */
    @GET("/api/mall/novel_rank/novel_type_list")
    suspend fun getRankingTabs(
        @Query("mall_id") mallId: String
    ): BaseModel<RankingTabModel>

    /**
     * 获取指定tab的排行榜数据
     */
    @GET("/api/mall/novel_rank/detail")
    suspend fun getRankingDetail(
        @Query("mall_id") mallId: String,
        @Query("tab_id") tabId: Int,
        @Query("next_id") nextId: Int,
        @Query("novel_type") novelType: Int
    ): BaseModel<RankingDetailModel>

    /**
     * 章节目录
     */
    @GET("/api/chapter/list")
    suspend fun getChapterList(
        @Query("novel_id") novelId: Long,
        @Query("fetch_type") fetchType: String,
        @Query("next_id") nextId: Long,
        @Query("limit") limit: Int
    ): BaseModel<ChapterModel>

    /**
     * 获取引导页模式
     */
    @GET("/api/user/account/sw_color_tip")
    suspend fun getGuideThemeMode(): BaseModel<GuideThemeMode?>

    /**
     * 催更：发送
     */
    @POST("/api/mgr/novel_urge")
    suspend fun urgeNovel(
        @Body req: UrgeSendReq
    ): BaseModel<Any?>

    /**
     * 延迟推荐
     */
    @GET("/api/delay_unlock/recommend_list")
    suspend fun getDelayRecommend(
        @Query("next_id") nextId: Long
    ): BaseModel<DelayRecommendResp?>

    /**
     * 章节内容
     */
    @GET("/api/chapter/content")
    suspend fun getChapterContent(
        @Query("novel_id") novelId: Long,
        @Query("chapter_id") chapterId: Long,
        @Query("sign") sign: String,
        @Query("last_book_page_name") lastBookPageName: String = "",
        @Query("last_book_tabid") lastBookTabId: String = "",
        @Query("last_book_mallid") lastBookMallId: String = "",
        @Query("last_book_tabname") lastBookTabName: String = ""
    ): BaseModel<ChapterContent>

    /**
     * 拉取未阅读的信息数量
     */
    @GET("/api/message/sessions")
    suspend fun fetchUnreadMessage(
        @Query("ids") ids: String = "101,103"
    ): BaseModel<List<UnreadModel>>

    /**
     * 获取催更状态
     */
    @GET("/api/mgr/get_novel_urge")
    suspend fun getNovelUrgeTimes(
        @Query("novel_id") novelId: Long,
        @Query("chapter_id") chapterId: Long
    ): BaseModel<UrgeTimesResp?>

    /**
     * 延时解锁列表
     */
    @GET("/api/delay_unlock/my_list")
    suspend fun getDelayUnlockList(
        @Query("record_status") recordStatus: Int,
        @Query("next_id") nextId: Long
    ): BaseModel<DelayUnlockResp?>

    /**
     * 预置书籍加入
     * novel_id: 书籍id
     */
    @GET("/api/preset_book/report")
    suspend fun reportPresetBook(
        @Query("novel_id") novelId: String,
    ): BaseModel<*>

    /**
     * 检测收藏列表是否有未读内容
     */
    @GET("/api/novel_collect/has_unread")
    suspend fun hasUnreadCollect(): BaseModel<HasUnreadModel>

    /**
     * 收藏列表
     */
    @GET("/api/novel_collect/list")
    suspend fun getCollectList(
       @Query("next_id") nextId: Long,
       @Query("limit") limit: Int = 20
    ): BaseModel<NovelCollectModel>

    /**
     * 根据小说ID获取小说详情信息和小说分离信息
     */
    @GET("/api/novel/get_with_isolation")
    suspend fun getIsolationNovel(
        @Query("novel_id") novelId: String,
        @Query("is_deeplink") isDeeplink: Int,
    ): BaseModel<IsolationNovel>

    /**
     * 上报分离书
     */
    @POST("/api/novel/report_deeplink_book")
    suspend fun reportDeeplinkBook(
        @Body req: IsolationReq
    ): BaseModel<IsolationResp>

    /**
     * 上传阅读记录
     */
    @POST("/api/read_record/report")
    suspend fun reportReadRecord(
        @Body params: ReadRecordParams
    ): BaseModel<*>

    /**
     * The ids go in a DeleteReq body rather than in the query string, and the expected payload is
     * a String.
     */
    @POST("/api/delay_unlock/item_delete")
    suspend fun deleteDelayItem(
        @Body req: DeleteReq
    ): BaseModel<String>

    /**
     * 获取系统信息消息列表
     */
    @GET("/api/message/fetch")
    suspend fun fetchInboxMessages(
        @Query("peer_id") peerId: Int,
        @Query("next_id") nextId: Long
    ): BaseModel<InboxMessageModel>

    /**
     * 获取浮窗信息
     */
    @GET("/api/novel_mall/floating_window")
    suspend fun getFloatingWindow(): BaseModel<FloatingWindowModel>

    /**
     * Takes no parameters, and the payload is typed Any, so no specific model is parsed.
     */
    @GET("/api/app/init")
    suspend fun initApp(): BaseModel<Any>

    /**
     * As with deleteCollects, the ids arrive as one pre-joined string.
     */
    @GET("/api/novel/mget")
    suspend fun getNovelsByIds(
        @Query("novel_ids") novelIds: String
    ): BaseModel<NovelsModel>

    /**
     * Retrofit expands an array query into one novel_ids parameter per element, so ids [5, 7]
     * become novel_ids=5&novel_ids=7, and an empty array adds no novel_ids at all. op and the
     * add_* strings are sent unchanged.
     */
    @POST("/api/novel_collect/op_batch")
    suspend fun operateCollectBatch(
        @Query("novel_ids") novelIds: LongArray,
        @Query("op") op: Int,
        @Query("add_method") addMethod: String,
        @Query("add_source") addSource: String,
        @Query("add_tab_id") addTabId: String,
        @Query("add_tab_name") addTabName: String,
        @Query("add_tab_mall_id") addTabMallId: String,
        @Query("add_tab_content_id") addTabContentId: String
    ): BaseModel<*>

    /**
     * Single-novel counterpart of operateCollectBatch, with the same op and add_* fields, one Long
     * id, and a from parameter that the batch call lacks.
     */
    @POST("/api/novel_collect/op")
    suspend fun operateCollect(
        @Query("novel_id") novelId: Long,
        @Query("op") op: Int,
        @Query("from") from: String,
        @Query("add_method") addMethod: String,
        @Query("add_source") addSource: String,
        @Query("add_tab_id") addTabId: String,
        @Query("add_tab_name") addTabName: String,
        @Query("add_tab_mall_id") addTabMallId: String,
        @Query("add_tab_content_id") addTabContentId: String
    ): BaseModel<*>
}
