/*
 * Shows the top part of the customer card screen: a close button, an optional help icon and a
 * hidden toolbar. Closing clears the pending PrivaTra flag and pops the navigation back stack,
 * once more if the previous entry was CustomerCardFragment. It then sends the bottom navigation to
 * coupons, the offers root or home, and notifies the activity-scoped view model. The help icon
 * appears only for customers with the mPay scope once payment availability emits true. Showing the
 * help dialog restores screen brightness, and a dismissal fragment result raises it to maximum
 * again.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.OpenedFromOffersTabState
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.R
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.databinding.FragmentCustomerCardTopBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.BrightnessManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CustomerCardTopFragment :
    Hilt_CustomerCardTopFragment(R.layout.fragment_customer_card_top),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    private val viewBinding: FragmentCustomerCardTopBinding by viewBinding(
        FragmentCustomerCardTopBinding::bind
    )
    /**
     * Scoped to the activity, so other fragments in the same activity share this view model and
     * see the back notification.
     */
    private val customerCardViewModel: CustomerCardViewModel by activityViewModels()

    @Inject lateinit var viewManager: ViewManager

    @Inject lateinit var crmFacade: CRMFacade

    @Inject lateinit var featuresManager: FeaturesManager

    @Inject lateinit var brightnessManager: BrightnessManager

    @Inject lateinit var bottomNavigation: BottomNavigation

    @Inject lateinit var openedFromOffersTabState: OpenedFromOffersTabState

    @Inject lateinit var analyticsHelper: CustomerCardAnalyticsHelper

    @Inject lateinit var customerCardNavController: CustomerCardNavController

    override fun getFragmentTag(): String = CustomerCardTopFragment::class.java.simpleName

    override fun isAnimated(): Boolean = false

    override fun getFragment(): Fragment = this

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    /**
     * Gives null when there is no previous entry or its destination has no label.
     */
    private fun getLabelOfPreviousBackStackEntry(
        navController: NavController,
    ) = navController
        .previousBackStackEntry
        ?.destination
        ?.label
        ?.toString()

    private fun setNavigationOnCloseButtonClickHomeV1() {
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
    }

    private fun setNavigationOnCloseButtonClickHomeV2() {
        customerCardNavController.clearShouldShowPrivaTra()
        with(findNavController()) {
            // The label must be read before popping, because popping changes which entry is the
            // previous one.
            val label = getLabelOfPreviousBackStackEntry(this)
            popBackStack()
            // A null label becomes the text "null" here, so it never matches and only one entry is
            // popped.
            if (label.toString() == "CustomerCardFragment") {
                popBackStack()
            }

            // The coupons branch leaves the offers-tab flag as it is; only the other branch resets
            // it.
            if (label == "CouponsFragment") {
                bottomNavigation.goToCoupons()
            } else {
                if (openedFromOffersTabState.isOpenedFromOffersTab) {
                    viewManager.clearViewStack()
                    bottomNavigation.goToOfferRootStart()
                } else {
                    bottomNavigation.goToHome()
                }
                // Resetting the flag makes later closes go home unless something sets it again.
                openedFromOffersTabState.isOpenedFromOffersTab = false
            }
        }
    }

    fun init() {
        // Navigation runs before the view model is told about the back action.
        viewBinding.icClose.setOnClickListener {
            setNavigationOnCloseButtonClickHomeV2()
            customerCardViewModel.onBackFromCustomerCardFragment()
        }

        if (customerCardViewModel.getCustomerScopes().mPay) {
            // The observer only ever shows the icon and never hides it; if the provider is null,
            // nothing is observed and the icon keeps its layout visibility.
            crmFacade.mPayStatusProvider?.canUsePaymentLiveData()?.observe(viewLifecycleOwner) { canUsePayment ->
                if (canUsePayment == true) {
                    viewBinding.icHelp.visible()
                }
            }
            setUpHelpIcon()
        }
    }

    private fun setUpHelpIcon() {
        viewBinding.icHelp.setOnClickListener {
            val mPayHelpDialog = crmFacade.mPayHelpDialog
            parentFragmentManager?.let { fragmentManager ->
                // Brightness goes back to maximum once the help dialog is dismissed
                fragmentManager.setFragmentResultListener("Help Dialog Dismissed", getFragment()) { _, _ ->
                    activity?.let { brightnessManager.setMaximalBrightness(it) }
                }
                mPayHelpDialog?.safeShow(fragmentManager, mPayHelpDialog.tag)
                // Brightness is restored right after showing, so the screen is at normal
                // brightness while the dialog is open.
                activity?.let { brightnessManager.restore(it) }
            }
            analyticsHelper.trackHelpIconClick()
        }
    }

    override val customToolbar: Toolbar
        get() {
            // A new toolbar is built on every read and hidden, so the screen shows no toolbar.
            val toolbar = Toolbar_.build(context)
            toolbar.visibility = View.GONE
            return toolbar
        }
}
