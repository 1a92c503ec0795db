/*
 * Fetches the billing address and passes it to the presenter's billing-state handler, without
 * loading a contract.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter

suspend fun presenterStateUpdateCoroutine(presenter: OverviewPresenter) {
    val billingResult = presenter.getBillingAddressUseCase.invoke()
    OverviewPresenter.handleBillingState(presenter, billingResult)
}
