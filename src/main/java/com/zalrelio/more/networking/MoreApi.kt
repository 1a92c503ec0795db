/*
 * Retrofit interface fetching one store's more-content entities by GET, with storeId placed in the
 * path.
 */
package com.zalrelio.more.networking

import com.zalrelio.more.moreContent.MoreContentEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MoreApi {

    @GET("/data/api/v1/content/{storeId}/more")
    fun getContent(@Path("storeId") storeId: String): Call<List<MoreContentEntity>>
}
