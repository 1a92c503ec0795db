/*
 * Drives the wallet main screen: it checks login, loads the payment profile, may query the IBAN
 * address status, then asks the view to render one MainMenuState and navigate to the payment list.
 * The loaded data lives in the mutable state, paymentFlowStatus and pendingPin fields, which the
 * later click and tracking handlers read, so those handlers see the defaults until a load has
 * succeeded. Asynchronous work runs in mainScope coroutines and reports back only through the view
 * and the tracker. PIN input arrives as a Result of bytes, is validated through a use case, and
 * the outcome is mapped to navigation calls.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.data.network.NetworkException2
import eu.solratec.schwarz.payments.domain.model.ConfigurationStatus
import eu.solratec.schwarz.payments.domain.model.MfaUtils
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinValidationResult
import eu.solratec.schwarz.payments.domain.usecase.PinVerificationUseCase
import eu.solratec.schwarz.payments.domain.usecase.ProfileLookupUseCase
import eu.solratec.schwarz.payments.domain.usecase.RefreshUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletLoadUseCase
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletStatus
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletTransferUseCase
import eu.solratec.schwarz.payments.internalrequirements.ContextRequirements
import eu.solratec.schwarz.payments.presentation.tracking.WalletTracking
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WalletMainPresenter(
    private val view: WalletMainScreen,
    private val mainScope: CoroutineScope,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val getProfileAndCreateProfileUseCase: PinVerificationUseCase,
    private val lidlPayAppTransactionUseCase: WalletLoadUseCase,
    private val writeKey: ContextRequirements,
    private val validatePin: ProfileLookupUseCase,
    private val walletTracker: WalletTracking,
    private val addressStatus: WalletTransferUseCase,
    private val getPaymentMethodsUseCase: RefreshUseCase
) : WalletMainContract {

    /**
     * Placeholder profile until loadWalletData succeeds: not configured, card type, no payment
     * methods and empty lists, so handlers called before a load take the NOT_CONFIGURED or Card
     * branches.
     */
    private var state = PaymentProfile(
        ConfigurationStatus.NOT_CONFIGURED,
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
     * Filled from the second value returned by the transfer use case in checkIbanAddress; stays
     * null for card profiles and is handed on to navigateToPayment.
     */
    private var pendingPin: String? = null
    /**
     * Starts as ERROR and is replaced only when checkIbanAddress runs for an IBAN profile.
     */
    private var paymentFlowStatus: WalletStatus = WalletStatus.ERROR

    override fun onBack() {
        // Loading and the biometric prompt are shown first; a logged-out user then gets the
        // UserNotLogged menu without any network call.
        view.showLoading()
        view.showBiometricPrompt()

        if (sessionDataProvider.isUserLoggedIn()) {
            loadWalletData()
        } else {
            view.showPaymentMethods(MainMenuState.UserNotLogged)
            view.navigateToPaymentList()
        }
    }

    private fun loadWalletData() {
        mainScope.launch {
            // On success the profile replaces state before checkIbanAddress reads it; a
            // NetworkException2 failure maps to VersionNotSupported through showEmptyState2, and
            // every other error goes through showErrorState.
            getProfileAndCreateProfileUseCase.execute("wallet")
                .onSuccess { profile ->
                    state = profile
                    // Must follow the state assignment, since checkIbanAddress decides from
                    // state.paymentType and state.addressId.
                    val addressMissing = checkIbanAddress()
                    handleStateUpdate(addressMissing)
                }
                .onFailure { error ->
                    when (error) {
                        is NetworkException2 ->
                            showEmptyState2()

                        else -> showErrorState(error)
                    }
                }
        }
    }

    // Loads the IBAN address status; true when no address is configured yet.
    private suspend fun checkIbanAddress(): Boolean {
        // Card profiles skip the call and leave paymentFlowStatus and pendingPin untouched.
        if (state.paymentType != PaymentType.Iban) return false
        val (status, ibanNo) = addressStatus.execute(state.addressId)
        paymentFlowStatus = status
        pendingPin = ibanNo
        // For example, a NO_CONFIGURED status returns true, which the main menu then shows as
        // addressMissing.
        return paymentFlowStatus == WalletStatus.NO_CONFIGURED
    }

    private fun handleStateUpdate(addressMissing: Boolean) {
        // Any status other than the three handled here produces no view call.
        when (state.profileStatus) {
            ConfigurationStatus.CONFIGURED -> {
                refreshPaymentStatus(addressMissing)
                // Called right after launching the refresh coroutine and does not wait for it, so
                // the empty view may appear before the menu is rendered.
                maybeShowIbanPrompt()
            }

            ConfigurationStatus.BLOCKED -> showBlocked()
            ConfigurationStatus.NOT_CONFIGURED -> showNotConfigured()
            else -> {}
        }
    }

    private fun isIbanConfigured(): Boolean =
        state.paymentType == PaymentType.Iban &&
                state.profileStatus == ConfigurationStatus.CONFIGURED

    private fun maybeShowIbanPrompt() {
        // Needs both MfaUtils reporting no MFA requirement and a configured IBAN profile.
        if (MfaUtils.isNoMfaRequired(state) && isIbanConfigured()) {
            view.showEmpty()
        }
    }

    private fun refreshPaymentStatus(addressMissing: Boolean) {
        mainScope.launch {
            // The two fetches run one after the other, and a failure in either becomes null rather
            // than an error state, so the menu is still shown with a null transaction id or no
            // expiry info.
            val appTransactionId =
                lidlPayAppTransactionUseCase.execute().getOrNull()

            val paymentMethods =
                getPaymentMethodsUseCase.execute().getOrNull()

            val cardStatus = computeCardExpiryStatus(paymentMethods)

            view.showPaymentMethods(
                MainMenuState.MainMenu(
                    transactionId = appTransactionId,
                    paymentType = state.paymentType,
                    addressMissing = addressMissing,
                    cardExpiryStatus = cardStatus
                )
            )

            view.navigateToPaymentList()
        }
    }

    private fun computeCardExpiryStatus(
        paymentAndAddress: PaymentMethods?
    ): CardExpiryStatus {
        // IBAN profiles and a failed method fetch never report expiry.
        if (paymentAndAddress == null || state.paymentType != PaymentType.Card) {
            return CardExpiryStatus.None
        }
        val expired = paymentAndAddress.cards.count { it.isExpired }
        val nearExpiry = paymentAndAddress.cards.count { it.isAboutToExpire }
        // Expired cards take priority: one expired and three near expiry gives OneExpired, while
        // none expired and two near expiry gives SeveralAboutToExpired.
        return when {
            expired == 1 -> CardExpiryStatus.OneExpired
            expired > 1 -> CardExpiryStatus.SeveralExpired
            nearExpiry == 1 -> CardExpiryStatus.OneAboutToExpired
            nearExpiry > 1 -> CardExpiryStatus.SeveralAboutToExpired
            else -> CardExpiryStatus.None
        }
    }

    /**
     * NetworkException maps to ConnectionError and anything else to TechnicalError; the payment
     * list is shown in both cases.
     */
    private fun showErrorState(error: Throwable) {
        when (error) {
            is NetworkException ->
                view.showPaymentMethods(MainMenuState.ConnectionError)

            else ->
                view.showPaymentMethods(MainMenuState.TechnicalError)
        }
        view.navigateToPaymentList()
    }

    private fun showNotConfigured() {
        view.showPaymentMethods(
            MainMenuState.FirstTimeMainMenu(state.paymentType, state.isCountryHasOnlyStore)
        )
        view.navigateToPaymentList()
    }

    private fun showBlocked() {
        view.showPaymentMethods(MainMenuState.ProfileBlocked)
        view.navigateToPaymentList()
    }

    private fun showEmptyState2() {
        view.showPaymentMethods(MainMenuState.VersionNotSupported)
        view.navigateToPaymentList()
    }

    /**
     * This override and the other tracker-only callbacks below just forward the current state, or
     * nothing, to the tracker.
     */
    override fun showEmptyState() {
        walletTracker.trackCardSelected(state)
    }

    override fun showWallet() {
        // Also reached from a VALID PIN result: card profiles finish the activity, IBAN profiles
        // open settings.
        when (state.paymentType) {
            PaymentType.Card -> view.finishActivity()
            PaymentType.Iban -> view.navigateToSettings()
            else -> {}
        }
    }

    override fun hideWallet() {
        walletTracker.trackCardUpdated(state)
    }

    override fun onRefresh() {
        // navigateToPayment below does not wait for this coroutine, so it passes paymentFlowStatus
        // and pendingPin as they stand when onRefresh is called.
        mainScope.launch {
            walletTracker.setLoading(checkIbanAddress())
        }
        view.navigateToPayment(state.paymentType, paymentFlowStatus, pendingPin, state.addressId)
    }

    override fun onPageLoaded() {
        walletTracker.trackNone()
    }

    override fun showCard(paymentType: PaymentType) {
        // A configured profile with payment methods gets showCardDeleted with the stored type;
        // without methods it is tracked and navigates, using the paymentType argument for cards.
        when (state.profileStatus) {
            ConfigurationStatus.CONFIGURED -> {
                if (state.isHasPaymentMethods) {
                    view.showCardDeleted(state.paymentType)
                } else {
                    when (state.paymentType) {
                        PaymentType.Card -> {
                            walletTracker.trackCardDeleted(state)
                            view.navigateToDeleteSepa(paymentType)
                        }

                        PaymentType.Iban -> {
                            walletTracker.trackCardDeleted(state)
                            view.navigateToSettings()
                        }

                        else -> {}
                    }
                }
            }

            // Blocked or unconfigured profiles get the TechnicalError menu instead of any
            // navigation.
            ConfigurationStatus.BLOCKED,
            ConfigurationStatus.NOT_CONFIGURED ->
                view.showPaymentMethods(MainMenuState.TechnicalError)

            else -> {}
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            // The section key is stored only when refreshing is true, while showRefreshError is
            // called either way.
            writeKey.setStringWithCompositeKey("current_more_section", "wallet")
        }
        view.showRefreshError()
    }

    override fun showError() {
        walletTracker.trackCardFocused(state)
        // Unconfigured profiles go to setup (card detail or settings) and configured ones to the
        // edit screen for their type.
        when (state.paymentType) {
            PaymentType.Card -> {
                if (state.profileStatus == ConfigurationStatus.NOT_CONFIGURED) {
                    view.navigateToCardDetail(PaymentType.Card)
                } else {
                    view.navigateToEdit(PaymentType.Card)
                }
            }

            PaymentType.Iban -> {
                if (state.profileStatus == ConfigurationStatus.NOT_CONFIGURED) {
                    view.navigateToSettings()
                } else {
                    view.navigateToEdit(PaymentType.Iban)
                }
            }

            else -> {}
        }
    }

    override fun showContent() {
        walletTracker.trackFinish()
    }

    override fun onDeleteClicked() {
        walletTracker.trackCardOpened(state)
    }

    override fun onCardClicked(pin: Result<ByteArray>, paymentType: PaymentType) {
        if (pin.isSuccess) {
            // The byte array is decoded with the platform default charset; a failed Result skips
            // validation and opens the edit screen.
            checkPinAndUpdate(String(pin.getOrThrow()), paymentType)
        } else {
            view.navigateToEdit(paymentType)
        }
    }

    private fun checkPinAndUpdate(pin: String, paymentType: PaymentType) {
        view.showLoading()
        mainScope.launch {
            validatePin.execute(pin)
                .onSuccess { result ->
                    handlePinValidation(result.status, paymentType)
                }
                .onFailure { error ->
                    handleValidationError(error)
                }
        }
    }

    private fun handlePinValidation(
        status: PinValidationResult,
        paymentType: PaymentType
    ) {
        // The payment list is shown first for every result; then VALID reuses showWallet,
        // INVALID_PIN goes home and then to edit, and any other status goes only to edit.
        view.navigateToPaymentList()
        when (status) {
            PinValidationResult.VALID -> showWallet()
            PinValidationResult.INVALID_PIN -> {
                view.navigateToHome()
                view.navigateToEdit(paymentType)
            }

            else -> view.navigateToEdit(paymentType)
        }
    }

    private fun handleValidationError(error: Throwable) {
        view.navigateToPaymentList()
        // A NetworkException leads to login, and any other error to add card.
        if (error is NetworkException) {
            view.navigateToLogin()
        } else {
            view.navigateToAddCard()
        }
    }

    override fun onAddCard() {
        walletTracker.trackClear()
    }

    override fun onResume() {
        walletTracker.trackReset()
    }
}
