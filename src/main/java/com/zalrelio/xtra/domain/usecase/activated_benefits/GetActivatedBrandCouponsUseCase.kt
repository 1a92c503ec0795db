/*
 * Returns the repository's flow of activated brand coupons as it is, with no filtering, mapping or
 * error handling added here.
 */
package com.zalrelio.xtra.domain.usecase.activated_benefits

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import kotlinx.coroutines.flow.Flow

class GetActivatedBrandCouponsUseCase(private val benefitsRepository: XtraBenefitsRepository) {

    operator fun invoke(): Flow<List<XtraBrandCoupon>> = benefitsRepository.getActivatedBrandCoupons()
}
