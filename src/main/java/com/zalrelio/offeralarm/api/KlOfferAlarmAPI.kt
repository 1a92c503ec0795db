/*
 * Declares the Retrofit suspend endpoints for creating, reading, counting and deleting a user's
 * offer alarms. Every path is PREFIX plus a relative segment, such as "user/api/v1/alarm",
 * resolved against the client's base URL.
 */
package com.zalrelio.offeralarm.api

import com.zalrelio.offeralarm.model.AlarmResponse
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface KlOfferAlarmAPI {
    companion object {
        const val PREFIX = "user/api/v1/"
    }

    @POST("${PREFIX}alarm")
    suspend fun createAlarm(@Body alarm: AlarmResponse?): AlarmResponse

    @GET("${PREFIX}alarms")
    suspend fun getAlarms(): List<AlarmResponse>

    @GET("${PREFIX}alarms/count")
    suspend fun getAlarmCount(): String

    /**
     * Deletes return a Response with no body, so callers judge success by its status code.
     */
    @DELETE("${PREFIX}alarm/{id}")
    suspend fun deleteAlarm(@Path("id") alarmId: String?): Response<Unit>

    @DELETE("${PREFIX}alarms")
    suspend fun deleteAllAlarms(): Response<Unit>

    @GET("${PREFIX}alarms/by-klnr/{klNr}")
    suspend fun getAlarmsByKlnr(@Path("klNr") klNr: String?): List<String>
}
