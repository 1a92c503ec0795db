/*
 * Shows the MPay introduction screen with a title, a close icon and an accept button, and handles
 * back navigation from it. On view creation it inflates the layout, restores screen brightness
 * when an activity is attached, and copies the startingPoint argument into the view model.
 * Pressing accept puts a PIN fragment in registration flow on top, and back returns to the
 * starting point stored in the view model through the navigation helper.
 */
package com.zalrelio.mpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalrelio.mpay.R
import com.zalrelio.mpay.databinding.FragmentMpayIntroBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mpay.ui.pin.MPayPinFragment_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.BrightnessManager

import zalrelio.com.analytics.analytics.annotation.TrackState

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@TrackState(pageName = "", pageType = "MPAY Tutorial", featureType = "Mobile Payment")
@EFragment
open class MPayIntroFragment : Fragment(), KlFragment, BNoBottomBar, ToolbarModification.TText,
    ToolbarModification.TNavigationIcon, LoyaltyButtonRenderer.NoLoyaltyCardButton, KlCustomBackHandling {

    override fun getFragment(): MPayIntroFragment {
        return this
    }

    /**
     * Starts as MORE and takes the value of the mpay_return_point fragment argument when one is
     * supplied.
     */
    @JvmField
    @FragmentArg("mpay_return_point")
    protected final var startingPoint: MPayFragment.MPayReturnPoint = MPayFragment.MPayReturnPoint.MORE

    @Bean
    protected lateinit var viewModel: MPayUserProfileViewModel

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var screenNavigator: MPayNavigationHelper

    @Bean
    protected lateinit var brightnessManager: BrightnessManager

    override val toolbarText: String get() {
        return getString(R.string.mpay_intro_toolbar_title)
    }

    override val toolbarTextColor: Int get() {
        return R.color.kis_secondary_dark_grey
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentMpayIntroBinding.inflate(inflater, container, false)
        // Skipped when the fragment has no activity, so brightness is then left as it is.
        activity?.let { brightnessManager.restore(it) }

        // onBack reads the starting point from the view model, not from this field, so back
        // navigation uses the value copied here unless the view model is changed elsewhere.
        viewModel.startingPoint = startingPoint

        binding.mpayIntroButtonAccept.setOnClickListener {
            // The PIN screen is opened through the ViewManager_ instance for the current context
            // rather than through the injected viewManager field, and its REGISTRATION flow starts
            // registration.
            ViewManager_.getInstance_(context).showOnTop(MPayPinFragment_.builder()
                .flowOption(MPayFragment.MPayFlow.REGISTRATION)
                .build()
            )
        }

        return binding.root
    }

    open override fun onBack(): Boolean {
        screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
        // Every back press is reported as handled after navigating to the starting point.
        return true
    }

    override val backButton: Int get() {
        return R.drawable.ic_close_black_24dp
    }

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener? get() {
        return null
    }

    override fun isAnimated(): Boolean {
        return false
    }

    override fun getFragmentTag(): String {
        // The tag is the simple class name, "MPayIntroFragment".
        return MPayIntroFragment::class.java.simpleName
    }

}
