/*
 * Provides the navigation actions available from the increase-attention dialog, each as a
 * NavDirections value. All but the last function forward their arguments and defaults unchanged to
 * the shared home graph's HomeNavGraphDirections, so they build the same actions the home graph
 * does. The last one builds an ActionOnlyNavDirections from a resource action id and carries no
 * arguments.
 */
package com.zalrelio.privatra.ui.increaseattention

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.Zalrelio.R
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType

/**
 * The private constructor blocks instances, so every action is reached through the companion, as
 * PrivatraIncreaseAttentionDialogDirections.actionLaunchHomeFragment().
 */
public class PrivatraIncreaseAttentionDialogDirections private constructor() {
  public companion object {
    public fun actionLaunchHomeFragment(): NavDirections =
        HomeNavGraphDirections.actionLaunchHomeFragment()

    /**
     * All four parameters are optional, so a call with no arguments sends a null product, null
     * cycle type and category, and showActionButtons set to true.
     */
    public fun actionHomeFragmentToProductDetailFragment(
      productOffer: Product? = null,
      showActionButtons: Boolean = true,
      offerCycleType: String? = null,
      categoryName: String? = null,
    ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(productOffer,
        showActionButtons, offerCycleType, categoryName)

    public fun actionCustomerCardFromHome(): NavDirections =
        HomeNavGraphDirections.actionCustomerCardFromHome()

    /**
     * Defaults of "loyalty_entry" for uiState and a blank openedFrom are passed on as given when
     * the caller omits them.
     */
    public fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry", openedFrom: String =
        ""): NavDirections = HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState,
        openedFrom)

    public fun actionHomeFragmentToWofFragment(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToWofFragment()

    public fun actionHomeFragmentToWofOnboardingFragment(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

    public fun actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType: LoyaltyFragmentType =
        LoyaltyFragmentType.LOYALTY_CLUB): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

    public fun actionHomeFragmentToLoyaltyPointsHistoryScreen(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()

    public fun actionHomeFragmentToDailySurprisesFragment(): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

    /**
     * offerId has no default, so every caller must pass it, even as null; position falls back to 0
     * and offerCycleType to "club".
     */
    public fun actionHomeFragmentToOfferDetailPagerFragment(
      offerId: String?,
      position: Int = 0,
      offerCycleType: String? = "club",
      categoryId: String? = "",
    ): NavDirections =
        HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(offerId, position,
        offerCycleType, categoryId)

    /**
     * This is the one action not taken from the home graph: it navigates by the dialog's own
     * action id into the customer card graph with an empty argument set.
     */
    public fun actionPrivatraIncreaseAttentionDialogToCustomerCardNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_privatraIncreaseAttentionDialog_to_customer_card_nav_graph)
  }
}
