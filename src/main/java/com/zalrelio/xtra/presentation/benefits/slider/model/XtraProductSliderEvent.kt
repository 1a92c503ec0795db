/*
 * Closed set of user actions a product slider can raise; because the class is sealed, a when over
 * it can be exhaustive without an else branch.
 */
package com.zalrelio.xtra.presentation.benefits.slider.model

import com.zalrelio.xtra.domain.model.XtraProduct

sealed class XtraProductSliderEvent {
    data class OnProductClicked(val productId: String) : XtraProductSliderEvent()
    data class OnProductActivateClicked(val productId: String) : XtraProductSliderEvent()
    data object OnProductMoreClicked : XtraProductSliderEvent()
    /**
     * Carries the whole product, while the click events carry only its id.
     */
    data class ShowLoyaltyPointsDialog(val product: XtraProduct) : XtraProductSliderEvent()
    data object OnDismissLoyaltyPointsDialog : XtraProductSliderEvent()
}
