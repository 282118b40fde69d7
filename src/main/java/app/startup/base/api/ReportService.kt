package app.startup.base.api

import com.wellara.ikstartup.request.BaseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Start-up timing upload; the full URL is given by the caller.
 */
interface ReportService {
    @POST
    suspend fun report(@Url url: String, @Body body: RequestBody): BaseResult<Any?>
}
