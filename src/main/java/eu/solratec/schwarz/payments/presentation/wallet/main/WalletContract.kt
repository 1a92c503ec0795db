/*
 * Declares how the wallet screen and its presenter talk. The presenter loads the wallet and reacts
 * to taps and PIN results. It pushes state to the view either through render with a WalletViewData
 * or through single-purpose show and hide calls.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

import eu.solratec.schwarz.payments.domain.model.AppTransaction
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.wallet.AddressStatus

/**
 * Contract between the wallet screen and its presenter (WalletPresenter).
 */
internal interface WalletContract {

    interface View {
        fun render(viewData: WalletViewData)
        fun showLoading()
        fun hideLoading()
        fun resetErrors()
        fun showAddPaymentMethod(paymentType: PaymentType)
        fun showPaymentMethod(paymentType: PaymentType)
        fun showAddCard()
        fun showAddIban()
        fun showStoreOnly(paymentType: PaymentType)
        fun showCardAdded(paymentType: PaymentType)
        /**
         * addressId may be null while profileAddressId is always given; addressStatus comes with
         * both.
         */
        fun showDetails(
            paymentType: PaymentType,
            addressStatus: AddressStatus,
            addressId: String?,
            profileAddressId: String,
        )
        fun showInvalidPin()
        fun showInternetError()
        fun showGenericError()
        fun showMoreSection()
        fun showAddressMissing()
    }

    interface Presenter {
        fun loadWallet()
        fun onAddPaymentMethodClicked()
        fun openAddPaymentMethod()
        fun onPaymentMethodClicked(paymentType: PaymentType)
        /**
         * result is a Kotlin Result: a success carries a ByteArray and a failure carries the
         * exception, with paymentType passed alongside.
         */
        fun onPinResult(result: Result<ByteArray>, paymentType: PaymentType)
        fun onMoreSectionOpened(shouldRegisterOriginSection: Boolean)
        fun showPaymentDetails()
        fun trackScreenShown()
        fun trackProfileViewed()
        fun trackSupport()
        fun trackNavigation()
        fun trackSettings()
        fun trackPrimaryAction()
        fun trackEvent()
    }

    /**
     * What the wallet shows after loading.
     */
    sealed interface WalletViewData {
        /**
         * Being sealed, WalletViewData allows an exhaustive when; the states without data are
         * singletons, so match them by type.
         */
        data object UserNotLogged : WalletViewData
        data object ProfileBlocked : WalletViewData
        data object VersionNotSupported : WalletViewData
        data object ConnectionError : WalletViewData
        data object TechnicalError : WalletViewData
        data class FirstTimeMainMenu(
            val paymentType: PaymentType,
            val countryHasOnlyStore: Boolean,
        ) : WalletViewData
        /**
         * appTransaction may be null; expiredPaymentMethods is one of the five
         * ExpiredPaymentMethods values, None included.
         */
        data class MainMenu(
            val appTransaction: AppTransaction?,
            val paymentType: PaymentType,
            val addressIsMissing: Boolean,
            val expiredPaymentMethods: ExpiredPaymentMethods,
        ) : WalletViewData
    }
}
