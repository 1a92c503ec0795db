/*
 * Drives the onboarding screen by turning UI events into tracking calls, state updates and a
 * closing effect. The state starts as an empty OnboardingData and stays empty until a
 * PaymentTypeSelected event arrives. That event stores the payment type and customer, which later
 * tracking calls reuse, and fills the state with localized texts and a themed icon. The button
 * event also sends a FinishActivity effect, while the close and terms events only track.
 */
package eu.solratec.schwarz.payments.presentation.onboarding.viewmodel

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.literal
import eu.solratec.schwarz.payments.presentation.base.BaseViewModel
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingTracker
import eu.solratec.schwarz.payments.presentation.onboarding.data.OnboardingData
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingEffect as Effect
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingEffect.FinishActivity
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingEvent as Event
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class OnboardingViewModel(
    private val literalsProvider: InternalSchwarzPayLiteralsProvider,
    private val onboardingTracker: OnboardingTracker,
) : BaseViewModel<Event, OnboardingState, Effect>() {

    /**
     * Literal keys that buildState resolves through literalsProvider. Each key feeds exactly one
     * OnboardingData text field, in the order below.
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
     * These defaults reach the tracker if a button event comes before PaymentTypeSelected. In that
     * case the payment type is Card and the empty customer goes through originName.
     */
    private var paymentType: PaymentType = PaymentType.Card
    private var customer: String = ""

    override fun createInitialState(): OnboardingState {
        return OnboardingState(OnboardingData())
    }

    /**
     * Each event triggers one tracker call. Only PaymentTypeSelected changes state, and only
     * OnButtonClicked sends an effect.
     */
    override fun handleEvent(event: Event) {
        when (event) {
            is Event.PaymentTypeSelected -> {
                // The payment type and customer are stored before tracking, so this call and every
                // later one report the values just selected.
                paymentType = event.paymentType
                customer = event.customer
                onboardingTracker.trackNextClick(
                    paymentType,
                    customer
                )
                // buildState sets every OnboardingData field, so each repeat of this event
                // rebuilds all texts and the icon from scratch.
                setState { buildState() }
            }

            Event.OnButtonClicked -> {
                // Reuses the payment type and customer stored by the last PaymentTypeSelected,
                // then asks the screen to finish.
                onboardingTracker.trackScreenView(paymentType, customer)
                sendEffect { finishActivityEffect() }
            }

            // Tracks only; no state change or effect follows.
            Event.OnCloseClicked -> {
                onboardingTracker.trackViewItem(paymentType, customer)
            }

            Event.OnTermsClicked -> {
                onboardingTracker.trackCloseClick(paymentType, customer)
            }
        }
    }

    /**
     * As an extension on OnboardingState, data here refers to the receiver's data. The view model
     * qualifier reaches literalsProvider, and the icon comes from the ThemeManager singleton.
     */
    private fun OnboardingState.buildState() =
        OnboardingState(
            data = data.copy(
                iconRes = ThemeManager.getInstance().getSwitchIcon(),
                title = this@OnboardingViewModel.literalsProvider literal titleKey,
                subtitle = this@OnboardingViewModel.literalsProvider literal textKey,
                saveTimeTitle = this@OnboardingViewModel.literalsProvider literal item1TitleKey,
                saveTimeSubtitle = this@OnboardingViewModel.literalsProvider literal item1TextKey,
                onePaymentTitle = this@OnboardingViewModel.literalsProvider literal item2TitleKey,
                onePaymentSubtitle = this@OnboardingViewModel.literalsProvider literal item2TextKey,
                alwaysSecureTitle = this@OnboardingViewModel.literalsProvider literal item3TitleKey,
                alwaysSecureSubtitle = this@OnboardingViewModel.literalsProvider literal item3TextKey,
                buttonTitle = this@OnboardingViewModel.literalsProvider literal positiveButtonKey,
                termsConditionsTitle = this@OnboardingViewModel.literalsProvider literal legalTextKey,
            )
        )

    /**
     * Always returns the single FinishActivity object, so every button click sends the same
     * effect.
     */
    private fun finishActivityEffect(): Effect {
        return FinishActivity
    }
}
