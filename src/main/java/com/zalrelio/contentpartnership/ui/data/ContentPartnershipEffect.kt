/*
 * Defines a closed set of argument-free effects, each a singleton data object, so a when over
 * ContentPartnershipEffect can cover every case without an else branch and match effects by
 * identity.
 */
package com.zalrelio.contentpartnership.ui.data

sealed class ContentPartnershipEffect {
    data object None : ContentPartnershipEffect()
    data object SummaryToAccessActivationScreenNavigation : ContentPartnershipEffect()
    data object PaymentBackToSummaryScreenNavigation : ContentPartnershipEffect()
    data object PaymentBackToAboManagementScreenNavigation : ContentPartnershipEffect()
    data object OnUpdatePaymentOption: ContentPartnershipEffect()
    data object OnUpgradeAboSuccess: ContentPartnershipEffect()
    data object OnDowngradeAboSuccess: ContentPartnershipEffect()
    data object ShowPrivaTraProfile: ContentPartnershipEffect()
    data object ShouldRestartPrivaTraFlow: ContentPartnershipEffect()
}
