/*
 * Keeps the signed-in user's coupons in step between the coupons backend and a local database, and
 * exposes them as two state flows, one for stationary (store and partner) coupons and one for
 * marketplace coupons. After injection, init starts collectors that re-read the stored coupons
 * whenever the database's cached stream emits, and publish them as Content. fetchCoupons publishes
 * Loading, asks the regular endpoint and optionally a separate marketplace endpoint in parallel,
 * then writes the merged result to the database. modifyCoupon sends one activate or deactivate
 * request, then updates local statuses, points, observers and analytics. Each flow is filtered
 * from the same stored list by target type.
 */
package com.zalrelio.crm.business.coupons

import androidx.annotation.VisibleForTesting
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheWrapper
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponOverwriteIdentifier
import com.zalrelio.crm.business.coupons.entity.gson.CouponResponseWrapper
import com.zalrelio.crm.business.coupons.entity.gson.CouponTypeWrapper
import com.zalrelio.crm.business.coupons.entity.gson.CouponsUpdatedPointsResponse
import com.zalrelio.crm.business.coupons.entity.gson.ModificationEvent
import com.zalrelio.crm.business.coupons.entity.gson.ModifyCouponsRequestBody
import com.zalrelio.crm.business.coupons.entity.gson.MpCouponBody
import com.zalrelio.crm.business.coupons.helper.CouponActivationObserverImpl
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.business.coupons.helper.CouponErrorHandler
import com.zalrelio.crm.business.coupons.networking.CouponsService
import com.zalrelio.crm.business.coupons.persistance.CouponsDBService
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.partnerbenefits.persistence.PartnerBenefitsDBService
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.crm.model.coupon.CouponResponse
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.util.DateUtil
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import com.schwarz.crystalapi.PersistenceException

import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Singleton scope means every injector gets this instance, so the two flows and the collectors
 * started in init are shared app-wide.
 */
@EBean(scope = EBean.Scope.Singleton)
class CouponsRepository {

    /**
     * The three strings are the coupon type keys passed to the regular fetch call; the two ints
     * are the status values written to stored coupon entities.
     */
    companion object {
        const val PARTNER_COUPONS = "partner"
        const val STORE_COUPONS = "store"
        const val MARKETPLACE_COUPONS = "marketplace"

        const val STATUS_INACTIVE = 0
        const val STATUS_ACTIVE = 1
    }

    @Bean
    internal lateinit var couponService: CouponsService

    @Bean
    internal lateinit var accountData: AccountData

    @Bean
    internal lateinit var couponsDBService: CouponsDBService

    @Bean
    internal lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Bean
    internal lateinit var couponAnalyticsManager: CouponAnalyticsManager

    @Bean
    internal lateinit var couponErrorHandler: CouponErrorHandler

    @Bean
    internal lateinit var coreConfig: CoreConfig

    @Bean
    internal lateinit var adjustEventTrackingManager: AdjustEventTrackingManager

    @Bean
    internal lateinit var couponActivationObserver: CouponActivationObserverImpl

    @Bean
    internal lateinit var dispatcherHelper: DispatcherHelper

    @Bean
    internal lateinit var partnerBenefitsDBService: PartnerBenefitsDBService

    @Bean
    internal lateinit var featuresManager: FeaturesManager

    @Bean
    internal lateinit var storeDataCacheWrapper: StoreDataCacheWrapper

    @Bean
    internal lateinit var analyticsEventController: AnalyticsEventController

    /**
     * Not injected by the annotation processor: a test may assign it, and otherwise init fills it
     * from the shared instance.
     */
    @VisibleForTesting
    internal lateinit var getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase

    /**
     * Held in a var rather than used directly so a test can swap in another mapper.
     */
    @VisibleForTesting
    internal var couponMapper = CouponMapper

    /**
     * Mutable backing flow for stationary coupons; callers only see the read-only StateFlow view
     * below.
     */
    private val _coupons = RepositoryFlow<List<Coupon>>()
    val coupons: StateFlow<RepositoryState<List<Coupon>>> = _coupons

    private val _marketplaceCoupons = RepositoryFlow<List<Coupon>>()
    val marketplaceCoupons: StateFlow<RepositoryState<List<Coupon>>> = _marketplaceCoupons

    @AfterInject
    fun init() {
        // Checking isInitialized keeps any instance a test assigned before injection finished.
        if (!::getMarketplaceEnabledUseCase.isInitialized) {
            getMarketplaceEnabledUseCase = GetMarketplaceEnabledUseCase.getInstance()
        }

        // These coroutines run on the IO dispatcher for as long as their collect runs, outside any
        // caller's scope.
        CoroutineScope(dispatcherHelper.ioDispatcher).launch {
            // Start the live query before collecting the cached coupons
            couponsDBService.startLiveQuery()
            // The emitted value is ignored: each emission only triggers a fresh read of the stored
            // list, filtered to stationary target types.
            couponsDBService.cachedCoupons.collect {
                _coupons.emit(RepositoryState.Content(getCachedStationaryCoupons()))
            }
        }

        // Second collector on the same stream for marketplace coupons; only the first collector
        // starts the live query.
        CoroutineScope(dispatcherHelper.ioDispatcher).launch {
            couponsDBService.cachedCoupons.collect {
                _marketplaceCoupons.emit(RepositoryState.Content(getCachedMpCoupons()))
            }
        }
    }

    /**
     * By default all three coupon types are requested; a caller can pass a subset, for example
     * only STORE_COUPONS, which also limits the marketplace part of the aggregation.
     */
    suspend fun fetchCoupons(
            couponType: List<String> = listOf(STORE_COUPONS, PARTNER_COUPONS, MARKETPLACE_COUPONS)
    ) {
        val cidaasUserId = accountData.cidaasUserId
        // A blank user id puts both flows into Error with their cached lists and sends no request.
        if (cidaasUserId.isBlank()) {
            emitError(IllegalArgumentException("Missing user id"))
            return
        }

        // Loading carries the current stored coupons so the UI can keep showing them during the
        // fetch.
        _coupons.emit(RepositoryState.Loading(getCachedStationaryCoupons()))
        _marketplaceCoupons.emit(RepositoryState.Loading(getCachedMpCoupons()))

        val response = withContext(dispatcherHelper.ioDispatcher) {
            // Inside coroutineScope a failure of either async call cancels the other, and
            // runCatching turns that failure into the returned Result instead of throwing.
            runCatching { coroutineScope {
                // Example: with the BFF flag on and the default list, the regular call asks only
                // for store and partner, and marketplace coupons come from the BFF call.
                val useBff = shouldUseBffForMarketplaceCoupons(couponType)
                val regularCall = async {
                    couponService.getCoupons(
                        cidaasUserId, storeDataCacheWrapper.getHomeCountryCode(), getCouponTypesForRegularCall(couponType, useBff), featuresManager
                    ).getOrThrow()
                }
                val bffMarketplaceCall = async {
                    if (useBff) {
                        couponService.getBffMarketplaceCoupons().getOrThrow()
                    } else {
                        // Without the BFF route this deferred yields null, and marketplace coupons
                        // are taken from the regular response instead.
                        null
                    }
                }

                val regularCallResponse = regularCall.await()
                val bffMarketplaceCallResponse = bffMarketplaceCall.await()
                val allCoupons = aggregateAllCoupons(regularCallResponse, bffMarketplaceCallResponse, couponType, useBff)

                // The database is written only after both calls succeed, so a failed fetch leaves
                // the stored coupons untouched except for the 404 case below.
                saveCouponsToDatabase(regularCallResponse, allCoupons)
            } }
        }
        // On success nothing is emitted here; Content is emitted only by the init collectors and
        // deleteAllCoupons.
        response.exceptionOrNull()?.let { handleFetchCouponsError(it) }
    }

    private fun getCachedCoupons(targetType: Int): List<Coupon> {
        // A null stored list gives an empty result rather than null.
        return couponsDBService.coupons?.filter { it.targetType == targetType }?.map {
            couponMapper.toCoupon(it)
        } ?: emptyList()
    }

    /**
     * Example: [store, partner, marketplace] with useBff true becomes [store, partner]; with
     * useBff false the list is passed unchanged.
     */
    private fun getCouponTypesForRegularCall(couponType: List<String>, useBff: Boolean): List<String> {
        return if (useBff) {
            couponType.minus(MARKETPLACE_COUPONS)
        } else {
            couponType
        }
    }

    private fun aggregateAllCoupons(
        response: CouponTypeWrapper?,
        bffMarketplaceCoupons: CouponResponseWrapper?,
        couponType: List<String>,
        useBff: Boolean
    ): List<CouponResponse> {
        // Only the storeCoupons list of the regular response goes into the merged list;
        // partnerCoupons is saved separately as partner benefits.
        val partnerAndStoreCoupons = response?.storeCoupons?.coupons.orEmpty()
        val mpCoupons = getMarketplaceCouponsForAggregation(
            response, bffMarketplaceCoupons, couponType, useBff
        )
        return partnerAndStoreCoupons + mpCoupons
    }

    private fun getMarketplaceCouponsForAggregation(
        response: CouponTypeWrapper?,
        bffMarketplaceCoupons: CouponResponseWrapper?,
        couponType: List<String>,
        useBff: Boolean
    ): List<CouponResponse> {
        // Order matters: if marketplace was not requested the result is empty even when a response
        // holds marketplace coupons.
        return when {
            couponType.contains(MARKETPLACE_COUPONS).not() -> emptyList()
            useBff -> bffMarketplaceCoupons?.coupons ?: emptyList()
            else -> response?.marketplaceCoupons?.coupons ?: emptyList()
        }
    }

    private suspend fun saveCouponsToDatabase(
        response: CouponTypeWrapper?,
        allCoupons: List<CouponResponse>
    ) {
        // The two launches run concurrently, and withContext returns only after both finish; an
        // exception in either reaches the runCatching in fetchCoupons.
        withContext(dispatcherHelper.ioDispatcher) {
            launch { response.storeCoupons() }
            launch { allCoupons.storeAllCoupons(response) }
        }
    }

    /** Saves the partner benefits and the coupons disclaimer of the regular answer. */
    private fun CouponTypeWrapper?.storeCoupons() {
        // A null response saves empty lists, clearing partner benefits and the disclaimer.
        partnerBenefitsDBService.savePartnerBenefits(this?.partnerCoupons?.coupons.orEmpty())
        couponsDBService.persistDisclaimer(this?.storeCoupons?.disclaimer.orEmpty())
    }

    /** Replaces the stored coupons with all coupons fetched (store, partner and marketplace). */
    @Suppress("UNUSED_PARAMETER")
    private fun List<CouponResponse>.storeAllCoupons(response: CouponTypeWrapper?) {
        // The whole merged list is handed to saveCoupons in one call.
        couponsDBService.saveCoupons(this)
    }

    private suspend fun handleFetchCouponsError(exception: Throwable) {
        // A 404 is taken to mean the user has no coupons, so the stored list is replaced by an
        // empty one before the error is published.
        if (exception is HttpUnhandledException && exception.httpCode == 404) {
            couponsDBService.saveCoupons(emptyList())
        }
        emitError(exception)
    }

    suspend fun activateMpCoupon(coupon: Coupon, eventType: Coupon.EventType): CouponsUpdatedPointsResponse {
        // A missing exchange rule number is sent as an empty string; a failed request throws from
        // getOrThrow.
        val couponBody = MpCouponBody(coupon.gcn, coupon.exchangeRuleNumber ?: "")
        return couponService.modifyMpCoupon(eventType.eventStatus, couponBody).getOrThrow()
    }

    suspend fun activateStationaryCoupon(coupon: Coupon, eventType: Coupon.EventType, userId: String): CouponsUpdatedPointsResponse {
        // The timestamp is taken when the request body is built.
        val modificationEvent = ModificationEvent(
            coupon.gcn,
            eventType.eventType,
            DateUtil.timestampAsISO8601StandardString,
            coupon.exchangeRuleNumber ?: ""
        )
        val couponBody = ModifyCouponsRequestBody(storeDataCacheWrapper.getHomeCountryCode(), listOf(modificationEvent))
        // Only ACTIVATE is tracked here, compared by its eventType value; BURN and other events
        // are not tracked by this check.
        if (eventType.eventType == Coupon.EventType.ACTIVATE.eventType) {
            analyticsEventController.trackEvent("activated_coupon_stat_abtest")
        }
        return couponService.modifyCoupon(userId, couponBody).getOrThrow()
    }

    @Throws(Exception::class)
    suspend fun getCouponPersonalisationConsentState(): Result<Boolean> {
        // Network failures throw, while a successful response with a null body becomes a failure
        // Result.
        return couponService.getCouponPersonalisationConsentState().getOrThrow()?.let {
            Result.success(it.state)
        } ?: Result.failure(Exception("Failed to get personalisation consent state"))
    }

    suspend fun updatePersonalisationConsent(state: Boolean): Result<Boolean> {
        // Any exception from the request becomes a failure Result; success always carries true.
        return runCatching {
            couponService.updatePersonalisationConsent(state).getOrThrow()
            true
        }
    }

    suspend fun modifyCoupon(
        coupon: Coupon,
        position: Int,
        analyticsAction: AnalyticsAction,
        eventType: Coupon.EventType,
        entryPoint: CouponEntryPoint,
        triggerPoint: CouponTriggerPoint,
        couponToOverwrite: CouponOverwriteIdentifier? = null
    ): Result<CouponsUpdatedPointsResponse> {
        // A blank user id returns a failure at once, before any tracking or state emission.
        val cidaasUserId = accountData.cidaasUserId.takeIf { it.isNotBlank() }
            ?: return Result.failure(Exception("Missing user id"))

        // BURN counts as an activation, so it sets status 1 and notifies the activation observer
        // like ACTIVATE.
        val isActivation = eventType == Coupon.EventType.ACTIVATE || eventType == Coupon.EventType.BURN
        var isPartnerCouponActivationSuccess = true

        // On the at flavour marketplace coupons are rejected before any tracking, emission or
        // request.
        if (coreConfig.flavour == "at" && coupon.targetType == Coupon.TargetType.MARKETPLACE) {
            return Result.failure(Exception("Marketplace coupons are not supported in AT"))
        }

        if (isActivation) {
            analyticsEventController.trackEvent("activate_coupon_kcard_abtest")
        }

        // The Adjust event is sent before the request, so it fires whether or not the request
        // succeeds.
        adjustEventTrackingManager.trackEvent(AdjustEventToken.COUPON_EVENT, isActivation)

        _coupons.emit(RepositoryState.Loading(getCachedStationaryCoupons()))
        _marketplaceCoupons.emit(RepositoryState.Loading(getCachedMpCoupons()))
        // Both entities are read before the request so the catch block can reset them; with no
        // coupon to overwrite, getCoupon gets a null gcn.
        val couponEntity = couponsDBService.getCoupon(coupon.gcn)
        val couponToBeOverwritten = couponsDBService.getCoupon(couponToOverwrite?.coupon?.gcn)

        val modificationResponse = withContext(dispatcherHelper.ioDispatcher) {
            try {
                // Marketplace coupons use the marketplace endpoint, which takes no user id; all
                // other coupons use the stationary endpoint with the user id.
                val response = if (coupon.isMarketplaceCoupon()) {
                    activateMpCoupon(coupon, eventType)
                } else {
                    activateStationaryCoupon(coupon, eventType, cidaasUserId)
                }
                // Local statuses change only after the request returns: the modified coupon
                // becomes active or inactive and any coupon it replaces becomes inactive.
                setCouponStatusInDB(couponEntity, if (isActivation) STATUS_ACTIVE else STATUS_INACTIVE)
                setCouponStatusInDB(couponToBeOverwritten, STATUS_INACTIVE)

                // Points are saved only when the response carries them, converted to Double.
                response.points?.let { loyaltyCustomerManager.saveUpdatedPoints(it.toDouble()) }
                triggerActivationObserver(isActivation, response.points)

                Result.success(response)
            } catch (ex: Throwable) {
                isPartnerCouponActivationSuccess = false
                // On failure the local statuses are reverted: the coupon that would have been
                // replaced goes back to active and the coupon being modified goes back to
                // its status before the request. Both entities were read before the request, and
                // a null entity is skipped.
                setCouponStatusInDB(couponToBeOverwritten, STATUS_ACTIVE)
                setCouponStatusInDB(couponEntity, if (isActivation) STATUS_INACTIVE else STATUS_ACTIVE)
                // If the error handler yields a wrapped exception, that becomes the failure;
                // otherwise the original exception is returned.
                couponErrorHandler.throwWrappedExceptionOrNull(ex)?.let {
                    return@withContext Result.failure(it)
                }

                Result.failure(ex)
            }
        }

        couponAnalyticsManager.trackCouponAction(
            couponEntity?.let { couponMapper.toCoupon(it) } ?: coupon,
            position,
            analyticsAction,
            couponErrorHandler.getError(modificationResponse.exceptionOrNull()),
            isActivation,
            isPartnerCouponActivationSuccess,
            entryPoint,
            triggerPoint
        )

        return modificationResponse
    }

    @Throws(PersistenceException::class)
    private fun setCouponStatusInDB(couponEntity: CouponEntity?, status: Int) {
        // A null entity is skipped, and a save failure surfaces as PersistenceException to the
        // caller.
        couponEntity?.builder()?.setStatus(status)?.exit()?.save()
    }

    private suspend fun triggerActivationObserver(isActivation: Boolean, loyaltyPoints: Int?) {
        if (isActivation) {
            couponActivationObserver.onCouponsActivated(loyaltyPoints)
        }
    }

    // Stored target type of stationary coupons, depending on the coupons API version
    fun getCachedStationaryCoupons(): List<Coupon> {
        // Example: with GET_COUPONS_V10 on, stationary coupons are those stored with target type
        // 1; with it off, target type 4.
        return getCachedCoupons(if (featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)) 1 else 4)
    }

    fun getCoupon(gcn: String?): Coupon? {
        // Returns null when no stored entity matches the gcn.
        return couponsDBService.getCoupon(gcn)?.let { couponMapper.toCoupon(it) }
    }

    // Stored target type of marketplace coupons, depending on the coupons API version
    fun getCachedMpCoupons(): List<Coupon> {
        // Example: with GET_COUPONS_V10 on, marketplace coupons are those stored with target type
        // 6; with it off, target type 10.
        return getCachedCoupons(if (featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)) 6 else 10)
    }

    fun deleteAllCoupons() {
        // Runs detached on the default dispatcher, so this returns before the delete finishes; the
        // empty Content states are emitted only after the delete call.
        CoroutineScope(Dispatchers.Default).launch {
            couponsDBService.deleteCoupons()
            _coupons.emit(RepositoryState.Content(emptyList()))
            _marketplaceCoupons.emit(RepositoryState.Content(emptyList()))
        }
    }

    private suspend fun emitError(error: Throwable) {
        // Both flows get the same error, each alongside its own cached list.
        _coupons.emit(RepositoryState.Error(getCachedStationaryCoupons(), error))
        _marketplaceCoupons.emit(RepositoryState.Error(getCachedMpCoupons(), error))
    }

    private fun shouldUseBffForMarketplaceCoupons(couponType: List<String>): Boolean {
        // The BFF route is used only when the remote flag is on and marketplace coupons were
        // requested.
        return featuresManager.isFeatureEnabled(RemoteConfigKeys.BFF_MARKETPLACE_COUPONS_FETCH_ENABLED) &&
            couponType.contains(MARKETPLACE_COUPONS)
    }

    fun isUsingCouponsV10(): Boolean {
        // Same flag that picks the target types in getCachedStationaryCoupons and
        // getCachedMpCoupons.
        return featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
    }
}
