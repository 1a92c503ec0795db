/*
 * Declares a Retrofit endpoint that posts a profile as JSON and returns the profile body sent back
 * by the server.
 */
package com.zalrelio.network.api.services

import com.zalrelio.common.model.ProfileBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Network API for user profiles
 */
interface KlProfileApi {

    /**
     * Resolves to the relative path user/api/v1/profile.
     */
    @POST("$PREFIX/profile")
    @Headers("Content-Type: application/json")
    fun createProfile(@Body profile: ProfileBody): Call<ProfileBody>

    companion object {
        const val PREFIX = "user/api/v1"
    }
}
