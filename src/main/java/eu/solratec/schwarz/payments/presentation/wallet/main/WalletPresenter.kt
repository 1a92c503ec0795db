/*
 * Drives the wallet screen from a payment profile cached in paymentProfile. loadWallet checks the
 * login state, then loadProfile fetches (or creates) the profile in mainScope, stores it, queries
 * the address status for IBAN profiles and branches on the profile status to render the main menu,
 * first-time menu, blocked view or an error view. Most click handlers and tracking calls read the
 * cached profile, so before a load succeeds they act on the NOT_CONFIGURED card default. PIN
 * results go through validatePin to handlePinValidation or handlePinError, which hide the loading
 * indicator and route the view.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.VersionNotSupportedError
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.model.hasNoMfaError
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCase
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.AddressStatus
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetLidlPayAppTransactionUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalWriteKeyUseCase
import eu.solratec.schwarz.payments.presentation.tracking.WalletTracker
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WalletPresenter(
    private val view: WalletContract.View,
    private val mainScope: CoroutineScope,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val getProfileAndCreateProfileUseCase: GetProfileAndCreateProfileUseCase,
    private val lidlPayAppTransactionUseCase: GetLidlPayAppTransactionUseCase,
    private val writeKey: InternalWriteKeyUseCase,
    private val validatePin: ValidatePinUseCase,
    private val walletTracker: WalletTracker,
    private val addressStatus: GetAddressStatusUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
) : WalletContract.Presenter {

    /**
     * Default until loadProfile stores a real profile: NOT_CONFIGURED and Card, so
     * onAddPaymentMethodClicked called before loading opens the add-payment-method screen for
     * Card.
     */
    private var paymentProfile: PaymentProfile = PaymentProfile(
        ProfileStatus.NOT_CONFIGURED,
        PaymentType.Card,
        "",
        false,
        false,
        false,
        emptyList(),
        emptyList(),
        null,
        emptyList()
    )
    /**
     * Address id returned by the address-status use case; stays null until checkAddressStatus runs
     * for an IBAN profile, and is passed to showDetails alongside the profile's own addressId.
     */
    private var addressId: String? = null
    /**
     * Starts as ERROR and is only overwritten by checkAddressStatus for IBAN profiles, so card
     * profiles keep whatever value was set last.
     */
    private var addressConfigStatus = AddressStatus.ERROR

    /**
     * Returns true only for an IBAN profile whose address status comes back NO_CONFIGURED; for any
     * other type it returns false without calling the use case and leaves both address fields
     * unchanged.
     */
    private suspend fun checkAddressStatus(): Boolean {
        if (paymentProfile.paymentType != PaymentType.Iban) {
            return false
        }
        // The result is destructured into its status and address id, and both fields are updated
        // before the comparison below.
        addressStatus.getAddressStatus(addressId = paymentProfile.addressId).let { (configStatus, addrId) ->
            addressConfigStatus = configStatus
            addressId = addrId
        }
        return addressConfigStatus == AddressStatus.NO_CONFIGURED
    }

    /**
     * Used by showAddressRequirement; both the type and the status must match.
     */
    private fun isIbanConfigured(): Boolean {
        return paymentProfile.paymentType == PaymentType.Iban &&
                paymentProfile.profileStatus == ProfileStatus.CONFIGURED
    }

    override fun trackScreenShown() {
        walletTracker.trackProfileUpdated(profile = paymentProfile)
    }

    override fun trackProfileViewed() {
        walletTracker.trackProfileSelected(paymentProfile)
    }

    /**
     * Callback triggered when the add payment method button has been clicked
     *
     */
    override fun onAddPaymentMethodClicked() {
        // Tracking happens before routing, whichever branch is taken.
        walletTracker.trackProfileDetails(paymentProfile)

        when (paymentProfile.paymentType) {
            PaymentType.Card -> {
                // Only NOT_CONFIGURED opens the add flow; BLOCKED and CONFIGURED profiles both go
                // to the existing payment method view.
                if (paymentProfile.profileStatus == ProfileStatus.NOT_CONFIGURED) {
                    view.showAddPaymentMethod(paymentType = PaymentType.Card)
                } else {
                    view.showPaymentMethod(paymentType = PaymentType.Card)
                }
            }

            PaymentType.Iban -> {
                if (paymentProfile.profileStatus == ProfileStatus.NOT_CONFIGURED) {
                    view.showAddIban()
                } else {
                    view.showPaymentMethod(paymentType = PaymentType.Iban)
                }
            }
        }
    }

    /**
     * Opens the add card or add IBAN screen for the profile's payment type
     *
     */
    override fun openAddPaymentMethod() {
        // Also reached after a VALID PIN result in handlePinValidation.
        when (paymentProfile.paymentType) {
            PaymentType.Card -> view.showAddCard()
            PaymentType.Iban -> view.showAddIban()
        }
    }

    /**
     * Callback that must be triggered when the Wallet has been refreshed by the app
     *
     */
    override fun trackSupport() {
        walletTracker.trackWalletRefresh()
    }

    /**
     * Callback that must be triggered when the Wallet is closed by the app
     *
     */
    override fun trackNavigation() {
        walletTracker.trackWalletClosed()
    }

    /**
     * Callback triggered when the LidlPay details view has been requested
     *
     */
    override fun showPaymentDetails() {
        // The address check runs first inside the coroutine, so showDetails receives the refreshed
        // addressConfigStatus and addressId; for card profiles it receives the values left from
        // earlier.
        mainScope.launch {
            walletTracker.trackNoPaymentAddress(checkAddressStatus())
            view.showDetails(
                paymentProfile.paymentType,
                addressConfigStatus,
                addressId,
                paymentProfile.addressId
            )
        }
    }

    /**
     * Callback triggered when the Payment Method menu entry has been clicked
     *
     */
    override fun onPaymentMethodClicked(paymentType: PaymentType) {
        // BLOCKED and NOT_CONFIGURED both render TechnicalError; only a CONFIGURED profile can
        // navigate further.
        when (paymentProfile.profileStatus) {
            ProfileStatus.BLOCKED,
            ProfileStatus.NOT_CONFIGURED -> {
                view.render(viewData = WalletContract.WalletViewData.TechnicalError)
            }

            ProfileStatus.CONFIGURED -> {
                if (paymentProfile.hasPaymentMethods) {
                    // Uses the profile's payment type, not the paymentType argument.
                    view.showStoreOnly(paymentType = paymentProfile.paymentType)
                } else {
                    when (paymentProfile.paymentType) {
                        PaymentType.Card -> {
                            walletTracker.trackProfileAdded(paymentProfile)
                            // Unlike the store-only branch, this passes the paymentType argument
                            // through to the view.
                            view.showCardAdded(paymentType = paymentType)

                        }

                        PaymentType.Iban -> {
                            walletTracker.trackProfileAdded(paymentProfile)
                            view.showAddIban()
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback triggered when the PIN result has been obtained
     *
     */
    override fun onPinResult(result: Result<ByteArray>, paymentType: PaymentType) {
        // A failed result and a null value are handled alike: no validation runs and the payment
        // method view is shown again. The PIN bytes are decoded as UTF-8 by String(ByteArray).
        val pin = result.getOrNull()
        if (pin != null) {
            validatePin(pin = String(pin), paymentType = paymentType)
        } else {
            view.showPaymentMethod(paymentType = paymentType)
        }
    }

    /**
     * Callback triggered when the more section has been opened.
     *
     * @param shouldRegisterOriginSection true if the more section has been opened from this view.
     */
    override fun onMoreSectionOpened(shouldRegisterOriginSection: Boolean) {
        if (shouldRegisterOriginSection) {
            // The key is written only when the flag is true; the more section is shown in either
            // case.
            writeKey.write("current_more_section", "wallet")
        }
        view.showMoreSection()
    }

    /**
     * Callback that must be triggered when the Wallet has been closed by user interaction
     *
     */
    override fun trackSettings() {
        walletTracker.trackWalletDismissed()
    }

    override fun trackPrimaryAction() {
        walletTracker.trackProfileRemoved(paymentProfile)
    }

    override fun trackEvent() {
        walletTracker.trackWalletOpened()
    }

    private fun handlePinValidation(status: PinValidationStatus, paymentType: PaymentType) {
        // Hides the indicator shown by validatePin before any routing.
        view.hideLoading()
        when (status) {
            PinValidationStatus.VALID -> openAddPaymentMethod()
            // An invalid PIN shows its message and then returns to the payment method view; any
            // other non-VALID status returns there without a message.
            PinValidationStatus.INVALID_PIN -> {
                view.showInvalidPin()
                view.showPaymentMethod(paymentType)
            }

            else -> view.showPaymentMethod(paymentType)
        }
    }

    private fun handlePinError(error: Throwable) {
        view.hideLoading()
        // ConnectionError gets the internet message; every other throwable gets the generic one.
        when (error) {
            is ConnectionError -> view.showInternetError()
            else -> view.showGenericError()
        }
    }

    /**
     * Triggered when the "Wallet" screen should be shown to the user.
     *
     */
    override fun loadWallet() {
        // Loading is shown and errors are reset before the login check; the logged-out branch
        // hides loading itself, while the logged-in path leaves it visible until one of the render
        // helpers or loadMainMenu hides it.
        view.showLoading()
        view.resetErrors()

        if (sessionDataProvider.isUserLoggedIn()) {
            loadProfile()
        } else {
            view.render(WalletContract.WalletViewData.UserNotLogged)
            view.hideLoading()
        }
    }

    /**
     * Function that is called once the profile of the user has been loaded
     *
     */
    private fun handleProfileStatus(addressMissing: Boolean) {
        // Reads the profile already stored by loadProfile.
        when (paymentProfile.profileStatus) {
            ProfileStatus.CONFIGURED -> {
                // loadMainMenu launches a coroutine and returns, so showAddressRequirement is
                // called without waiting for the menu data.
                loadMainMenu(addressMissing)
                showAddressRequirement()
            }

            ProfileStatus.BLOCKED -> showProfileBlocked()
            ProfileStatus.NOT_CONFIGURED -> showFirstTimeMenu()
        }
    }

    private fun loadMainMenu(addressIsMissing: Boolean) {
        mainScope.launch {
            // Both use cases run one after the other; a failure of either turns into a null
            // transaction or ExpiredPaymentMethods.None rather than an error view, so the menu
            // always renders.
            val appTransactionResult = lidlPayAppTransactionUseCase.getLidlPayAppTransaction()
            val paymentMethodResult = getPaymentMethodsUseCase.getPaymentMethods()
            val paymentMethods = paymentMethodResult.getOrNull()
            val expiredCards =
                if (paymentMethods != null && paymentProfile.paymentType == PaymentType.Card) {
                    val cards = paymentMethods.cards
                    val expiredCardsCount = cards.count { it.isExpired }
                    val aboutToExpirateCardsCount = cards.count { it.isAboutToExpire }
                    when {
                        expiredCardsCount == 1 -> ExpiredPaymentMethods.OneExpired
                        expiredCardsCount > 1 -> ExpiredPaymentMethods.SeveralExpired
                        aboutToExpirateCardsCount == 1 -> ExpiredPaymentMethods.OneAboutToExpired
                        aboutToExpirateCardsCount > 1 -> ExpiredPaymentMethods.SeveralAboutToExpired
                        else -> ExpiredPaymentMethods.None
                    }
                } else {
                    ExpiredPaymentMethods.None
                }
            view.render(
                viewData = WalletContract.WalletViewData.MainMenu(
                    appTransaction = appTransactionResult.getOrNull(),
                    paymentType = paymentProfile.paymentType,
                    addressIsMissing = addressIsMissing,
                    expiredPaymentMethods = expiredCards
                )
            )
            view.hideLoading()
        }
    }

    private fun loadProfile() {
        mainScope.launch {
            // The result carries either the profile or the exception that decides which error view
            // is rendered.
            val validatedProfile = getProfileAndCreateProfileUseCase.getProfileAndCreateProfile("wallet")
            val exception = validatedProfile.exceptionOrNull()
            if (exception != null) {
                // A VersionNotSupportedError gets its own view; any other exception goes to
                // showProfileError.
                if (exception is VersionNotSupportedError) {
                    showVersionNotSupported()
                } else {
                    showProfileError(exception)
                }
            } else {
                // getOrThrow cannot throw here because exceptionOrNull returned null; the profile
                // must be stored before checkAddressStatus, which reads it.
                paymentProfile = validatedProfile.getOrThrow()
                val addressMissing = checkAddressStatus()
                handleProfileStatus(addressMissing)
            }
        }
    }

    private fun showProfileError(throwable: Throwable) {
        // Only ConnectionError maps to the connection view; everything else renders
        // TechnicalError.
        if (throwable is ConnectionError) {
            view.render(
                viewData = WalletContract.WalletViewData.ConnectionError
            )
        } else {
            view.render(
                viewData = WalletContract.WalletViewData.TechnicalError
            )
        }
        view.hideLoading()
    }

    private fun showFirstTimeMenu() {
        // countryHasOnlyStore is passed through from the profile for the first-time menu.
        view.render(
            viewData = WalletContract.WalletViewData.FirstTimeMainMenu(
                paymentType = paymentProfile.paymentType,
                countryHasOnlyStore = paymentProfile.countryHasOnlyStore
            )
        )
        view.hideLoading()
    }

    private fun showProfileBlocked() {
        view.render(
            viewData = WalletContract.WalletViewData.ProfileBlocked
        )
        view.hideLoading()
    }

    private fun showVersionNotSupported() {
        view.render(
            WalletContract.WalletViewData.VersionNotSupported
        )
        view.hideLoading()
    }

    private fun validatePin(pin: String, paymentType: PaymentType) {
        // Loading is shown before the coroutine starts; both handlePinValidation and
        // handlePinError hide it again.
        view.showLoading()
        mainScope.launch {
            val validatedPinResult = validatePin.invoke(pin)
            val exception = validatedPinResult.exceptionOrNull()
            if (exception == null) {
                // Only the status of the successful validation result is used for routing.
                handlePinValidation(validatedPinResult.getOrThrow().status, paymentType)
            } else {
                handlePinError(exception)
            }
        }
    }

    private fun showAddressRequirement() {
        // The address prompt appears only when hasNoMfaError() returns true and the profile is a
        // configured IBAN one; since this runs from the CONFIGURED branch, the IBAN type is the
        // deciding part of isIbanConfigured.
        val hasMFA = paymentProfile.hasNoMfaError()
        if (hasMFA && isIbanConfigured()) {
            view.showAddressMissing()
        }
    }
}
