/*
 * Defines the messages for an address-choosing screen: a view passes Actions to
 * Presenter.dispatch, and View.render receives a State to show. The State cases cover loading, a
 * loaded list, alerts, retries and navigation targets.
 */
package eu.solratec.schwarz.payments.presentation.address

import eu.solratec.schwarz.payments.domain.model.Address

object AddressManagerContract {
    sealed class Actions {
        data class OnAddressesRequested(val preselectedAddressId: String?) : Actions()
        /**
         * The current address list travels with the clicked address, so whoever handles the click
         * has both values in one message.
         */
        data class OnAddressClicked(val addresses: List<Address>, val address: Address) : Actions()
        data class OnAddressEditClicked(val address: Address) : Actions()
        /**
         * The address is nullable, so a continue can be dispatched while nothing is selected.
         */
        data class OnContinueClicked(val address: Address?) : Actions()
        data object OnBackClicked : Actions()
        data object OnAddClicked : Actions()
    }

    sealed class State {
        data object Loading : State()
        data object ShimmerLoading : State()
        /**
         * The selected address may be null, and anyValid is kept as its own flag next to the list.
         */
        data class Loaded(val addresses: List<Address>, val selected: Address?, val anyValid: Boolean) : State()
        data class NavigateToLidlPay(
            val address: Address,
        ) : State()

        /**
         * Each Alert is itself a State, so alerts reach the view through the same render call as
         * every other case.
         */
        sealed class Alert : State() {
            data class IncompleteAddressSelected(val address: Address) : Alert()
            data object NoAddressSelected : Alert()
            data object AddressNotInCountrySelected : Alert()
        }

        data object SendAddressRetry : State()
        data object ServiceRetry : State()
        data object ConnectionRetry : State()
        data object AddAddress : State()
        data object NavigateToSecurity : State()
        data class EditAddress(val address: Address) : State()
    }

    interface Presenter {
        fun loadAddresses(preselectedAddressId: String?, isAddingMissing: Boolean)
        fun dispatch(action: Actions)
        fun onDestroyView()
    }

    interface View {
        fun render(state: State)
    }
}
