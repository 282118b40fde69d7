/*
 * Declares the Retrofit endpoints for author pages and following: reading an author's profile and
 * novels, checking relations, following, unfollowing and listing followings, each as a suspend
 * call returning BaseModel.
 */
package app.net.api

import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.AuthorInfoModel
import com.solbeno.favread.net.service.AuthorNovelsWrap
import com.solbeno.favread.net.service.FollowModel
import com.solbeno.favread.net.service.RelationInfoWrap
import com.solbeno.favread.net.service.TargetParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FollowApi {

    @GET("/api/author/info_aggr")
    suspend fun getAuthorInfo(
        @Query("author_id") authorId: Long
    ): BaseModel<AuthorInfoModel>

    @GET("/api/novel/author_novels")
    suspend fun getAuthorNovels(
        @Query("author_id") authorId: Long,
        @Query("page") page: Int,
        @Query("count") count: Int,
    ): BaseModel<AuthorNovelsWrap>

    /**
     * All ids travel as one string query value, and the caller must join them.
     */
    @GET("/api/user_relation/check_relation_aggr")
    suspend fun checkRelation(
        @Query("ids") ids: String,
    ): BaseModel<RelationInfoWrap>

    /**
     * follow and unfollow take the same TargetParams body.
     */
    @POST("/api/user_relation/follow")
    suspend fun follow(@Body body: TargetParams): BaseModel<Any>

    @POST("/api/user_relation/unfollow")
    suspend fun unfollow(@Body body: TargetParams): BaseModel<Any>

    /**
     * pageSize is sent under the query name count, as in getAuthorNovels.
     */
    @GET("/api/user_relation/followings")
    suspend fun getFollowings(
        @Query("page") page: Int,
        @Query("count") pageSize: Int,
    ): BaseModel<FollowModel>

}
