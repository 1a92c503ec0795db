/*
 * Suspending Retrofit GET that inserts the store ID into the path and returns a nullable content
 * list.
 */
package com.zalrelio.profile.networking

import com.zalrelio.profile.content.ContentEntity
import retrofit2.http.GET
import retrofit2.http.Path

interface ContentApi {
    @GET("/data/api/v1/content/{storeId}/more")
    suspend fun getContent(@Path("storeId") storeId: String): List<ContentEntity>?
}
