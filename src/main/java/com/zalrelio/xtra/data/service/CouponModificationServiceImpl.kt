package com.zalrelio.xtra.data.service

import com.zalrelio.common.cache.StoreDataCacheWrapper
import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.util.DateUtil
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.remote.model.CouponModificationEvent
import com.zalrelio.xtra.data.remote.model.CouponModificationRequestBody
import com.zalrelio.xtra.data.remote.model.CouponModificationResult
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.service.CouponModificationService

private const val TAG = "CouponModificationService"

/**
 * Unified implementation of [CouponModificationService] that handles both
 * Xtra and Marketplace coupons based on channel type.
 *
 * This service encapsulates the domain logic for determining the correct
 * event type and executing the coupon modification.
 *
 * @param xtraApi API service for Xtra coupon modifications
 * @param marketplaceCouponsRepository Repository for Marketplace coupon modifications
 * @param storeDataCacheWrapper Wrapper for accessing store data (e.g., home country code)
 */
class CouponModificationServiceImpl(
    private val xtraApi: XtraApi,
    private val marketplaceCouponsRepository: MarketplaceCouponsRepository,
    private val storeDataCacheWrapper: StoreDataCacheWrapper
) : CouponModificationService {

    /**
     * Determines the event type for coupon modification based on activation status and coupon type.
     *
     * The logic is:
     * - If activated: EARN for buyable coupons, DEACTIVATE otherwise
     * - If not activated: BURN for buyable coupons, ACTIVATE otherwise
     *
     * @param coupon The coupon to determine the event type for
     * @return The [XtraCoupon.EventType] to use for the modification request
     */
    private fun determineEventType(coupon: XtraCoupon): XtraCoupon.EventType {
        return if (coupon.isActivated) {
            if (coupon.isBuyable()) XtraCoupon.EventType.EARN else XtraCoupon.EventType.DEACTIVATE
        } else {
            if (coupon.isBuyable()) XtraCoupon.EventType.BURN else XtraCoupon.EventType.ACTIVATE
        }
    }

    /**
     * Handles marketplace coupon modification through [MarketplaceCouponsRepository].
     *
     * @param coupon The coupon to modify
     * @return [Result] containing [CouponModificationResult] on success, or Exception on failure
     */
    private suspend fun modifyMarketplaceCoupon(coupon: XtraCoupon): Result<CouponModificationResult> {
        // Marketplace requests carry eventType.eventStatus, while the Xtra path sends
        // eventType.eventType. The same coupon state yields the same EventType on both paths.
        val eventType = determineEventType(coupon)
        val response = marketplaceCouponsRepository.modifyCoupons(
            status = eventType.eventStatus,
            couponNumber = coupon.id,
            exchangeRuleNumber = coupon.exchangeRuleNumber
        )

        // A null repository response becomes a failed Result rather than a thrown exception, so
        // callers handle both kinds of failure the same way.
        return if (response != null) {
            Result.success(
                CouponModificationResult(
                    success = true,
                    couponCode = response.couponCode,
                    updatedPoints = response.points
                )
            )
        } else {
            Result.failure(Exception("Marketplace API returned null response"))
        }
    }

    /**
     * Handles Xtra coupon modification through [XtraApi].
     *
     * @param coupon The coupon to modify
     * @return [Result] containing [CouponModificationResult] on success, or Exception on failure
     */
    private suspend fun modifyXtraCoupon(coupon: XtraCoupon): Result<CouponModificationResult> {
        val eventType = determineEventType(coupon)

        // couponCode is always sent empty. A null exchangeRuleNumber becomes an empty eKey here,
        // whereas the marketplace path passes it unchanged. The timestamp is taken at the moment
        // the request is built.
        val event =
            CouponModificationEvent(
                gcn = coupon.id,
                eventType = eventType.eventType,
                timestamp = DateUtil.timestampAsISO8601StandardString,
                redemptionPoint = "",
                exchangeRuleNumber = coupon.exchangeRuleNumber ?: ""
            )

        // Each call sends exactly one event, tagged with the cached home country code.
        val requestBody =
            CouponModificationRequestBody(
                country = storeDataCacheWrapper.getHomeCountryCode(),
                events = listOf(event)
            )

        val response = xtraApi.modifyCouponActivation(requestBody)

        // Any 2xx response counts as success even without a body, and couponCode and
        // requiredPoints are then null.
        return if (response.isSuccessful) {
            val body = response.body()
            Result.success(
                CouponModificationResult(
                    success = true,
                    couponCode = body?.couponCode,
                    updatedPoints = body?.points
                )
            )
        } else {
            // If the error body is absent, the message reads "API Error: null".
            val errorMsg = response.errorBody()?.string()
            Result.failure(Exception("API Error: $errorMsg"))
        }
    }

    /**
     * Modifies the state of a coupon by routing to the appropriate handler based on channel type.
     *
     * The handler is selected based on the coupon's channel:
     * - "MARKETPLACE" channel: Uses [MarketplaceCouponsRepository]
     * - All other channels: Uses [XtraApi]
     *
     * @param coupon The coupon to modify
     * @return [Result] containing [CouponModificationResult] on success, or Exception on failure
     */
    override suspend fun modifyCoupon(coupon: XtraCoupon): Result<CouponModificationResult> =
        try {
            // This is an exact, case-sensitive match, and any other channel value goes to the Xtra
            // path.
            if (coupon.channel == "MARKETPLACE") {
                modifyMarketplaceCoupon(coupon)
            } else {
                modifyXtraCoupon(coupon)
            }
        } catch (e: Exception) {
            // Exceptions thrown by either path are returned as a failed Result instead of
            // propagating to the caller.
            Result.failure(e)
        }
}
