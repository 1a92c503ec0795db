/*
 * Drives the daily surprise screen by loading the game definition from the repository, caching it
 * in prizes and publishing view states through DailySurprisesManager, which owns the observed
 * StateFlow. Each load either shows the still-unopened surprise or, when today's prize is already
 * opened, the calendar with that reward. Claiming moves through LOADING, ANIMATION and CLAIMED
 * while the prize is assigned, then shows the calendar and reloads the definition. A home store
 * change clears the cache, so the next fetch goes back to the repository.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeListener
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.business.coupons.CouponMapper
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.crmgames.BonusPoints
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.business.dailysurprises.DailySurprisesRepository
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseDefinition
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseResponse
import com.zalrelio.crmgames.business.dailysurprises.dto.Prize
import com.zalrelio.crmgames.ui.dailysurprises.helper.DailySurprisesManager
import com.zalrelio.util.DateProvider
import com.zalrelio.util.DateUtil
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Stored with the gcn of each saved coupon or partner benefit.
 */
private const val COUPON_LOCATION = "daily_surprise_won_coupons_v2"
private const val ANIMATION_PLAY_TIME_MS = 2000L
/**
 * Minimum time the LOADING state stays visible, counted from just after LOADING is emitted.
 */
private const val LOADING_STATE_DELAY_MS = 2000L
/**
 * Total time from the ANIMATION state to the calendar, so CLAIMED is shown for 3500 - 2000 = 1500
 * ms.
 */
private const val CLAIMED_STATE_DELAY_MS = 3500L

@HiltViewModel
class DailySurprisesViewModel @Inject constructor(
    private val dailySurprisesRepo: DailySurprisesRepository,
    private val couponsKeeper: CouponsKeeper,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    homeStoreChangeManager: HomeStoreChangeManager,
    private val dateProvider: DateProvider,
    loyaltyCustomerManager: LoyaltyCustomerManager,
    private val dailySurprisesManager: DailySurprisesManager,
    private val bottomNavigation: BottomNavigation,
    private val xtraFeaturesManager: XtraFeaturesManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), HomeStoreChangeListener {
    
    /**
     * The ViewModel never holds this state itself; it writes only through
     * updateDailySurprisesState.
     */
    val dailySurpriseState: StateFlow<RepositoryState<DailySurprisesPrizeViewState>> = dailySurprisesManager.dailySurpriseState
    
    val isLoyaltyCustomer: Flow<Boolean> = loyaltyCustomerManager.loyaltyCustomerFlow.map {
        it != null
    }
    
    /**
     * Read once at construction, while the state builder and the button handler query the manager
     * again on each call.
     */
    val isXtraEnabled: Boolean = xtraFeaturesManager.isXtraFeatureEnabled()
    
    /**
     * Cached definition; null forces the next fetchDailySurprise to reload it.
     */
    private var prizes: DailySurpriseDefinition? = null
    
    private val couponMapper = CouponMapper
    
    /**
     * The listener is registered before the first load, so a store change at any point clears the
     * cache.
     */
    init {
        homeStoreChangeManager.addListener(this)
        loadDailySurprises()
    }
    
    /**
     * True only when a prize dated today exists and reports itself opened.
     */
    private fun checkForOpenedSurprise(dailySurpriseDefinition: DailySurpriseDefinition?): Boolean {
        val prizeForToday = getPrizeForToday(dailySurpriseDefinition)
        return prizeForToday != null && prizeForToday.isOpened()
    }
    
    /**
     * With no reward arguments, as for LOADING, UNOPENED and ANIMATION, the state has a null
     * prize, Stationary type, the loyalty points description and the coupon button text.
     */
    private suspend fun createDailySurprisesState(
        wonCoupon: Coupon? = null, 
        partnerCoupon: PartnerCoupon? = null, 
        points: BonusPoints? = null, 
        dailySurprisesState: DailySurprisesState
    ) {
        // When several rewards are set, the coupon wins over the partner benefit, and that wins
        // over points.
        val reward: DailySurprisesPrize? = wonCoupon ?: partnerCoupon ?: points
        val couponType: CouponType = if (wonCoupon?.targetType == Coupon.TargetType.MARKETPLACE) {
            CouponType.Marketplace
        } else if (partnerCoupon != null) {
            CouponType.Partner
        } else {
            CouponType.Stationary
        }
        val contentTitle = R.string.daily_surprises_won_prize_title
        // Each branch uses the Xtra wording when the feature is enabled at the time of the call.
        val contentDescription = when {
            wonCoupon != null && wonCoupon.targetType == Coupon.TargetType.STATIONARY -> {
                if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                    R.string.xtra_daily_surprises_won_coupon_description
                } else R.string.daily_surprises_won_coupon_description
            }
            wonCoupon != null && wonCoupon.targetType == Coupon.TargetType.MARKETPLACE -> {
                if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                    R.string.xtra_daily_surprises_won_mp_coupon_description
                } else R.string.daily_surprises_won_mp_coupon_description
            }
            partnerCoupon != null -> {
                if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                    R.string.xtra_daily_surprises_won_partner_benefit_description
                } else R.string.daily_surprises_won_partner_benefit_description
            }
            else -> {
                if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                    R.string.xtra_daily_surprises_won_loyalty_points_description
                } else R.string.daily_surprises_won_loyalty_points_description
            }
        }
        val primaryButtonText = if (points != null) {
            R.string.daily_surprises_won_loyalty_points_button_title
        } else R.string.daily_surprises_won_coupon_button_title
        // Holds the whole cached prize list, or null when nothing is cached.
        val calendarState = DailySurprisesCalendarPrizes(
            prizes = prizes?.prizes
        )
        val state = DailySurprisesPrizeViewState(
            prize = reward,
            couponType = couponType,
            calendarPrizes = calendarState,
            dailySurprisesState = dailySurprisesState,
            titleText = contentTitle,
            descriptionText = contentDescription,
            buttonText = primaryButtonText
        )
        dailySurprisesManager.updateDailySurprisesState(RepositoryState.Content(state))
    }
    
    /**
     * Rebuilds today's reward from the cached definition; a prize with no reward fields gives the
     * defaults of the state builder.
     */
    private suspend fun emitCalendarState() {
        val prizeForToday = getPrizeForToday(prizes)
        val wonCoupon = prizeForToday?.coupon?.let { couponMapper.toCoupon(it) }
        val wonPartnerBenefit = prizeForToday?.partnerCoupon
        val wonLoyaltyPoints = prizeForToday?.points?.toInt()?.let { BonusPoints(it) }
        createDailySurprisesState(
            wonCoupon = wonCoupon,
            partnerCoupon = wonPartnerBenefit,
            points = wonLoyaltyPoints,
            dailySurprisesState = DailySurprisesState.CALENDAR
        )
    }
    
    /**
     * Reloads when nothing is cached, when forced, or when the cached timestamp's date differs
     * from the current date. For example, a definition stamped yesterday formats to yesterday's
     * date and triggers a reload. A missing or unparseable timestamp makes the left side null.
     * Unless silent, it also emits CALENDAR or UNOPENED.
     */
    private suspend fun fetchDailySurprise(
        forceFetch: Boolean = false,
        silent: Boolean = false
    ): DailySurpriseDefinition? {
        val isCalendarWeekOfToday = DateUtil.tryParseDate(prizes?.timestamp)
            ?.let { DateUtil.formatDate(it) } == dateProvider.getCurrentDate()
        if (prizes == null || forceFetch || !isCalendarWeekOfToday) {
            val result = dailySurprisesRepo.getGameRules()
            // The cache is overwritten before the failure check, so a failed fetch leaves it null
            // and the next call retries.
            prizes = result.getOrNull()
            result.onFailure {
                // The error state is emitted and null is returned, so no view state follows.
                dailySurprisesManager.updateDailySurprisesState(RepositoryState.Error(error = it))
                return null
            }
        }
        // Silent mode leaves the emitting to the caller, as in the claim flow.
        if (!silent) {
            if (checkForOpenedSurprise(prizes)) {
                emitCalendarState()
            } else createDailySurprisesState(dailySurprisesState = DailySurprisesState.UNOPENED)
        }
        return prizes
    }
    
    /**
     * Today is taken from the definition's own timestamp, not from dateProvider. A null definition
     * gives null.
     */
    private fun getPrizeForToday(dailySurpriseDefinition: DailySurpriseDefinition?): Prize? {
        val dateOfToday = DateUtil.tryParseDate(dailySurpriseDefinition?.timestamp)
            ?.let { DateUtil.formatDate(it) } ?: ""
        return dailySurpriseDefinition?.prizes?.find { it.date == dateOfToday }
    }
    
    /**
     * The coupon status is saved for every result, even a null one. A coupon is saved in
     * preference to a partner benefit, and a points-only result saves nothing more.
     */
    private fun saveWonCoupon(gameResult: DailySurpriseResponse?) {
        couponsKeeper.saveCouponStatus(true)
        val wonCoupon = gameResult?.coupon
        val wonPartnerBenefit = gameResult?.partnerCoupon
        if (wonCoupon != null) {
            val entity = wonCoupon.toEntity()
            couponsKeeper.saveCoupon(entity.gcn, COUPON_LOCATION)
        } else if (wonPartnerBenefit != null) {
            couponsKeeper.saveCoupon(wonPartnerBenefit.gcn, COUPON_LOCATION)
        }
    }
    
    /**
     * Runs on the IO dispatcher; every exit path ends in a CALENDAR, UNOPENED or error state.
     */
    fun claimDailySurprise() {
        viewModelScope.launch(ioDispatcher) {
            createDailySurprisesState(dailySurprisesState = DailySurprisesState.LOADING)
            val startTime = System.currentTimeMillis()
            // A failed fetch has already emitted an error, so the claim stops here.
            val prizeToBeOpened = (fetchDailySurprise(silent = true) ?: return@launch)
                .let { getPrizeForToday(it) }
            // Shows the calendar for a prize that is already opened instead of assigning it again.
            if (prizeToBeOpened?.isOpened() == true) {
                emitCalendarState()
                return@launch
            }
            val prizeId = prizeToBeOpened?.prizeId ?: ""
            dailySurprisesRepo.assign(prizeId).onSuccess { gameResult ->
                saveWonCoupon(gameResult = gameResult)
                // keep the loading state visible for a minimum time
                val timeElapsed = System.currentTimeMillis() - startTime
                // For example, an assign that took 600 ms waits another 1400 ms, and one that took
                // 2500 ms does not wait.
                val delayTime = LOADING_STATE_DELAY_MS - timeElapsed
                if (delayTime > 0) {
                    kotlinx.coroutines.delay(delayTime)
                }
                createDailySurprisesState(dailySurprisesState = DailySurprisesState.ANIMATION)
                kotlinx.coroutines.delay(ANIMATION_PLAY_TIME_MS)
                // The displayed reward comes from the definition fetched before assigning, not
                // from gameResult, which only drives saving and the points refresh.
                val wonCoupon = prizeToBeOpened?.coupon?.let { couponMapper.toCoupon(it) }
                val wonPartnerBenefit = prizeToBeOpened?.partnerCoupon
                val wonLoyaltyPoints = prizeToBeOpened?.points?.toInt()?.let { BonusPoints(it) }
                createDailySurprisesState(
                    wonCoupon = wonCoupon,
                    partnerCoupon = wonPartnerBenefit,
                    points = wonLoyaltyPoints,
                    dailySurprisesState = DailySurprisesState.CLAIMED
                )
                // The customer is refetched only when points were awarded, so the shown balance
                // includes them.
                if ((gameResult?.points ?: 0) > 0) {
                    loyaltyCustomerRepository.fetchCustomer(true)
                }
                // Keeps CLAIMED visible for the rest of the total claimed delay before the
                // calendar appears.
                kotlinx.coroutines.delay((CLAIMED_STATE_DELAY_MS - ANIMATION_PLAY_TIME_MS))
                emitCalendarState()
            }.onFailure {
                dailySurprisesManager.updateDailySurprisesState(RepositoryState.Error(error = it))
                return@launch
            }
            // This runs after a successful assign. It is not silent, so it emits a new
            // UNOPENED or CALENDAR state from the reloaded definition.
            fetchDailySurprise(forceFetch = true)
        }
    }
    
    /**
     * Only clears the cache; nothing is emitted until the next load or claim.
     */
    override fun homeStoreChanged(storeId: String) {
        prizes = null
    }
    
    /**
     * Runs on viewModelScope's default Main dispatcher, while claims run on the IO dispatcher.
     */
    fun loadDailySurprises(forceFetch: Boolean = false) {
        viewModelScope.launch {
            fetchDailySurprise(forceFetch = forceFetch)
        }
    }
    
    /**
     * With Xtra enabled, navigation goes to the Xtra benefits page typed by the prize's class, and
     * activated benefits are shown only for coupons. Otherwise it opens the coupon list filtered
     * by couponType.
     */
    fun onPrimaryButtonClicked(couponType: CouponType, prize: DailySurprisesPrize) {
        if (xtraFeaturesManager.isXtraFeatureEnabled()) {
            val xtraPrizeType = when (prize) {
                is PartnerCoupon -> XtraBenefitsPrizeEnum.PartnerBenefits
                is BonusPoints -> XtraBenefitsPrizeEnum.LoyaltyPoints
                else -> XtraBenefitsPrizeEnum.Coupon
            }
            bottomNavigation.goToXtra(
                xtraBenefitsPrizeEnum = xtraPrizeType,
                shouldShowActivatedBenefits = xtraPrizeType == XtraBenefitsPrizeEnum.Coupon
            )
        } else bottomNavigation.goToCoupons(couponType)
    }
}
