package com.zalrelio.mss.ui.crateoverlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

/**
 * The crate overlay (MSSDialogHelper.showCrateOverlay) as a dialog: it shows [CrateOverlayView]
 * and closes once a crate is confirmed or the error is acknowledged.
 */
@AndroidEntryPoint
class CrateDialog : Hilt_CrateDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { CrateOverlayView(onDismiss = { dismiss() }) }
    }
}
