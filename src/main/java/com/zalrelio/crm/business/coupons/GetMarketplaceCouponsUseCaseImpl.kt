/*
 * Serves as GetMarketplaceCouponsUseCase by returning the repository's marketplaceCoupons
 * StateFlow unchanged, with no mapping or extra caching.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GetMarketplaceCouponsUseCase
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

internal class GetMarketplaceCouponsUseCaseImpl(
    private val couponsRepository: CouponsRepository,
) : GetMarketplaceCouponsUseCase {
    override fun invoke(): StateFlow<RepositoryState<List<Coupon>>> {
        return couponsRepository.marketplaceCoupons
    }
}
