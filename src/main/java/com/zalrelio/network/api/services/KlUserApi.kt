/*
 * Declares the user service's endpoints for updating a profile, registering a device for push
 * messages and reporting push tracking events.
 */
package com.zalrelio.network.api.services

import com.zalrelio.common.model.ProfileBody
import com.zalrelio.common.model.pushnotification.DeviceRegistrationRequestBody
import com.zalrelio.common.model.pushnotification.PushEventRequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * All KL User API Endpoints:
 */
interface KlUserApi {

    companion object {
        /**
         * Without a leading slash, Retrofit resolves these prefixes relative to the base URL and
         * keeps any path it already has.
         */
        const val PREFIX_USER = "user/api/v1"
        const val PREFIX_PUSH = "user/push/v1"
    }

    @Headers("Content-Type: application/json")
    @PATCH("$PREFIX_USER/profile")
    fun createProfile(@Body body: ProfileBody): Call<ProfileBody>

    /**
     * Returning Response keeps the HTTP status available instead of throwing on a non-success
     * code.
     */
    @POST("$PREFIX_PUSH/device")
    suspend fun registerDevice(@Body deviceRegistrationRequestBody: DeviceRegistrationRequestBody): Response<Unit>?

    @POST("$PREFIX_PUSH/tracking")
    suspend fun sendPushEvent(@Body pushEventRequestBody: PushEventRequestBody): Response<Unit>?
}
