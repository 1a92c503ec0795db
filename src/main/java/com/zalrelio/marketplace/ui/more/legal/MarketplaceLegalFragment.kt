/*
 * Shows the list of legal items by hosting a Compose UI inside a fragment that extends
 * Hilt_MarketplaceLegalFragment. The items come from LegalViewModel. Back presses and item clicks
 * are wired to this fragment's NavController.
 */
package com.zalrelio.marketplace.ui.more.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalrelio.marketplace.util.safeNavigate

/**
 * Fragment showing the list of legal items.
 */
public class MarketplaceLegalFragment : Hilt_MarketplaceLegalFragment() {
    /**
     * viewModels scopes the ViewModel to this fragment and creates it lazily on first access,
     * which happens inside setContent.
     */
    private val legalViewModel: LegalViewModel by viewModels<LegalViewModel>()

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built in code, so inflater and container are never used.
        val viewCompose = ComposeView(requireContext())
        viewCompose.setContent {
            // The value is read again on every composition, and LegalItemsView receives whatever
            // it holds at that moment.
            val legalItems = legalViewModel.legalItems.value
            // The callback is remembered with the fragment as key, so recompositions reuse the
            // same lambda. The Boolean returned by popBackStack is discarded.
            val onBackPressed = remember<() -> Unit>(this) { { findNavController().popBackStack() } }
            // The view's context is captured here for safeNavigate. The key includes viewCompose,
            // so a different view produces a new callback.
            val onItemClicked = remember(this, viewCompose) {
                { navigationItem: NavDirections ->
                    findNavController().safeNavigate(navigationItem, viewCompose.context)
                }
            }
            LegalItemsView(legalItems, onBackPressed, onItemClicked).Display()
        }
        return viewCompose
    }
}
