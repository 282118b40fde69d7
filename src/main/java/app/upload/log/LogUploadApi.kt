/*
 * Retrofit endpoints for log upload. Each takes its URL through @Url, so an absolute URL overrides
 * the base URL. requestToken returns a TokenUrlModel, putContent sends the body by PUT with the
 * given headers, and reportUrl posts ReportUrlParams.
 */
package app.upload.log

import com.solbeno.favread.common.BaseModelNoData
import com.solbeno.favread.upload.log.ReportUrlParams
import com.solbeno.favread.upload.log.TokenUrlModel
import com.solbeno.favread.upload.log.TokenUrlParams
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * 日志上传接口
 */
interface LogUploadApi {
    @POST
    suspend fun reportUrl(
        @Url url: String,
        @Body params: ReportUrlParams
    ): BaseModelNoData

    @POST
    suspend fun requestToken(
        @Url url: String,
        @Body params: TokenUrlParams
    ): TokenUrlModel

    @PUT
    suspend fun putContent(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    )
}
