/*
 * Lists the one-off actions the main screen can be asked to perform: navigation with marketplace
 * directions and an entry point, onboarding and login prompts, and coachmark measurement.
 */
package com.zalrelio.zalrelio

import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint

sealed class MainActivityEffect {

    data class NavigateToMP(
        val navDirections: MarketplaceDirections,
        val entryPoint: MarketplaceEntryPoint
    ) : MainActivityEffect()

    data object PromoteOnboarding : MainActivityEffect()

    data object PromoteOnboardingLogIn : MainActivityEffect()

    data object MeasureCoachmarkPosition : MainActivityEffect()

    data object PromoteLogin : MainActivityEffect()
}
