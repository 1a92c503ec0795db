/*
 * Maps each location check state from a flow onto UI actions of the scanning fragment: a start
 * dialog while the location is resolved, the basket once it is valid, and otherwise an error
 * dialog plus an analytics event. All state lives in the fragment's members.
 */
package com.zalrelio.mss.ui.scanning

import com.zalrelio.mss.ui.helper.analytics.SplitScreenStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to the location check states of the GPS flow.
 */
internal class LocationStateCollector(val fragment: MSScanningFragment) : FlowCollector<MSSLocationCheckState> {
    override suspend fun emit(value: MSSLocationCheckState) {
        when (value) {
            MSSLocationCheckState.GETTING_LOCATION -> {
                fragment.showStartDialog()
            }

            MSSLocationCheckState.LOCATION_VALID -> {
                fragment.startBasket(null)
            }

            MSSLocationCheckState.LOCATION_ANOTHER_STORE -> {
                // The start dialog may be null, so it is only dismissed if present, before the
                // mismatch dialog replaces it.
                fragment.startDialog?.safeDismiss()
                fragment.showStoreNotMatchLocationDialog()
                fragment.mssAnalyticsHelper.trackShoppingCartNotAccessible(SplitScreenStatus.STORE_MISMATCH)
            }

            MSSLocationCheckState.LOCATION_NOT_VALID -> {
                fragment.startDialog?.safeDismiss()
                // With no context the dialog is skipped and so is the analytics call.
                fragment.context?.let {
                    // The callback empties the view stack before switching to home.
                    fragment.mssDialogHelper.showInvalidLocationDialog(it) {
                        fragment.viewManager.clearViewStack()
                        fragment.bottomNavigation.goToHome()
                    }
                    fragment.mssAnalyticsHelper.trackShoppingCartNotAccessible(SplitScreenStatus.NO_K_SCAN_STORE)
                }
            }

            MSSLocationCheckState.LOCATION_UNABLE_TO_FIND -> {
                fragment.startDialog?.safeDismiss()
                // Same as the invalid case, but with a different dialog and analytics status.
                fragment.context?.let {
                    fragment.mssDialogHelper.showUnableToFindLocationDialog(it) {
                        fragment.viewManager.clearViewStack()
                        fragment.bottomNavigation.goToHome()
                    }
                    fragment.mssAnalyticsHelper.trackShoppingCartNotAccessible(SplitScreenStatus.LOCATION_UNKNOWN)
                }
            }
        }
    }
}
