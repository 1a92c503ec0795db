/*
 * Declares the navigation steps between the customer card, home slider, retention dialog and
 * PrivaTra screens, each acting on the given NavController. Implementations choose the real
 * destinations.
 */
package com.zalrelio.common.customercard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum

interface CustomerCardNavHandler {

    fun setCustomerCardStartDestination(navController: NavController)

    /**
     * Both arguments are nullable, so an implementation must handle a missing controller or
     * bundle.
     */
    fun navigateToCustomerCard(navController: NavController?, openedFrom: Bundle?)

    fun navigateFromHomeSliderToCustomerCardFragment(navController: NavController)

    fun navigateFromCustomerCardV2ToPrivaTraIncreaseAttentionDialog(navController: NavController)

    /**
     * The last three parameters mirror the CustomerCardActions fields; by default both toasts are
     * off and the source is unset.
     */
    fun navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
        navController: NavController,
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
        showSavePaperToggleOffToast: Boolean = false,
        showSavePaperToggleOnToast: Boolean = false,
        openedFrom: PrivatraOpenedFromEnum? = null
    )

    fun navigateFromRetentionDialogToPrivaTra(navController: NavController)

    fun navigateFromPrivaTraIncreaseAttentionDialogWhenOpenedFromHomeToCustomerCardFragment(
        navController: NavController
    )

    fun openPrivaTraIncreaseAttentionDialogFromHome(navController: NavController)
}
