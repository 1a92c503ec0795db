/*
 * Loads the overview screen's contract and billing address in parallel and then either hands the
 * billing address to the presenter's contract-loaded handler or shows a full-screen error. The
 * active coupon is loaded first because the contract request includes the coupon id only when that
 * coupon is active. Both async jobs run inside coroutineScope, so an exception thrown by either
 * one cancels the other and propagates out of loadData.
 */
package dorvatix.charging

import eu.solratec.schwarz.emobility.domain.model.Contract
import eu.solratec.schwarz.emobility.domain.model.Coupon
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import eu.solratec.schwarz.emobility.presentation.overview.ScreenState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import dorvatix.domain.BillingAddress

suspend fun loadData(presenter: OverviewPresenter) {
    coroutineScope {
        var contractResult: Result<Contract>
        var billingResult: BillingAddress
        OverviewPresenter.loadActiveCoupon(presenter)
        val deferredFirst = async<Result<Contract>> {
            val chargePointCode: String = presenter.connector.connectorId
            val couponId: String? = presenter.activeCoupon?.let<Coupon, String?> {
                if (it.isActive) it.id else null
            }
            presenter.getContractUseCase.getContract(chargePointCode, couponId)
        }
        val deferredSecond = async<BillingAddress> {
            presenter.getBillingAddressUseCase.invoke()
        }
        contractResult = deferredFirst.await()
        billingResult = deferredSecond.await()
        // A Result is either success or failure, so exactly one of the following two branches
        // runs; the contract is stored on the presenter before the handler is called.
        if (contractResult.isSuccess) {
            presenter.contract = contractResult.getOrThrow()
            OverviewPresenter.onContractLoaded(presenter, billingResult)
        }
        // On failure the loading indicator is hidden and the exception is rendered as a
        // full-screen error.
        contractResult.exceptionOrNull()?.let {
            val overviewView: OverviewFragment = presenter.overviewView as OverviewFragment
            overviewView.hideLoading()
            overviewView.renderState(ScreenState.FullScreenError(it))
        }
    }
}
