/*
 * Embeds a fragment supplied by PrivaTraManager in a child container and reacts to tracking events
 * that arrive as local broadcasts. The receiver is registered in onResume and unregistered in
 * onPause, so events are handled only while the fragment is resumed. Each event first goes to the
 * holder view model's CRM status update. A type-specific branch then updates the profile view
 * model, changes system UI flags, sends analytics or closes the screen. The return point set
 * through newInstance decides whether wallet generation also sends an A/B event.
 */
package com.zalrelio.privatra.ui.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnHasOnboardedCards
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingCompleted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingDidClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingStarted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnRequireAuthentication
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSdkReset
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnlockSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWalletGenerated
import at.privatra.sdk.bluecodesdk.public_.models.toBCUiEvent

import com.zalrelio.privatra.R
import com.zalrelio.privatra.ui.PrivatraHolderViewModel
import com.zalrelio.privatra.ui.bluecodetutorial.PrivaTraTutorialManagerImpl
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.findNavControllerSafely

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The marker interfaces hide the bottom bar and loyalty card button, supply a hidden toolbar and
 * route back presses through onBack.
 */
@AndroidEntryPoint
class PrivaTraProfileHolderFragment :
    Hilt_PrivaTraProfileHolderFragment(R.layout.fragment_privatra_profile_holder), KlFragment,
    KlCustomBackHandling,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Both view models are requested with viewModels(), so each is scoped to this fragment rather
     * than to the activity.
     */
    private val viewModel by viewModels<PrivaTraProfileViewModel>()
    private val privaTraHolderViewModel by viewModels<PrivatraHolderViewModel>()

    @Inject
    lateinit var privaTraManager: PrivaTraManager

    @Inject
    lateinit var privaTraAnalyticsManager: PrivaTraAnalyticsManager

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var loadingAnimation: KLLoadingAnimation

    companion object {
        /**
         * Bundle key shared by newInstance when writing the return point and getReturnPoint when
         * reading it.
         */
        private const val RETURN_POINT = "return point"

        /**
         * With the default null, the key is still written with a null value, so getReturnPoint
         * yields null and no A/B event is sent.
         */
        fun newInstance(returnPoint: PrivaTraProfileFragment.PrivaTraReturnPoint? = null): PrivaTraProfileHolderFragment {
            val fragment = PrivaTraProfileHolderFragment()
            fragment.arguments = bundleOf(
                RETURN_POINT to returnPoint
            )
            return fragment
        }
    }

    /**
     * Every read builds a new toolbar and immediately hides it, so this screen shows no toolbar of
     * its own.
     */
    override val customToolbar: Toolbar
        get() {
            return Toolbar_.build(context).apply {
                gone()
            }
        }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return PrivaTraProfileHolderFragment::class.java.simpleName
    }

    private fun getReturnPoint(): PrivaTraProfileFragment.PrivaTraReturnPoint? {
        // Returns null when no argument was given or the stored value is not a
        // PrivaTraReturnPoint.
        return arguments?.getSerializable(RETURN_POINT) as? PrivaTraProfileFragment.PrivaTraReturnPoint
    }

    /**
     * Broadcasts may arrive off the main thread, so handling is posted to the activity's UI
     * thread; if the fragment has no activity, the event is dropped.
     */
    private val trackingBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            activity?.runOnUiThread {
                // A null intent gives a null event, which still reaches updatePrivaTraCRMStatus
                // but matches no branch below.
                val event = intent?.toBCUiEvent()
                privaTraHolderViewModel.updatePrivaTraCRMStatus(event)
                // RequireAuthentication makes the system UI visible for the unlock step, and
                // UnlockSuccessful restores the layout-stable fullscreen flags.
                when (event) {
                    is BCUiTrackingEventOnWalletGenerated -> {
                        viewModel.onWalletGenerated()

                        // For example, a wallet generated after opening from HOME sends
                        // ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST, while any other return point
                        // or null sends nothing.
                        if (getReturnPoint() == PrivaTraProfileFragment.PrivaTraReturnPoint.HOME) {
                            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST)
                        }
                    }
                    is BCUiTrackingEventOnOnboardingCompleted -> {
                        // Completed onboarding and an existing onboarded card take the same view
                        // model path.
                        viewModel.onHasOnboardedCards()
                    }
                    is BCUiTrackingEventOnOnboardingDidClose -> {
                        // Show the loading animation for 3 seconds before closing the privatra screen
                        lifecycleScope.launch {
                            // The coroutine runs in the fragment's lifecycleScope, so if the
                            // fragment is destroyed during the 3000 ms delay, the rest is
                            // cancelled and the screen is not closed.
                            loadingAnimation.show()
                            delay(3000L)
                            loadingAnimation.dismiss()
                            // Clears the tutorial-shown flag; without a context this write is
                            // skipped.
                            context?.let { PrivaTraTutorialManagerImpl.saveTutorialIsShownOnFullRegistration(it, false) }

                            // This closes the privatra screen after the registration is complete
                            if (viewModel.isXtraOrProfileV2Enabled()) {
                                // The navigation path has to match how the screen was opened:
                                // popping the nav back stack when the flag holds, otherwise going
                                // back through ViewManager.
                                findNavControllerSafely()?.popBackStack()
                            } else {
                                viewManager.back()
                            }
                        }
                    }
                    is BCUiTrackingEventOnHasOnboardedCards -> {
                        viewModel.onHasOnboardedCards()
                    }
                    is BCUiTrackingEventOnSdkReset -> {
                        // A reset clears profile state and the tutorial flag before leaving,
                        // mirroring the close branch but without the loading delay.
                        viewModel.onAccountReset()
                        context?.let { PrivaTraTutorialManagerImpl.saveTutorialIsShownOnFullRegistration(it, false) }

                        // Dismiss PrivatraProfileFragment (XTRA) or Privatra Screen (PROFILE)
                        if (viewModel.isXtraOrProfileV2Enabled()) {
                            findNavControllerSafely()?.popBackStack()
                        } else {
                            viewManager.back()
                        }
                    }
                    is BCUiTrackingEventOnRequireAuthentication -> (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_VISIBLE
                    is BCUiTrackingEventOnUnlockSuccessful -> (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    is BCUiTrackingEventOnOnboardingStarted -> {
                        // Onboarding start is reported as the bank account page.
                        privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.BANK_ACCOUNT.pageType)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with registration in onResume, so the receiver never outlives the resumed state
        // and is never registered twice.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(trackingBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE
        // Only intents whose action equals BCUiTrackingEvent.actionName reach the receiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(trackingBroadcastReceiver, IntentFilter(BCUiTrackingEvent.actionName))
        // The tutorial page is tracked again on every resume for as long as no account has been
        // created.
        if (privaTraManager.hasCreatedAccount().not()) {
            privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.TUTORIAL.pageType)
        }
    }

    /**
     * Restores the fullscreen layout flags before leaving and returns false without navigating
     * itself.
     */
    override fun onBack(): Boolean {
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the embedded fragment, and this
        // check keeps a second copy from being added.
        if (childFragmentManager.findFragmentById(R.id.privatra_profile_fragment_container) == null) {
            // If the manager returns no fragment, the container is left empty.
            privaTraManager.getPrivaTraFragment()?.let {
                childFragmentManager.beginTransaction()
                    .add(R.id.privatra_profile_fragment_container, it)
                    .commit()
            }
        }
    }
}
