/*
 * Retrofit contract for fetching the signed-in user's profile and writing consent changes to it.
 */
package com.zalrelio.common.account

import com.zalrelio.common.account.dto.ConsentBody
import com.zalrelio.common.account.dto.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserInfoApi {

    @GET("/users-srv/userinfo")
    suspend fun getUserInfo(): UserInfoResponse

    /**
     * sub is the same identifier the mapper stores as userId.
     */
    @PUT("/users-srv/user/profile/{sub}")
    suspend fun updateConsent(@Path("sub") sub: String, @Body body: ConsentBody)

}
