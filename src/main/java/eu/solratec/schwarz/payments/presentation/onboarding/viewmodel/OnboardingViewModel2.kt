/*
 * Drives the onboarding screen. The view sends OnboardingEvent values to handleEvent, which
 * updates OnboardingState2 through setState, hands navigation to OnboardingNavigator2 and emits
 * OnboardingEffect values through sendAction. The screen starts with an empty OnboardingData and
 * gets its localized texts only when a PaymentTypeSelected event arrives. That event also stores
 * the payment type and customer in mutable fields. Every later button, close and terms event
 * passes those fields to the navigator, so PaymentTypeSelected is expected to come first.
 */
package eu.solratec.schwarz.payments.presentation.onboarding.viewmodel

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.internalrequirements.getLiteral
import eu.solratec.schwarz.payments.presentation.base.BaseViewModel
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingNavigator2
import eu.solratec.schwarz.payments.presentation.onboarding.data.OnboardingData
import eu.solratec.schwarz.payments.theme.ThemeManager

class OnboardingViewModel2(
    private val literalsProvider: LocalizedStrings,
    private val onboardingTracker: OnboardingNavigator2
) : BaseViewModel<OnboardingState2, OnboardingEvent, OnboardingEffect>() {
    /**
     * Lookup keys for getLiteral; each one fills one text field of OnboardingData in the
     * PaymentTypeSelected branch.
     */
    private val titleKey = "schwarzpay_onboardingstore_title"
    private val textKey = "schwarzpay_onboardingstore_text"
    private val item1TitleKey = "schwarzpay_onboardingstore_item1title"
    private val item1TextKey = "schwarzpay_onboardingstore_item1text"
    private val item2TitleKey = "schwarzpay_onboardingstore_item2title"
    private val item2TextKey = "schwarzpay_onboardingstore_item2text"
    private val item3TitleKey = "schwarzpay_onboardingstore_item3title"
    private val item3TextKey = "schwarzpay_onboardingstore_item3text"
    private val positiveButtonKey = "schwarzpay_onboardingstore_positivebutton"
    private val legalTextKey = "schwarzpay_onboardingstore_legaltext"
    /**
     * Defaults used if a button, close or terms event arrives before any PaymentTypeSelected: Card
     * and an empty customer.
     */
    private var paymentType: PaymentType = PaymentType.Card
    private var customer: String = ""
    /**
     * Starts with a default OnboardingData, so the view shows those defaults until a payment type
     * is selected.
     */
    override fun createInitialState(): OnboardingState2 {
        return OnboardingState2(data = OnboardingData())
    }

    override fun handleEvent(event: OnboardingEvent) {
        when (event) {
            is OnboardingEvent.PaymentTypeSelected -> {
                paymentType = event.paymentType
                customer = event.customer
                onboardingTracker.navigateToClose(
                    paymentType = paymentType,
                    customer = customer
                )
                // Replaces only the icon and text fields of the current data and keeps every other
                // OnboardingData field; the literals are read again on each selection event.
                setState {
                    copy(data = data.copy(
                        iconRes = ThemeManager.getInstance().subtitleRes,
                        title = literalsProvider.getLiteral(titleKey),
                        subtitle = literalsProvider.getLiteral(textKey),
                        saveTimeTitle = literalsProvider.getLiteral(item1TitleKey),
                        saveTimeSubtitle = literalsProvider.getLiteral(item1TextKey),
                        onePaymentTitle = literalsProvider.getLiteral(item2TitleKey),
                        onePaymentSubtitle = literalsProvider.getLiteral(item2TextKey),
                        alwaysSecureTitle = literalsProvider.getLiteral(item3TitleKey),
                        alwaysSecureSubtitle = literalsProvider.getLiteral(item3TextKey),
                        buttonTitle = literalsProvider.getLiteral(positiveButtonKey),
                        termsConditionsTitle = literalsProvider.getLiteral(legalTextKey),
                    ))
                }
            }
            OnboardingEvent.OnButtonClicked -> {
                onboardingTracker.navigateToPaymentMethods(
                    paymentType = paymentType,
                    customer = customer
                )
                // Sent after the navigator call and tells the view to finish its activity.
                sendAction { OnboardingEffect.FinishActivity }
            }
            // Close and terms only navigate; neither changes the state nor finishes the activity.
            OnboardingEvent.OnCloseClicked -> {
                onboardingTracker.navigateToClose(
                    paymentType = paymentType,
                    customer = customer
                )
            }
            OnboardingEvent.OnTermsClicked -> {
                onboardingTracker.navigateToTerms(
                    paymentType = paymentType,
                    customer = customer
                )
            }
        }
    }
}
