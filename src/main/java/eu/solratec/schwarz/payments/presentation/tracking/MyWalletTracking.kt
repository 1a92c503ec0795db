/*
 * Sends analytics events for a wallet screen by forwarding fixed screen and item names, plus
 * fields taken from the profile, to the injected tracking function, implementing WalletTracking.
 * Every override that takes a profile adds the same three derived fields. contentType comes from
 * the payment type's analyticsName, origin comes from walletOriginName, and state comes from
 * configurationStatus, which depends on both the profile status and whether payment methods exist.
 * The overrides without a profile send only fixed strings, some under other product and screen
 * names. No state is kept between calls.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

internal class MyWalletTracking(
    private val trackEventUseCase: LocalRequirements
) : WalletTracking {

    /**
     * Maps the profile's store-only flag to an origin value: true gives inStore and false gives
     * walletApp. These are the same strings originName returns for "store" and "wallet".
     */
    private fun walletOriginName(inStore: Boolean) =
        when (inStore) {
            true -> "inStore"
            false -> "walletApp"
        }

    /**
     * Both branches send the same tap_item event with the same names. The true branch adds one
     * extra contentType field, and the false branch leaves that key out.
     */
    override fun setLoading(loading: Boolean) {
        when (loading) {
            true -> trackEventUseCase(
                eventName = "tap_item",
                *listOfNotNull(
                    "productName" to "lidlpay",
                    "screenName" to "wallet_mywalletnolidlpayaddress_view",
                    "itemName" to "lidlpay_mywalletnolidlpayaddress_configurationcell",
                    "contentType" to "nolidlpayaddress",
                ).toTypedArray()
            )

            false -> trackEventUseCase(
                eventName = "tap_item",
                *listOfNotNull(
                    "productName" to "lidlpay",
                    "screenName" to "wallet_mywalletnolidlpayaddress_view",
                    "itemName" to "lidlpay_mywalletnolidlpayaddress_configurationcell",
                ).toTypedArray()
            )
        }

    }

    /**
     * Example for state: a CONFIGURED profile without payment methods reports noCardsAvailable,
     * while one with payment methods reports configured.
     */
    override fun trackCardOpened(profile: PaymentProfile) {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_negativebutton",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to walletOriginName(profile.isCountryHasOnlyStore),
            "state" to profile.profileStatus.configurationStatus(profile.isHasPaymentMethods),
        )
    }

    /**
     * Unlike the other profile events this one also sends itemsQuantity, which is always 0
     * whatever the profile holds.
     */
    override fun trackCardDeleted(profile: PaymentProfile) {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_paymentmethodcell",
            "contentType" to profile.paymentType.analyticsName(),
            "itemsQuantity" to 0,
            "origin" to walletOriginName(profile.isCountryHasOnlyStore),
            "state" to profile.profileStatus.configurationStatus(profile.isHasPaymentMethods),
        )
    }

    override fun trackCardUpdated(profile: PaymentProfile) {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_termsbutton",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to walletOriginName(profile.isCountryHasOnlyStore),
            "state" to profile.profileStatus.configurationStatus(profile.isHasPaymentMethods),
        )
    }

    /**
     * This is the only profile-based view_item event here; as with screen views elsewhere in these
     * trackers, its item name equals its screen name.
     */
    override fun trackCardSelected(profile: PaymentProfile) {
        trackEventUseCase(
            eventName = "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_view",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to walletOriginName(profile.isCountryHasOnlyStore),
            "state" to profile.profileStatus.configurationStatus(profile.isHasPaymentMethods),
        )
    }

    /**
     * Sends only product, screen and item names, with no contentType, origin or state, because no
     * profile is available.
     */
    override fun trackNone() {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "tickets",
            "screenName" to "wallet_mywallet_view",
            "itemName" to "tickets_wallet_cell"
        )
    }

    override fun trackCardFocused(profile: PaymentProfile) {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_addbutton",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to walletOriginName(profile.isCountryHasOnlyStore),
            "state" to profile.profileStatus.configurationStatus(profile.isHasPaymentMethods),
        )
    }

    override fun trackReset() {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "shoppinglist",
            "screenName" to "wallet_mywallet_view",
            "itemName" to "shoppinglist_mywallet_cell"
        )
    }

    override fun trackClear() {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "lidlpay",
            "screenName" to "wallet_mywalletnolidlpayaddress_view",
            "itemName" to "lidlpay_mywalletlidlpayaddress_positivebutton"
        )
    }

    /**
     * Sends a view_item event for a screen whose tap events, from setLoading and trackClear, are
     * sent under a different product name.
     */
    override fun trackFinish() {
        trackEventUseCase(
            eventName = "view_item",
            "productName" to "wallet",
            "screenName" to "wallet_mywalletnolidlpayaddress_view",
            "itemName" to "wallet_mywalletnolidlpayaddress_view",
            "contentType" to "nolidlpayaddress",
        )
    }
}
