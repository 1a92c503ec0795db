/*
 * Drives an address selection screen by turning incoming AddressEvent values into AddressState
 * updates pushed to view. showMessage records whether the screen is in add-new mode and starts a
 * load on the given scope. The load sorts the fetched addresses newest first, caches them, and
 * picks an initial selection. A submitted address passes null, country and completeness checks
 * before sendAddressUseCase runs, and its result picks the next screen. The cached list,
 * selectedAddress and isAddingNew are shared across these calls, and onDestroyView cancels any
 * coroutine still running.
 */
package eu.solratec.schwarz.payments.presentation.address

import android.util.Log
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.domain.usecase.LoadCardsUseCase
import eu.solratec.schwarz.payments.domain.usecase.address.AddressValidationUseCase
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.presentation.tracking.TrackingCallback
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AddressPresenterImpl @AssistedInject constructor(
    @Assisted private val view: AddressScreenBinder,
    @Assisted private val scope: CoroutineScope,
    @Assisted private val origin: String,
    private val sendAddressUseCase: AddressValidationUseCase,
    private val getAddressList: LoadCardsUseCase,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val tracking: TrackingCallback,
) : AddressFragmentView {

    /**
     * Set only by showMessage. It decides whether an empty load jumps straight to AddAddress,
     * whether a successful send goes to NavigateToLidlPay or NavigateToSecurity, and the value
     * given to setTrackingEnabled.
     */
    private var isAddingNew = false

    @AssistedFactory
    interface PresenterCreator {
        fun create(view: AddressScreenBinder,scope: CoroutineScope, origin: String): AddressPresenterImpl
    }

    /**
     * Cleared and refilled on each successful load, sorted by lastUpdate in descending order.
     * BackClicked and onAddressSubmitted read its size, while AddressClicked uses the list carried
     * by the event instead.
     */
    private val addresses = ArrayList<Address>()
    /**
     * Reset to null at the start of each successful load, before the preselection rules run.
     */
    private var selectedAddress: Address? = null


    override fun showState(action: AddressEvent) {
        when (action) {
            is AddressEvent.AddressesRequested -> retrieveAddresses(action.preselectedAddressId)
            is AddressEvent.ContinueClicked -> onAddressSubmitted(action.address)
            is AddressEvent.AddressClicked -> onAddressSelected(action.addresses, action.address)
            is AddressEvent.AddressEditClicked -> onAddressConfirmed(action.address)
            AddressEvent.AddClicked -> showInitialState()
            AddressEvent.BackClicked -> {
                // Reads the cached list, so before any successful load this reports false with a
                // count of 0.
                tracking.trackPaymentSuccess(allDeliverable(addresses), addresses.size, origin)
            }
        }
    }

    override fun showMessage(addressId: String?, addNew: Boolean) {
        isAddingNew = addNew
        Log.d("PaymentsSDK", "presenter onViewCreated")
        retrieveAddresses(addressId)
    }

    private fun isDeliverable(address: Address): Boolean =
        address.isValidFor(sessionDataProvider.countryCode)

    /**
     * True as soon as one address is valid for the session country, so [valid, invalid] gives true
     * and an empty list gives false.
     */
    private fun allDeliverable(list: List<Address>) = list.any { isDeliverable(it) }

    override fun onDestroyView() {
        // Cancels the scope's Job if it has one, which stops a pending delay or use-case call
        // before it can reach setView.
        scope.coroutineContext.cancel() // Cancel running coroutines
    }

    private fun showInitialState() {
        view.setView(AddressState.AddAddress)
        tracking.trackDismiss()
        tracking.setTrackingEnabled(isAddingNew)
    }

    private fun onAddressSelected(addresses: List<Address>, selected: Address) {
        // An incomplete address is never stored, so selectedAddress keeps its previous value and
        // only the error state is shown.
        if (selected.isComplete()) {
            selectedAddress = selected

            tracking.trackPaymentFailure(isDeliverable(selected), addresses.size, origin)
            view.setView(
                AddressState.Loaded(
                    addresses = addresses,
                    selected = selectedAddress,
                    anyValid = allDeliverable(addresses),
                )
            )
        } else {
            view.setView(AddressState.AddressSelectionError.IncompleteAddressSelected(selected))
        }
    }

    private fun onAddressConfirmed(address: Address) {
        tracking.trackDismiss()
        view.setView(AddressState.EditAddress(address))
    }

    private fun onAddressSubmitted(selected: Address?) {
        // Tracking runs before any check, so a null selection is still tracked, with false as its
        // flag.
        tracking.trackPaymentCancel(selected?.let { isDeliverable(it) } ?: false, addresses.size, origin)
        // Checks run in order: null first, then country, then completeness. An address that is
        // both outside the country and incomplete therefore reports AddressNotInCountrySelected.
        when {
            selected == null -> {
                view.setView(AddressState.AddressSelectionError.NoAddressSelected)
            }

            !selected.matchesCountry(sessionDataProvider.countryCode) -> {
                view.setView(AddressState.AddressSelectionError.AddressNotInCountrySelected)
            }

            !selected.isComplete() -> {
                view.setView(AddressState.AddressSelectionError.IncompleteAddressSelected(selected))
            }

            else -> {
                sendAddress(selected)
            }
        }
    }

    private fun retrieveAddresses(preselectedAddressId: String?) {
        Log.d("PaymentsSDK", "presenter retrieveAddresses")
        scope.launch {
            Log.d("PaymentsSDK", "presenter scoped launch")
            // The shimmer is shown and then held for a fixed 2000 ms before the use case is
            // called, so every load takes at least two seconds.
            view.setView(AddressState.ShimmerLoading)
            delay(2000)
            Log.d("PaymentsSDK", "presenter after delay")
            // Suspend the coroutine and get addresses result
            val result = getAddressList.execute()
            Log.d("PaymentsSDK", "presenter after getAddressList")
            // A NetworkException maps to ConnectionRetry and any other failure maps to
            // ServiceRetry. On failure the cached list and selectedAddress are left as they were.
            view.setView(
                result.exceptionOrNull()?.let { error ->
                    // Handle error case
                    if (error is NetworkException) {
                        AddressState.ConnectionRetry
                    } else {
                        AddressState.ServiceRetry
                    }
                } ?: run {
                    // Success case - map to Loaded state
                    val addresses = result.getOrThrow()
                    selectedAddress = null
                    this@AddressPresenterImpl.addresses.apply {
                        clear()
                        // Sorted by lastUpdate, newest first; firstOrNull below therefore returns
                        // the newest entry.
                        addAll(addresses.sortedByDescending {
                            it.lastUpdate
                        })
                    }

                    // This branch skips the trackPaymentFailure call and leaves selectedAddress
                    // null.
                    if (isAddingNew && this@AddressPresenterImpl.addresses.isEmpty()) {
                        AddressState.AddAddress
                    } else {
                        if (preselectedAddressId != null) {
                            // "NEW" takes the first element of the sorted list instead of matching
                            // by id.
                            val address: Address? = if (preselectedAddressId != "NEW") {
                                this@AddressPresenterImpl.addresses.firstOrNull {
                                    it.id == preselectedAddressId
                                }
                            } else {
                                this@AddressPresenterImpl.addresses.firstOrNull()
                            }
                            // An id that is not in the list, or an address that fails
                            // isDeliverable, leaves selectedAddress null, so Loaded is shown with
                            // no selection.
                            address?.takeIf { isDeliverable(it) }?.apply {
                                selectedAddress = this
                            }
                        } else {
                            val validated =
                                this@AddressPresenterImpl.addresses.filter { isDeliverable(it) }
                            // Auto-selection happens only with exactly one deliverable address.
                            // With zero or two, for example, nothing is selected.
                            if (validated.size == 1) {
                                selectedAddress = validated.first()
                            }
                        }
                        tracking.trackPaymentFailure(
                            allDeliverable(this@AddressPresenterImpl.addresses),
                            this@AddressPresenterImpl.addresses.size,
                            origin
                        )

                        // Passes the presenter's own list instance, which the next successful load
                        // clears and refills in place.
                        AddressState.Loaded(
                            this@AddressPresenterImpl.addresses,
                            selectedAddress,
                            allDeliverable(this@AddressPresenterImpl.addresses),
                        )
                    }
                }
            )
        }
    }

    private fun sendAddress(selected: Address) {
        scope.launch {
            // Loading is shown before the call. Success maps to a navigation state and any failure
            // maps to SendAddressRetry, with no distinction between error types here.
            view.setView(AddressState.Loading)
            view.setView(
                sendAddressUseCase.execute(selected)
                    .map {
                        if (isAddingNew) AddressState.NavigateToLidlPay(selected)
                        else AddressState.NavigateToSecurity
                    }
                    .getOrElse { AddressState.SendAddressRetry }
            )
        }
    }
}
