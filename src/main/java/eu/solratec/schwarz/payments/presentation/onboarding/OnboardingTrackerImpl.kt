/*
 * Sends onboarding analytics events through the injected track-event use case. Each call passes an
 * event name plus the same six keys: a fixed product name, the onboarding screen name, an item
 * name from OnboardingTrackerConstants, the payment type's analyticsName as contentType and the
 * customer string mapped by originName as origin. The methods differ only in event name and item
 * name, so callers choose the event and supply only payment type and customer.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class OnboardingTrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) : OnboardingTracker {

    /**
     * Sends "tap_item" with the next-button item name; OnboardingViewModel calls it on
     * OnButtonClicked.
     */
    override fun trackScreenView(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "tap_item",
            "productName" to "acmewallet",
            "screenName" to OnboardingTrackerConstants.SCREEN_NAME.value,
            "itemName" to OnboardingTrackerConstants.NEXT_BUTTON_ITEM_NAME.value,
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),

            )
    }

    /**
     * Sends "tap_item" with the close-button item name; the view model calls it on OnCloseClicked.
     */
    override fun trackViewItem(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "tap_item",
            "productName" to "acmewallet",
            "screenName" to OnboardingTrackerConstants.SCREEN_NAME.value,
            "itemName" to OnboardingTrackerConstants.CLOSE_BUTTON_ITEM_NAME.value,
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),

            )
    }

    /**
     * The only method here that sends "view_item", carrying VIEW_ITEM_NAME; the view model calls
     * it when handling PaymentTypeSelected.
     */
    override fun trackNextClick(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "view_item",
            "productName" to "acmewallet",
            "screenName" to OnboardingTrackerConstants.SCREEN_NAME.value,
            "itemName" to OnboardingTrackerConstants.VIEW_ITEM_NAME.value,
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }

    /**
     * Sends "tap_item" with the terms-button item name; the view model calls it on OnTermsClicked.
     */
    override fun trackCloseClick(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "tap_item",
            "productName" to "acmewallet",
            "screenName" to OnboardingTrackerConstants.SCREEN_NAME.value,
            "itemName" to OnboardingTrackerConstants.TERMS_BUTTON_ITEM_NAME.value,
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }
}
