/*
 * Resolves the audience for one audienceId through the shared HttpService and turns every
 * ApiResult into an AudienceResponse. When the call fails, returns no data, or ends in any other
 * state, it falls back to an empty segment list with a null second field and only logs the error
 * under the StoriesView tag.
 */
package com.calbedex.android_sdk.ui.view

import android.util.Log
import com.calbedex.android_sdk.network.http.ApiResult
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.network.http.HttpService.AudienceResponse

/**
 * Fetches audience segments from the API.
 */
class FetchAudienceSegments(
    private val audienceId: String,
    private val storiesView: StoriesView
) {
    suspend fun fetch(): AudienceResponse {
        val result = HttpService.INSTANCE.resolveAudience(audienceId)

        // Callers cannot tell a failure from a genuinely empty audience, because both produce the
        // same empty response.
        return when (result) {
            is ApiResult.Success -> result.data ?: AudienceResponse(emptyList(), null)
            is ApiResult.Error -> {
                Log.w(storiesView.TAG, "Failed to fetch audience segments: ${result.error?.message}")
                AudienceResponse(emptyList(), null)
            }
            else -> {
                Log.w(storiesView.TAG, "Failed to fetch audience segments: ${result.error?.message}")
                AudienceResponse(emptyList(), null)
            }
        }
    }
}
