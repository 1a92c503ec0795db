/*
 * Suspending callback that stores a successful ads result on the StoriesView; any other result
 * leaves the view's current adsResponse as it was.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.repository.Result

/**
 * Handles the result from the ads provider.
 */
class AdsResultHandler(
    private val storiesView: StoriesView
) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                val response = result.data
                // The Result<*> payload is cast unchecked, so a success must carry an AdsResponse.
                storiesView.adsResponse = response as AdsResponse
            }

            else -> {}
        }
    }
}
