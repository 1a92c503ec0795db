package com.zalrelio.zalrelio.utils.inappsurvey.api

/**
 * Survey feedback sent to and returned by the feedback endpoint
 */
data class InAppReviewResponse(
    val storeId: String? = null,
    val country: String? = null,
    val rating: Int? = null,
    val feedback: String? = null,
    val os: String? = null,
    val versionApp: String? = null,
    val surveyName: String? = null
)
