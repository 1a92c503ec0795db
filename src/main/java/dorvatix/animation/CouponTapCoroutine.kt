package dorvatix.animation

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * Has no effect when no coupon is selected.
 */
class CouponTapCoroutine(private val presenter: OverviewPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the selected coupon's promotion id without further action
        presenter.activeCoupon?.userPromotionId
    }
}
