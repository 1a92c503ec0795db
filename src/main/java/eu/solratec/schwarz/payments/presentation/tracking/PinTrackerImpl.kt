/*
 * Maps PIN and passcode events onto the track-event use case. PIN verification events are tagged
 * with the store product. Passcode creation views are tagged with the group product plus origin
 * and payment-type labels. PIN view events go through one helper that reuses the screen name as
 * the item name and adds a content type only when one is given.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class PinTrackerImpl(
    private val trackEvent: InternalSchwarzPayTrackEventUseCase
) : PinTracker {
    /**
     * A null contentType leaves the content type key out entirely rather than sending an empty
     * value.
     */
    private fun sendPinView(screenName: String, contentType: String? = null) {
        trackEvent(
            EVENT_VIEW_ITEM,
            *buildList {
                add(PRODUCT_NAME to STORE_PRODUCT)
                add(SCREEN_NAME to screenName)
                add(ITEM_NAME to screenName)
                contentType?.let { add(CONTENT_TYPE to it) }
            }.toTypedArray()
        )
    }

    override fun trackBiometricsPopupCloseTap() {
        trackEvent(
            EVENT_TAP_ITEM,
            PRODUCT_NAME to STORE_PRODUCT,
            SCREEN_NAME to PIN_VERIFICATION_VIEW,
            ITEM_NAME to BIOMETRICS_POPUP_CLOSE_BUTTON
        )
    }

    override fun trackConfigureBiometricsTap() {
        trackEvent(
            EVENT_TAP_ITEM,
            PRODUCT_NAME to STORE_PRODUCT,
            SCREEN_NAME to PIN_VERIFICATION_VIEW,
            ITEM_NAME to CONFIGURE_BIOMETRICS_BUTTON
        )
    }

    /**
     * With biometrics active the view carries configureBiometrics as its content type; otherwise
     * it carries none.
     */
    override fun trackPinVerificationView(biometricsActive: Boolean) {
        if (biometricsActive) {
            sendPinView(PIN_VERIFICATION_VIEW, CONFIGURE_BIOMETRICS)
        } else {
            sendPinView(PIN_VERIFICATION_VIEW)
        }
    }

    override fun trackUseBiometricsTap() {
        trackEvent(
            EVENT_TAP_ITEM,
            PRODUCT_NAME to STORE_PRODUCT,
            SCREEN_NAME to PIN_VERIFICATION_VIEW,
            ITEM_NAME to USE_BIOMETRICS_BUTTON
        )
    }

    /**
     * analyticsName sends Card as "card" and Iban as "SEPA", and customer goes through originName.
     */
    override fun trackPasscodeCreation1View(customer: String, paymentType: PaymentType) {
        trackEvent(
            EVENT_VIEW_ITEM,
            PRODUCT_NAME to GROUP_PRODUCT,
            SCREEN_NAME to PASSCODE_CREATION1_VIEW,
            ITEM_NAME to PASSCODE_CREATION1_VIEW,
            ORIGIN to customer.originName(),
            CONTENT_TYPE to paymentType.analyticsName()
        )
    }

    /**
     * Matches the first passcode view except for the screen and item name.
     */
    override fun trackPasscodeCreation2View(customer: String, paymentType: PaymentType) {
        trackEvent(
            EVENT_VIEW_ITEM,
            PRODUCT_NAME to GROUP_PRODUCT,
            SCREEN_NAME to PASSCODE_CREATION2_VIEW,
            ITEM_NAME to PASSCODE_CREATION2_VIEW,
            ORIGIN to customer.originName(),
            CONTENT_TYPE to paymentType.analyticsName()
        )
    }
}

// Values
private const val CONFIGURE_BIOMETRICS = "configureBiometrics"

// Screen names
private const val PIN_VERIFICATION_VIEW = "storecash_pinverification_view"
/**
 * Unlike the other names in this file, these are internal, so they are visible elsewhere in the
 * module.
 */
internal const val PASSCODE_CREATION1_VIEW = "groupcash_passcodecreation1_view"
internal const val PASSCODE_CREATION2_VIEW = "groupcash_passcodecreation2_view"

/**
 * These button names are file-private and used only by the tap events above.
 */
private const val BIOMETRICS_POPUP_CLOSE_BUTTON = "storecash_biometricspopup_closebutton"
private const val CONFIGURE_BIOMETRICS_BUTTON = "storecash_pinverification_configurebiometricsbutton"
private const val USE_BIOMETRICS_BUTTON = "storecash_pinverification_usebiometricsbutton"
