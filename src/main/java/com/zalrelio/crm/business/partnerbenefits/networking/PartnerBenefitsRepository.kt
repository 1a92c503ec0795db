/*
 * Keeps a shared, observable list of partner coupons fed from the local database, and sends
 * partner coupon activations to the backend for the signed-in account. After injection, init
 * starts the database live query and pipes the cached entities, mapped to DTOs, into the state
 * flow that callers collect through partnerBenefits. Both public activation calls stop early when
 * the Cidaas user id is blank. The plain call goes through the partner benefits service, while the
 * points call burns the coupon through the coupons service and stores the returned points balance.
 * Missing ids and failed requests come back as failed Results rather than as exceptions.
 */
package com.zalrelio.crm.business.partnerbenefits.networking

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.model.coupon.Coupon.EventType
import com.zalrelio.crm.business.coupons.CouponMapper
import com.zalrelio.crm.business.coupons.entity.gson.CouponsUpdatedPointsResponse
import com.zalrelio.crm.business.coupons.entity.gson.ModificationEvent
import com.zalrelio.crm.business.coupons.entity.gson.ModifyCouponsRequestBody
import com.zalrelio.crm.business.coupons.networking.CouponsService
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponRequest
import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponResponse
import com.zalrelio.crm.business.partnerbenefits.networking.service.PartnerBenefitsService
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitEntity
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitsDBService
import com.zalrelio.crm.business.partnerbenefits.persistence.toDto
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.util.DateUtil
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import zalrelio.com.analytics.analytics.AnalyticsEventController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class PartnerBenefitsRepository {

    @Bean
    protected lateinit var partnerBenefitsService: PartnerBenefitsService

    @Bean
    internal lateinit var accountData: AccountData

    @Bean
    internal lateinit var couponService: CouponsService

    @Bean
    internal lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    internal lateinit var analyticsEventController: AnalyticsEventController

    @Bean
    lateinit var partnerBenefitsDBService: PartnerBenefitsDBService

    @Bean
    internal lateinit var dispatcherHelper: DispatcherHelper

    /**
     * Backing state, written only by the collector launched in init, so partnerBenefits holds
     * RepositoryFlow's starting value until the first database emission.
     */
    private val _partnerBenefits = RepositoryFlow<List<PartnerCoupon>>()

    /**
     * Exposes latest partner benefits
     */
    val partnerBenefits: StateFlow<RepositoryState<List<PartnerCoupon>>> = _partnerBenefits

    /**
     * Sends one modification event for gcn through the coupons service and unwraps it with
     * getOrThrow, so a failed request reaches the caller's runCatching as an exception. ACTIVATE
     * and BURN events log the analytics event before the request is made, so the event is logged
     * even when the request then fails.
     */
    private suspend fun activateCoupon(
        gcn: String,
        type: Int,
        exchangeRuleNumber: String?,
        idCidaas: String
    ): CouponsUpdatedPointsResponse? {
        if (type == EventType.ACTIVATE.eventType || type == EventType.BURN.eventType) {
            analyticsEventController.trackEvent("activated_partner_abtest")
        }
        // A null exchangeRuleNumber is sent as an empty string.
        val coupon = ModificationEvent(
            gcn,
            type,
            DateUtil.timestampAsISO8601StandardString,
            exchangeRuleNumber ?: ""
        )
        val body = ModifyCouponsRequestBody(
            StoreDataCacheProxy.homeStoreCountryCode,
            listOf(coupon)
        )
        return couponService.modifyCoupon(idCidaas, body).getOrThrow()
    }

    /**
     * Runs on Dispatchers.IO and passes gcn on even when it is null, because only the account id
     * is checked. Any exception, whether from reading the id or from the service call, is caught
     * and returned as a failed Result.
     */
    suspend fun activateCoupon(gcn: String?): Result<ActivatePartnerCouponResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val idCidaas = accountData.cidaasUserId
                if (idCidaas.isBlank()) {
                    return@withContext Result.failure(IllegalArgumentException("Missing Cidaas id"))
                }
                partnerBenefitsService.activatePartnerCoupon(
                    idCidaas,
                    StoreDataCacheProxy.homeStoreCountryCode,
                    ActivatePartnerCouponRequest(gcn)
                )
            } catch (error: Exception) {
                Result.failure(error)
            }
        }
    }

    suspend fun activateCouponWithPoints(
        gcn: String?,
        exchangeRuleNumber: String?
    ): Result<ActivatePartnerCouponResponse> {
        // The id is checked before gcn, so a blank id together with a null gcn reports Missing
        // Cidaas id.
        return withContext(dispatcherHelper.ioDispatcher) {
            val idCidaas = accountData.cidaasUserId
            if (idCidaas.isBlank()) {
                return@withContext Result.failure(IllegalArgumentException("Missing Cidaas id"))
            }

            return@withContext gcn?.let {
                runCatching {
                    val couponResponse = activateCoupon(
                        it,
                        EventType.BURN.eventType,
                        exchangeRuleNumber,
                        idCidaas
                    )
                    // The balance is stored only when the response carries points; for example,
                    // 1200 points are saved as 1200.0. A null response still gives success, with a
                    // null coupon code.
                    couponResponse?.points?.let { points -> loyaltyCustomerManager.saveUpdatedPoints(points.toDouble()) }
                    ActivatePartnerCouponResponse(couponResponse?.couponCode)
                }
            } ?: Result.failure(IllegalArgumentException("Missing gcn"))
        }

    }

    /**
     * Non-suspending database lookup that runs on the caller's thread. It returns null when
     * nothing matches gcn, otherwise the entity mapped to a PartnerCoupon.
     */
    fun getPartnerCoupon(gcn: String?): PartnerCoupon? {
        return partnerBenefitsDBService.getPartnerBenefitCoupon(gcn)?.let(CouponMapper::toPartnerCoupon)
    }

    @AfterInject
    protected fun init() {
        // The scope is not kept anywhere, so nothing here cancels this collection and it runs for
        // the singleton's lifetime. The live query is started before the cached flow is collected.
        CoroutineScope(Dispatchers.IO).launch {
            partnerBenefitsDBService.startLiveQuery()
            _partnerBenefits.emitAll(
                partnerBenefitsDBService
                    .getCachedPartnerBenefits()
                    .map {
                        // The flag is read on each emission, so a change takes effect with the
                        // next database update. A null or false flag yields Content with an empty
                        // list, not an error state.
                        RepositoryState.Content(
                            when (StoreDataCacheProxy.isPartnerBenefitEnabled == true) {
                                // The database flow hands on only lists it has read.
                                true -> it.map(PartnerBenefitEntity::toDto)
                                false -> listOf()
                            }
                        )
                    }
            )
        }
    }
}
