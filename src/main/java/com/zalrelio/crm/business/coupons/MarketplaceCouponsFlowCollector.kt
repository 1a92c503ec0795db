/*
 * Maps each non-null list of coupon entities into coupons and emits them as Content on the
 * repository's _marketplaceCoupons flow.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector

internal class MarketplaceCouponsFlowCollector(
    private val repository: CouponsRepository
) : FlowCollector<List<CouponEntity>?> {
    override suspend fun emit(value: List<CouponEntity>?) {
        if (value != null) {
            // Coupons with target type 10 or 6 are kept only while the marketplace is enabled
            repository._marketplaceCoupons.emit(RepositoryState.Content(value
                .filter {
                    // The enabled check runs again for every entity; when it returns false, all
                    // entities are dropped, yet a Content state with an empty list is still
                    // emitted.
                    repository.getMarketplaceEnabledUseCase() &&
                            (it.targetType == 10 || it.targetType == 6)
                }
                .map {
                    repository.couponMapper.toCoupon(it)
                }))
        }
    }
}
