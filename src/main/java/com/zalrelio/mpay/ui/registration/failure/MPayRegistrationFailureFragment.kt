/*
 * Shows the screen for a failed mobile-payment registration: no bottom bar, no loyalty card
 * button, and a custom toolbar that is built but hidden. The screen's only button and the system
 * back press both go through onBack. onBack asks the navigation helper to return the user to the
 * starting point held in the injected user profile view model, which is where the payment flow
 * began.
 */
package com.zalrelio.mpay.ui.registration.failure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalrelio.mpay.databinding.FragmentMpayRegisterFailureBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

import zalrelio.com.analytics.analytics.annotation.TrackState

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
@TrackState(pageName = "failure", pageType = "MPAY Setup Verification", featureType = "Mobile Payment")
open class MPayRegistrationFailureFragment :
        Fragment(),
        KlFragment,
        ToolbarModification.TCustomToolbar,
        BNoBottomBar,
        LoyaltyButtonRenderer.NoLoyaltyCardButton,
        KlCustomBackHandling {

    override fun getFragment(): MPayRegistrationFailureFragment = this

    override fun getFragmentTag(): String = MPayRegistrationFailureFragment::class.java.simpleName

    override fun isAnimated(): Boolean = false

    /**
     * The getter builds a new toolbar each time it is read and hides it at once, so this screen
     * shows no toolbar. requireContext throws if the fragment is not attached.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).apply {
        visibility = View.GONE
    }

    @Bean protected lateinit var mPayFacade: MPayFacade
    @Bean protected lateinit var screenNavigator: MPayNavigationHelper
    @Bean protected lateinit var viewManager: ViewManager
    @Bean protected lateinit var viewModel: MPayUserProfileViewModel

    override fun onBack(): Boolean {
        // It always returns true after asking for navigation, so the back press counts as handled
        // here.
        screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated with attachToParent false because the fragment manager adds the
        // returned root itself. The binding is not kept, since only the button listener needs it.
        return FragmentMpayRegisterFailureBinding.inflate(inflater, container, false).apply {
            mpayRegisterFailureButtonContinue.setOnClickListener { onBack() }
        }.root
    }
}
