/*
 * Declares a Retrofit suspend endpoint that posts a cart request to the price-calculation path for
 * a country and returns the calculated cart response.
 */
package com.elviren.selfscan.shared.core.network.retrofit.api

import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CartApi {
    @POST("v1/pcs/{countryId}/cartPriceCalculation")
    suspend fun getCart(
        @Path("countryId") countryId: String,
        @Body request: CartRequest,
    ): CartResponse
}
