/*
 * Starts payment pre-authorisation, first saving the selected address unless the state is still
 * initial. If the save fails, the error goes to showError and payment does not start.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import android.view.View
import java.util.UUID

class StartPaymentCoroutine(private val viewModel: OverviewPresenter) {

    suspend fun invokeSuspend() {
        // In the initial state there is nothing to save.
        if (viewModel.overviewState == AddressState.InitialAddressState) {
            startPayment()
        } else {
            with((viewModel.overviewView as OverviewFragment).binding) {
                // Show loading state
                spinnerBackground.visibility = View.GONE
                loadingSpinner.visibility = View.VISIBLE

                // At most one of these is non-null; both are null for the empty states.
                val billingAddress =
                    (viewModel.overviewState as? AddressState.NonLidlPopulatedAddress)?.billingAddress
                val addressId =
                    (viewModel.overviewState as? AddressState.LidlPopulatedAddress)?.addressId
                val address = billingAddress?.address

                viewModel.updateAddressUseCase.updateAddress(addressId, address)
                    .onSuccess {
                        startPayment()
                    }.onFailure { error ->
                        viewModel.showError(error)
                    }
            }
        }
    }

    private fun startPayment() {
        // A new reference for each start: "m" plus the UUID with its four hyphens removed, 33
        // characters, stored before navigation.
        val uuid = UUID.randomUUID().toString()
        ("m$uuid").replace("-", "").also { referenceId ->
            viewModel.apply {
                referenceIdProvider.referenceId = referenceId
                outNavigator.startPaymentPreAuth(
                    referenceId,
                    connector.connectorId,
                    countryConfiguration.countryConfig.preAuthHours
                )
            }
        }
    }
}
