/*
 * Retrofit endpoint that POSTs a raw request body to a caller-supplied URL and decodes a
 * BaseModelNoData.
 */
package app.push

import com.solbeno.favread.common.BaseModelNoData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ReportApi {

   @POST
   suspend fun upload(@Url url: String,
                      @Body requestBody: RequestBody):BaseModelNoData
}
