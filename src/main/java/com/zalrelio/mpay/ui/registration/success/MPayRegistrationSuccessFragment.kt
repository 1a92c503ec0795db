/*
 * Shows the screen for a successful registration, with a close icon and a title in the toolbar,
 * and offers two ways to go on. The primary button leads to the customer card. The secondary
 * button clears the view stack and reopens the main payment screen with the same starting point.
 * Two seconds after the view is created, the user profile is reloaded in a coroutine tied to the
 * view's lifecycle. When the customer card is pushed on top, backFromLoyalty makes the next
 * onResume post onBack, so closing the card returns the user to the starting point.
 */
package com.zalrelio.mpay.ui.registration.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.FragmentMpayRegisterSuccessBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.MPayFragment_
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification

import zalrelio.com.analytics.analytics.annotation.TrackState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
@TrackState(pageName = "success", pageType = "MPAY Setup Verification", featureType = "Mobile Payment")
open class MPayRegistrationSuccessFragment :
        Fragment(),
        KlFragment,
        BNoBottomBar,
        ToolbarModification.TText,
        LoyaltyButtonRenderer.NoLoyaltyCardButton,
        ToolbarModification.TNavigationIcon,
        KlCustomBackHandling {

    override fun getFragment(): MPayRegistrationSuccessFragment = this

    override fun getFragmentTag(): String = MPayRegistrationSuccessFragment::class.java.simpleName

    override fun isAnimated(): Boolean = false

    override val toolbarText: String? get() = getString(R.string.mpay_credit_card_registraton_success_title)

    override val backButton: Int get() = R.drawable.ic_close_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() = null

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    /**
     * Holds the binding only between onCreateView and onDestroyView and is null outside that span,
     * so onResume does nothing with it when there is no view.
     */
    private var viewBinding: FragmentMpayRegisterSuccessBinding? = null
    private var backFromLoyalty: Boolean = false

    @Bean protected lateinit var mPayFacade: MPayFacade
    @Bean protected lateinit var screenNavigator: MPayNavigationHelper
    @Bean protected lateinit var viewManager: ViewManager
    @Bean protected lateinit var viewModel: MPayUserProfileViewModel
    /**
     * Both view model fields are MPayUserProfileViewModel beans. Back navigation reads
     * startingPoint from viewModel, while the secondary button and the profile reload use this
     * one.
     */
    @Bean protected lateinit var mPayUserProfileViewModel: MPayUserProfileViewModel

    private fun openLoyaltyCard() {
        // For CUSTOMER_CARD the flow steps back with viewManager.back(). For HOME or MORE the
        // facade's customer card fragment is shown on top, and the flag is set so that coming back
        // here leaves the screen.
        when (viewModel.startingPoint) {
            MPayFragment.MPayReturnPoint.CUSTOMER_CARD -> {
                viewManager.back()
            }
            MPayFragment.MPayReturnPoint.HOME, MPayFragment.MPayReturnPoint.MORE -> {
                backFromLoyalty = true
                viewManager.showOnTop(mPayFacade.customerCardFragment)
            }
        }
    }

    override fun onBack(): Boolean {
        screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = FragmentMpayRegisterSuccessBinding.inflate(inflater, container, false).apply {
            // The button fields are nullable in the generated binding, so a layout without one of
            // these buttons simply gets no listener.
            mpayRegisterSuccessButtonPrimary?.setOnClickListener { openLoyaltyCard() }
            mpayRegisterSuccessButtonSecondary?.setOnClickListener {
                // The stack is cleared first so the rebuilt payment screen is the only entry.
                // Passing the starting point lets that screen return to where the flow began.
                viewManager.clearViewStack()
                viewManager.showOnTop(
                        MPayFragment_.builder()
                                .startingPoint(mPayUserProfileViewModel.startingPoint)
                                .build()
                )
            }
        }

        // Reload the user profile after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // Because the job runs in the view's lifecycle scope, destroying the view within the
            // two seconds cancels it, and getUserProfile is then skipped.
            delay(2000)
            mPayUserProfileViewModel.getUserProfile()
        }
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onResume() {
        super.onResume()
        // The handler is null when the root is not attached, and in that case nothing is posted.
        // The 100 ms post runs onBack after the resume has finished rather than during it. For
        // example, once the customer card is closed, returnToStartPoint runs about 100 ms later.
        if (backFromLoyalty) viewBinding?.root?.handler?.postDelayed({
            onBack()
        }, 100)
    }
}
