package com.zalrelio.mss.ui.navigation

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.MSSGPSFeatureFlagHelper
import com.zalrelio.mss.ui.checkout.MSSCheckoutFragment
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsManager
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsReminderFragment
import com.zalrelio.mss.ui.helper.MSSLocationHelper
import com.zalrelio.mss.ui.splitscreen.MSSplitScreenFragment
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager

/**
 * Helper class responsible for handling the navigation in the Entry flow. It knows what should come next based on the
 * current column and if some conditions have been checked and can display the next column for the user.
 */
class MSSEntryNavigationHelper(
    private val basketProvider: BasketProvider,
    private val viewManager: ViewManager,
    private val mssTermsAndConditionsManager: MSSTermsAndConditionsManager,
    private val mssLocationHelper: MSSLocationHelper,
    private val featuresManager: FeaturesManager
) {

    /**
     * Determines the next fragment of the entry flow for the given screen.
     *
     * @param currentScreen The screen the user is currently on.
     *
     * @return The next fragment to be shown:
     * - for screen 0: `MSSCheckoutFragment` if the first basket is finished; otherwise
     *   `MSSTermsAndConditionsReminderFragment` if the terms and conditions have to be shown,
     *   `MSSConfirmStoreFragment` if the user is not at the home store and the MSSGPS flow is not enabled,
     *   else `MSSplitScreenFragment`.
     * - for screen 2: `MSSplitScreenFragment` if the user is at the home store or the MSSGPS flow is enabled,
     *   otherwise `MSSConfirmStoreFragment`.
     * - for every other screen: `MSSplitScreenFragment`.
     */
    fun getNextEntryFragment(currentScreen: Int): KlFragment {
        return when (currentScreen) {
            EntryScreens.OUT -> {
                when {
                    // Order matters: a finished first basket goes to checkout before terms or
                    // location are checked. An empty basket gives null here, which is not true, so
                    // it falls through.
                    basketProvider.basket.replayCache.firstOrNull()?.isFinished == true -> MSSCheckoutFragment()
                    // Terms come before the store check, so the reminder is shown before any store
                    // confirmation.
                    mssTermsAndConditionsManager.shouldShowMSSTermsAndConditions() -> MSSTermsAndConditionsReminderFragment()

                    // With the MSSGPS flow enabled, store confirmation is skipped even away from
                    // the home store.
                    !mssLocationHelper.isUserAtHomeStore() && !MSSGPSFeatureFlagHelper.isMSSGPSFlowEnabled(featuresManager) -> MSSConfirmStoreFragment()
                    else -> MSSplitScreenFragment()
                }
            }

            EntryScreens.TERMS -> {
                // This is the negation of the screen 0 store condition, so both screens agree on
                // when confirmation is needed.
                if (mssLocationHelper.isUserAtHomeStore() || MSSGPSFeatureFlagHelper.isMSSGPSFlowEnabled(featuresManager)) {
                    MSSplitScreenFragment()
                } else {
                    MSSConfirmStoreFragment()
                }
            }

            else -> MSSplitScreenFragment()
        }
    }

    /**
     * Displays the next fragment of the entry flow. For screen 3 the current view is replaced by the next fragment,
     * for every other screen the next fragment is shown on top of the existing ones.
     *
     * @param currentScreen The screen the user is currently on, used to determine which fragment to display next.
     */
    fun navigateToNext(currentScreen: Int) {
        // Only screen 3 replaces the current view. Every other screen stacks the next fragment on
        // top.
        if (currentScreen == EntryScreens.CONFIRM_STORE) {
            viewManager.replace(getNextEntryFragment(currentScreen))
        } else {
            viewManager.showOnTop(getNextEntryFragment(currentScreen), true)
        }
    }

}
