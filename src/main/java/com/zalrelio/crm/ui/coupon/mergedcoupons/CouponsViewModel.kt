/*
 * Builds the state for a coupon overview screen with three tabs: loyalty store coupons, partner
 * benefits and marketplace coupons. The init block combines the selected tab with the three
 * repository flows, sorts the list for the active tab and publishes a CouponsScreenState together
 * with the customer's loyalty points. The UI switches tabs by writing selectedCouponType, which
 * re-runs that pipeline. It builds filter chips from the published counts, and refreshes, modifies
 * and tracks coupons through the repositories, which feed their results back into the same
 * pipeline.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.app.Application
import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.coupons.CouponsRepository_
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager_
import com.zalrelio.crm.business.coupons.marketplace.MarketplaceCouponsRepository
import com.zalrelio.crm.business.coupons.marketplace.MarketplaceCouponsRepository_
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository_
import com.zalrelio.crm.business.partnerbenefits.networking.model.PartnerCoupon
import com.zalrelio.crm.model.Coupon
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.crm.model.GenericCoupon
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper_
import com.zalrelio.util.DateUtil
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import zalrelio.com.business.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Collaborators are resolved lazily through their generated getInstance_ accessors, so none is
 * created until the pipeline or a public method first touches it.
 */
class CouponsViewModel(val app: Application) : AndroidViewModel(app) {
    private val couponsRepository: CouponsRepository by lazy { CouponsRepository_.getInstance_(app) }
    private val partnerBenefitsRepository: PartnerBenefitsRepository by lazy { PartnerBenefitsRepository_.getInstance_(app) }
    private val couponsKeeper: CouponsKeeper by lazy { CouponsKeeper_.getInstance_(app) }
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper by lazy { LoyaltyPermissionHelper_.getInstance_(app) }
    private val loyaltyCustomerManager: LoyaltyCustomerManager by lazy { LoyaltyCustomerManager_.getInstance_(app) }
    private val featuresManager: FeaturesManager by lazy { FeaturesManager_.getInstance_(app) }
    private val couponAnalyticsManager: CouponAnalyticsManager by lazy { CouponAnalyticsManager_.getInstance_(app) }
    private val getMarketplaceEnabledUseCase by lazy { GetMarketplaceEnabledUseCase.getInstance() }
    private val marketplaceCouponsRepository: MarketplaceCouponsRepository by lazy { MarketplaceCouponsRepository_.getInstance_(app) }

    /**
     * Starts Uninitialized and gets its first value only after the combine in init emits, so
     * observers must handle the uninitialized state.
     */
    private val _coupons = MutableStateFlow<RepositoryState<CouponsScreenState>>(RepositoryState.Uninitialized())
    val coupons: StateFlow<RepositoryState<CouponsScreenState>> = _coupons

    /**
     * Public and mutable: the UI writes the tab here, and both the combine pipeline and
     * refreshData read it.
     */
    val selectedCouponType = MutableStateFlow<SelectedCouponType>(SelectedCouponType.LoyaltyCoupons)

    /**
     * Kept as text, defaulting to "0", and refreshed after every screen-state emission.
     */
    private val _loyaltyPoints = MutableStateFlow("0")
    val loyaltyPoints: StateFlow<String> = _loyaltyPoints
    
    init {
        viewModelScope.launch {
            // Recomputes whenever the tab or any of the three repository states changes. The
            // loading or error status of the result comes from the state that the chosen branch
            // maps, not from all four.
            combine(selectedCouponType, couponsRepository.coupons, partnerBenefitsRepository.partnerBenefits, marketplaceCouponsRepository.marketplaceCoupons) { type, coupons, benefits, marketplaceCoupons ->
                when(type) {
                    is SelectedCouponType.LoyaltyCoupons -> {
                        // Without the "profilingLoyalty" permission the list is replaced by an
                        // empty one, so the permission error card is shown instead of coupons
                        // while the counts still reflect the repository.
                        coupons.mapContent { stationaryCouponsList ->
                            val sortedCoupons = if (loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty")) sortCoupons(stationaryCouponsList) else emptyList<CouponEntity>()
                            createCouponsState(sortedCoupons, coupons, benefits, marketplaceCoupons, type)
                        }
                    }
                    is SelectedCouponType.PartnerBenefits -> {
                        benefits.mapContent { partnerCouponsList ->
                            val sortedPartnerBenefits = sortPartnerBenefits(partnerCouponsList)
                            createCouponsState(sortedPartnerBenefits, coupons, benefits, marketplaceCoupons, type)
                        }
                    }
                    is SelectedCouponType.MarketPlaceCoupons -> {
                        // The marketplace tab maps the stationary coupon state, so its loading or
                        // error status follows the loyalty coupons, and it passes an empty list as
                        // its content.
                        coupons.mapContent {
                            createCouponsState(emptyList<GenericCoupon>(), coupons, benefits, marketplaceCoupons, type)
                        }
                    }
                }
            }.collect {
                // Points are read from the customer manager at emission time; a missing customer
                // or points value falls back to "0".
                _coupons.emit(it)
                _loyaltyPoints.emit(loyaltyCustomerManager.loyaltyCustomer?.points?.toString() ?: 0.toString())
            }
        }
    }

    /**
     * Counts are taken from each repository state's content and become 0 when that state has no
     * content, so they exist even while a source is loading.
     */
    private fun createCouponsState(couponsList: List<GenericCoupon>?, coupons: RepositoryState<List<CouponEntity>>, benefits: RepositoryState<List<PartnerCoupon>>, marketplace: RepositoryState<List<GenericCoupon>>, type: SelectedCouponType): CouponsScreenState {
        val stationaryCouponsCount = coupons.contentOrNull?.size ?: 0
        val partnerCouponsCount = benefits.contentOrNull?.size ?: 0
        val marketplaceCouponsCount = marketplace.contentOrNull?.size ?: 0
        // Activation is checked against the application context for every stationary coupon on
        // every emission.
        val activeStationaryCouponsCount = coupons.contentOrNull?.count { it.isActivated(app) } ?: 0
        // With merged coupons on, 5 stationary and 3 partner coupons give a total of 8; with it
        // off, the total is 5.
        val totalCount = if (featuresManager.isMergedCouponsEnabled()) stationaryCouponsCount + partnerCouponsCount else stationaryCouponsCount
        val mergedCoupons = MergedCoupons(
                couponsList,
                stationaryCouponsCount,
                partnerCouponsCount,
                activeStationaryCouponsCount,
                totalCount,
                marketplaceCouponsCount,
                activeStationaryCouponsCount
            )
        val loyaltyPoints = loyaltyCustomerManager
            .loyaltyCustomer
            ?.points
            ?: 0

        // Each error card needs both its own tab to be selected and its own permission string to
        // be missing, so at most one of the two is true.
        val showLoyaltyPermissionErrorCard = type == SelectedCouponType.LoyaltyCoupons && !loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty")
        val showMarketplacePermissionErrorCard = type == SelectedCouponType.MarketPlaceCoupons && !loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingMarketplacecouponLoyalty")
        return CouponsScreenState(mergedCoupons, loyaltyPoints, showLoyaltyPermissionErrorCard, showMarketplacePermissionErrorCard)
    }
    
    /**
     * Reads the current repository snapshots directly rather than the combined state; a source
     * with no content yields an empty list.
     */
    private fun getCouponsForTracking(activatedTab: Boolean, state: SelectedCouponType): List<GenericCoupon> {
        val coupons = when(state) {
            SelectedCouponType.LoyaltyCoupons -> couponsRepository.coupons.value.contentOrNull
            SelectedCouponType.PartnerBenefits -> partnerBenefitsRepository.partnerBenefits.value.contentOrNull
            SelectedCouponType.MarketPlaceCoupons -> marketplaceCouponsRepository.marketplaceCoupons.value.contentOrNull
        } ?: emptyList()
        // On the activated tab only coupons that report isActivated are tracked, otherwise the
        // whole list is.
        return if (activatedTab) coupons.filter { it.isActivated(app) } else coupons
    }
    
    /**
     * Sorts coupons in this order:
     * 1.) The last won coupon on top (it is removed from the stored won list)
     * 2.) Other won coupons after the rest
     * 3.) Coupons of the "smp_ad_coupons" list first
     * 4.) Prioritized coupons first
     * 5.) End date ascending
     * 6.) Start date descending
     * 7.) Alphabetical order by name
     */
    private fun sortCoupons(data: List<CouponEntity>?): List<CouponEntity>? {
        // Both lists come from CouponsKeeper under fixed keys and may be null, in which case their
        // sort keys are null for every coupon and do not affect the order.
        val wonList = couponsKeeper.getCouponsList(app, "won_coupons")
        // The last entry of the won list is taken as the most recently won coupon.
        val lastWonCouponGcn = wonList?.get(wonList.lastIndex)
        val smpClaimList = couponsKeeper.getCouponsList(app, "smp_ad_coupons")
        // Removes that entry from the local won list, so the later won-list key is false for the
        // last-won coupon, which already ranks first through the first key.
        wonList?.remove(wonList[wonList.lastIndex])
        // Boolean keys sort false before true, so the descending keys lift matches to the top and
        // the ascending won-list key moves won coupons below the others. Dates are compared after
        // DateUtil parsing, and a missing date gives a null key.
        return data?.sortedWith(
            compareByDescending<CouponEntity?> { it?.gcn == lastWonCouponGcn }
                .thenBy { wonList?.contains(it?.gcn) }
                .thenByDescending { smpClaimList?.contains(it?.gcn) }
                .thenByDescending { it?.isPrioritized }
                .thenBy { it?.endDate?.let { endDate -> DateUtil.parseDate(endDate) } }
                .thenByDescending { it?.startDate?.let { startDate -> DateUtil.parseDate(startDate) } }
                .thenBy { it?.name }
        )
    }

    private fun sortPartnerBenefits(partnerBenefits: List<PartnerCoupon>?): List<PartnerCoupon>? {
        // Partner coupons lacking either redemption date are dropped before sorting, so the
        // returned list can be shorter than the input.
        return partnerBenefits
            ?.filter { it.partnerCouponRedemptionStartDate != null && it.partnerCouponRedemptionEndDate != null }
            ?.sortedWith(
                compareByDescending<PartnerCoupon?> { it?.isPrioritized }
                .thenBy { it?.partnerCouponRedemptionEndDate?.let { endDate -> DateUtil.parseDate(endDate) } }
                .thenByDescending { it?.partnerCouponRedemptionStartDate?.let { startDate -> DateUtil.parseDate(startDate) } }
                .thenBy { it?.name }
        )
    }
    
    /**
     * The coupons argument may be null; each count then falls back to the current repository
     * snapshot, and stays null if that has no content either.
     */
    fun getFilterItems(state: SelectedCouponType, coupons: MergedCoupons?, trackingOn: Boolean, stationaryCouponsListener: (View) -> Unit, partnerCouponListener: (View) -> Unit, marketplaceCouponListener: (View) -> Unit, resources: Resources) : List<CouponsFilterItem> {
        val filterItems = mutableListOf<CouponsFilterItem>()

        val totalStationaryCoupons = coupons?.stationaryCount ?: couponsRepository.coupons.value.contentOrNull?.size
        val activeStationaryCoupons = coupons?.activeStationaryCount ?: couponsRepository.coupons.value.contentOrNull?.count { it.isActivated(app) }
        val partnerCoupons = coupons?.partnerCount ?: partnerBenefitsRepository.partnerBenefits.value.contentOrNull?.size

        // With tracking on, the loyalty chip counts all stationary coupons; with it off, it counts
        // only the activated ones.
        val stationaryCouponsText: String = if (trackingOn) getTextWithCount(totalStationaryCoupons, R.string.coupons_filter_loyalty_store, resources) else getTextWithCount(activeStationaryCoupons, R.string.coupons_filter_loyalty_store, resources)
        val stationaryCoupons = CouponsFilterItem(stationaryCouponsText, R.drawable.ic_loyalty_store_coupons, stationaryCouponsListener, state == SelectedCouponType.LoyaltyCoupons, SelectedCouponType.LoyaltyCoupons)
        filterItems.add(stationaryCoupons)

        // Only when trackingOn is true can the marketplace and partner chips be added; otherwise
        // the list holds just the loyalty chip.
        if (trackingOn) {
            if  (getMarketplaceEnabledUseCase() && featuresManager.isMarketplaceCouponsEnabled()) {
                // The marketplace chip always shows a count of 0 and does not depend on any
                // repository.
                val marketplaceCouponText = getTextWithCount(0, R.string.coupons_filter_marketplace, resources)
                val marketplaceCoupons = CouponsFilterItem(marketplaceCouponText, R.drawable.marketplace_chip_icon, marketplaceCouponListener, state == SelectedCouponType.MarketPlaceCoupons, SelectedCouponType.MarketPlaceCoupons)
                filterItems.add(marketplaceCoupons)
            }

            // A null cached flag is treated as disabled, just like false.
            if (StoreDataCacheProxy.isPartnerBenefitEnabled == true) {
                val partnerCouponsText = getTextWithCount(partnerCoupons, R.string.coupons_filter_partner, resources)
                val partnerCoupons =
                    CouponsFilterItem(partnerCouponsText, R.drawable.ic_partner_coupons, partnerCouponListener, state == SelectedCouponType.PartnerBenefits, SelectedCouponType.PartnerBenefits)
                filterItems.add(partnerCoupons)
            }
        }
        return filterItems
    }

    /**
     * A null count gives the bare label; for example a label "Partner" with count 3 becomes
     * "Partner (3)" through FILTER_TEXT_FORMAT.
     */
    fun getTextWithCount(count: Int?, @StringRes text: Int, resources: Resources) : String {
        if (count == null) {
            return resources.getString(text)
        }
        return String.format(Locale.getDefault(), FILTER_TEXT_FORMAT, resources.getString(text), count)
    }
    
    /**
     * Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared; any changed
     * coupons reach the UI through the repository flow.
     */
    fun modifyCoupon(entity: CouponEntity, position: Int, analyticsAction: AnalyticsEvent, eventType: Coupon.EventType) {
        viewModelScope.launch {
            couponsRepository.modifyCoupon(entity, position, analyticsAction, eventType)
        }
    }

    /**
     * Fetches only the source behind the tab that is currently selected; the combine in init
     * publishes the new results.
     */
    fun refreshData() {
        when (selectedCouponType.value) {
            SelectedCouponType.LoyaltyCoupons -> fetchCoupons()
            SelectedCouponType.PartnerBenefits -> fetchPartnerCoupons()
            SelectedCouponType.MarketPlaceCoupons -> fetchMarketplaceCoupons()
        }
    }
    
    /**
     * Always sends "Loyalty" and the coupon overview page type, and pairs the chosen tab name with
     * the coupons of the currently selected type.
     */
    fun trackPageView(tabName: String, isActiveTab: Boolean) {
        couponAnalyticsManager.trackCouponsState(
            tabName, "Loyalty", CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type, getCouponsForTracking(isActiveTab, selectedCouponType.value), selectedCouponType.value)
    }

    /**
     * Returns the launched Job so callers can wait for the fetch or cancel it.
     */
    fun fetchCoupons() = viewModelScope.launch {
        couponsRepository.fetchCoupons()
    }

    fun fetchMarketplaceCoupons() = viewModelScope.launch {
        marketplaceCouponsRepository.fetchMarketplaceCoupons()
    }

    fun fetchPartnerCoupons() = viewModelScope.launch {
        // The partner benefits come with the coupons' answer, which stores them.
        couponsRepository.fetchCoupons()
    }
    
    companion object {
        /**
         * Label first, then the count in parentheses, formatted with the default locale.
         */
        const val FILTER_TEXT_FORMAT = "%s (%d)"
    }
}
