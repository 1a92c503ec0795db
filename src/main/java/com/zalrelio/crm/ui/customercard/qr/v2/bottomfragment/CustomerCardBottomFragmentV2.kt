/*
 * Shows the customer card bottom screen in Compose and turns payment dialog events into dialogs.
 * onCreateView returns a ComposeView that renders CustomerCardBottomView with the activity-scoped
 * CustomerCardViewModel, the injected loading animation and snackbar manager, and the parent
 * fragment manager. onViewCreated then collects PaymentRowViewModel's dialogState while the view
 * lives and maps each state to a dialog. Some states also clear the payment QR code in the shared
 * view model. onStop allows screen capture again and closes any open loading animation.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.DialogState
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow.PaymentRowViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.CustomerCardBottomView
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.ScreenRecordingUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomerCardBottomFragmentV2 : Hilt_CustomerCardBottomFragmentV2(R.layout.fragment_customer_card_bottom_v2),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    companion object {
        private val TAG = CustomerCardBottomFragmentV2::class.java.name
    }

    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var kSnackbarManager: KSnackbarManager

    @Inject
    lateinit var mPayWarningDialogFacade: MPayWarningDialogFacade

    /**
     * Scoped to this fragment, so its dialogState is separate for each fragment instance.
     */
    private val paymentRowViewModel: PaymentRowViewModel by viewModels()
    /**
     * Shared with the host activity, so clearing the QR code here changes state that other screens
     * of that activity also see.
     */
    private val customerCardViewModel: CustomerCardViewModel by activityViewModels()

    override fun getFragmentTag(): String = TAG

    /**
     * Each read builds a new toolbar and sets it to GONE.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(context).also {
            it.visibility = View.GONE
        }
    }

    override fun getFragment(): Fragment = this

    /**
     * The layout id given to the Hilt base class is not inflated, because this override returns
     * its own ComposeView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        // Ties the composition to the view tree lifecycle, so it is disposed when the fragment's
        // view is destroyed.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            CustomerCardBottomView(
                customerCardViewModel,
                kLLoadingAnimation,
                kSnackbarManager,
                parentFragmentManager
            )
        }
    }

    override fun onStop() {
        // Allows screenshots and recording again whenever the screen is no longer visible.
        allowScreenShotsAndRecording(true)
        hideLoadingAnimation()
        super.onStop()
    }

    private fun allowScreenShotsAndRecording(allow: Boolean) {
        if (allow) {
            ScreenRecordingUtil.enableScreenShotsAndRecording(requireActivity())
        } else {
            ScreenRecordingUtil.disableScreenShotsAndRecording(requireActivity())
        }
    }

    private fun hideLoadingAnimation() {
        // Dismiss is called only while the animation is showing.
        if (kLLoadingAnimation.isOpen) {
            kLLoadingAnimation.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogState()
    }

    private fun initDialogState() {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and a
        // recreated view starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            paymentRowViewModel.dialogState.collect { state ->
                if (state == null) return@collect
                // Null means there is no dialog to show.
                when (state) {
                    is DialogState.MPayNoInternet -> {
                        // With no internet, the QR code is disabled right after the dialog is
                        // shown.
                        mPayWarningDialogFacade.showMPayNoInternetDialog(this@CustomerCardBottomFragmentV2)
                        setDisabledState()
                    }

                    is DialogState.MPayErrorDialog -> {
                        showPaymentErrorDialog()
                    }

                    is DialogState.MPayNotificationWarningDialog -> {
                        // Here the QR code is disabled only when the dialog's callback runs, not
                        // when the dialog appears.
                        mPayWarningDialogFacade.showNotificationWarningDialog(this@CustomerCardBottomFragmentV2) {
                            setDisabledState()
                        }
                    }

                    is DialogState.MPayTimedOutDialog -> {
                        // A timeout only shows a dialog and leaves the QR state unchanged.
                        mPayWarningDialogFacade.showQRTimedOutDialog(this@CustomerCardBottomFragmentV2)
                    }
                }
            }
        }
    }

    /**
     * First clears the stored QR code, then tells the shared view model that the code is no longer
     * valid.
     */
    private fun setDisabledState() {
        customerCardViewModel.apply {
            setPaymentQRCode(null)
            onQRCodeInvalidated()
        }
    }

    private fun showPaymentErrorDialog() {
        // If the fragment is not attached, context is null and no dialog is shown.
        context?.let {
            InfoDialog.createErrorDialog(
                it.getString(R.string.mpay_activate_payment_error_title),
                it.getString(R.string.mpay_activate_payment_error_message),
                it.getString(R.string.ok)
            ).let { dialog ->
                dialog.safeShow(parentFragmentManager, dialog.tag)
            }
        }
    }

}
