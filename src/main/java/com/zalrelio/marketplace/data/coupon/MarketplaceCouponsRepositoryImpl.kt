/*
 * Sends a coupon status change to the marketplace API and turns the HTTP outcome into either a
 * parsed body or an exception.
 */
package com.zalrelio.marketplace.data.coupon

import com.zalrelio.marketplace.api.coupons.data.model.CouponModifyResponse
import com.zalrelio.marketplace.api.coupons.data.model.CouponsModifyRequest
import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.marketplace.network.service.MarketplaceApi

class MarketplaceCouponsRepositoryImpl(
    private val api: MarketplaceApi,
) : MarketplaceCouponsRepository {
    override suspend fun modifyCoupons(status: String, couponNumber: String?, exchangeRuleNumber: String?): CouponModifyResponse? {
        val response = api.modifyMpCoupon(
            status = status,
            body = CouponsModifyRequest(couponNumber, exchangeRuleNumber)
        )
        // Any non-2xx status throws, carrying the server's error body text in the message.
        if (!response.isSuccessful) {
            throw Exception("Failed to modify coupons: ${response.errorBody()?.string()}")
        }
        // The result is nullable because a successful response can still carry no body.
        return response.body()
    }
}
