/*
 * Picks one brand coupon by id out of the repository's benefits stream.
 */
package com.zalrelio.xtra.domain.usecase.benefits

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBrandCouponByIdUseCase(
    private val benefitsRepository: XtraBenefitsRepository
) {
    operator fun invoke(id: String): Flow<XtraBrandCoupon> {
        // Each benefits emission is searched again and the first matching coupon is emitted; a
        // miss throws BrandCouponNotFoundException, which ends the flow for its collector.
        return benefitsRepository.getBenefits().map { benefits ->
            benefits.brandCoupons.find { it.id == id }
                ?: throw BrandCouponNotFoundException("Brand coupon with ID $id not found.")
        }
    }
}
