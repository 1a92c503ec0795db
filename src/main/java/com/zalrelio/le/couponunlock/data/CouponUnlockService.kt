/*
 * Wraps the unlock endpoint call in CoroutineRestCaller, which turns the suspending call into a
 * Result. The API is injected as a dagger Lazy, so it is only created on the first get(), not when
 * this service is constructed.
 */
package com.zalrelio.le.couponunlock.data

import com.zalrelio.le.couponunlock.data.model.CouponUnlockRequest
import com.zalrelio.le.couponunlock.data.model.CouponUnlockResponse
import com.zalrelio.network.rest.CoroutineRestCaller

import dagger.Lazy
import javax.inject.Inject

class CouponUnlockService @Inject constructor(
    private val coroutineRestCaller: CoroutineRestCaller,
    private val couponUnlockApi: Lazy<CouponUnlockApi>,
) {

    suspend fun unlockCoupon(
        cidaasId: String,
        countryCode: String,
        request: CouponUnlockRequest,
    ): Result<CouponUnlockResponse> {
        return coroutineRestCaller { couponUnlockApi.get().unlockCoupon(cidaasId, countryCode, request) }
    }
}
