package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.repository.Result

/**
 * Handles the result from the ads provider.
 */
class AdsResultHandler(
    private val storiesView: StoriesView
) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(it: Result<*>) {
        // Any non-success result keeps the previous adsResponse.
        when (it) {
            is Result.Success -> {
                val response = it.data
                // Throws if data is null or not an AdsResponse.
                storiesView.adsResponse = response as AdsResponse
            }

            else -> {}
        }
    }
}
