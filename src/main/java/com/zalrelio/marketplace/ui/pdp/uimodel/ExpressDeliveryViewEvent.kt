/*
 * Lists the actions the express delivery screen sends to its view model's dispatchEvent. Every
 * variant except OnClickConsentLink carries the zip code currently entered.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

sealed class ExpressDeliveryViewEvent {
    data class OnClickFindOut(val zipCode: String) : ExpressDeliveryViewEvent()

    data class OnTrackScreen(
        val productId: String,
        val screenName: String,
        val zipCode: String
    ) : ExpressDeliveryViewEvent()

    data class OnScreenClose(val zipCode: String) : ExpressDeliveryViewEvent()

    data class OnMoreLinkClicked(
        val productId: String,
        val zipCode: String
    ) : ExpressDeliveryViewEvent()

    object OnClickConsentLink : ExpressDeliveryViewEvent()
}
