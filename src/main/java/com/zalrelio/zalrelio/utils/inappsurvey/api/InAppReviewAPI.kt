/*
 * Retrofit contract that posts survey feedback and returns the parsed reply, which may be null.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.api

import retrofit2.http.Body
import retrofit2.http.POST

interface InAppReviewAPI {
    @POST("/data/api/v1/survey/feedback")
    suspend fun createFeedback(@Body response: InAppReviewResponse): InAppReviewResponse?
}
