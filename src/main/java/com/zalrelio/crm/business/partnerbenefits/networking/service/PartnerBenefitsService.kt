/*
 * Activates partner coupons: the injected factory builds the Retrofit API on first use, and each
 * call runs through the coroutine caller, which hands back a Result.
 */
package com.zalrelio.crm.business.partnerbenefits.networking.service

import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponRequest
import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponResponse
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class PartnerBenefitsService {

    @Bean
    internal lateinit var coroutineRestCaller: CoroutineRestCaller
    @Bean
    internal lateinit var factory: RestApiFactory

    /**
     * Built lazily because the injected factory is set only after construction, and touching it
     * earlier throws for the uninitialized lateinit field.
     */
    private val partnerBenefitsAPI: PartnerBenefitsAPI by lazy {
        factory.createClientApi(PartnerBenefitsAPI::class.java)
    }

    suspend fun activatePartnerCoupon(
        userId: String,
        country: String?,
        activatePartnerCouponRequest: ActivatePartnerCouponRequest
    ): Result<ActivatePartnerCouponResponse> =
        coroutineRestCaller.invoke {
            // userId fills the username path segment and country fills the countryCode segment.
            partnerBenefitsAPI.activatePartnerCoupon(
                userId,
                country,
                activatePartnerCouponRequest
            )
        }
}
