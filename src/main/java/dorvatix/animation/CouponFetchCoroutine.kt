/*
 * Fetches the billing address through the presenter's use case and returns it unchanged.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import dorvatix.usecase.BillingAddress

suspend fun couponFetchCoroutine(presenter: OverviewPresenter): BillingAddress {
    return presenter.getBillingAddressUseCase.invoke()
}
