/*
 * Drives the address list screen by rendering AddressManagerContract states on the view in
 * response to loads and dispatched actions. A load runs in the given scope: it shows a shimmer,
 * fetches the account's addresses, sorts them newest first, picks a selection and renders the list
 * or a retry state. User actions record tracking events and either render alerts or send the
 * chosen address, after which the view is sent on to the next screen. The stored address list, the
 * current selection and the adding-missing flag are shared by all handlers, so loadAddresses
 * should run before actions that depend on them. onDestroyView cancels the scope, stopping any
 * pending load or send.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.util.Log
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountAddressListUseCase
import eu.solratec.schwarz.payments.domain.usecase.address.SendAddressUseCase
import eu.solratec.schwarz.payments.presentation.tracking.AddressManagerTracking
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The presenter of the address manager screen
 *
 * @param view View that the presenter talks to
 * @param scope Scope of the presenter
 */
internal class AddressManagerPresenter  constructor(
    private val view: AddressManagerContract.View,
    private val scope: CoroutineScope,
    private val origin: String,
    private val sendAddressUseCase: SendAddressUseCase,
    private val getAddressList: GetUniqueAccountAddressListUseCase,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val tracking: AddressManagerTracking
) : AddressManagerContract.Presenter {

    /**
     * Takes only the per-screen values (view, scope, origin); the other constructor dependencies
     * are left to whatever implements it.
     */
    interface Factory {
        fun create(
            view: AddressManagerContract.View,
            scope: CoroutineScope,
            origin: String
        ): AddressManagerPresenter
    }

    /**
     * Replaced on every successful load; OnBackClicked and OnContinueClicked read its size for
     * tracking.
     */
    private val addresses = mutableListOf<Address>()
    /**
     * Cleared at the start of every successful load, then set by preselection or by a click on a
     * complete address.
     */
    private var selectedAddress: Address? = null
    /**
     * Decides three things: whether an empty list opens AddAddress, the value sent with the
     * add-address tap, and where a successful send navigates.
     */
    private var isAddingMissing = false


    override fun loadAddresses(
        preselectedAddressId: String?,
        isAddingMissing: Boolean
    ) {
        // Stored before the fetch starts because the launched coroutine reads this flag when the
        // result arrives.
        this.isAddingMissing = isAddingMissing
        Log.d("PaymentsSDK", "presenter onViewCreated")
        retrieveAddresses(preselectedAddressId)
    }


    /**
     * Maps each view action to a handler. OnBackClicked only records tracking and renders nothing.
     */
    override fun dispatch(action: AddressManagerContract.Actions) {
        when (action) {
            is AddressManagerContract.Actions.OnAddressesRequested -> {
                retrieveAddresses(action.preselectedAddressId)
            }

            is AddressManagerContract.Actions.OnAddressClicked -> {
                onAddressClicked(action.addresses, action.address)
            }

            is AddressManagerContract.Actions.OnAddressEditClicked -> {
                editAddress(action.address)
            }

            AddressManagerContract.Actions.OnAddClicked -> {
                showAddAddress()
            }

            is AddressManagerContract.Actions.OnContinueClicked -> {
                onContinueClicked(action.address)
            }

            AddressManagerContract.Actions.OnBackClicked -> {
                tracking.trackAddressListNegativeTap(
                    hasAddressInCountry(addresses),
                    addresses.size,
                    origin
                )
            }
        }
    }

    private fun hasAddressInCountry(list: List<Address>): Boolean {
        return list.any { matchesCountry(it) }
    }

    /**
     * Cancelling the context's Job stops coroutines started by retrieveAddresses and sendAddress.
     * Any later launch on this scope is cancelled at once.
     */
    override fun onDestroyView() {
        scope.coroutineContext.cancel()
    }

    /**
     * Reads the country code from the session on every call rather than caching it.
     */
    private fun matchesCountry(address: Address): Boolean {
        return address.isValidForCountry(countryCode = sessionDataProvider.getCountryCode())
    }

    private fun showAddAddress() {
        view.render(AddressManagerContract.State.AddAddress)
        tracking.trackAddressView()
        tracking.trackAddAddressTap(isAddingMissing)
    }

    /**
     * Counts and renders the list passed in with the action, not the stored one. An incomplete
     * address triggers an alert and leaves the previous selection as it was.
     */
    private fun onAddressClicked(addresses: List<Address>, address: Address) {
        if (address.isComplete()) {
            selectedAddress = address
            tracking.trackAddressListView(matchesCountry(address), addresses.size, origin)
            view.render(
                AddressManagerContract.State.Loaded(
                    addresses = addresses,
                    selected = selectedAddress,
                    anyValid = hasAddressInCountry(addresses)
                )
            )
        } else {
            view.render(AddressManagerContract.State.Alert.IncompleteAddressSelected(address))
        }
    }

    private fun editAddress(address: Address) {
        tracking.trackAddressView()
        view.render(AddressManagerContract.State.EditAddress(address))
    }

    /**
     * Tracking is recorded before validation, so taps that end in an alert are still counted, with
     * the flag false when nothing is selected. The checks run in this order: null, then country,
     * then completeness. For example, an incomplete address from another country gets the
     * not-in-country alert.
     */
    private fun onContinueClicked(address: Address?) {
        tracking.trackAddressListPositiveTap(
            german = address?.let { matchesCountry(it) } ?: false,
            itemsNumber = addresses.size,
            origin = origin
        )
        if (address == null)
            view.render(AddressManagerContract.State.Alert.NoAddressSelected)
        else if (!address.acceptsCountry(sessionDataProvider.getCountryCode()))
            view.render(AddressManagerContract.State.Alert.AddressNotInCountrySelected)
        else if (!address.isComplete())
            view.render(AddressManagerContract.State.Alert.IncompleteAddressSelected(address))
        else {
            sendAddress(address)
        }
    }

    private fun retrieveAddresses(preselectedAddressId: String?) {
        Log.d("PaymentsSDK", "presenter retrieveAddresses")
        scope.launch {
            Log.d("PaymentsSDK", "presenter scoped launch")
            view.render(AddressManagerContract.State.ShimmerLoading)
            // The list fetch only starts after the shimmer has shown for 2000 ms.
            delay(2000)
            Log.d("PaymentsSDK", "presenter after delay")

            // getAddressList returns a Result; fold handles success and failure separately.
            getAddressList().also {
                Log.d("PaymentsSDK", "presenter after getAddressList")
            }
                .fold(
                    onSuccess = { list ->
                        selectedAddress = null
                        addresses.clear()
                        addresses.addAll(list.sortedByDescending { it.lastUpdate })
                        if (isAddingMissing && addresses.isEmpty()) {
                            // No tracking event is recorded on this path, unlike the Loaded path.
                            view.render(AddressManagerContract.State.AddAddress)
                        } else {
                            if (preselectedAddressId != null) {
                                // "NEW" picks the first entry, which is the newest after the
                                // descending sort by lastUpdate.
                                val preselectedAddress = when (preselectedAddressId) {
                                    "NEW" -> addresses.firstOrNull()
                                    else -> addresses.firstOrNull { address ->
                                        address.id == preselectedAddressId
                                    }
                                }
                                if (preselectedAddress != null)
                                    // A preselected address outside the session country stays
                                    // unselected, and so does an id that matches nothing.
                                    if (matchesCountry(preselectedAddress)) {
                                        selectedAddress = preselectedAddress
                                    }
                            } else {
                                val filteredAddresses = addresses.filter { address ->
                                    matchesCountry(address)
                                }
                                // Auto-selection happens only when exactly one address is in the
                                // country. For example, if two of three addresses match, nothing
                                // is selected.
                                if (filteredAddresses.size == 1)
                                    selectedAddress = filteredAddresses.first()
                            }
                            tracking.trackAddressListView(
                                hasAddressInCountry(addresses), addresses.size, origin
                            )
                            view.render(
                                AddressManagerContract.State.Loaded(
                                    addresses = addresses,
                                    selected = selectedAddress,
                                    anyValid = hasAddressInCountry(addresses)
                                )
                            )
                        }
                    },
                    onFailure = {
                        view.render(
                            when (it) {
                                is ConnectionError -> AddressManagerContract.State.ConnectionRetry
                                is ServiceError -> AddressManagerContract.State.ServiceRetry
                                else -> AddressManagerContract.State.ServiceRetry
                            }
                        )
                    }
                )
        }
    }

    /**
     * Shows Loading, then SendAddressRetry on failure. On success it navigates to the Lidl Pay
     * screen with the address when adding a missing address, and to security otherwise.
     */
    private fun sendAddress(address: Address) {
        scope.launch {
            view.render(AddressManagerContract.State.Loading)
            val result = sendAddressUseCase.sendAddress(address)
            result.onFailure {
                view.render(AddressManagerContract.State.SendAddressRetry)
            }.onSuccess {
                if (isAddingMissing)
                    view.render(AddressManagerContract.State.NavigateToLidlPay(address))
                else
                    view.render(AddressManagerContract.State.NavigateToSecurity)
            }

        }
    }
}
