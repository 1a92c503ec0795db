/*
 * Maps a coupon type and the activated-filter flag to the title, subtitle and image resources for
 * an empty coupon list. invoke uses the flag to choose between the active and all variants of the
 * title and subtitle helpers. It takes the image from the type alone and packs the three ids into
 * an EmptyScreenState. The class holds no state, so one instance can serve any number of calls.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.crm.R

class GetEmptyScreenStateUseCase {

    /**
     * Loyalty and marketplace have their own active subtitles. Every other type, which covers
     * PartnerBenefits, falls back to the teaser subtitle.
     */
    @StringRes
    private fun getSelectedCouponTypeActiveEmptyStateSubtitle(
        selectedCouponType: SelectedCouponType
    ): Int {
        return when (selectedCouponType) {
            SelectedCouponType.LoyaltyCoupons -> R.string.coupons_empty_state_active_store_subtitle
            SelectedCouponType.MarketPlaceCoupons -> R.string.coupons_empty_state_active_merketplace_subtitle
            else -> R.string.coupons_teaser_empty_state_subtitle
        }
    }

    /**
     * For the active filter, types other than loyalty and marketplace share the generic
     * activated-coupons title.
     */
    @StringRes
    private fun getSelectedCouponTypeActiveEmptyStateTitle(
        selectedCouponType: SelectedCouponType
    ) = when (selectedCouponType) {
        SelectedCouponType.LoyaltyCoupons -> R.string.coupons_empty_state_active_store_title
        SelectedCouponType.MarketPlaceCoupons -> R.string.coupons_empty_state_active_marketplace_title
        else -> R.string.empty_state_activated_coupons
    }

    /**
     * The all-coupons and image helpers name all three types with no else branch. A new
     * SelectedCouponType value therefore stops these when expressions from compiling until it is
     * mapped here.
     */
    @StringRes
    private fun getSelectedCouponTypeAllEmptyStateSubtitle(
        selectedCouponType: SelectedCouponType
    ) = when (selectedCouponType) {
        SelectedCouponType.LoyaltyCoupons -> R.string.coupons_empty_state_all_store_subtitle
        SelectedCouponType.MarketPlaceCoupons -> R.string.coupons_empty_state_all_marketplace_subtitle
        SelectedCouponType.PartnerBenefits -> R.string.coupons_empty_state_all_partner_subtitle
    }

    @StringRes
    private fun getSelectedCouponTypeAllEmptyStateTitle(
        selectedCouponType: SelectedCouponType
    ): Int = when (selectedCouponType) {
        SelectedCouponType.LoyaltyCoupons -> R.string.coupons_empty_state_all_store_title
        SelectedCouponType.MarketPlaceCoupons -> R.string.coupons_empty_state_all_marketplace_title
        SelectedCouponType.PartnerBenefits -> R.string.coupons_empty_state_all_partner_title
    }

    @DrawableRes
    private fun getSelectedCouponTypeEmptyStateImage(
        selectedCouponType: SelectedCouponType
    ) = when (selectedCouponType) {
        SelectedCouponType.LoyaltyCoupons -> R.drawable.coupons_empty_state_store
        SelectedCouponType.MarketPlaceCoupons -> R.drawable.coupons_empty_state_marketplace
        SelectedCouponType.PartnerBenefits -> R.drawable.coupons_empty_state_partners
    }

    /**
     * For example, PartnerBenefits with filterActivatedCoupons true yields
     * empty_state_activated_coupons, the teaser subtitle and the partners image. With false, it
     * yields the two partner-specific strings and the same image.
     */
    operator fun invoke(
        selectedCouponType: SelectedCouponType,
        filterActivatedCoupons: Boolean,
    ): EmptyScreenState {
        val title = if (filterActivatedCoupons) {
            getSelectedCouponTypeActiveEmptyStateTitle(
                selectedCouponType
            )
        } else {
            getSelectedCouponTypeAllEmptyStateTitle(
                selectedCouponType
            )
        }
        val subtitle = if (filterActivatedCoupons) {
            getSelectedCouponTypeActiveEmptyStateSubtitle(
                selectedCouponType
            )
        } else {
            getSelectedCouponTypeAllEmptyStateSubtitle(
                selectedCouponType
            )
        }

        return EmptyScreenState(
            emptyStateTitle = title,
            emptyStateSubtitle = subtitle,
            image = getSelectedCouponTypeEmptyStateImage(
                selectedCouponType
            )
        )
    }
}
