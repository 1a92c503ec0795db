package com.zalrelio.xtra.presentation.util

import javax.inject.Inject
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.usecase.CouponToOverwriteUseCase
import com.zalrelio.xtra.domain.usecase.ModifyCouponActivationUseCase
import com.zalrelio.xtra.domain.usecase.RefreshCouponsUseCase
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.CouponType
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect

/**
 * Helper for coupon modification (coupon activation)
 * Provides reusable functionality with type-specific overwrite logic
 */
class CouponModificationHelper @Inject constructor(
    private val modifyCouponActivationUseCase: ModifyCouponActivationUseCase,
    private val couponToOverwriteUseCase: CouponToOverwriteUseCase,
    private val couponModificationErrorHandler: CouponModificationErrorHandler,
    private val refreshCouponsUseCase: RefreshCouponsUseCase
) {

    sealed interface ModificationResult {
        data class Success(
            val updatedCoupons: List<XtraCoupon>,
            val effect: XtraCouponSliderEffect.CouponActivationModified
        ) : ModificationResult
        data class ShowOverwriteDialog(val coupon: XtraCoupon) : ModificationResult
        data class Error(val effect: XtraCouponSliderEffect) : ModificationResult
    }

    /**
     * Modify coupon activation with all slider-specific logic
     *
     * @param couponType The type of coupon being modified
     *
     * Type-specific behavior:
     * - Marketplace coupons: checks for overwrite scenario before activation, refreshes coupons from server
     * - Other coupons: performs activation directly and refreshes coupons from server
     */
    suspend fun modifyActivation(
        xtraCoupon: XtraCoupon,
        currentCoupons: List<XtraCoupon>,
        couponType: CouponType,
        confirmCouponOverwriteDialog: Boolean = false
    ): ModificationResult {

        // First check if it's a buyable coupon
        if (xtraCoupon.isBuyable()) {

            // If it's locked and not activated, show an error
            if (xtraCoupon.isLocked && !xtraCoupon.isActivated) {
                // A locked buyable coupon may still be deactivated; only activating it is blocked
                // here, before any use case runs.
                val errorMessage = couponModificationErrorHandler.handleError(RuntimeException("NOT_ENOUGH_LOYALTY_POINTS"))
                return ModificationResult.Error(XtraCouponSliderEffect.ShowError(errorMessage))
            }
        }
        // Check for overwrite scenario for marketplace coupons (before activation)
        if (!confirmCouponOverwriteDialog && couponType == CouponType.MARKETPLACE) {
            // Skipped once the user has confirmed the overwrite dialog, so calling again with
            // confirmCouponOverwriteDialog = true goes straight to activation.
            val needsOverwrite = couponToOverwriteUseCase(xtraCoupon)
            if (needsOverwrite) {
                return ModificationResult.ShowOverwriteDialog(xtraCoupon)
            }
        }

        return activate(xtraCoupon, currentCoupons)
    }

    /**
     * Activate or deactivate coupon based on its current state
     */
    private suspend fun activate(
        xtraCoupon: XtraCoupon,
        currentCoupons: List<XtraCoupon>
    ): ModificationResult {
        return try {
            // Attempt modification via use case
            val success = modifyCouponActivationUseCase(xtraCoupon)

            if (success) {
                refreshCouponsUseCase()
            } else {
                // A false result returns before refreshing, so the list stays untouched. An
                // exception from the refresh after a successful modification lands in the catch
                // below.
                val errorMessage = couponModificationErrorHandler.handleError(RuntimeException("Modification failed"))
                return ModificationResult.Error(XtraCouponSliderEffect.ShowError(errorMessage))
            }

            // Create successful result by toggling the activation state locally
            val updatedCoupon = xtraCoupon.copy(isActivated = !xtraCoupon.isActivated)

            val updatedCoupons = currentCoupons.map { coupon ->
                when {
                    coupon.id == xtraCoupon.id -> updatedCoupon

                    // xtraCoupon still holds its state from before the toggle, so !isActivated
                    // means this call activated it. Every other active marketplace coupon in the
                    // list is then marked inactive.
                    xtraCoupon.channel == "MARKETPLACE" && !xtraCoupon.isActivated
                            && coupon.channel == "MARKETPLACE" && coupon.isActivated -> {
                        coupon.copy(isActivated = false)
                    }

                    else -> coupon
                }
            }

            ModificationResult.Success(
                updatedCoupons = updatedCoupons,
                effect = XtraCouponSliderEffect.CouponActivationModified(updatedCoupon)
            )
        } catch (e: Exception) {
            // Advanced error handling
            val couponModificationError = couponModificationErrorHandler.parseErrorForAdvancedHandling(e)
            val errorMessage = couponModificationErrorHandler.handleError(e)
            // True when the failed attempt was an activation, since the coupon was not yet active.
            val shouldCollapse = !xtraCoupon.isActivated

            return ModificationResult.Error(
                effect = XtraCouponSliderEffect.ShowCategorizedError(
                    errorType = when (couponModificationError.type) {
                        CouponModificationErrorHandler.ErrorType.NO_INTERNET -> XtraCouponsEffect.ErrorType.NO_INTERNET
                        CouponModificationErrorHandler.ErrorType.LOYALTY_ERROR -> XtraCouponsEffect.ErrorType.LOYALTY_ERROR
                        CouponModificationErrorHandler.ErrorType.MODIFICATION_FAILED -> XtraCouponsEffect.ErrorType.MODIFICATION_FAILED
                        CouponModificationErrorHandler.ErrorType.GENERIC_ERROR -> XtraCouponsEffect.ErrorType.GENERIC_ERROR
                    },
                    userMessage = errorMessage,
                    isActivation = shouldCollapse
                )
            )
        }
    }
}
