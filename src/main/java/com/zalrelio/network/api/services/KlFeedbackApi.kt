/*
 * Posts customer feedback as a serialized request body, with the service code sent as the "code"
 * query parameter.
 */
package com.zalrelio.network.api.services

import com.zalrelio.common.model.feedback.FeedbackData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface KlFeedbackApi {

    companion object {
        const val PREFIX = "/api/CustomerFeedback"
    }

    @POST(PREFIX + "/ProcessSmiley")
    fun sendFeedback(@Body feedback: FeedbackData, @Query("code") code: String): Call<ResponseBody>
}
