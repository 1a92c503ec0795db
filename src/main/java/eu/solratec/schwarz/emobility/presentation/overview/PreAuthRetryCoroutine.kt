/*
 * Starts a payment pre-authorisation for the presenter's connector, first uploading the chosen
 * billing address unless the billing state is still initial. It reads and writes state held on the
 * presenter: billing state, reference id holder, navigator, address use case and view. Every start
 * stores a fresh reference id before passing it on.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import android.view.View
import java.util.UUID

class PreAuthRetryCoroutine(private val viewModel: OverviewPresenter) {

    suspend operator fun invoke() {
        if (viewModel.billingInfo is AddressState.Initial) {
            // The id is "m" plus a random UUID with its four hyphens removed, giving 33
            // characters.
            viewModel.referenceIdProvider.text = ("m" + UUID.randomUUID().toString()).replace(
                "-",
                ""
            )
            viewModel.outNavigator.startPaymentPreAuth(
                preAuthId = viewModel.referenceIdProvider.text,
                connectorId = viewModel.connector.connectorId,
                hours = viewModel.countryConfiguration.configuration.preAuthHours
            )
        } else {
            // The cast throws if the presenter's view is not an OverviewFragment.
            with(viewModel.view as OverviewFragment) {
                binding.spinnerBackground.visibility = View.GONE
                binding.loadingSpinner.visibility = View.VISIBLE
            }
            // At most one of these two lookups is non-null: a new address supplies its details, a
            // stored one its id.
            val billingInfoDetails =
                (viewModel.billingInfo as? AddressState.NewAddress)?.billingAddress
            val addressId = (viewModel.billingInfo as? AddressState.StoredAddress)?.addressId
            val learningAddress = billingInfoDetails?.address
            val uploadResult =
                viewModel.updateAddressUseCase.upload(addressId = addressId, address = learningAddress)

            // Pre-auth starts only after a successful upload; on failure the error is shown and
            // the spinner stays visible.
            if (uploadResult.isSuccess) {
                viewModel.referenceIdProvider.text = ("m" + UUID.randomUUID().toString()).replace(
                    "-",
                    ""
                )
                viewModel.outNavigator.startPaymentPreAuth(
                    preAuthId = viewModel.referenceIdProvider.text,
                    connectorId = viewModel.connector.connectorId,
                    hours = viewModel.countryConfiguration.configuration.preAuthHours
                )
            }
            uploadResult.onFailure {
                viewModel.showError(it)
            }
        }
    }
}
