/*
 * Loads the coupon first, then fetches the contract and billing address concurrently in the given
 * scope and awaits both. On contract success the contract is stored and billing is handed to the
 * presenter; on failure loading is hidden and an error state rendered.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import eu.solratec.schwarz.emobility.presentation.overview.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun contractLoadCoroutine(presenter: OverviewPresenter, scope: CoroutineScope) {
    OverviewPresenter.loadCoupon(presenter)
    val deferredContract = scope.async { contractFetchCoroutine(presenter) }
    val deferredBilling = scope.async { couponFetchCoroutine(presenter) }
    val contractResult = deferredContract.await()
    val billingResult = deferredBilling.await()

    // The billing result is applied only when the contract fetch succeeded.
    if (contractResult.isSuccess) {
        presenter.contract = contractResult.getOrNull()
        OverviewPresenter.handleBillingState(presenter, billingResult)
    }
    val error = contractResult.exceptionOrNull()
    if (error != null) {
        presenter.view.hideLoading()
        presenter.view.renderState(ViewState.Error(error))
    }
}
