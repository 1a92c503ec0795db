/*
 * Exposes marketplace coupons as a StateFlow of repository state wrapping a list.
 */
package com.zalrelio.common.model.coupon

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface GetMarketplaceCouponsUseCase {

    operator fun invoke(): StateFlow<RepositoryState<List<Coupon>>>

}
