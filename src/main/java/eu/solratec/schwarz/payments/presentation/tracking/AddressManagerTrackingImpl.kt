/*
 * Turns address screen events into calls to the injected track-event use case, each made of an
 * event type followed by key/value pairs. The add-button tap and the address view are tagged with
 * the store product, and the three address-list events with the group product. The list events
 * build their pairs in a list so the German-address content type can be left out, then spread the
 * array into the vararg call.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class AddressManagerTrackingImpl(
    private val trackEvent: InternalSchwarzPayTrackEventUseCase
) : AddressManagerTracking {
    /**
     * Sends nothing when addingMissing is false, so only the add tap from the no-address screen is
     * recorded.
     */
    override fun trackAddAddressTap(addingMissing: Boolean) {
        if (addingMissing) {
            trackEvent(
                EVENT_TAP_ITEM,
                PRODUCT_NAME to STORE_PRODUCT,
                SCREEN_NAME to NO_PRODUCT_ADDRESS_VIEW,
                ITEM_NAME to ADD_ADDRESS_BUTTON
            )
        }
    }

    override fun trackAddressListNegativeTap(
        german: Boolean,
        itemsNumber: Int,
        origin: String
    ) {
        trackEvent(
            EVENT_TAP_ITEM,
            *buildList {
                add(PRODUCT_NAME to GROUP_PRODUCT)
                add(SCREEN_NAME to ADDRESS_LIST_VIEW)
                add(ITEM_NAME to ADDRESS_LIST_NEGATIVE_BUTTON)
                add(ITEMS_QUANTITY to itemsNumber)
                add(ORIGIN to origin.originName())
                if (german) {
                    add(CONTENT_TYPE to GERMAN_ADDRESS)
                }
            }.toTypedArray()
        )
    }


    override fun trackAddressListView(
        german: Boolean,
        itemsNumber: Int,
        origin: String
    ) {
        trackEvent(
            EVENT_VIEW_ITEM,
            *buildList {
                add(PRODUCT_NAME to GROUP_PRODUCT)
                add(SCREEN_NAME to ADDRESS_LIST_VIEW)
                add(ITEM_NAME to ADDRESS_LIST_VIEW)
                add(ITEMS_QUANTITY to itemsNumber)
                add(ORIGIN to origin.originName())
                if (german) {
                    add(CONTENT_TYPE to GERMAN_ADDRESS)
                }
            }.toTypedArray()
        )
    }

    override fun trackAddressListPositiveTap(
        german: Boolean,
        itemsNumber: Int,
        origin: String
    ) {
        trackEvent(
            EVENT_TAP_ITEM,
            *buildList {
                add(PRODUCT_NAME to GROUP_PRODUCT)
                add(SCREEN_NAME to ADDRESS_LIST_VIEW)
                add(ITEM_NAME to ADDRESS_LIST_POSITIVE_BUTTON)
                add(ITEMS_QUANTITY to itemsNumber)
                add(ORIGIN to origin.originName())
                if (german) {
                    add(CONTENT_TYPE to GERMAN_ADDRESS)
                }
            }.toTypedArray()
        )
    }

    override fun trackAddressView() {
        trackEvent(
            EVENT_VIEW_ITEM,
            PRODUCT_NAME to STORE_PRODUCT,
            SCREEN_NAME to ADDRESS_VIEW,
            ITEM_NAME to ADDRESS_VIEW
        )
    }
}
