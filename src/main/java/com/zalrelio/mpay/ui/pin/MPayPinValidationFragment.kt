/*
 * Runs the PIN check screen. When the user finishes a PIN, the screen checks connectivity and
 * passes the cached PIN to the validation view model. It then reacts to the loading, result and
 * error flows collected in onCreateView. A valid PIN either activates payment and goes back or
 * continues registration. An invalid PIN shows the attempts left, and a missing profile wipes
 * local data and navigates away. User input is cleared after each result and when the view is
 * destroyed.
 */
package com.zalrelio.mpay.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalrelio.mpay.R
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel
import com.zalrelio.mpay.ui.model.MPayPinValidationInfo
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.model.PinStatus
import com.zalrelio.mpay.ui.registration.MPayActivity
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.util.isNetworkConnected
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@TrackState(
    featureType = "Mobile Payment",
    pageName = "pin verification",
    pageType = "MPAY PIN",
)
@EFragment
open class MPayPinValidationFragment : MPayPinFragment() {
    @Bean
    protected lateinit var pinValidationViewModel: MPayPinValidationViewModel

    @Bean
    protected lateinit var paymentStatusViewModel: MPayPaymentStatusViewModel

    @Bean
    protected lateinit var userProfileViewModel: MPayUserProfileViewModel

    @Bean
    protected lateinit var dialogDisplayer: MPayDialogDisplayer

    override val toolbarText: String get() = getString(R.string.mpay_pin_validation_tip)

    /**
     * The flowOption argument is not used here: the button always pushes the forgot-PIN fragment
     * on top of the current view stack.
     */
    override fun setForgotPinAction(flowOption: MPayFragment.MPayFlow) {
        viewBinding?.mpayForgotPinButton?.setOnClickListener {
            val fragment = MPayForgotPinFragment_.builder().build()
            ViewManager_.getInstance_(context).showOnTop(fragment)
        }
    }

    override fun setForgotPinVisibility() {
        viewBinding?.mpayForgotPinButton?.visible()
    }

    override fun setMessageText() {
        viewBinding?.mpayTipMessage?.gone()
    }

    override fun getFragmentTag(): String = MPayPinValidationFragment::class.java.simpleName

    override fun getFragment(): Fragment = this

    /**
     * Back is consumed by finishing the host only when it is MPayActivity; returning false
     * otherwise leaves the back press to the default handling.
     */
    override fun onBack(): Boolean {
        if (activity is MPayActivity) {
            activity?.finish()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Each flow is collected in its own coroutine tied to the view lifecycle, so collection
        // stops when the view is destroyed and starts again for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            pinValidationViewModel.isLoadingFlow.collect(::onLoadingEvent)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            pinValidationViewModel.pinValidationStatusFlow.collect(::onPinValidationResult)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            pinValidationViewModel.pinValidationStatusErrorFlow.collect { onPinValidationError() }
        }

        // The error message starts invisible rather than gone, so it keeps its layout space and
        // showing it later does not shift the layout.
        viewBinding?.mpayPinErrorMessage?.invisible()

        return rootView
    }

    override fun onDestroyView() {
        // Drops any partly entered PIN so a recreated view starts empty.
        pinViewModel.clearUserInput()
        super.onDestroyView()
    }

    private fun onLoadingEvent(isLoading: Boolean) {
        if (isLoading) {
            // The isOpen check keeps repeated true loading events from showing the animation a
            // second time.
            if (!kLLoadingAnimation.isOpen()) {
                kLLoadingAnimation.show()
            }
        } else {
            kLLoadingAnimation.dismiss()
        }
    }

    override fun onPinEnterComplete() {
        // A null context counts as offline, so the no-internet dialog is shown.
        val networkAvailable = context?.let { ctx -> isNetworkConnected(ctx) } ?: false
        if (networkAvailable) {
            // If no PIN is cached, no validation request is made.
            mPayPinCache.pin?.let { currentUserPin ->
                pinValidationViewModel.validatePin(currentUserPin)
            }
        } else {
            dialogDisplayer.showMPayNoInternetDialog { clearUserInput() }
        }
    }

    private fun onPinValidationError() {
        // Only the "Dialog Dismissed" key resets the input and the text field; any other request
        // key is ignored.
        mPayRegistrationErrorDialogHelper.showGenericErrorDialog(this) { requestKey, _ ->
            when (requestKey) {
                "Dialog Dismissed" -> {
                    pinViewModel.clearUserInput()
                    viewBinding?.mpayPinInput?.setText("")
                }
            }
        }
    }

    private fun onPinValidationResult(status: MPayPinValidationInfo) {
        when (status.status) {
            PinStatus.VALID -> {
                if (flowOption == MPayFragment.MPayFlow.ACTIVATE_PAYMENT) {
                    context?.let { paymentStatusViewModel.activatePayment(it) }
                    viewManager.back()
                } else {
                    continueRegistrationProcess()
                }
            }
            PinStatus.INVALID -> {
                // With a limit of 5, a fourth failure leaves one attempt, so a warning dialog is
                // shown first and the keyboard is reopened when the dialog ends.
                if (status.failedAttempts == 4) {
                    mPayRegistrationErrorDialogHelper.showWarningOneAttemptLeft(getFragment()) {
                        attemptToShowKeyboard()
                    }
                }

                // For example, failedAttempts 2 gives 3 attempts left, and 3 selects the plural
                // form and fills the message's count.
                val attemptsLeft = MAX_PIN_ATTEMPTS - status.failedAttempts
                viewBinding?.mpayPinErrorMessage?.text =
                    resources.getQuantityString(
                        R.plurals.mpay_pin_validation_error_msg,
                        attemptsLeft,
                        attemptsLeft,
                    )
                viewBinding?.mpayPinErrorMessage?.visible()
            }
            PinStatus.NOT_FOUND -> {
                mPayRegistrationErrorDialogHelper.showProfileDeletedDialog {
                    userProfileViewModel.deleteLocalUserData()
                    // Inside MPayActivity the screen just steps back; elsewhere it clears the view
                    // stack and switches the bottom navigation to the profile tab.
                    if (activity is MPayActivity) {
                        viewManager.back()
                    } else {
                        viewManager.clearViewStack()
                        mPayFacade.bottomNavigation?.goToProfile()
                    }
                }
            }
            else -> Unit
        }

        // Runs for every status, including the unhandled ones, so an entered PIN never stays in
        // the input after a result arrives.
        clearUserInput()
    }

    companion object {
        /**
         * The maximum number of PIN attempts, used to work out how many attempts are left.
         */
        const val MAX_PIN_ATTEMPTS = 5
    }
}
