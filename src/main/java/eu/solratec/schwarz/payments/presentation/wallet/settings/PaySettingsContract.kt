/*
 * Defines the view–presenter pair for the payment settings screen. The presenter loads settings,
 * refreshes them, and saves an address whose status, text and id may each be null. It drives the
 * view through loading, error, result and button-visibility calls.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.wallet.AddressStatus

interface PaySettingsContract {
    interface View {
        fun showSuccess()

        fun showAddress(address: String)

        fun showLoading()

        fun hideLoading()

        fun showResult(result: Int)

        fun setButtonsVisible(show: Boolean)

        fun showError()

        fun hideError()
    }

    interface Presenter {
        fun loadSettings()

        fun saveAddress(
            paymentType: PaymentType,
            addressStatus: AddressStatus?,
            addressString: String?,
            addressId: String?,
        )

        fun onRefresh()
    }
}
