package dorvatix.charging

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * A tap on the overview's coupon card: reports which coupon was tapped.
 */
class CouponTrackingAction(
    private val presenter: OverviewPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val coupon = presenter.activeCoupon ?: return
        presenter.tracker.eventUseCase(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_overview_view",
            "itemName" to "coupons_overview_couponview",
            "itemID" to coupon.userPromotionId,
            "secondaryID" to coupon.id,
            "filterType" to "emobility"
        )
    }
}
