/*
 * Switches the presenter's active coupon between active and inactive, as a suspend function that
 * takes a CoroutineScope. It first disables the start button and contract row, marks the coupon
 * row as loading and renders that state at once. Based on the coupon's isActive, it logs a
 * tap_item event and calls the activate or deactivate use case with the userPromotionId. The two
 * shared Ref flags hand results back to the caller and are passed to render at the end.
 */
package dorvatix.animation

import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import eu.solratec.schwarz.emobility.presentation.overview.OverviewPresenter
import eu.solratec.schwarz.emobility.presentation.overview.ScreenState as ViewState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ToggleCouponJob(
    private val viewModel: OverviewPresenter,
    private val activeFlag: Ref.BooleanRef,
    private val busyFlag: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Show loading
        viewModel.viewData = viewModel.viewData.copy(
            startButton = viewModel.viewData.startButton.copy(
                isEnabled = false
            ),
            contractRow = viewModel.viewData.contractRow.copy(
                isClickable = false,
                isEnabled = false,
            ),
            couponRow = viewModel.viewData.couponRow?.copy(
                isLoading = true,
            )
        )
        (viewModel.overviewView as OverviewFragment).renderState(ViewState.Data(viewModel.viewData))

        // With no active coupon, no event is tracked and no use case is called; the view is
        // re-rendered with the current flag values and the job returns early.
        val coupon = viewModel.activeCoupon ?: run {
            viewModel.render(activeFlag.element, busyFlag.element)
            return
        }

        // An inactive coupon gets activated and an active one deactivated; the two tracked events
        // differ only in itemName.
        if (!coupon.isActive) {
            // timeToExpire is the string form of daysBetween for the expiration date, for example
            // 3 becomes "3".
            val time = viewModel.dateTimeHelper.daysBetween(coupon.expirationDate)
            viewModel.tracker.eventUseCase.invoke(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_overview_view",
                "itemName" to "coupons_overview_activatebutton",
                "itemID" to coupon.userPromotionId,
                "secondaryID" to coupon.id,
                "timeToExpire" to time.toString(),
                "filterType" to "emobility"
            )
            val result = viewModel.activateCouponUseCase.loadChargePoint(coupon.userPromotionId)
            result.onFailure { viewModel.showError(it) }
                .onSuccess {
                    // The safe call leaves activeCoupon null if it became null during the suspend
                    // call.
                    viewModel.activeCoupon = viewModel.activeCoupon?.copy(isActive = true)
                    viewModel.fetchContract()
                    // activeFlag is only ever set to true here, never reset, so an earlier true
                    // value carries over.
                    activeFlag.element = true
                }
        } else {
            val time = viewModel.dateTimeHelper.daysBetween(coupon.expirationDate)
            viewModel.tracker.eventUseCase.invoke(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_overview_view",
                "itemName" to "coupons_overview_deactivatebutton",
                "itemID" to coupon.userPromotionId,
                "secondaryID" to coupon.id,
                "timeToExpire" to time.toString(),
                "filterType" to "emobility"
            )
            val result = viewModel.deactivateCouponUseCase.getChargePointDetails(coupon.userPromotionId)
            result.onFailure { viewModel.showError(it) }
                .onSuccess {
                    viewModel.activeCoupon = viewModel.activeCoupon?.copy(isActive = false)
                    viewModel.fetchContract()
                    // A successful deactivation sets busyFlag rather than activeFlag.
                    busyFlag.element = true
                }
        }
        // Runs after either branch, on success or failure, so the loading state is followed by a
        // render with the latest flag values.
        viewModel.render(activeFlag.element, busyFlag.element)
    }
}
