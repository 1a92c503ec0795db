/*
 * Declares Retrofit GET endpoints that report ad impressions and clicks, each in a pixel and a
 * server-to-server form, all taking the same query values. Each call returns Response<Unit>, so
 * callers see only the HTTP status, not a body. Retrofit leaves null query arguments out of the
 * URL. The companion object builds one shared Gson-backed client on first use.
 */
package com.zalrelio.marketplace.mabaya_tracking.network.service

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface MabayaTrackingApi {
    @GET("pixel/imp")
    suspend fun getImpressionPixel(
        @Query("storeHash") storeHash: String?,
        @Query("mabaya_ad_info") adInfo: String?,
        @Query("cookie") cookie: String?,
        @Query("userId") userId: String?,
        @Query("platform") platform: String?,
        @Query("mPos") pos: Int?
    ): Response<Unit>

    @GET("server2server/imp")
    suspend fun getImpressionServer(
        @Query("storeHash") storeHash: String?,
        @Query("mabaya_ad_info") adInfo: String?,
        @Query("cookie") cookie: String?,
        @Query("userId") userId: String?,
        @Query("platform") platform: String?,
        @Query("mPos") pos: Int?
    ): Response<Unit>

    @GET("pixel/click")
    suspend fun getClickPixel(
        @Query("storeHash") storeHash: String?,
        @Query("mabaya_ad_info") adInfo: String?,
        @Query("cookie") cookie: String?,
        @Query("userId") userId: String?,
        @Query("platform") platform: String?,
        @Query("mPos") pos: Int?
    ): Response<Unit>

    /**
     * Parameters are declared in a different order here, so the query string lists cookie and
     * userId before mabaya_ad_info.
     */
    @GET("server2server/click")
    suspend fun getClickServer(
        @Query("storeHash") storeHash: String?,
        @Query("cookie") cookie: String?,
        @Query("userId") userId: String?,
        @Query("mabaya_ad_info") adInfo: String?,
        @Query("platform") platform: String?,
        @Query("mPos") pos: Int?
    ): Response<Unit>

    companion object {
        private const val BASE_URL = "https://eu.widget.mb-srv.com/v2/"

        @Volatile
        private var instance: MabayaTrackingApi? = null

        // Double-checked locking: @Volatile makes the stored client visible to all threads, and
        // the second null check inside synchronized stops two threads from each building one.
        fun getInstance(): MabayaTrackingApi = instance ?: synchronized(this) {
            instance ?: Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(MabayaTrackingApi::class.java)
                .also { instance = it }
        }
    }
}
