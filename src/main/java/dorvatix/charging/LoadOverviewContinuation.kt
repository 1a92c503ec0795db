/*
 * Fetches the billing address and passes it to the presenter's contract-loaded handler without
 * loading a contract.
 */
package dorvatix.charging

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter

suspend fun loadOverview(presenter: OverviewPresenter) {
    val billingAddress = presenter.getBillingAddressUseCase.invoke()
    OverviewPresenter.onContractLoaded(presenter, billingAddress)
}
