/*
 * Collects lists of coupon entities, keeps the matching ones, maps each through the repository's
 * couponMapper and emits them as a Content state on the repository's _coupons flow.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.FlowCollector

internal class CouponsFlowCollector(
    private val repository: CouponsRepository
) : FlowCollector<List<CouponEntity>?> {
    override suspend fun emit(value: List<CouponEntity>?) {
        // A null list is skipped and nothing is emitted.
        if (value != null) {
            // Only coupons with target type 4 or 1 go to the store coupons flow
            repository._coupons.emit(RepositoryState.Content(value
                .filter { it.targetType == 4 || it.targetType == 1 }
                .map {
                    repository.couponMapper.toCoupon(it)
                }))
        }
    }
}
