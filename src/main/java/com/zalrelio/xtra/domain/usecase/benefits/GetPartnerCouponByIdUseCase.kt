/*
 * Picks one partner coupon by id out of the repository's benefits stream.
 */
package com.zalrelio.xtra.domain.usecase.benefits

import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPartnerCouponByIdUseCase(
    private val benefitsRepository: XtraBenefitsRepository
) {
    operator fun invoke(id: String): Flow<XtraPartnerCoupon> {
        // Every emission is searched again for the first partnerCoupons entry with that id; when
        // none matches, PartnerCouponNotFoundException is thrown and the flow ends with that
        // error.
        return benefitsRepository.getBenefits().map { benefits ->
            benefits.partnerCoupons.find { it.id == id }
                ?: throw PartnerCouponNotFoundException("Partner coupon with ID $id not found.")
        }
    }
}
