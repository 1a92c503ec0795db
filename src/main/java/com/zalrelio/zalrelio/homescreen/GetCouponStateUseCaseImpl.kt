/*
 * Builds a stream of coupon slider states from the repository's loyalty and marketplace coupon
 * streams and the caller's selected coupon type. On each emission it re-reads permissions, loyalty
 * status and slider visibility, so those checks are never cached between emissions. It picks each
 * coupon list, falling back to cached coupons when a stream has no content, and sorts it. It turns
 * the two list sizes into filter chips. It then cuts the list for the selected type into a capped
 * preview.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.coupon.ActivatedCouponInfo
import com.zalrelio.common.coupon.CouponInfo
import com.zalrelio.common.coupon.CouponState
import com.zalrelio.common.coupon.GetCouponStateUseCase
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.ui.coupon.mergedcoupons.GetFilterChipItemsUseCase
import com.zalrelio.crm.ui.coupon.mergedcoupons.MergedCoupons
import com.zalrelio.crm.ui.coupon.mergedcoupons.SortCouponsUseCase
import com.zalrelio.zalrelio.home.domain.GetCouponSliderVisibilityUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetCouponStateUseCaseImpl(
    private val storeDataCache: StoreDataCache,
    private val loyaltyPermissionHelper: LoyaltyPermissionHelper,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val couponsRepository: CouponsRepository,
    private val getCouponSliderVisibilityUseCase: GetCouponSliderVisibilityUseCase,
    private val marketplaceEnabled: GetMarketplaceEnabledUseCase,
    private val getFilterChipItemsUseCase: GetFilterChipItemsUseCase,
    private val sortCouponsUseCase: SortCouponsUseCase,
) : GetCouponStateUseCase {
    /**
     * Chip counts this use case does not compute are sent as zero, and MAX_COUPONS caps how many
     * coupons the preview holds.
     */
    companion object {
        private const val DEFAULT_COUNT = 0
        private const val MAX_COUPONS = 5
    }

    /**
     * combine emits nothing until all three flows have emitted at least once, then re-runs the
     * lambda whenever any of them emits a new value.
     */
    override fun invoke(
        selectedCouponTypeFlow: Flow<SelectedCouponType>,
        screenType: GetCouponStateUseCase.ScreenType,
    ) = combine(
        couponsRepository.coupons,
        couponsRepository.marketplaceCoupons,
        selectedCouponTypeFlow,
    ) { loyaltyState, marketplaceState, selectedCouponType ->
        val isLoyaltyPermissionGranted =
            loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty")
        val isMarketplacePermissionGranted =
            loyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingMarketplacecouponLoyalty")
        // Both coupon lists need an active loyalty customer, but each is gated by its own
        // permission key, so one list can be empty while the other is filled.
        val isLoyaltyCustomer = loyaltyCustomerManager.isLoyaltyCustomerActive()
        val isCouponSliderVisible = getCouponSliderVisibilityUseCase(screenType)
        val loyaltyCoupons: List<Coupon> =
            if (isLoyaltyCustomer && isLoyaltyPermissionGranted) {
                // If the loyalty stream carries no content, the cached stationary coupons are used
                // instead; either way the list is sorted before it is counted or cut.
                sortCouponsUseCase(loyaltyState.contentOrNull ?: couponsRepository.getCachedStationaryCoupons())
            } else {
                listOf()
            }
        val marketplaceCoupons: List<Coupon> =
            if (isLoyaltyCustomer && isMarketplacePermissionGranted) {
                val marketplaceCouponsList = marketplaceState.contentOrNull ?: couponsRepository.getCachedMpCoupons()
                sortCouponsUseCase(marketplaceCouponsList)
            } else {
                listOf()
            }
        // Only the stationary and marketplace counts are real here; every other count is
        // DEFAULT_COUNT and no coupon list is passed.
        val filterChipItems = getFilterChipItemsUseCase(
            state = selectedCouponType,
            coupons =
                MergedCoupons(
                    coupons = null,
                    stationaryCount = loyaltyCoupons.size,
                    partnerCount = DEFAULT_COUNT,
                    activeStationaryCount = DEFAULT_COUNT,
                    availableTabCount = DEFAULT_COUNT,
                    marketplaceCount = marketplaceCoupons.size,
                    marketplaceActivatedCount = DEFAULT_COUNT,
                    activatedTabCount = DEFAULT_COUNT,
                ),
            tabAll = true,
            couponsListener = {},
        ).filter { item ->
            // Only chips that actually have coupons are shown
            val count = item.count
            // A chip with a null count is dropped too.
            count != null && count.toInt() > 0
        }

        // Only MarketPlaceCoupons shows the marketplace list; every other selection shows the
        // loyalty list.
        val list = when (selectedCouponType) {
            SelectedCouponType.MarketPlaceCoupons -> marketplaceCoupons
            else -> loyaltyCoupons
        }.let {
            // The slider needs visibility plus at least one chip, and each teaser shows only while
            // the slider is hidden. With 7 coupons the preview holds 5, showMoreProducts is true
            // and remainingCount is 2; with 3 coupons remainingCount is -2. The activated coupon's
            // index refers to the full list and can lie past the preview.
            CouponState(
                showCouponSlider = isCouponSliderVisible && filterChipItems.isNotEmpty(),
                stationaryCouponInfo =
                    CouponInfo(
                        showCouponTeaser = storeDataCache.homeStore?.isLoyaltyCouponsEnabled == true && !isCouponSliderVisible,
                        hasCouponPermission = isLoyaltyPermissionGranted,
                        couponCount = loyaltyCoupons.size,
                    ),
                marketplaceCouponInfo =
                    CouponInfo(
                        showCouponTeaser = marketplaceEnabled() && !isCouponSliderVisible,
                        hasCouponPermission = isMarketplacePermissionGranted,
                        couponCount = marketplaceCoupons.size,
                    ),
                filterChips = filterChipItems,
                coupons = it.take(MAX_COUPONS),
                selectedCouponType = selectedCouponType,
                showMoreProducts = it.size > MAX_COUPONS,
                remainingCount = it.size - MAX_COUPONS,
                activatedCouponInfo =
                    it.firstOrNull { coupon -> coupon.isActivated() }?.let { coupon ->
                        ActivatedCouponInfo(coupon, it.indexOf(coupon))
                    },
            )
        }
        // The value emitted is the CouponState built above.
        list
    }
}
