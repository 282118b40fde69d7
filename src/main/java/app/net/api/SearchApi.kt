/*
 * Declares the Retrofit endpoints behind search: tab and hot-word lists, the reading card, keyword
 * search and genre search, each a suspend call returning a BaseModel.
 */
package app.net.api

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.HotWordModel
import com.solbeno.favread.net.service.ReadingCardModel
import com.solbeno.favread.net.service.SearchGenresReq
import com.solbeno.favread.net.service.SearchModel
import com.solbeno.favread.net.service.SearchParam
import com.solbeno.favread.net.service.TabModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

    @GET("/api/novel_mall/tab_list")
    suspend fun getTabList(): BaseModel<List<TabModel>>

    @GET("/api/user/reading_card")
    suspend fun getReadingCard(): BaseModel<ReadingCardModel>

    @POST("/api/novel_service/search")
    suspend fun searchBooks(@Body param: SearchParam): BaseModel<SearchModel>


    /**
     * Omitting page requests page=1.
     */
    @GET("/api/search_mall/list")
    suspend fun getHotWords(
        @Query("page")
        page: Int = 1
    ): BaseModel<HotWordModel>

    /**
     * Returns the same SearchModel as searchBooks but takes its criteria in a SearchGenresReq
     * body.
     */
    @POST("/api/novel_type/aggregate_search")
    suspend fun searchByGenres(@Body req: SearchGenresReq): BaseModel<SearchModel>
}
