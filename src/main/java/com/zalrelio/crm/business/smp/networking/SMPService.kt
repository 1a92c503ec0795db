/*
 * Sends coupon claims and ad banner requests to the SMP backend and returns each reply as a Result
 * from the injected CoroutineRestCaller. Both methods put the user id and country into the request
 * path and build the body from a plain argument.
 */
package com.zalrelio.crm.business.smp.networking

import com.zalrelio.crm.business.smp.model.AdGcn
import com.zalrelio.crm.business.smp.model.AdsRequestBody
import com.zalrelio.crm.business.smp.model.AdsResponse
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Creates the API to communicate with SMP backend.
 */
@EBean(scope = EBean.Scope.Singleton)
open class SMPService {

    @Bean
    protected lateinit var coroutineRestCaller: CoroutineRestCaller

    @Bean
    protected lateinit var factory: RestApiFactory

    /**
     * Built once on first use, so factory must already be injected by then.
     */
    private val smpAPI: SMPApi by lazy {
        factory.createClientApi(SMPApi::class.java)
    }

    suspend fun claimCoupon(
        userId: String, country: String?, gcn: String
    ): Result<AdGcn> {
        // Wraps the coupon code in an AdGcn body.
        return coroutineRestCaller.invoke {
            smpAPI.claimCoupon(
                cidaasId = userId, countryCode = country, body = AdGcn(gcn = gcn)
            )
        }
    }

    suspend fun getAdBanners(
        userId: String, country: String?, count: Int
    ): Result<AdsResponse> {
        // Count becomes the request body.
        return coroutineRestCaller.invoke {
            smpAPI.getAdBanners(cidaasId = userId,
                countryCode = country,
                body = AdsRequestBody(count))
        }
    }
}
