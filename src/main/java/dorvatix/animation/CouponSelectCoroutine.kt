/*
 * Searches coupons for the connector's charge point type, takes the first and, when one exists,
 * sends a view_item tracking event with its ids and formatted expiry before returning it.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.domain.model.Coupon
import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import dorvatix.usecase.ChargePointSearch

suspend fun couponSelectCoroutine(presenter: OverviewPresenter): Coupon? {
    // Throws ClassCastException if the coupon use case is not a ChargePointSearch.
    val couponUseCase = presenter.getCouponsUseCase
        as ChargePointSearch

    val coupons = couponUseCase.searchChargePoints(
        presenter.connector.chargePointType
    ).getOrNull()

    val coupon = coupons?.firstOrNull()

    if (coupon != null) {
        val tracker = presenter.tracker
        tracker.tracker.invoke(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_overview_view",
            "itemName" to "coupons_overview_couponview",
            "itemID" to coupon.userPromotionId,
            "secondaryID" to coupon.id,
            "timeToExpire" to presenter.dateTimeHelper.format(coupon.expirationDate)
                .toString(),
            "filterType" to "emobility"
        )
    }

    return coupon
}
