/*
 * Declares the Retrofit endpoints for shopping lists: a v1 GET that returns every list, and a v2
 * PUT that uploads lists and returns the server's lists wrapped in a Response. getInstance builds
 * the client once through RestApiFactory_ and caches it for later calls.
 */
package com.zalrelio.shoppinglist.api

import android.content.Context
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.shoppinglist.api.models.ShoppingListV2Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface ShoppingListV2Api {

    @GET(ENDPOINT_LIST)
    suspend fun getShoppingLists(): List<ShoppingListV2Response>

    /**
     * Because the result is wrapped in Response, Retrofit does not throw on a non-2xx status, and
     * callers must check the status code themselves.
     */
    @PUT(ENDPOINT_SYNC)
    suspend fun putShoppingLists(@Body shoppingList: List<ShoppingListV2Response>): Response<List<ShoppingListV2Response>>

    companion object {
        private const val ENDPOINT_LIST = "/user/api/v1/shoppinglistapi/shoppinglists"
        private const val ENDPOINT_SYNC = "/user/api/v2/shoppinglistapi/sync"
        @Volatile
        private var instance: ShoppingListV2Api? = null

        fun getInstance(app: Context): ShoppingListV2Api {
            // The volatile read skips the lock once the client exists. The second check inside
            // synchronized stops two threads from each creating a client.
            return instance ?: synchronized(this) {
                instance ?: RestApiFactory_.getInstance_(app)
                    .createClientApi(ShoppingListV2Api::class.java)
                    .also { instance = it }
            }
        }
    }
}
