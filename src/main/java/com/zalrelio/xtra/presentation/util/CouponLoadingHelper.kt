/*
 * Loads slider coupons for a coupon type and exposes them as a stream of UI states. getCouponsFlow
 * picks the use case flow, and each result is mapped to a loaded state. A loading state is emitted
 * before the first result, and any exception ends the stream with an error state instead of
 * reaching the collector.
 */
package com.zalrelio.xtra.presentation.util

import javax.inject.Inject
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.usecase.slider.GetMarketplaceSliderCouponsUseCase
import com.zalrelio.xtra.domain.usecase.slider.GetStoreSliderCouponsUseCase
import com.zalrelio.xtra.presentation.benefits.slider.model.CouponType
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class CouponLoadingHelper @Inject constructor(
    private val getStoreSliderCouponsUseCase: GetStoreSliderCouponsUseCase,
    private val getMarketplaceSliderCouponsUseCase: GetMarketplaceSliderCouponsUseCase
) {

    /**
     * STORE and MARKETPLACE each use their own use case. Any other type yields an empty flow, so
     * the collector then receives only the loading state from onStart.
     */
    private fun getCouponsFlow(couponType: CouponType): Flow<SliderCoupons> {
        return when (couponType) {
            CouponType.STORE -> getStoreSliderCouponsUseCase()
            CouponType.MARKETPLACE -> getMarketplaceSliderCouponsUseCase()
            else -> emptyFlow()
        }
    }

    fun loadCouponsAsStateFlow(couponType: CouponType): Flow<XtraCouponSliderState> {
        return getCouponsFlow(couponType)
            .map { coupons ->
                XtraCouponSliderState(
                    coupons = coupons.coupons,
                    moreCount = coupons.moreCount,
                    isLoading = false
                )
            }
            .onStart {
                // This is emitted before the use case flow is collected, so the UI shows loading
                // first. Because catch sits after onStart and map, failures in either also become
                // the error state, whose error is null when the exception has no message.
                emit(XtraCouponSliderState(isLoading = true))
            }
            .catch { error ->
                emit(
                    XtraCouponSliderState(
                        isLoading = false,
                        error = error.message
                    )
                )
            }
    }

}
