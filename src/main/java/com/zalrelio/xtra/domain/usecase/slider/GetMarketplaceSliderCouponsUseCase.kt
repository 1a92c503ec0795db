package com.zalrelio.xtra.domain.usecase.slider

import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.repository.XtraCouponSliderRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case for observing the marketplace coupons of the home screen's slider.
 */
class GetMarketplaceSliderCouponsUseCase(
    private val sliderCouponRepository: XtraCouponSliderRepository
) {
    operator fun invoke(): Flow<SliderCoupons> = sliderCouponRepository.getMarketplaceSliderCoupons()
}
