/*
 * Sends biometrics screen events for the group product, tagging each with the mapped origin and a
 * payment-type content type. The three tap methods share one builder that differs only in item
 * name. The view event repeats the screen name as its item name.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class BiometricTrackerImpl(
    private val trackEvent: InternalSchwarzPayTrackEventUseCase
) : BiometricTracker {
    /**
     * Expects an origin that is already mapped; every caller passes customer.originName().
     */
    private fun sendBiometricsTap(itemName: String, origin: String, paymentType: PaymentType) {
        trackEvent(
            EVENT_TAP_ITEM,
            PRODUCT_NAME to GROUP_PRODUCT,
            SCREEN_NAME to BIOMETRICS_VIEW,
            ITEM_NAME to itemName,
            ORIGIN to origin,
            CONTENT_TYPE to getContentType(paymentType)
        )
    }

    /**
     * Card is sent as its lowercased name and Iban as "SEPA"; the when is exhaustive, so a new
     * payment type must be added here.
     */
    private fun getContentType(paymentType: PaymentType): String {
        return when (paymentType) {
            PaymentType.Card -> paymentType.name.lowercase()
            PaymentType.Iban -> "SEPA"
        }
    }

    override fun trackBiometricsNegativeTap(customer: String, paymentType: PaymentType) {
        sendBiometricsTap(BIOMETRICS_NEGATIVE_BUTTON, customer.originName(), paymentType)
    }

    override fun trackBiometricsSkipTap(customer: String, paymentType: PaymentType) {
        sendBiometricsTap(BIOMETRICS_SKIP_BUTTON, customer.originName(), paymentType)
    }

    override fun trackBiometricsPositiveTap(customer: String, paymentType: PaymentType) {
        sendBiometricsTap(BIOMETRICS_POSITIVE_BUTTON, customer.originName(), paymentType)
    }

    override fun trackBiometricsView(customer: String, paymentType: PaymentType) {
        trackEvent(
            EVENT_VIEW_ITEM,
            PRODUCT_NAME to GROUP_PRODUCT,
            SCREEN_NAME to BIOMETRICS_VIEW,
            ITEM_NAME to BIOMETRICS_VIEW,
            ORIGIN to customer.originName(),
            CONTENT_TYPE to getContentType(paymentType)
        )
    }
}

/**
 * These names are file-private, and the view name serves as both the screen and the item name.
 */
private const val BIOMETRICS_VIEW = "groupcash_biometrics_view"
private const val BIOMETRICS_NEGATIVE_BUTTON = "groupcash_biometrics_negativebutton"
private const val BIOMETRICS_SKIP_BUTTON = "groupcash_biometrics_skipbutton"
private const val BIOMETRICS_POSITIVE_BUTTON = "groupcash_biometrics_positivebutton"
