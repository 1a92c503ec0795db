/*
 * Shows the tire label detail screen as Compose content inside a fragment. The navigation
 * arguments supply the tire label info and an optional energy label URL, and both go to
 * TireLabelDetailView. A toolbar sits above the view, and its back button pops the navigation back
 * stack.
 */
package com.zalrelio.marketplace.tire_label.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrelio.marketplace.R
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

class TireLabelDetailFragment : Fragment() {

    /**
     * navArgs builds the args lazily from the fragment's arguments bundle on first access, which
     * happens inside setContent, so a missing required argument throws when the content is first
     * composed.
     */
    private val args: TireLabelDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // Stacks the toolbar above the detail view, both pinned to the top start corner.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Back navigation pops the nav back stack instead of finishing the activity.
                    ComposableToolbar(
                        toolbarData = ComposableToolbarData(
                            toolbarText = stringResource(R.string.mp_tire_label_title)
                        ),
                        onBackClick = {
                            findNavController().popBackStack()
                        }
                    )
                    // energyLabelUrl may be null here, so TireLabelDetailView has to handle a
                    // missing URL.
                    TireLabelDetailView(
                        tireLabelInfo = args.tireLabelInfo,
                        energyLabelUrl = args.energyLabelUrl,
                    )
                }
            }
        }
    }
}
