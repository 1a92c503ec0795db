/*
 * Builds the NavDirections objects that the home screen hands to a NavController to leave that
 * screen. Argument-free actions return an ActionOnlyNavDirections holding only an action id.
 * Actions that live on the enclosing home graph are forwarded to HomeNavGraphDirections so callers
 * can reach them from here as well. The three actions that carry arguments are private data
 * classes that pack their fields into a Bundle each time `arguments` is read. No state is kept
 * between calls, and each call returns a new object.
 */
package com.zalrelio.zalrelio.homescreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.HomeNavGraphDirections
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.fragments.LoyaltyFragmentType
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import java.io.Serializable

/**
 * The private constructor means instances are never created; callers only use the companion
 * functions.
 */
public class HomeFragmentDirections private constructor() {
    public companion object {
        /**
         * Delegates to the graph-level action, so the id and arguments come from
         * HomeNavGraphDirections rather than from this class.
         */
        public fun actionLaunchHomeFragment(): NavDirections =
            HomeNavGraphDirections.actionLaunchHomeFragment()

        /**
         * ActionOnlyNavDirections pairs the id with an empty arguments bundle, so the destination
         * receives no arguments from this action.
         */
        public fun actionHomeFragmentToKscanNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_kscan_nav_graph)

        public fun actionHomeFragmentToQualifioWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_qualifioWebViewFragment)

        public fun actionHomeFragmentToGenericWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_genericWebViewFragment)

        public fun actionHomeFragmentToDisneyPlusRootFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_disneyPlusRootFragment)

        public fun actionHomeFragmentToMarketingDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_marketing_dialog)

        public fun actionHomeFragmentToPrivatraIncreaseAttentionDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_privatraIncreaseAttentionDialog)

        public fun actionCustomerCardFromHome(): NavDirections =
            HomeNavGraphDirections.actionCustomerCardFromHome()

        public fun actionHomeFragmentToWofFragment(): NavDirections =
            HomeNavGraphDirections.actionHomeFragmentToWofFragment()

        /**
         * If no type is given, the destination opens as LOYALTY_CLUB.
         */
        public fun actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType: LoyaltyFragmentType =
            LoyaltyFragmentType.LOYALTY_CLUB): NavDirections =
                HomeNavGraphDirections.actionHomeFragmentToLoyaltyCubCategoryFragment(fragmentType)

        /**
         * Every parameter has a default, so a bare call passes a null product, shows the action
         * buttons, and sends null cycle type and category name.
         */
        public fun actionHomeFragmentToProductDetailFragment(productOffer: Product? = null,
            showActionButtons: Boolean = true,
            offerCycleType: String? = null,
            categoryName: String? = null): NavDirections =
                HomeNavGraphDirections.actionHomeFragmentToProductDetailFragment(productOffer,
                    showActionButtons, offerCycleType, categoryName)

        /**
         * offerId has no default and must be passed, even when it is null. Omitted values become
         * position 0, cycle type "club" and an empty category name.
         */
        public fun actionHomeFragmentToOfferDetailPagerFragment(
            offerId: String?,
            position: Int = 0,
            offerCycleType: String? = "club",
            categoryName: String? = "",
        ): NavDirections = HomeNavGraphDirections.actionHomeFragmentToOfferDetailPagerFragment(
            offerId,
            position,
            offerCycleType,
            categoryName,
        )

        public fun actionHomeFragmentToLoyaltyPointsHistoryScreen(): NavDirections =
            HomeNavGraphDirections.actionHomeFragmentToLoyaltyPointsHistoryScreen()

        public fun actionHomeFragmentToWofOnboardingFragment(): NavDirections =
            HomeNavGraphDirections.actionHomeFragmentToWofOnboardingFragment()

        /**
         * With no arguments, the splash screen gets uiState "loyalty_entry" and an empty
         * openedFrom.
         */
        public fun actionRegisterSplashFragmentFromHome(uiState: String = "loyalty_entry",
            openedFrom: String = ""): NavDirections =
                HomeNavGraphDirections.actionRegisterSplashFragmentFromHome(uiState, openedFrom)

        public fun actionHomeFragmentToDailySurprisesFragment(): NavDirections =
            HomeNavGraphDirections.actionHomeFragmentToDailySurprisesFragment()

        /**
         * The upper-case parameter name is passed through unchanged as the field of the private
         * action class.
         */
        public fun actionHomeFragmentToLeafletScreen(LEAFLETSCREENDATA: LeafletScreenData):
            NavDirections = ActionHomeFragmentToLeafletScreen(LEAFLETSCREENDATA)

        /**
         * cycleType may be null but has no default; isFromHome is false unless set.
         */
        public fun actionHomeFragmentToOfferCategoryListFragment(cycleType: String?,
            isFromHome: Boolean = false): NavDirections =
                ActionHomeFragmentToOfferCategoryListFragment(cycleType, isFromHome)

        public fun actionHomeFragmentToXtraIntro(continueWithLogin: Boolean = false): NavDirections =
            ActionHomeFragmentToXtraIntro(continueWithLogin)
    }

    /**
     * Being a data class, two instances are equal whenever they hold equal leaflet data.
     */
    private data class ActionHomeFragmentToLeafletScreen(
        val LEAFLETSCREENDATA: LeafletScreenData,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_homeFragment_to_leafletScreen

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The check uses the declared LeafletScreenData class, not the runtime object, so
                // every call takes the same branch. Both branches write under the same key
                // "LEAFLET_SCREEN_DATA", which is the key the receiving screen has to read.
                if (Parcelable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
                    result.putParcelable("LEAFLET_SCREEN_DATA", this.LEAFLETSCREENDATA as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LeafletScreenData::class.java)) {
                    result.putSerializable("LEAFLET_SCREEN_DATA", this.LEAFLETSCREENDATA as
                            Serializable)
                } else {
                    // This is thrown when `arguments` is read, typically during navigation, not
                    // when the action object is constructed.
                    throw UnsupportedOperationException(LeafletScreenData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionHomeFragmentToOfferCategoryListFragment(
        public val cycleType: String?,
        public val isFromHome: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_homeFragment_to_offerCategoryListFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // A null cycleType is stored as a null string under "cycleType", so the key is
                // present either way.
                result.putString("cycleType", this.cycleType)
                result.putBoolean("isFromHome", this.isFromHome)
                return result
            }
    }

    private data class ActionHomeFragmentToXtraIntro(
        public val continueWithLogin: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_homeFragment_to_xtra_intro

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Always written, so the destination receives false when the caller passed
                // nothing.
                result.putBoolean("continueWithLogin", this.continueWithLogin)
                return result
            }
    }
}
