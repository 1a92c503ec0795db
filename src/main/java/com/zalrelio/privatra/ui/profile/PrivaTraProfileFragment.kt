/*
 * Shows the PrivaTra profile screen as a Compose view and routes its clicks to the registration,
 * partner barcode, settings and tutorial flows. Each route uses a NavController when
 * viewModel.isXtraOrProfileV2Enabled() is true, and otherwise uses ViewManager or
 * PrivaTraManager's own flow. A local broadcast receiver lives from onCreate to onDestroy; it
 * forwards SDK tracking events to the holder view model and shows a notice when the SDK is reset.
 * onResume initialises the SDK if needed, refreshes the account state and starts a background
 * check that can show the tutorial; onPause cancels that check.
 */
package com.zalrelio.privatra.ui.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSdkReset
import at.privatra.sdk.bluecodesdk.public_.models.toBCUiEvent
import com.zalrelio.privatra.R
import com.zalrelio.privatra.ui.PrivatraHolderViewModel
import com.zalrelio.privatra.ui.bluecodetutorial.PrivaTraTutorialDialog
import com.zalrelio.privatra.ui.bluecodetutorial.PrivaTraTutorialManagerImpl
import com.zalrelio.privatra.ui.partnerbarcode.PrivatraPartnerHolderFragment
import com.zalrelio.privatra.ui.profile.views.PrivaTraProfileScreenView
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.util.showInfoNotification
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.toolbar.ViewUtil
import com.zalrelio.util.findNavControllerSafely
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class has two back entry points. onBack() follows the stored return point, while
 * onBack(Boolean) always pops through the NavController.
 */
@AndroidEntryPoint
class PrivaTraProfileFragment : Hilt_PrivaTraProfileFragment(),
    CustomBack,
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar,
    KlCustomBackHandling {

    @Inject
    lateinit var privaTraManager: PrivaTraManager

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var privaTraAnalyticsManager: PrivaTraAnalyticsManager

    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManager

    private val viewModel: PrivaTraProfileViewModel by viewModels()
    private val privaTraHolderViewModel: PrivatraHolderViewModel by viewModels()
    /**
     * Holds the account check started in each onResume; onPause cancels it and clears it, so only
     * the latest check is kept.
     */
    private var accountCheckJob: Job? = null
    /**
     * Read from the arguments on every access. It is null when the argument is missing, was stored
     * as null by newInstance, or is not a PrivaTraReturnPoint.
     */
    private val returnPoint get() = arguments?.getSerializable(NAVIGATE_TO_POINT) as? PrivaTraReturnPoint

    /**
     * The first lambda parameter is the page type and is passed to analytics as pageName; the URL
     * goes in unchanged.
     */
    private val onTrackExitLinkClick: (String, String) -> Unit = { pageType, url ->
        privaTraAnalyticsManager.trackExitAction(url = url, pageName = pageType)
    }

    private val eventBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent, or one that maps to no event, gives a null event, and that null is
            // still passed to updatePrivaTraCRMStatus.
            val event = intent?.toBCUiEvent()
            privaTraHolderViewModel.updatePrivaTraCRMStatus(event)
            // Only an SDK reset event shows a notification, and only while the fragment still has
            // a context.
            if (event is BCUiTrackingEventOnSdkReset) {
                this@PrivaTraProfileFragment.context?.let { fragmentContext ->
                    fragmentContext.showInfoNotification(
                        titleRes = com.zalrelio.ui.R.string.mpay_privatra_reset_title,
                        messageRes = com.zalrelio.ui.R.string.mpay_privatra_reset_message
                    )
                }
            }
        }
    }

    /**
     * Passed to the screen and to the registration holder fragment, and used by onBack() to choose
     * where back navigation goes.
     */
    enum class PrivaTraReturnPoint {
        HOME,
        DISNEY_ABO,
    }

    /**
     * Each access builds a new toolbar and hides it at once with gone().
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).apply { gone() }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = this::class.java.simpleName

    /**
     * HOME goes to the home tab and DISNEY_ABO finishes the whole activity. A null return point
     * goes to the profile tab. The method always returns true, so the back press counts as
     * handled.
     */
    override fun onBack(): Boolean {
        when (returnPoint) {
            PrivaTraReturnPoint.HOME -> bottomNavigation.goToHome()
            PrivaTraReturnPoint.DISNEY_ABO -> activity?.finish()
            else -> bottomNavigation.goToProfile()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here instead of in onCreateView keeps the receiver alive across view
        // recreation, so the CRM status keeps updating while no view exists.
        registerBroadcastReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // In order to dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PrivaTraProfileScreenView(
                    profileState = viewModel.state,
                    clickListenerHolder = object : PrivaTraProfileClickListenerHolder {
                        // Opening and continuing the registration both lead to the same
                        // registration flow.
                        override val onOpenRegistrationClicked: () -> Unit
                            get() = { openPrivaTraRegistration() }

                        override val onOpenPartnerBarcodeClicked: () -> Unit
                            get() = { openPrivaTraPartnerBarcode() }

                        override val onContinueRegistrationClicked: () -> Unit
                            get() = { openPrivaTraRegistration() }

                        // The record key is ignored, so a reset click just opens the settings.
                        override val onResetClicked: (recordKey: Int) -> Unit
                            get() = { openPrivaTraSettings() }

                        override val onOpenSettingsClicked: () -> Unit
                            get() = { openPrivaTraSettings() }

                        // Neither branch looks at returnPoint, unlike onBack(). On the
                        // NavController path a registration splash entry below this one is skipped
                        // as well.
                        override val onBackClicked: () -> Unit
                            get() = {
                                if (viewModel.isXtraOrProfileV2Enabled()) {
                                    navigateBackWithNavController()
                                } else {
                                    viewManager.back()
                                }
                            }
                    },
                    analyticsManager = privaTraAnalyticsManager,
                    onTrackExitLinkClick = onTrackExitLinkClick,
                    onClickHelpIcon = { showPrivaTraTutorial() },
                    returnPoint = returnPoint,
                )
            }
        }
    }

    private fun registerBroadcastReceiver() {
        // Only intents sent through the local broadcast manager with the BCUiTrackingEvent action
        // reach the receiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(eventBroadcastReceiver, IntentFilter(BCUiTrackingEvent.actionName))
    }

    private fun unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(eventBroadcastReceiver)
    }

    /**
     * Pops this fragment first. If the entry that is now on top is labelled
     * registrationSplashFragment, that entry is popped too. For example, with profile on top of
     * the splash on top of home, one back press lands on home. Nothing happens when no
     * NavController is found.
     */
    private fun navigateBackWithNavController() {
        findNavControllerSafely()?.apply {
            popBackStack()

            if (currentBackStackEntry?.destination?.label == REGISTRATION_SPLASH_FRAGMENT) {
                popBackStack()
            }
        }
    }

    private fun openPrivaTraPartnerBarcode() {
        // If the activity or application is null, initialisation is skipped, but the render type
        // and the navigation below still run.
        activity?.application?.let { privaTraManager.initPrivaTraSDK(it, null, null) }
        // Sets the render mode on BCUiSdk itself, so it has to happen before the partner holder is
        // opened.
        BCUiSdk.setRenderType(BCUiRenderType.BARCODE, BCUiRenderLayoutType.DEFAULT_LAYOUT)

        if (viewModel.isXtraOrProfileV2Enabled()) {
            findNavControllerSafely()?.navigate(
                R.id.action_privaTraProfileFragment_to_privatraPartnerHolderFragment
            )
        } else {
            // On the non-NavController path the flow is opened only while a context exists;
            // otherwise the click does nothing.
            context?.let {
                privaTraManager.openPrivaTraFlowWithCustomFragment(
                    it,
                    PrivatraPartnerHolderFragment(),
                    null,
                    null,
                    ""
                )
            }
        }
    }

    private fun openPrivaTraRegistration() {
        activity?.application?.let { privaTraManager.initPrivaTraSDK(it, null, null) }
        if (viewModel.isXtraOrProfileV2Enabled()) {
            findNavControllerSafely()?.navigate(
                R.id.action_privaTraProfileFragment_to_privaTraProfileHolderFragment,
            )
        } else {
            // requireContext throws when the fragment is detached, unlike the context check in the
            // partner barcode path. This path hands the return point to the holder fragment, while
            // the navigation action above passes no arguments.
            privaTraManager.openPrivaTraFlowWithCustomFragment(
                requireContext(),
                PrivaTraProfileHolderFragment.newInstance(returnPoint),
                null,
                null,
                ""
            )
        }
    }

    private fun openPrivaTraSettings() {
        // Nothing opens unless both a context and an application are available.
        context?.let { context ->
            activity?.application?.let {
                if (viewModel.isXtraOrProfileV2Enabled()) {
                    privaTraManager.openPrivaTraSettings(
                        application = it,
                        context = context,
                        navController = findNavControllerSafely()
                    )
                } else {
                    privaTraManager.openPrivaTraSettings(it, context)
                }
            }
        }
    }

    /**
     * The help icon calls this with false, so the check below never stops it. The full-account
     * check in onResume passes true.
     */
    private fun showPrivaTraTutorial(isOpenedOnFullRegistration: Boolean = false) {
        // True only when the call comes from the full-account check and the tutorial manager says
        // the tutorial should no longer be shown. For example, with true and shouldShowTutorial
        // returning false, the method returns at once. A null context also counts as false.
        val hasAlreadySeenTutorialAtRegistration = context?.let {
            !PrivaTraTutorialManagerImpl.shouldShowTutorial(it) && isOpenedOnFullRegistration
        } == true

        if (hasAlreadySeenTutorialAtRegistration) return

        val dialog = PrivaTraTutorialDialog(isOpenedOnFullRegistration)

        if (dialog.isAdded) return

        // The Xtra/ProfileV2 path shows the dialog on the manager that ViewManager chooses. If
        // that manager is null, no dialog is shown.
        val fragmentManager = if (viewModel.isXtraOrProfileV2Enabled()) {
            viewManager.getContextDependentFragmentManager()
        } else {
            parentFragmentManager
        } ?: return

        dialog.safeShow(fragmentManager, dialog.tag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        unregisterBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, because other screens may have changed the status bar in the
        // meantime.
        activity?.let { ViewUtil.setTranslucentStatusBar(it) }
        // Initialises the SDK only if it is not ready yet, then refreshes the account state the
        // screen shows.
        if (!privaTraManager.isSDKInitialised()) {
            activity?.application?.let { privaTraManager.initPrivaTraSDK(it, null, null) }
        }
        viewModel.updateAccountState()

        // A new scope on Dispatchers.Default is made on every resume, so the account check runs
        // off the main thread. The dialog is then shown on Main because fragment transactions need
        // the main thread.
        accountCheckJob = CoroutineScope(Dispatchers.Default).launch {
            if (privaTraManager.hasFullAccount()) {
                withContext(Dispatchers.Main) { showPrivaTraTutorial(true) }
            }
        }
    }

    override fun onPause() {
        accountCheckJob?.cancel()
        accountCheckJob = null
        super.onPause()
    }

    /**
     * Ignores isCustomEnabled and the return point, and always reports the back press as handled.
     */
    override fun onBack(isCustomEnabled: Boolean): Boolean {
        navigateBackWithNavController()
        return true
    }

    companion object {
        private const val NAVIGATE_TO_POINT = "navigate to point"
        /**
         * Compared with the label of the destination below this fragment in
         * navigateBackWithNavController.
         */
        private const val REGISTRATION_SPLASH_FRAGMENT = "registrationSplashFragment"

        /**
         * Calling without an argument stores null under the key, so returnPoint is null and
         * onBack() goes to the profile tab.
         */
        fun newInstance(navigateToPoint: PrivaTraReturnPoint? = null) = PrivaTraProfileFragment()
            .apply {
                arguments = bundleOf(NAVIGATE_TO_POINT to navigateToPoint)
            }
    }
}
