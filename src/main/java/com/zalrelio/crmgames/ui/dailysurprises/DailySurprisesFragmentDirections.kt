/*
 * Exposes the home navigation graph's actions under the daily surprises screen's directions class,
 * and every method hands its call unchanged to HomeNavGraphDirections.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.navigation.NavDirections
import com.zalrelio.zalrelio.HomeNavGraphDirections

/**
 * The private constructor stops instances from being created, so callers reach these actions only
 * through the companion object.
 */
class DailySurprisesFragmentDirections private constructor() {
  companion object {
    fun actionCustomerCardFromHome(): NavDirections = HomeNavGraphDirections.actionCustomerCardFromHome()

    fun actionLaunchHomeFragment(): NavDirections = HomeNavGraphDirections.actionLaunchHomeFragment()

    fun actionHomeFragmentToDailySurprisesFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

    fun actionHomeFragmentToWofFragment(): NavDirections = HomeNavGraphDirections.actionHomeFragmentToWofFragment()

    fun actionHomeFragmentToWofOnboardingFragment(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

    /**
     * Both arguments have defaults, so callers may omit either one, and they are passed in the
     * same order to the home graph action.
     */
    fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry", openedFrom: String = ""): NavDirections =
        HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)
  }
}
