/*
 * Declares the auth service's Retrofit endpoints for fetching a database sync session and for
 * creating or redeeming shopping list invitation codes.
 */
package com.zalrelio.network.api.services

import com.zalrelio.common.cbl.CblCookie
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All KL Auth API Endpoints
 */
interface KlAuthApi {

    companion object {
        /**
         * The leading slash makes Retrofit resolve each path from the host root rather than below
         * any path in the base URL.
         */
        const val PREFIX = "/auth"
    }

    @GET(PREFIX + "/api/v1/auth/dbSync")
    fun getCblSyncSession(): Call<CblCookie>


    /************  Shopping List Invitation Endpoints START  *****************/
    @GET(PREFIX + "/api/v1/auth/shoppingList/{shoppingListId}/invite")
    suspend fun getInvitationCode(@Path("shoppingListId") listId: String, @Query("useShoppinglistApi") useShoppinglistApi: Boolean): ResponseBody?

    @GET(PREFIX + "/api/v1/auth/useInvite")
    fun useInvitationCode(@Query("code") code: String?, @Query("list") list: String?): Call<Unit>
}
