package com.zalrelio.xtra.presentation.navigation

import com.zalrelio.common.marketplace.MarketplaceDirections

/**
 * Navigation actions: leaving, going back, opening routes,
 * copying a code and showing the marketplace dialog.
 */
sealed class NavigationAction {
    object ExitToHome : NavigationAction()
    object PopBackStack : NavigationAction()
    object NavigateToBenefitsWithReset : NavigationAction()
    /**
     * Typed as Any, so the compiler never checks that route is a serializable route.
     */
    data class NavigateToRoute(val route: Any) : NavigationAction()
    /**
     * Both code here and directions below are nullable, so handlers must accept null.
     */
    data class CopyCode(val code: String?) : NavigationAction()
    data class ShowMarketplaceDialog(val directions: MarketplaceDirections?) : NavigationAction()
}
