/*
 * Holds marketplace coupons in one app-wide state flow that collectors read;
 * fetchMarketplaceCoupons publishes a Content state holding an empty list.
 */
package com.zalrelio.crm.business.coupons.marketplace

import com.zalrelio.crm.model.GenericCoupon
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class MarketplaceCouponsRepository {
    /**
     * Writes go through this private mutable flow; outside code sees only the read-only
     * marketplaceCoupons view.
     */
    private val _marketplaceCoupons: MutableStateFlow<RepositoryState<List<GenericCoupon>>> = RepositoryFlow()
    open val marketplaceCoupons: StateFlow<RepositoryState<List<GenericCoupon>>> = _marketplaceCoupons

    open suspend fun fetchMarketplaceCoupons() {
        _marketplaceCoupons.emit(RepositoryState.Content(emptyList()))
    }
}
