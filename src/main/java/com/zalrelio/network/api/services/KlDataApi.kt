/*
 * Declares the data service's Retrofit endpoints for config, leaflets, magazines, offers, home
 * store content, labels, shopping list categories and client version checks. getInstance builds
 * one shared client through RestApiFactory_ on first use and returns that cached client
 * afterwards. Methods returning Call only build the request, which the caller must execute.
 * Suspend methods perform the request when they are invoked.
 */
package com.zalrelio.network.api.services

import android.content.Context
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.homestore.HomeStoreInfoDataEntity
import com.zalrelio.common.model.label.LabelItem
import com.zalrelio.common.model.offer.OfferJoinEntity
import com.zalrelio.common.model.shoppingList.SLCategoryEntity
import com.zalrelio.common.model.tip.LeafletDataEntity
import com.zalrelio.common.model.tip.MagazineDataEntity
import com.zalrelio.network.rest.RestApiFactory_
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * All KL Data API Endpoints
 */
interface KlDataApi {

    companion object {
        const val PREFIX = "/data"

        /**
         * Volatile makes an instance assigned by one thread visible to other threads that read it
         * outside the synchronized block.
         */
        @Volatile
        private var instance: KlDataApi? = null
        fun getInstance(app: Context): KlDataApi {
            return instance ?: synchronized(this) {
                // The second null check stops two threads that both passed the first check from
                // each creating a client.
                instance ?: RestApiFactory_.getInstance_(app).createClientApi(KlDataApi::class.java).also {
                    instance = it
                }
            }
        }
    }

    /************  Data API Endpoints START  *****************/
    @GET(PREFIX + "/api/v1/config")
    fun getConfig(): Call<CountryConfigResultEntity>

    /**
     * This path and the other paths without PREFIX are resolved from the host root without the
     * "/data" segment.
     */
    @GET("/api/v2/leaflets/{storeId}")
    suspend fun getLeafletData(@Path("storeId") storeId: String): List<LeafletDataEntity>?

    @GET("/api/v1/magazines/{storeId}")
    suspend fun getMagazineData(@Path("storeId") storeId: String): List<MagazineDataEntity>?

    @GET(PREFIX + "/api/v7/offers/{storeId}")
    fun getOffers(@Path("storeId") storeId: String): Call<OfferJoinEntity>

    @GET("/api/v1/content/{store}/home")
    suspend fun getHomeStoreInformation(@Path("store") store: String): HomeStoreInfoDataEntity?

    @GET("/api/v1/labels/android")
    suspend fun getLabels(): List<LabelItem>?

    @GET("/api/v1/content/{storeId}/shoppinglistCategories")
    suspend fun getShoppingListCategories(@Path("storeId") storeId: String?): List<SLCategoryEntity>?

    @GET(PREFIX + "/api/v1/versions/android/{version}")
    fun validateClientVersion(@Path("version") version: String): Call<ResponseBody>
}
