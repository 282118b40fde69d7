/*
 * Retrofit calls that each take a full URL per call through @Url; fetchDomains adds app_alias and
 * key query parameters, and both return the body as a String.
 */
package app.bradanex.dynamicdomain.api

import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DomainApi {
    @GET
    fun fetchDomains(
        @Url url: HttpUrl,
        @Query("app_alias") app: String,
        @Query("key") config: String,
    ): Call<String>

    @GET
    fun fetchRawConfig(@Url url: HttpUrl): Call<String>
}
