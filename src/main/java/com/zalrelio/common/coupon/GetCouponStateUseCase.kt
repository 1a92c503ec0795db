package com.zalrelio.common.coupon

import kotlinx.coroutines.flow.Flow

/**
 * The operator invoke lets callers write useCase(flow, screenType) directly.
 */
interface GetCouponStateUseCase {

    /**
     * Adding a value here breaks any exhaustive when expression over ScreenType.
     */
    enum class ScreenType {
        HOME,
        MARKETPLACE
    }

    /**
     * Retrieves the current coupon state based on the selected coupon type and screen type.
     *
     * @param selectedCouponTypeFlow A [Flow] emitting the [SelectedCouponType] representing the user's selected coupon category.
     * @param screenType The screen type where coupons are being displayed [ScreenType].
     * @return A [Flow] emitting the updated [CouponState] based on the selected type and screen.
     */
    operator fun invoke(
        selectedCouponTypeFlow: Flow<SelectedCouponType>,
        screenType: ScreenType
    ): Flow<CouponState>
}
