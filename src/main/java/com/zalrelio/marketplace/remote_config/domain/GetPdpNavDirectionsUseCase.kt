/*
 * Chooses which product-details navigation action to launch from an A/B flag, passing the same
 * product and offer ids to either action.
 */
package com.zalrelio.marketplace.remote_config.domain

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections

class GetPdpNavDirectionsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    operator fun invoke(productId: String, offerId: String?): NavDirections {
        // No tool is passed, so the interface default, AbTool.FIREBASE, is used.
        return if (remoteConfigRepository.getAbKeyResult(AbKey.PDP_WEBVIEW)) {
            NavGraphDirections.actionLaunchProductDetailsV2(productId, offerId)
        } else {
            NavGraphDirections.actionLaunchProductDetails(productId, offerId)
        }
    }
}
