/*
 * Configures the scanning screen for end-of-trip use by overriding hooks of its Hilt base class.
 * It reports end-of-trip mode, asks for a square scan window with its own margin, and returns
 * false from onBack. After the base view is created, it paints the root white and fills the
 * binding's toolbar with a Compose toolbar. Back on that toolbar clears the view stack and goes
 * home, and help opens the help dialog. When scanning is set up, it reveals the two end-of-trip
 * overlays.
 */
package com.zalrelio.mss.ui.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zalrelio.mss.R
import com.zalrelio.mss.ui.scanning.views.MSSToolbarView
import com.zalrelio.mss.ui.scanning.views.MSSToolbarViewData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class MSSEoTScanningFragment : Hilt_MSSEoTScanningFragment(), ToolbarModification.TCustomToolbar {

    override fun getFragmentTag(): String = MSSEoTScanningFragment::class.java.simpleName
    override fun isEndOfTripScanning() = true
    /**
     * A ratio of 1.0 makes the scan window as wide as it is tall.
     */
    override fun getScanWindowAspectRatio() = 1.0f

    override fun getScanAreaMarginDimenId() = R.dimen.mss_eot_scanning_window_margin

    override fun onBack() = false

    /**
     * This is a getter, so each read builds a fresh toolbar that is already hidden. The toolbar
     * the user sees is the Compose one set in onCreateView.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).apply { gone() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call's return value is discarded. The method returns the binding's root
        // instead, or null when no binding is set.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding?.apply {
            activity?.let {
                root.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
            }
            toolbar.apply {
                visible()

                // The composition is disposed when the view tree's lifecycle is destroyed, so it
                // does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    MSSToolbarView(
                        MSSToolbarViewData(
                            toolbarText = getString(R.string.mss_eot_toolbar_title),
                            onBackClick = {
                                viewManager.clearViewStack()
                                bottomNavigation.goToHome()
                            },
                            hasHelpIcon = true,
                                    onHelpIconClick = {
                                mssDialogHelper.openMSSHelpDialog(toolbar.context)
                            }
                        )
                    )
                }
            }
        }
        return viewBinding?.root
    }

    override fun setUpForScanning() {
        viewBinding?.eotOverlay?.apply { visible() }
        viewBinding?.eotInfoOverlay?.apply { visible() }
    }
}
