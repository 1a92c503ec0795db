package dorvatix.charging

import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The overview coupon's button: activates an inactive coupon and deactivates an active one, then
 * reloads the contract (its price depends on the active coupon) and renders the screen again.
 * errorShowed is set when the back end refused, so the row shows its error state.
 */
class CouponActivationAction(
    private val presenter: OverviewPresenter,
    private val errorShowed: Ref.BooleanRef,
    private val checkStatusOverrideFlag: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val coupon = presenter.activeCoupon ?: return
        // The row shows its loading state while the request runs.
        presenter.render(true, false)
        val activate = !coupon.isActive
        presenter.tracker.eventUseCase(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_overview_view",
            "itemName" to if (activate) "coupons_overview_activatebutton" else "coupons_overview_deactivatebutton",
            "itemID" to coupon.userPromotionId,
            "secondaryID" to coupon.id,
            "timeToExpire" to presenter.dateTimeHelper.daysBetween(coupon.expirationDate).toString(),
            "filterType" to "emobility"
        )
        val result = if (activate) {
            presenter.activateCouponUseCase.loadChargePoint(coupon.userPromotionId)
        } else {
            presenter.deactivateCouponUseCase.getChargePointDetails(coupon.userPromotionId)
        }
        result.onSuccess {
            // The coupon changes locally only once the back end accepted the change.
            presenter.activeCoupon = coupon.copy(isActive = activate)
            checkStatusOverrideFlag.element = true
            presenter.fetchContract()
        }.onFailure {
            errorShowed.element = true
            presenter.render(false, true)
        }
    }
}
