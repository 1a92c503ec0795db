/*
 * Exposes coupon REST calls as suspend functions that each return a Result. Every method passes
 * one API call to the injected CoroutineRestCaller, whose invoke returns that Result. Two clients
 * are built lazily from the injected RestApiFactory: one for user coupons, and one for marketplace
 * coupons and personalisation consent. Both injected fields must be set before either client is
 * first read.
 */
package com.zalrelio.crm.business.coupons.networking

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.business.coupons.LoyaltyMpCouponsAPI
import com.zalrelio.crm.business.coupons.entity.gson.CouponResponseWrapper
import com.zalrelio.crm.business.coupons.entity.gson.CouponTypeWrapper
import com.zalrelio.crm.business.coupons.entity.gson.CouponsPersonalisationConsentStateResponse
import com.zalrelio.crm.business.coupons.entity.gson.CouponsPersonalisationUpdateStateResponse
import com.zalrelio.crm.business.coupons.entity.gson.CouponsUpdatedPointsResponse
import com.zalrelio.crm.business.coupons.entity.gson.ModifyCouponsRequestBody
import com.zalrelio.crm.business.coupons.entity.gson.MpCouponBody
import com.zalrelio.crm.business.coupons.entity.gson.UpdateConsentStateRequestBody
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class CouponsService {

    @Bean
    lateinit var coroutineRestCaller: CoroutineRestCaller

    @Bean
    lateinit var factory: RestApiFactory

    /**
     * Built on first access, so the factory must already be injected by then. Later reads reuse
     * the same client.
     */
    val couponsAPI: CouponsAPI by lazy {
        factory.createClientApi(CouponsAPI::class.java)
    }

    val loyaltyMpCouponsAPI: LoyaltyMpCouponsAPI by lazy {
        factory.createClientApi(LoyaltyMpCouponsAPI::class.java)
    }

    suspend fun getBffMarketplaceCoupons(): Result<CouponResponseWrapper> {
        return coroutineRestCaller.invoke {
            loyaltyMpCouponsAPI.getBffMarketplaceCoupons()
        }
    }

    suspend fun getCouponPersonalisationConsentState(): Result<CouponsPersonalisationConsentStateResponse> {
        return coroutineRestCaller.invoke {
            loyaltyMpCouponsAPI.getCouponPersonalisationConsentState()
        }
    }

    suspend fun getCoupons(
            cidaasId: String,
            country: String?,
            couponType: List<String>,
            featuresManager: FeaturesManager,
    ): Result<CouponTypeWrapper> {
        return coroutineRestCaller.invoke {
            // Starts at v7 and switches to v10 only when the GET_COUPONS_V10 flag is enabled.
            // Because this runs inside the invoke block, the flag is read again on every call.
            var couponAPIVersion = GET_COUPONS_VERSION_7
            if (featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10))
                couponAPIVersion = GET_COUPONS_VERSION_10
            // A null country is passed to getNewCoupons unchanged.
            couponsAPI.getNewCoupons(cidaasId, country, couponType, couponAPIVersion)
        }
    }

    suspend fun modifyCoupon(userId: String, modifyCouponsRequestBody: ModifyCouponsRequestBody): Result<CouponsUpdatedPointsResponse> {
        return coroutineRestCaller.invoke {
            couponsAPI.modifyCoupons(userId, modifyCouponsRequestBody)
        }
    }

    suspend fun modifyMpCoupon(status: String, coupon: MpCouponBody): Result<CouponsUpdatedPointsResponse> {
        return coroutineRestCaller.invoke {
            loyaltyMpCouponsAPI.modifyMpCoupon(status, coupon)
        }
    }

    suspend fun updatePersonalisationConsent(state: Boolean) : Result<CouponsPersonalisationUpdateStateResponse> {
        return  coroutineRestCaller.invoke {
            // The boolean is wrapped in UpdateConsentStateRequestBody before it is sent.
            loyaltyMpCouponsAPI.updateCouponPersonalisationConsentState(UpdateConsentStateRequestBody(state))
        }
    }

    /**
     * These version strings are passed as the last argument of getNewCoupons.
     */
    companion object {
        const val GET_COUPONS_VERSION_7 = "v7"
        const val GET_COUPONS_VERSION_10 = "v10"
    }
}
