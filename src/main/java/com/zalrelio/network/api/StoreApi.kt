/*
 * Retrofit endpoints that return untyped JSON maps: a Call listing all stores, and a suspending
 * lookup by store id.
 */
package com.zalrelio.network.api

import com.zalrelio.common.model.store.StoreEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface StoreApi {

    @GET("/api/v4/stores")
    fun getStores(): Call<List<Map<String, Any?>>>

    @GET("/api/v4/store/{storeId}")
    suspend fun getStore(@Path("storeId") storeId: String): Map<String, Any?>?
}
