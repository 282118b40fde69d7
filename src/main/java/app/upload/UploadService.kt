/*
 * Retrofit upload call. With encoded = true the url path is inserted as given, and empty product
 * and sufix values are still sent as query parameters.
 */
package app.upload

import com.solbeno.favread.upload.UploadBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UploadService {
    @POST("{url}")
    suspend fun upload(
        @Path(value = "url", encoded = true) url:String,
        @Body body: RequestBody,
        @Query("product") product: String = "",
        @Query("sufix") sufix: String = ""
    ): UploadBean
}
