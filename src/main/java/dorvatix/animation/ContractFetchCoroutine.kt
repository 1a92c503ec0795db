/*
 * Requests the contract for the presenter's connector through submitPair, sending the coupon id
 * only when a coupon exists and is active, otherwise null.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.domain.model.Contract
import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter

suspend fun contractFetchCoroutine(presenter: OverviewPresenter): Result<Contract?> {
    val connectorId = presenter.connector.connectorId
    val coupon = presenter.coupon
    val couponPair = if (coupon == null || !coupon.isActive) null else coupon
    val couponId: String? = couponPair?.id
    return presenter.getContractUseCase.submitPair(connectorId, couponId)
}
