/*
 * Fetches coupons for the presenter's connector charge point type, takes the first one, logs a
 * view_item tracking event with its ids and formatted expiration, and returns it; a failed fetch
 * or an empty list returns null and logs nothing.
 */
package dorvatix.charging

import eu.solratec.schwarz.emobility.domain.model.Coupon
import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter

suspend fun fetchCoupon(presenter: OverviewPresenter): Coupon? {
    val result = presenter.getCouponsUseCase.fetchChargePoints(presenter.connector.chargePointType).getOrNull()
    val coupon = result?.firstOrNull()
    if (coupon == null) {
        return null
    }
    val userPromotionId = coupon.userPromotionId
    val promotionId = coupon.id
    val expirationFormatted = presenter.dateTimeHelper.format(coupon.expirationDate).toString()
    // The event is sent before returning, so every non-null result has been tracked exactly once.
    presenter.tracker.tracker.invoke(
        "view_item",
        "productName" to "emobility",
        "screenName" to "emobility_overview_view",
        "itemName" to "coupons_overview_couponview",
        "itemID" to userPromotionId,
        "secondaryID" to promotionId,
        "timeToExpire" to expirationFormatted,
        "filterType" to "emobility"
    )
    return coupon
}
