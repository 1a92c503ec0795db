/*
 * Records analytics for address screens through the injected tracking function, implementing
 * TrackingCallback. The three payment overrides send the same fields for an address list screen
 * and differ only in event name and item name. Each adds contentType germanaddress only when the
 * address is German. Optional fields are built with listOfNotNull and spread into the vararg, so a
 * null entry is dropped rather than sent. setTrackingEnabled sends only when passed true, and
 * trackDismiss sends a fixed view event.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

internal class PayAddressTracking(
    private val trackEventUseCase: LocalRequirements
) : TrackingCallback {

    /**
     * Passing false sends nothing at all; no event records the disabled case.
     */
    override fun setTrackingEnabled(enabled: Boolean) {
        if (enabled) {
            trackEventUseCase(
                eventName = "tap_item",
                "productName" to "lidlpay",
                "screenName" to "lidlpay_nolidlpayaddress_view",
                "itemName" to "lidlpay_nolidlpayaddress_addbutton",
            )
        }
    }

    override fun trackPaymentSuccess(
        isGermanAddress: Boolean,
        itemsQuantity: Int,
        origin: String
    ) {
        // Example: with isGermanAddress false, itemsQuantity 2 and origin "wallet", this sends
        // itemsQuantity 2 and origin walletApp, with no contentType key.
        trackEventUseCase(
            eventName = "tap_item",
            *listOfNotNull(
                "productName" to "schwarzpay",
                "screenName" to "lidlpay_addresslist_view",
                "itemName" to "lidlpay_addresslist_negativebutton",
                "itemsQuantity" to itemsQuantity,
                "origin" to origin.originName(),
                if (isGermanAddress) "contentType" to "germanaddress" else null,
            ).toTypedArray()
        )
    }

    override fun trackPaymentFailure(
        isGermanAddress: Boolean,
        itemsQuantity: Int,
        origin: String
    ) {
        // The view_item counterpart of trackPaymentSuccess: the item name equals the screen name,
        // and every other field is built the same way.
        trackEventUseCase(
            eventName = "view_item",
            *listOfNotNull(
                "productName" to "schwarzpay",
                "screenName" to "lidlpay_addresslist_view",
                "itemName" to "lidlpay_addresslist_view",
                "itemsQuantity" to itemsQuantity,
                "origin" to origin.originName(),
                if (isGermanAddress) "contentType" to "germanaddress" else null,
            ).toTypedArray()
        )
    }

    override fun trackPaymentCancel(
        isGermanAddress: Boolean,
        itemsQuantity: Int,
        origin: String
    ) {
        trackEventUseCase(
            eventName = "tap_item",
            *listOfNotNull(
                "productName" to "schwarzpay",
                "screenName" to "lidlpay_addresslist_view",
                "itemName" to "lidlpay_addresslist_positivebutton",
                "itemsQuantity" to itemsQuantity,
                "origin" to origin.originName(),
                if (isGermanAddress) "contentType" to "germanaddress" else null,
            ).toTypedArray()
        )
    }

    override fun trackDismiss() {
        trackEventUseCase(
            eventName = "view_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_address_view",
            "itemName" to "lidlpay_address_view",
        )
    }

}
