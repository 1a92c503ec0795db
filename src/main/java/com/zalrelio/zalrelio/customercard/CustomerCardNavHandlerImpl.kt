/*
 * Routes the customer card flows through a NavController, building argument bundles that record
 * where the screen was opened from. The shared path is navigateToCustomerCard: it first sets the
 * start destination of the customer card nested graph, then follows the home action with the given
 * bundle. The retention dialog and home slider entries go through that path. The holder-fragment
 * flow is handed to PrivaTraManager, using an action chosen from the opened-from value.
 */
package com.zalrelio.zalrelio.customercard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.zalrelio.common.customercard.CustomerCardActions
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.zalrelio.R
import com.zalrelio.util.safeNavigate

@Suppress("LongParameterList")
internal class CustomerCardNavHandlerImpl(
    private val privaTraManager: PrivaTraManager
) : CustomerCardNavHandler {

    /**
     * The retention dialog origin is written under two keys: as the "opened from" string and as
     * its own boolean flag.
     */
    override fun navigateFromRetentionDialogToPrivaTra(navController: NavController) {
        val bundle = bundleOf(
            "opened from" to "RETENTION_DIALOG",
            "RETENTION_DIALOG" to true
        )
        navigateToCustomerCard(navController, bundle)
    }

    override fun navigateFromHomeSliderToCustomerCardFragment(navController: NavController) {
        val bundle = bundleOf("open_from_slider_or_teaser" to true)
        navigateToCustomerCard(navController, bundle)
    }

    /**
     * Unlike the retention and slider entries, this one navigates directly by action and does not
     * reset the nested graph's start destination first.
     */
    override fun navigateFromPrivaTraIncreaseAttentionDialogWhenOpenedFromHomeToCustomerCardFragment(navController: NavController) {
        navController.navigate(
            R.id.action_privatraIncreaseAttentionDialog_to_customer_card_nav_graph,
            bundleOf(
                "open_from_slider_or_teaser" to true,
                "opened from" to "HOME"
            )
        )
    }

    /**
     * A null navController makes this a no-op. A null bundle is passed through unchanged, so the
     * destination gets no arguments.
     */
    override fun navigateToCustomerCard(navController: NavController?, openedFrom: Bundle?) {
        navController?.apply {
            // The start destination is set before navigate runs, so it is already in place when
            // the action is followed.
            setCustomerCardStartDestination(navController)
            navController.navigate(R.id.actionCustomerCardFromHome, openedFrom)
        }
    }

    override fun openPrivaTraIncreaseAttentionDialogFromHome(
        navController: NavController
    ) {
        val bundle = bundleOf("is blue code opened from home" to true)

        navController.safeNavigate(
            R.id.homeFragment,
            R.id.privatraIncreaseAttentionDialog,
            bundle
        )
    }


    override fun setCustomerCardStartDestination(navController: NavController) {
        // The cast throws if the node is missing or is not a NavGraph, so the graph must contain
        // customer_card_nav_graph.
        val navGraph = navController.graph.findNode(R.id.customer_card_nav_graph) as NavGraph
        navGraph.setStartDestination(R.id.customerCardFragmentV2)
    }


    override fun navigateFromCustomerCardV2ToPrivaTraIncreaseAttentionDialog(navController: NavController) {
        navController.safeNavigate(
            R.id.action_customerCardFragmentV2_to_privatraIncreaseAttentionDialogFromKCard2,
            bundleOf()
        )
    }

    override fun navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
        navController: NavController,
        headerFragment: Fragment?,
        footerFragment: Fragment?,
        prefix: String,
        showSavePaperToggleOffToast: Boolean,
        showSavePaperToggleOnToast: Boolean,
        openedFrom: PrivatraOpenedFromEnum?
    ) {
        // For example, HOME or KCard picks the action from customerCardFragmentV2, and
        // INCREASE_ATTENTION picks the action from the attention dialog. Null or any other enum
        // value gives null.
        val destinationId = when (openedFrom) {
            PrivatraOpenedFromEnum.KCard,
            PrivatraOpenedFromEnum.HOME,
            PrivatraOpenedFromEnum.RETENTION_DIALOG
            -> R.id.action_customerCardFragmentV2_to_privatraHolderFragment

            PrivatraOpenedFromEnum.INCREASE_ATTENTION
            -> R.id.action_privatraIncreaseAttentionDialogFromKCard2_to_privatraHolderFragment

            else -> null
        }
        // When no action matched, nothing is opened. CustomerCardActions bundles the two toast
        // flags with the origin.
        destinationId?.let {
            privaTraManager.openPrivaTraFragmentWithNavGraph(
                navController,
                destinationId,
                headerFragment,
                footerFragment,
                prefix,
                CustomerCardActions(showSavePaperToggleOffToast, showSavePaperToggleOnToast, openedFrom)
            )
        }
    }
}
