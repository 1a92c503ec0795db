/*
 * Picks the next payment screen at each step of onboarding and use, so screens need not know the
 * flow order. Each method builds a new fragment from the current step, a flow option or stored
 * state. The first screen depends on whether a payment profile exists. Registration leads to terms
 * unless the latest terms are accepted, and terms lead to card entry. PIN and biometric results
 * lead to biometrics, terms or the main screen.
 */
package com.zalrelio.mpay

import android.content.Context

import com.zalrelio.mpay.data.MPayPersistenceManager
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.MPayFragment_
import com.zalrelio.mpay.ui.MPayIntroFragment_
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsFragment_
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsManager
import com.zalrelio.mpay.ui.creditcard.MPayEnterCreditCardInfoFragment
import com.zalrelio.mpay.ui.creditcard.MPayEnterCreditCardInfoFragment_
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.mpay.ui.pin.MPayPinFragment_
import com.zalrelio.mpay.ui.terms.MPayTermsAndConditionsFragment
import com.zalrelio.mpay.ui.terms.MPayTermsAndConditionsFragment_
import com.zalrelio.mpay.ui.terms.TermsAndConditionsManager_
import com.zalrelio.uicore.baseview.KlFragment

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * The singleton scope means every injection point shares one navigator instance.
 */
@EBean(scope = EBean.Scope.Singleton)
open class MPayScreenNavigator {

    @Bean
    protected lateinit var mPayBiometricsManager: MPayBiometricsManager

    @Bean
    protected lateinit var persistenceManager: MPayPersistenceManager

    /**
     * The profile is looked up on every call. A user who already has a payment profile skips the
     * intro and lands on the main screen.
     */
    fun getFirstScreen(context: Context): KlFragment {
        val userProfileManager = MPayUserProfileViewModel_.getInstance_(context)
        return if (userProfileManager.hasPaymentProfile()) {
            MPayFragment_.builder().build()
        } else {
            MPayIntroFragment_.builder().build()
        }
    }

    /**
     * Only BIOMETRIC_AUTH goes back to the main screen. Any other flow, such as REGISTRATION,
     * continues to terms with the BIOMETRIC toast option.
     */
    fun getScreenAfterBiometricSuccess(flowOption: MPayFragment.MPayFlow): KlFragment {
        return if (flowOption == MPayFragment.MPayFlow.BIOMETRIC_AUTH)
            MPayFragment_.builder().build()
        else
            MPayTermsAndConditionsFragment_.builder()
                .toastOption(MPayTermsAndConditionsFragment.TACToastOptions.BIOMETRIC).build()
    }

    /**
     * Declining biometrics still reaches terms, with the PIN toast option. This is the same screen
     * a registration with biometrics "Off" reaches.
     */
    fun getScreenAfterBiometricsDecline(): KlFragment {
        return MPayTermsAndConditionsFragment_.builder()
            .toastOption(MPayTermsAndConditionsFragment.TACToastOptions.PIN).build()
    }

    fun getScreenAfterPin(
        pin: String,
        biometricStatus: String,
        flowOption: MPayFragment.MPayFlow
    ): KlFragment {
        // CHANGE_PIN reopens the PIN screen with the same flow. REGISTRATION and BIOMETRIC_AUTH
        // branch on the biometric status, and every other flow falls back to the main screen.
        return when (flowOption) {
            MPayFragment.MPayFlow.CHANGE_PIN -> MPayPinFragment_.builder().flowOption(flowOption)
                .build()
            MPayFragment.MPayFlow.REGISTRATION, MPayFragment.MPayFlow.BIOMETRIC_AUTH -> {
                // The match is exact and case sensitive. For example, REGISTRATION with "Active"
                // opens biometrics carrying the PIN, and "Off" opens terms with the PIN toast. Any
                // unlisted status string goes to the main screen.
                when (biometricStatus) {
                    "Off" -> MPayTermsAndConditionsFragment_.builder()
                        .toastOption(MPayTermsAndConditionsFragment.TACToastOptions.PIN).build()
                    "Not Enrolled", "Active" -> MPayBiometricsFragment_.builder()
                        .flowOption(flowOption).pin(pin).build()
                    else -> MPayFragment_.builder().build()
                }
            }
            else -> MPayFragment_.builder().build()
        }
    }

    fun getScreenAfterRegister(context: Context, flowOption: MPayFragment.MPayFlow): KlFragment? {
        return when {
            // The choice depends only on stored terms acceptance, so a user who has accepted the
            // latest terms goes straight to card entry.
            hasUserAcceptedTerms(context) -> MPayEnterCreditCardInfoFragment_.builder().build()
            else -> MPayTermsAndConditionsFragment_.builder().build()
        }
    }

    fun getScreenAfterTerms(): KlFragment {
        return MPayEnterCreditCardInfoFragment_.builder().build()
    }

    /**
     * The terms manager is fetched on each call, so the answer reflects acceptance at that moment.
     */
    fun hasUserAcceptedTerms(context: Context): Boolean {
        val termsManager = TermsAndConditionsManager_.getInstance_(context)
        return termsManager.areLatestTermsAccepted()
    }
}
