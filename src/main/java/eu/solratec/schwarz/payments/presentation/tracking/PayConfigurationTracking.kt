/*
 * Sends analytics events for a configuration screen and a delete-data popup through the injected
 * tracking function. Unlike the other trackers it implements no interface, so callers use its
 * plain methods directly.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

internal class PayConfigurationTracking(private val trackEventUseCase: LocalRequirements) {

    /**
     * contentType is included only when noPayAddress is true. Otherwise the entry is null,
     * listOfNotNull drops it, and the event has no contentType key.
     */
    fun trackConfigurationAddressCellTap(noPayAddress: Boolean) {
        trackEventUseCase(
            eventName = "tap_item",
            *listOfNotNull(
                "productName" to "lidlpay",
                "screenName" to "lidlpay_configuration_view",
                "itemName" to "lidlpay_configuration_lidlpayaddresscell",
                if (noPayAddress) "contentType" to "nolidlpayaddress" else null,
            ).toTypedArray()
        )
    }

    fun trackDeleteDataPopupTap() {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_deletedatapopup_view",
            "itemName" to "lidlpay_deletedatapopup_deletedatabutton",
        )
    }

    fun trackConfigurationView() {
        trackEventUseCase(
            eventName = "view_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_configuration_view",
            "itemName" to "lidlpay_configuration_view",
        )
    }

}
