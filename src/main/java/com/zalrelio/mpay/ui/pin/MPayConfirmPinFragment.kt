/*
 * Handles the second PIN entry, for both registration and the change-PIN flow. When the PIN is
 * complete, onPinEnterComplete checks connectivity and input. It then asks pinViewModel to
 * validate the second entry and, on success, to set or change the PIN. Progress is reported
 * through isLoadingFlow, collected in onCreateView: true shows the loading animation, while false
 * continues the flow and dismisses the animation. A failed check or a lost connection clears the
 * input and shows MPayPinFragment again.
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
import com.zalrelio.mpay.ui.MPayFragment.MPayFlow
import com.zalrelio.mpay.ui.MPayFragment_
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsFragment_
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible
import com.zalrelio.util.isNetworkConnected
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
class MPayConfirmPinFragment : MPayPinFragment() {

    @Bean
    protected lateinit var dialogDisplayer: MPayDialogDisplayer

    /**
     * Picks the next screen from the biometric status string. Active opens MPayBiometricsFragment
     * with the cached PIN, and Not Enrolled and Off return to MPayFragment with the change-PIN
     * toast. Any other value, or a missing context, leaves the user on this screen.
     */
    private fun continueChangePinFlow() {
        context?.let { context ->
            when (mPayBiometricsManager.getBiometricStatus(context)) {
                "Active" ->
                    viewManager.showOnTop(
                        MPayBiometricsFragment_.builder()
                            .flowOption(MPayFlow.CHANGE_PIN)
                            .pin(mPayPinCache.pin)
                            .build()
                    )
                "Not Enrolled",
                "Off" ->
                    viewManager.showOnTop(
                        MPayFragment_.builder()
                            .toastOption(MPayFragment.MPaySettingsToastOption.CHANGE_PIN)
                            .build(),
                        true
                    )
            }
        }
    }

    override fun getFragmentTag() = MPayConfirmPinFragment::class.java.simpleName

    override fun getFragment(): Fragment = this

    override fun setMessageText() {
        viewBinding?.mpayTipMessage?.let {
            it.visible()
            if (flowOption == MPayFlow.CHANGE_PIN) {
                it.text = getString(R.string.mpay_change_pin_confirm_pin_subtitle)
            } else {
                it.text = getString(R.string.mpay_pin_confirm_tip_text)
            }
        }
    }

    override val toolbarText: String get() {
        return getString(
            if(flowOption == MPayFlow.CHANGE_PIN) {
                R.string.mpay_change_pin_title
            } else {
                R.string.mpay_pin_confirm_toolbar_text
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            pinViewModel.isLoadingFlow.collect { isLoading ->
                if (isLoading) {
                    // The isOpen check keeps repeated true values from showing the animation
                    // twice.
                    if (!kLLoadingAnimation.isOpen) {
                        kLLoadingAnimation.show()
                    }
                } else {
                    // A false value continues the flow; only the change-PIN branch also clears the
                    // typed input.
                    if (flowOption == MPayFlow.CHANGE_PIN) {
                        continueChangePinFlow()
                        clearUserInput()
                    } else {
                        continueRegistrationProcess()
                    }
                    kLLoadingAnimation.dismiss()
                }
            }
        }
        viewBinding?.mpayPinErrorMessage?.invisible()
        hasStartedTyping = true
        return result
    }

    override fun onPinEnterComplete() {
        // Connectivity is checked before anything else. When offline, nothing is validated, and
        // the dialog's callback clears the input and shows MPayPinFragment.
        context?.let {
            if (!it.isNetworkConnected()) {
                dialogDisplayer.showMPayNoInternetDialog {
                    pinViewModel.clearUserInput()
                    viewManager.showOnTop(MPayPinFragment_.builder().build())
                }
                return
            }
        }
        // An empty input ends here without any feedback.
        if (mPayPinCache.currentPinInput.isEmpty()){
            return
        }
        // Only the registration branch tracks the PIN-confirmed event.
        if (pinViewModel.validateSecondPin()) {
            if(flowOption == MPayFlow.CHANGE_PIN) {
                pinViewModel.changeUserPin()
            } else {
                pinViewModel.setUserPin()
                analyticsHelper.trackPinConfirmedEvent()
            }
        } else {
            // When validation fails, the input is cleared and MPayPinFragment is shown so the PIN
            // is entered again.
            pinViewModel.clearUserInput()
            viewManager.showOnTop(MPayPinFragment_.builder().build())
        }
    }
}
