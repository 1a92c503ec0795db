/*
 * Chooses which MPay screen comes next at each step of the flow: entry, registration, PIN,
 * biometrics and terms. It also returns the user to the point where the flow was started. Each
 * getter builds a fresh fragment and does not show it. The choice comes from the payment-profile
 * state in the shared user-profile view model, from terms acceptance, or from the flow and status
 * passed in. returnToStartPoint is the exit path: it clears the view stack and then switches the
 * bottom-navigation tab or finishes the activity.
 */
package com.zalrelio.mpay.ui.navigation

import android.app.Activity
import android.content.Context

import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.MPayFragment_
import com.zalrelio.mpay.ui.MPayIntroFragment_
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsFragment_
import com.zalrelio.mpay.ui.creditcard.MPayEnterCreditCardInfoFragment_
import com.zalrelio.mpay.ui.model.MPayErrorType
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.pin.MPayPinFragment_
import com.zalrelio.mpay.ui.terms.MPayTermsAndConditionsFragment
import com.zalrelio.mpay.ui.terms.MPayTermsAndConditionsFragment_
import com.zalrelio.mpay.ui.terms.TermsAndConditionsManager_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * There is one instance per application, so every caller shares the injected beans, including the
 * Hilt provider in NavigationModule.
 */
@EBean(scope = EBean.Scope.Singleton)
open class MPayNavigationHelper  {

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    @Bean
    protected lateinit var userProfileViewModel: MPayUserProfileViewModel

    @Bean
    protected lateinit var viewManager: ViewManager

    fun getFirstScreen(returnPoint: MPayFragment.MPayReturnPoint): KlFragment {
        // A network failure of the profile request still leads to the main MPay screen rather than
        // the intro, even though the profile state is then unknown.
        return if (userProfileViewModel.hasPaymentProfile() || userProfileViewModel.profileRequestError.value == MPayErrorType.NETWORK) {
            MPayFragment_.builder().startingPoint(returnPoint).build()
        }
        else {
            MPayIntroFragment_.builder().startingPoint(returnPoint).build()
        }
    }

    /**
     * The return point is stored only when the view model reports a payment profile; otherwise the
     * intro screen receives it as a fragment argument instead.
     */
    fun getNextRegistrationScreen(context: Context, returnPoint: MPayFragment.MPayReturnPoint): KlFragment {
        return if (userProfileViewModel.hasPaymentProfile()) {
            // The return point is kept on the shared view model because the terms and card-entry
            // fragments below are built without a starting-point argument.
            userProfileViewModel.startingPoint = returnPoint
            if (hasUserAcceptedTerms(context)) {
                MPayEnterCreditCardInfoFragment_.builder().build()
            }
            else {
                MPayTermsAndConditionsFragment_.builder().build()
            }
        } else {
            MPayIntroFragment_.builder().startingPoint(returnPoint).build()
        }
    }

    /**
     * CHANGE_PIN goes back to the main screen with the change-PIN toast, BIOMETRIC_AUTH goes to
     * the plain main screen, and any other flow continues to the terms screen.
     */
    fun getScreenAfterBiometric(flowOption : MPayFragment.MPayFlow, enabledBiometric: Boolean) : KlFragment {
        return when (flowOption) {
            MPayFragment.MPayFlow.CHANGE_PIN -> {
                MPayFragment_.builder().toastOption(MPayFragment.MPaySettingsToastOption.CHANGE_PIN).build()
            }
            MPayFragment.MPayFlow.BIOMETRIC_AUTH -> {
                MPayFragment_.builder().build()
            }
            else -> {
                // The terms screen toast reports what was set up: biometrics when enabled,
                // otherwise only the PIN.
                val options = if (enabledBiometric) {
                    MPayTermsAndConditionsFragment.TACToastOptions.BIOMETRIC
                }
                else {
                    MPayTermsAndConditionsFragment.TACToastOptions.PIN
                }
                MPayTermsAndConditionsFragment_.builder().toastOption(options).build()
            }
        }

    }

    fun getScreenAfterPin(pin: String, biometricStatus :String, flowOption: MPayFragment.MPayFlow) : KlFragment {
        return when (flowOption) {
            // Changing the PIN reopens the PIN screen with the same flow; the entered pin is not
            // passed on to it.
            MPayFragment.MPayFlow.CHANGE_PIN -> MPayPinFragment_.builder().flowOption(flowOption).build()
            MPayFragment.MPayFlow.REGISTRATION, MPayFragment.MPayFlow.BIOMETRIC_AUTH -> {
                // biometricStatus is matched as exact text. "Not Enrolled" or "Active" opens the
                // biometrics screen carrying the pin, "Off" skips straight to the terms screen
                // with the PIN toast, and any other text goes to the main screen.
                when (biometricStatus) {
                    "Not Enrolled",
                    "Active" -> {
                        MPayBiometricsFragment_.builder().flowOption(flowOption).pin(pin).build()
                    }
                    "Off" -> {
                        MPayTermsAndConditionsFragment_.builder().toastOption(MPayTermsAndConditionsFragment.TACToastOptions.PIN).build()
                    }
                    else -> MPayFragment_.builder().build()
                }
            }
            else -> MPayFragment_.builder().build()
        }
    }

    /**
     * Makes the same terms check as getNextRegistrationScreen, but without looking at the payment
     * profile or storing a return point.
     */
    fun getScreenAfterRegister(context: Context, flowOption: MPayFragment.MPayFlow) : KlFragment? {
        return if (hasUserAcceptedTerms(context)) {
            MPayEnterCreditCardInfoFragment_.builder().build()
        }
        else {
            MPayTermsAndConditionsFragment_.builder().build()
        }
    }

    fun getScreenAfterTerms() : KlFragment {
        return MPayEnterCreditCardInfoFragment_.builder().build()
    }

    /**
     * Acceptance is asked of the terms manager on each call rather than cached in this helper.
     */
    fun hasUserAcceptedTerms(context: Context): Boolean  {
        return TermsAndConditionsManager_.getInstance_(context).areLatestTermsAccepted()
    }

    fun returnToStartPoint(startingPoint: MPayFragment.MPayReturnPoint, activity: Activity?) {
        when(startingPoint) {
            MPayFragment.MPayReturnPoint.HOME -> {
                // The stack is cleared before the tab switch; if the facade has no bottom
                // navigation, the stack is still cleared and no tab is selected.
                viewManager.clearViewStack()
                mPayFacade.bottomNavigation?.goToHome()
            }
            MPayFragment.MPayReturnPoint.MORE -> {
                viewManager.clearViewStack()
                mPayFacade.bottomNavigation?.goToProfile()
            }
            // A null activity means nothing happens at all for this return point.
            MPayFragment.MPayReturnPoint.CUSTOMER_CARD  -> {
                activity?.finish()
            }
        }

    }
}
