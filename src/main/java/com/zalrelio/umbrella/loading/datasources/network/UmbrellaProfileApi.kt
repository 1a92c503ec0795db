/*
 * Declares the profile service calls as suspend functions that return raw Retrofit responses, so
 * callers check the status and body themselves. One client, built by the shared REST factory, is
 * reused across the process.
 */
package com.zalrelio.umbrella.loading.datasources.network

import android.content.Context
import com.zalrelio.network.rest.RestApiFactory_
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface UmbrellaProfileApi {

    companion object {
        @Volatile
        private var instance: UmbrellaProfileApi? = null

        fun getInstance(app: Context): UmbrellaProfileApi {
            // Double-checked locking: the volatile field is read once without the lock and again
            // inside it, so concurrent first calls create only one client.
            return instance ?: synchronized(this) {
                instance ?: RestApiFactory_.getInstance_(app).createClientApi(
                    UmbrellaProfileApi::class.java
                ).apply { instance = this }
            }
        }
    }

    @GET("/user/api/v1/protect/profile")
    suspend fun getProfile(
        @Query("user_language") language: String? = "en"
    ): Response<List<UmbrellaProfileResponse>>

    @PATCH("/user/api/v1/protect/profile/alert/{alertId}")
    suspend fun updateProfileAlert(@Path("alertId") alertId: String?): Response<UmbrellaProfileResponse>

    @DELETE("user/api/v1/protect/profile")
    suspend fun deleteProfile(): Response<Unit>
}
