/*
 * Names for the onboarding screen view and its next, close and terms buttons, each exposed as a
 * string through value.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

enum class OnboardingTrackerConstants(val value: String) {
    SCREEN_NAME("schwarzpay_onboarding_view"),
    VIEW_ITEM_NAME("schwarzpay_onboarding_view"),
    NEXT_BUTTON_ITEM_NAME("schwarzpay_onboarding_positivebutton"),
    CLOSE_BUTTON_ITEM_NAME("schwarzpay_onboarding_negativebutton"),
    TERMS_BUTTON_ITEM_NAME("schwarzpay_onboarding_termsbutton")
}
