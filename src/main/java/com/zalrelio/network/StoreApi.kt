/*
 * Retrofit interface for fetching the list of stores.
 */
package com.zalrelio.network

import com.zalrelio.common.model.store.StoreEntity
import retrofit2.Call
import retrofit2.http.GET

interface StoreApi {
    companion object {
        const val PREFIX = "/data"
    }

    /**
     * With PREFIX, this path resolves to /data/api/v3/stores.
     */
    @GET("$PREFIX/api/v3/stores")
    fun getStores(): Call<List<StoreEntity>>
}
