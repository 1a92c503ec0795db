/*
 * Reports events from the store-product settings screen and its delete-data popup, each as an
 * event type with product, screen and item pairs. It is a concrete class that takes the
 * track-event use case directly.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class PaySettingsTracker(
    private val trackEvent: InternalSchwarzPayTrackEventUseCase
) {
    /**
     * The pairs go into a list first so the no-address content type is added only when
     * nolidlpayAddress is true; the array is then spread into the vararg call.
     */
    fun trackConfigurationAddressTap(nolidlpayAddress: Boolean) {
        trackEvent(
            EVENT_TAP_ITEM,
            *buildList {
                add(PRODUCT_NAME to STORE_PRODUCT)
                add(SCREEN_NAME to CONFIGURATION_VIEW)
                add(ITEM_NAME to PRODUCT_ADDRESS_BUTTON)
                if (nolidlpayAddress) add(
                    element = CONTENT_TYPE to NO_PRODUCT_ADDRESS
                )
            }.toTypedArray()
        )
    }

    fun trackDeleteDataTap() {
        trackEvent(
            EVENT_TAP_ITEM,
            PRODUCT_NAME to STORE_PRODUCT,
            SCREEN_NAME to DELETE_DATA_POPUP_VIEW,
            ITEM_NAME to DELETE_DATA_BUTTON,
        )
    }

    /**
     * Uses the configuration screen name as the item name as well.
     */
    fun trackConfigurationView() {
        trackEvent(
            EVENT_VIEW_ITEM,
            PRODUCT_NAME to STORE_PRODUCT,
            SCREEN_NAME to CONFIGURATION_VIEW,
            ITEM_NAME to CONFIGURATION_VIEW
        )
    }
}

// View
private const val CONFIGURATION_VIEW = "storecash_configuration_view"
private const val DELETE_DATA_POPUP_VIEW = "storecash_deletedatapopup_view"

// Buttons
private const val PRODUCT_ADDRESS_BUTTON = "storecash_configuration_storecashaddresscell"
private const val DELETE_DATA_BUTTON = "storecash_deletedatapopup_deletedatabutton"

private const val NO_PRODUCT_ADDRESS = "nostorecashaddress"
