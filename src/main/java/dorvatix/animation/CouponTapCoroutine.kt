package dorvatix.animation

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter

/**
 * Has no effect when no coupon is selected.
 */
suspend fun couponTapCoroutine(presenter: OverviewPresenter) {
    // Reads the selected coupon's promotion id without further action
    presenter.coupon?.userPromotionId
}
