/*
 * Builds the filter chips for the coupon list: a store chip, a marketplace chip and a partner
 * chip, in that order. Each chip takes its count from the given merged coupons if present,
 * otherwise from the repository's loaded content, otherwise from a cached list. The tabAll flag
 * switches between total counts and activated counts. The chip matching the current selected type
 * starts checked, and every chip shares the one click listener passed in.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.model.coupon.GetActivatedCouponCountUseCase
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.filterchips.SelectedChipItem

class GetFilterChipItemsUseCase(
    private val couponsRepository: CouponsRepository,
    private val partnerBenefitsRepository: PartnerBenefitsRepository,
    private val storeDataCacheProxy: StoreDataCacheProxy,
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val getActivatedCouponCount: GetActivatedCouponCountUseCase,
) {
    /**
     * The store chip is always returned. listOfNotNull drops the marketplace chip when marketplace
     * is disabled, and drops the partner chip unless tabAll, showPartnerCoupons and the partner
     * flag all hold, so the list has one to three items.
     */
    operator fun invoke(
        state: SelectedCouponType,
        coupons: MergedCoupons?,
        tabAll: Boolean,
        couponsListener: (SelectedChipItem) -> Unit,
        showPartnerCoupons: Boolean = true,
    ): List<FilterChipItem> = listOfNotNull(
        getStationaryCouponsItem(coupons, tabAll, couponsListener, state),
        getMarketplaceCouponsItem(coupons, tabAll, couponsListener, state),
        getPartnerCouponsItem(coupons, tabAll, showPartnerCoupons, couponsListener, state),
    )

    private fun getStationaryCouponsItem(
        coupons: MergedCoupons?,
        tabAll: Boolean,
        couponsListener: (SelectedChipItem) -> Unit,
        state: SelectedCouponType,
    ): FilterChipItem {
        // Without merged coupons, fall back to the repository content and then to the cached coupons
        val count = if (tabAll) coupons?.stationaryCount ?: couponsRepository.coupons.value.contentOrNull?.size
        ?: couponsRepository.getCachedStationaryCoupons().size
        else coupons?.activeStationaryCount ?: couponsRepository.coupons.value.contentOrNull
            ?.let { getActivatedCouponCount(it) }
        ?: getActivatedCouponCount(couponsRepository.getCachedStationaryCoupons())

        // Example: with tabAll false, coupons null and repository content not loaded, the count is
        // the activated count of the cached stationary coupons.
        return FilterChipItem(
            titleRes = R.string.coupons_filter_loyalty_store,
            icon = R.drawable.ic_loyalty_store_coupons,
            clickListener = couponsListener,
            isCheckedByDefault = state == SelectedCouponType.LoyaltyCoupons,
            filterType = SelectedCouponType.LoyaltyCoupons,
            count = count
        )
    }

    private fun getMarketplaceCouponsItem(
        coupons: MergedCoupons?,
        tabAll: Boolean,
        couponsListener: (SelectedChipItem) -> Unit,
        state: SelectedCouponType,
    ): FilterChipItem? {
        // When marketplace is disabled, no marketplace count is read at all.
        if (getMarketplaceEnabledUseCase()) {
            // Uses the same fallback order as the store chip, but over marketplace counts, the
            // repository's marketplace content and the cached marketplace list.
            val count = if (tabAll) coupons?.marketplaceCount ?: couponsRepository.marketplaceCoupons.value.contentOrNull?.size
            ?: couponsRepository.getCachedMpCoupons().size
            else coupons?.marketplaceActivatedCount ?: couponsRepository.marketplaceCoupons.value.contentOrNull
                ?.let { getActivatedCouponCount(it) }
            ?: getActivatedCouponCount(couponsRepository.getCachedMpCoupons())

            return FilterChipItem(
                titleRes = R.string.coupons_filter_marketplace,
                icon = R.drawable.marketplace_chip_icon,
                clickListener = couponsListener,
                isCheckedByDefault = state == SelectedCouponType.MarketPlaceCoupons,
                filterType = SelectedCouponType.MarketPlaceCoupons,
                count = count
            )
        } else {
            return null
        }
    }

    private fun getPartnerCouponsItem(
        coupons: MergedCoupons?,
        tabAll: Boolean,
        showPartnerCoupons: Boolean,
        couponsListener: (SelectedChipItem) -> Unit,
        state: SelectedCouponType,
    ): FilterChipItem? {
        // Partner benefits appear only on the all tab, and only when the cache flag equals true.
        if (tabAll && showPartnerCoupons && storeDataCacheProxy.isPartnerBenefitEnabled == true) {
            // Unlike the other chips, this count has no cached fallback. It stays null when merged
            // coupons are absent and the partner benefits have not loaded.
            val count = coupons?.partnerCount ?: partnerBenefitsRepository.partnerBenefits.value.contentOrNull?.size
            return FilterChipItem(
                titleRes = R.string.coupons_filter_partner,
                icon = R.drawable.ic_partner_coupons,
                clickListener = couponsListener,
                isCheckedByDefault = state == SelectedCouponType.PartnerBenefits,
                filterType = SelectedCouponType.PartnerBenefits,
                count = count
            )
        } else {
            return null
        }
    }
}
