/*
 * Shows the Disney Plus payment history screen as a Compose UI inside a fragment. The view model
 * loads the history and holds state for the toolbar, and the screen collects that state. Tapping
 * an invoice logs a click event and then opens the invoice screen with that invoice in the
 * arguments. System back and the toolbar's back action both pop the back stack.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisneyPlusPaymentHistoryFragment : Hilt_DisneyPlusPaymentHistoryFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    override fun getFragment(): Fragment = this

    /**
     * Uses the fully qualified class name, so every instance of this fragment reports the same
     * tag.
     */
    override fun getFragmentTag(): String = DisneyPlusPaymentHistoryFragment::class.java.name
    /**
     * The viewModels() delegate scopes the view model to this fragment, so it keeps its state
     * across configuration changes while the fragment stays alive.
     */
    private val viewModel: DisneyPlusPaymentHistoryViewModel by viewModels()

        private fun setOnBackPressedDispatcher() {
        // addCallback(viewLifecycleOwner) ties the callback to this fragment's view lifecycle, so it
        // is active only while the view is started and is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    /**
     * The getter builds a new hidden toolbar on every access; the visible toolbar is
     * DisneyPlusToolbar in the Compose content.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).apply { gone() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setOnBackPressedDispatcher()
        return ComposeView(requireContext()).apply {
            // Runs on every onCreateView, so the history is requested again each time the view is
            // recreated, including when returning from the invoice screen.
            viewModel.getPaymentHistory()

            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so state held in the composition is released with the fragment
            // view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // collectAsState recomposes the toolbar whenever disneyPlusState emits, keeping
                // loyaltyPoints current.
                val disneyPlusState by viewModel.disneyPlusState.collectAsState()
                // On an invoice tap, tracking runs before navigation. bundleOf throws
                // IllegalArgumentException if the invoice data type cannot be stored in a Bundle.
                Scaffold(
                    modifier = Modifier.statusBarsPadding(),
                    topBar = {
                        DisneyPlusToolbar(
                            loyaltyPoints = disneyPlusState.loyaltyPoints,
                            onBackPressed = {
                                findNavController()
                                    .popBackStack()
                            }
                        )
                    },
                    content = { innerPadding ->
                        DisneyPlusPaymentHistoryView(
                            viewModel.paymentHistoryFlow,
                            innerPadding,
                            onEachInvoiceClick = { invoiceData ->
                                viewModel.trackClickOnViewInvoice(
                                    invoiceData.tierId,
                                    invoiceData.paymentOptionId,
                                    invoiceData.tierName,
                                    invoiceData.paymentDate
                                )
                                findNavController().navigate(
                                    R.id.actionLaunchInvoiceScreen,
                                    bundleOf(INVOICE_DATA_SHOWN to invoiceData)
                                )
                            }
                        )
                    }
                )
                // Placed after the Scaffold rather than inside it, so innerPadding does not apply
                // to the dialog.
                DisneyErrorDialogView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume fires on every return to the foreground or back navigation, so a page visit is
        // tracked each time, not once per fragment.
        viewModel.trackPageVisit()
    }

}

/**
 * This is the argument key that holds the tapped invoice; the destination must read it with the
 * same string.
 */
const val INVOICE_DATA_SHOWN = "Invoice data shown"
