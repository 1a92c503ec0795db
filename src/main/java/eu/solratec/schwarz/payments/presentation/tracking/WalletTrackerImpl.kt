/*
 * Turns wallet and payment-profile interactions into analytics events by passing an event name and
 * key/value pairs to the injected use case. Each method sends "tap_item" or "view_item" with fixed
 * productName, screenName and itemName values. Profile-based methods also take contentType, origin
 * and state from the given PaymentProfile. No state is kept between calls, so the methods can be
 * called in any order and any number of times.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class WalletTrackerImpl(private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase) :
    WalletTracker {
    /**
     * Maps countryHasOnlyStore to the origin value: true gives "inStore" and false gives
     * "walletApp".
     */
    private fun Boolean.originName(): String = when {
        this -> "inStore"
        else -> "walletApp"
    }

    /**
     * Builds a mutable list of pairs so one pair can be added conditionally, then spreads it as
     * the use case's vararg with toTypedArray.
     */
    override fun trackNoPaymentAddress(nolidlpayAddress: Boolean) {
        trackEventUseCase.invoke(
            "tap_item",
            *mutableListOf<Pair<String, Any?>>(
                "productName" to "lidlpay",
                "screenName" to "wallet_mywalletnolidlpayaddress_view",
                "itemName" to "lidlpay_mywalletnolidlpayaddress_configurationcell"
            )
                .apply {
                    // When the flag is false, only the three fixed pairs are sent and there is no
                    // contentType key; when it is true, four pairs are sent.
                    if (nolidlpayAddress) {
                        add(
                            "contentType" to "nolidlpayaddress"
                        )
                    }
                }.toTypedArray()
        )
    }

    /**
     * The state value is built from both profileStatus and hasPaymentMethods, so two profiles with
     * the same status can report different states.
     */
    override fun trackProfileSelected(profile: PaymentProfile) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_negativebutton",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to profile.countryHasOnlyStore.originName(),
            "state" to profile.profileStatus.trackingStatus(
                profile.hasPaymentMethods
            )
        )
    }

    /**
     * itemsQuantity is always sent as 0; it does not come from the profile.
     */
    override fun trackProfileAdded(profile: PaymentProfile) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_paymentmethodcell",
            "contentType" to profile.paymentType.analyticsName(),
            "itemsQuantity" to 0,
            "origin" to profile.countryHasOnlyStore.originName(),
            "state" to profile.profileStatus.trackingStatus(
                profile.hasPaymentMethods
            )
        )
    }

    override fun trackProfileRemoved(profile: PaymentProfile) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_termsbutton",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to profile.countryHasOnlyStore.originName(),
            "state" to profile.profileStatus.trackingStatus(
                profile.hasPaymentMethods
            )
        )
    }

    /**
     * Sends "view_item" rather than "tap_item", with itemName equal to screenName.
     */
    override fun trackProfileUpdated(profile: PaymentProfile) {
        trackEventUseCase.invoke(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_view",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to profile.countryHasOnlyStore.originName(),
            "state" to profile.profileStatus.trackingStatus(
                profile.hasPaymentMethods
            )
        )
    }

    /**
     * Takes no profile and sends only constant pairs with no contentType, origin or state.
     */
    override fun trackWalletOpened() {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "tickets",
            "screenName" to "wallet_mywallet_view",
            "itemName" to "tickets_wallet_cell"
        )
    }

    override fun trackProfileDetails(profile: PaymentProfile) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_addbutton",
            "contentType" to profile.paymentType.analyticsName(),
            "origin" to profile.countryHasOnlyStore.originName(),
            "state" to profile.profileStatus.trackingStatus(
                profile.hasPaymentMethods
            )
        )
    }

    /**
     * Like trackWalletOpened, this takes no profile and sends only constant pairs, here under the
     * shoppinglist product.
     */
    override fun trackWalletClosed() {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "shoppinglist",
            "screenName" to "wallet_mywallet_view",
            "itemName" to "shoppinglist_mywallet_cell"
        )
    }

    override fun trackWalletRefresh() {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "lidlpay",
            "screenName" to "wallet_mywalletnolidlpayaddress_view",
            "itemName" to "lidlpay_mywalletlidlpayaddress_positivebutton"
        )
    }

    /**
     * contentType here is the fixed string "nolidlpayaddress" rather than a value taken from a
     * profile.
     */
    override fun trackWalletDismissed() {
        trackEventUseCase.invoke(
            "view_item",
            "productName" to "wallet",
            "screenName" to "wallet_mywalletnolidlpayaddress_view",
            "itemName" to "wallet_mywalletnolidlpayaddress_view",
            "contentType" to "nolidlpayaddress",
        )
    }
}
