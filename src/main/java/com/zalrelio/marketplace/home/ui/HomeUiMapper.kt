/*
 * Turns brand lists, coupon info and recommendations into HomeSection values for the home screen,
 * returning null where there is nothing to show so callers can drop the section. Recommendation
 * lists first pass through recommendationUiMapper to become UI items. The private
 * toRecommendationsSection then wraps those items with title, list name, label, type, item count
 * and header type.
 */
package com.zalrelio.marketplace.home.ui

import com.zalrelio.common.coupon.CouponInfo
import com.zalrelio.common.model.coupon.MPCouponTeaserData
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.HeaderType
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper
import com.zalrelio.marketplace.recommendation.ui.SectionTitle

class HomeUiMapper(private val recommendationUiMapper: RecommendationUiMapper) {

    /**
     * An empty brand list gives null instead of an empty Brands section; the section title is the
     * fixed text "Brands".
     */
    fun toBrandsSection(list: List<Brand>): HomeSection.Brands? =
        if (list.isEmpty()) null else
            HomeSection.Brands(
                list, "Brands"
            )

    fun toCouponBannerSection(couponInfo: CouponInfo): HomeSection.CouponTeaser =
        HomeSection.CouponTeaser(
            MPCouponTeaserData(
                couponsCount = couponInfo.couponCount,
                isMPLoyaltyPermissionGranted = couponInfo.hasCouponPermission,
                isLoyaltyCustomerActive = couponInfo.hasCouponPermission,
                isUserLoggedIn = couponInfo.hasCouponPermission
            )
        )

    /**
     * Takes its label from lastSeen.label, fixes the type to LAST_SEEN with the CLEAR_LAST_SEEN
     * header, and gives null when the mapped items are empty.
     */
    fun toLastSeenSection(lastSeen: Recommendation) = toRecommendationsSection(
        recommendationUiMapper.toRecommendationUiList(lastSeen.items),
        lastSeen.title,
        lastSeen.listName,
        lastSeen.label,
        Recommendation.Type.LAST_SEEN,
        HeaderType.CLEAR_LAST_SEEN
    )

    /**
     * mapNotNull drops each recommender whose mapped items are empty, so three recommenders with
     * one empty give two sections.
     */
    fun toRecommenderSections(
        recommenders: List<Recommendation>,
        headerType: HeaderType
    ) = recommenders.mapNotNull {
        // Passes it.title as both title and label, and every section here gets type CATEGORY.
        toRecommendationsSection(
            recommendationUiMapper.toRecommendationUiList(it.items),
            it.title,
            it.listName,
            it.title,
            Recommendation.Type.CATEGORY,
            headerType
        )
    }

    private fun toRecommendationsSection(
        items: List<RecommendationUiItem>,
        title: String,
        listName: String,
        recommenderLabel: String,
        type: Recommendation.Type,
        headerType: HeaderType
    ): HomeSection.Recommendations? =
        if (items.isEmpty()) {
            // The null check runs on the mapped items, so numberOfItems is never zero; four items
            // give numberOfItems 4.
            null
        } else HomeSection.Recommendations(
            RecommendationSectionUi(
                items = items,
                info = RecommendationSectionUi.Info(
                    title = SectionTitle.StringTitle(title),
                    listName = listName,
                    label = recommenderLabel,
                    type = type,
                    numberOfItems = items.size,
                    headerType = headerType
                )
            )
        )
}
