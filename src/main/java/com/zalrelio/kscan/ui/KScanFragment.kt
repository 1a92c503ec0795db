/*
 * Shows a self-scan flow inside one fragment by drawing a Compose screen picked from a stream of
 * KScanScreens values held by an activity-scoped view model. While the view is at least STARTED,
 * each emitted value replaces the composition with the matching screen. That screen's callbacks
 * either ask the view model to move to another screen or pop this fragment off the navigation back
 * stack. The view model gets each back press first, the basket interaction is saved on stop, and
 * opening app settings ends in a full process restart once the user returns.
 */
package com.zalrelio.kscan.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.cart.CartScreen
import com.zalrelio.kscan.ui.checkout.EndOfTripScreen
import com.zalrelio.kscan.ui.farewell.FarewellScreen
import com.zalrelio.kscan.ui.permissions.PermissionsScreen
import com.zalrelio.kscan.ui.termsandconditions.TermsAndConditionsReminderScreen
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.safeNavigate
import com.elviren.selfscan.shared.ui.common.SelfscanTheme
import com.elviren.selfscan.shared.ui.common.components.LoadingIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KScanFragment :
    Hilt_KScanFragment(),
    KlFragment,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar,
    CustomBack {

    /**
     * Scoped to the activity through activityViewModels, so screen state outlives a recreated
     * fragment view and is shared with other fragments of the same activity.
     */
    private val viewModel: KScanViewModel by activityViewModels()

    // Restarts the app once the user comes back from the system settings screen.
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The result code and data are ignored, so any return from settings, including a plain
        // back press there, triggers the restart.
        restartApplication(requireContext())
    }

    /**
     * The qualified name is null only for local or anonymous classes, so the literal is a fallback
     * that this class never reaches.
     */
    override fun getFragmentTag(): String = KScanFragment::class.qualifiedName ?: "KScanFragment"
    override fun getFragment(): Fragment = this

    /**
     * Any bundle passed in is dropped, so this fragment never reads arguments.
     */
    override fun setArguments(args: Bundle?) = Unit

    /**
     * Returns true on both paths, so the back press is always reported as handled and
     * isCustomEnabled is not consulted.
     */
    override fun onBack(isCustomEnabled: Boolean): Boolean {
        return when {
            // When the view model consumes the press, no navigation happens; otherwise the
            // fragment pops itself.
            viewModel.handleBackNavigation() -> true
            else -> {
                findNavController().popBackStack()
                true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which precedes onCreateView, so the status bar is set before the
        // layout is inflated.
        ViewUtil.setTranslucentStatusBar(requireActivity())
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_k_scan, container, false)

        view.findViewById<ComposeView>(R.id.compose_view).apply {
            // Disposes the composition when the fragment view's lifecycle is destroyed, not when
            // the ComposeView leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            val screens = viewModel.getCurrentScreen()

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and started again on
                // return, so if the flow replays its latest value, the current screen is redrawn
                // after each restart.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission calls setContent again, which swaps in a whole new screen
                    // rather than updating one tree.
                    screens.collect { screens: KScanScreens ->
                        setContent {
                            SelfscanTheme {
                                when (screens) {
                                    is KScanScreens.Cart -> CartScreen(
                                        onNavigateToEndOfTrip = { viewModel.navigateToCheckoutScreen() },
                                        onCloseFeature = { findNavController().popBackStack() },
                                    )

                                    // The view model call runs before the pop, while this fragment
                                    // is still on the back stack.
                                    KScanScreens.Farewell -> FarewellScreen(
                                        onReturnClick = { viewModel.navigateToCheckoutScreen() },
                                        onCloseClick = {
                                            viewModel.handleInitialNavigation()
                                            findNavController().popBackStack()
                                        },
                                    )

                                    // Delegates to a composable that either navigates away or
                                    // shows the end-of-trip screen in place.
                                    KScanScreens.EndOfTrip -> NavigateToEndOfTrip()

                                    KScanScreens.Loading -> LoadingIndicator()

                                    KScanScreens.TnCReminder -> TermsAndConditionsReminderScreen(
                                        onAppBarCloseButtonClicked = { findNavController().popBackStack() },
                                        onStartScanningClicked = {
                                            viewModel.navigateToPermissionsOrCartScreen()
                                        },
                                        onViewAgainClicked = {
                                            viewModel.navigateToTermsAndConditionsWebView(
                                                navController = findNavController(),
                                            )
                                        },
                                    )

                                    is KScanScreens.Permissions -> PermissionsScreen(
                                        variant = screens.variant,
                                        onCloseClick = { findNavController().popBackStack() },
                                        onPermissionGranted = {
                                            viewModel.navigateToPermissionsOrCartScreen()
                                        },
                                        onOpenSettingsClick = { openAppSettings() },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        return view
    }

    override fun onStop() {
        // Called before super.onStop so it runs on every stop, whether the app goes to the
        // background or the fragment is left.
        viewModel.persistLastInteractionWithBasket()
        super.onStop()
    }

    @Composable
    private fun NavigateToEndOfTrip() {
        if (viewModel.isPaymentFeatureEnabled()) {
            // Keyed on Unit, the navigation runs once each time this enters composition, not on
            // recomposition; a later EndOfTrip emission sets new content and launches it again.
            LaunchedEffect(Unit) {
                findNavController().safeNavigate(
                    direction = R.id.action_kScanFragment_to_endOfTripFragment,
                )
            }
        } else {
            // Without the payment feature, both options stay in this fragment and only change the
            // view model's screen.
            EndOfTripScreen(
                onScanAgainClick = { viewModel.navigateToCartScreen() },
                onNoReceiptsClick = { viewModel.navigateToFareWellScreen() },
            )
        }
    }

    private fun openAppSettings() {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the details screen at this app by using its own package name as the URI's
        // scheme-specific part.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        // Launched through the result launcher so that the return from settings is delivered back
        // and can trigger the restart.
        settingsLauncher.launch(intent)
    }

    private fun restartApplication(context: Context) {
        val pm = context.packageManager
        // Null when the package has no launcher activity, in which case a null component is passed
        // on.
        val intent = pm.getLaunchIntentForPackage(context.packageName)
        // Builds an intent that clears the task and starts the launcher activity as its new root.
        val mainIntent = Intent.makeRestartActivityTask(intent?.component)
        context.startActivity(mainIntent)
        // Ends the current process right after starting the activity, so the app comes back up in
        // a new process with its state rebuilt from scratch.
        Runtime.getRuntime().exit(0)
    }
}
