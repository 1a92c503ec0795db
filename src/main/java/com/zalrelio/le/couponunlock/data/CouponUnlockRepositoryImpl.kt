/*
 * Holds the coupon unlock state in a StateFlow and uses it to build and send the unlock request.
 * Callers push new state through updateCouponsUnlockState, which emits from a coroutine launched
 * on the injected scope, so unlockCoupon only sees a code once that coroutine has run.
 * unlockCoupon checks the code and the home store country before delegating to
 * CouponUnlockService, and reports those checks as failed Results instead of throwing.
 */
package com.zalrelio.le.couponunlock.data

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.le.couponunlock.data.model.CouponUnlockRequest
import com.zalrelio.le.couponunlock.data.model.CouponUnlockResponse
import com.zalrelio.le.couponunlock.domain.CouponUnlockRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CouponUnlockRepositoryImpl(
    private val couponUnlockService: CouponUnlockService,
    private val storeDataCacheProxy: StoreDataCacheProxy,
    private val accountData: AccountData,
    private val coroutineScope: CoroutineScope,
) : CouponUnlockRepository {

    private var _shownOnHome = MutableStateFlow(false)
    /**
     * Starts as NotAvailable, so unlockCoupon fails until an Available state has been emitted.
     */
    private val _couponsUnlockState = MutableStateFlow<CouponsUnlockState>(CouponsUnlockState.NotAvailable)

    override val couponsUnlockState: StateFlow<CouponsUnlockState>
        get() = _couponsUnlockState.asStateFlow()

    override fun setShownOnHome(shownOnHome: Boolean) {
        this._shownOnHome.value = shownOnHome
    }

    override suspend fun unlockCoupon(): Result<CouponUnlockResponse> {
        val state = _couponsUnlockState.value
        // Any state other than Available maps to an empty code; NotAvailable, for example, yields
        // "" and is rejected by the blank check below.
        val code = if (state is CouponsUnlockState.Available) {
            state.code
        } else {
            ""
        }
        if (code.isBlank()) {
            return Result.failure(IllegalStateException("Coupon code is not set"))
        }

        val homeStoreCountryCode = storeDataCacheProxy.homeStoreCountryCode
        // Both null and blank country codes stop here, before any network call is made.
        if (homeStoreCountryCode.isNullOrBlank()) {
            return Result.failure(IllegalStateException("Home store country code is not set"))
        }

        val cidaasId = accountData.cidaasUserId
        val request = CouponUnlockRequest(code)

        return couponUnlockService.unlockCoupon(cidaasId, homeStoreCountryCode, request)
    }

    override fun updateCouponsUnlockState(state: CouponsUnlockState) {
        coroutineScope.launch {
            _couponsUnlockState.emit(state)
        }
    }
}
