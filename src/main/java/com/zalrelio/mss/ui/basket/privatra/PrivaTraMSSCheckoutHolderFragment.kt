/*
 * Hosts the payment SDK's fragment during checkout and ties its events to the app. init runs once
 * the views are in place and adds the SDK fragment from MSSFacade to the container once. While the
 * fragment is resumed, a local broadcast receiver turns SDK tracking intents into calls on the
 * activity-scoped MSSCheckoutViewModel, marking the QR code as hidden or regenerated. onBack ends
 * an active payment, clears the view stack and goes home; otherwise back handling is left to the
 * caller. The remaining overrides set up the toolbar with a close icon, the checkout title and one
 * help icon.
 */
package com.zalrelio.mss.ui.basket.privatra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnMerchantTokenStateUpdated
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnlockSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.toBCUiEvent
import com.zalrelio.mss.R
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.ui.checkout.MSSCheckoutViewModel
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.RightIconView
import com.zalrelio.uicore.toolbar.RightIconView_
import com.zalrelio.uicore.toolbar.ToolbarModification
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class PrivaTraMSSCheckoutHolderFragment: Fragment(R.layout.mss_checkout_privatra_holder_fragment), KlFragment, KlCustomBackHandling,
    ToolbarModification.TText, ToolbarModification.TNavigationIcon, ToolbarModification.TRightIcons, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Bean
    protected lateinit var mssDialogHelper: MSSDialogHelper

    @Bean
    protected lateinit var mssFacade: MSSFacade

    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Activity-scoped, so the QR state it records is seen by anything else sharing this activity's
     * view model.
     */
    private val mssCheckoutViewModel: MSSCheckoutViewModel by activityViewModels()

    private val trackingBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Events that arrive while the fragment has no activity are dropped.
            activity?.runOnUiThread{
                // A null intent or an event type not listed matches no branch, so it is ignored.
                when (val event = intent?.toBCUiEvent()){
                    is BCUiTrackingEventOnMerchantTokenStateUpdated -> mssCheckoutViewModel.onQRCodeHidden()
                    is BCUiTrackingEventOnUnlockSuccessful -> mssCheckoutViewModel.onQRCodeRegenerated()
                    // add here other UI events which you are tracking
                }
            }
        }
    }

    @AfterViews
    protected fun init() {
        // With no manager, or no fragment from it, nothing is added.
        mssFacade.privaTraManager?.run {
            // Skipped when the container already holds a fragment, such as one restored after
            // recreation, so no second copy is stacked.
            privaTraFragment?.takeIf { childFragmentManager.findFragmentById(R.id.privatra_fragment_container) == null }?.let {
                childFragmentManager.beginTransaction()
                    .add(R.id.privatra_fragment_container, it)
                    .commit()
            }
        }
    }

    override fun onBack(): Boolean {
        // A null controller or a null state counts as inactive and returns false, which leaves
        // back to the default handling.
        return if (mssFacade.privaTraPaymentController?.isPaymentActive()?.value == true) {
            mssFacade.privaTraPaymentController?.deactivatePayment()
            viewManager.clearViewStack()
            mssFacade.bottomNavigation?.goToHome()
            true
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so tracking events reach the view model only
        // while the fragment is resumed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(trackingBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireContext()).
        registerReceiver(trackingBroadcastReceiver, IntentFilter(BCUiTrackingEvent.actionName))
    }

    override fun getFragment(): Fragment = this

    /**
     * Uses the runtime class name, so a subclass reports its own name.
     */
    override fun getFragmentTag(): String = this::class.java.simpleName
    override fun getBackButton(): Int? = R.drawable.ic_close
    override fun getBackButtonClickListener(): ToolbarModification.TNavigationIcon.NavigationIconClickListener? = null
    override fun getRightIconCount(): Int = 1
    /**
     * Built lazily on the first request and reused for later calls, so rightIconsAddedCallback
     * configures the same view that was added.
     */
    var rightIconView : RightIconView? = null
    override fun getCustomRightIconView(index: Int): View? {
        // Return a View that will be added to the right side of the toolbar
        if (rightIconView == null){
            rightIconView = RightIconView_.build(context)
        }
        return rightIconView
    }
    override fun rightIconsAddedCallback(index: Int) {
        // This is called after rightIconView was added to the toolbar.
        rightIconView?.let {
            it.setIconOnly(true)
            it.setRightIconGraphic(R.drawable.ic_mss_help, R.color.kis_secondary_dark_grey)
        }
    }
    override fun getRightIconViewOnClickListener(index: Int): View.OnClickListener {
        // Called whenever a view added in getCustomRightIconView is clicked
        return View.OnClickListener {
            context?.let {
                // Without a context, after detaching, the click does nothing.
                mssDialogHelper.openMSSHelpDialog(it)
            }
        }
    }
    override fun getToolbarText(): String {
        return getString(R.string.mss_checkout)
    }
    /**
     * A color resource id, not a resolved color.
     */
    override fun getToolbarTextColor(): Int {
        return R.color.kis_secondary_dark_grey
    }

}
