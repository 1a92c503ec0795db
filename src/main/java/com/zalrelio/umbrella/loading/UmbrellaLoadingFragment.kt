package com.zalrelio.umbrella.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.umbrella.loading.UmbrellaLoadingViewModel.NavigationTarget
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.onBackPress
import javax.inject.Inject
import kotlinx.coroutines.launch

class UmbrellaLoadingFragment : Hilt_UmbrellaLoadingFragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    private val viewModel: UmbrellaLoadingViewModel by viewModels()

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var viewManager: ViewManager

    private var noInternetDialog: NoInternetDialog? = null

    /**
     * Re-read from the arguments on each access; a fragment not built through newInstance has no
     * ENTRY_POINT, and the non-null cast then throws.
     */
    private val entryPoint get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint

    override fun getCustomToolbar(): Toolbar = Toolbar_.build(context).apply {
        // A toolbar is supplied but kept GONE, so this screen shows none.
        visibility = View.GONE
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = UmbrellaLoadingFragment::class.java.simpleName

    override fun onBackPressHandled(): Boolean {
        onBackPress(entryPoint, bottomNavigation, viewManager)
        // Returning true marks the back press as consumed, so no default back handling follows.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view, so a recreated view starts a
            // fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(Modifier.fillMaxSize()) {
                        UmbrellaLoadingScreen(viewModel, entryPoint)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, including on return from the back stack.
        viewModel.startLoading()

        val navigationCommand = viewModel.navigationCommand
        lifecycleScope.launch {
            // Collects only while at least STARTED; collection is cancelled on stop and restarts
            // on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationCommand.collect {
                    when (it) {
                        NavigationTarget.PartialResult -> viewManager.showOnTop(
                            UmbrellaPartialResultFragment.newInstance(
                                entryPoint
                            )
                        )
                        NavigationTarget.Back -> onBackPress(entryPoint, bottomNavigation, viewManager)
                    }
                }
            }
        }

        val hasInternet = viewModel.hasInternet
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                hasInternet.collect {
                    if (it) {
                        // Allows state loss so dismissing after the state was saved does not
                        // throw.
                        noInternetDialog?.dismissAllowingStateLoss()
                        noInternetDialog = null
                    } else {
                        noInternetDialog = NoInternetDialog_
                            .builder()
                            .build()
                        
                        // With no fragment manager available the dialog is built but not shown.
                        viewManager.contextDependentFragmentManager?.let { fm ->
                            noInternetDialog?.safeShow(fm, noInternetDialog?.tag)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"

        fun newInstance(entryPoint: UmbrellaEntryPoint) = UmbrellaLoadingFragment().apply {
            // Stored in the arguments bundle so the entry point survives fragment recreation.
            arguments = bundleOf(ENTRY_POINT to entryPoint)
        }
    }
}
