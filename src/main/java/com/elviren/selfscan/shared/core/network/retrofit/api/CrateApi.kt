/*
 * Declares a Retrofit suspend endpoint that fetches the list of empty crates for one country and
 * store.
 */
package com.elviren.selfscan.shared.core.network.retrofit.api

import com.elviren.selfscan.shared.core.network.model.crate.Crate
import retrofit2.http.GET
import retrofit2.http.Path

interface CrateApi {
    @GET("v1/crates/empty/{countryId}/{storeId}")
    suspend fun getEmptyCrates(
        @Path("countryId") countryId: String,
        @Path("storeId") storeId: String,
    ): List<Crate>
}
