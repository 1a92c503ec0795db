/*
 * Marks each recommendation item as wishlisted when its offerId is in the given ids, on a flat
 * list or inside every bestsellers recommender, returning copies.
 */
@file:JvmName("HomeRecommendationViewModelKt")

package com.zalrelio.marketplace.home.viewmodel

import com.zalrelio.marketplace.home.model.BestsellersRecommender
import com.zalrelio.marketplace.recommendation.model.RecommendationItem

/**
 * A duplicate id in wishlistIds has no extra effect.
 */
internal fun applyWishlistIdsOnItems(
    items: List<RecommendationItem>,
    wishlistIds: List<String>
) = items.map { item ->
    item.copy(isInWishlist = wishlistIds.contains(item.offerId))
}

internal fun applyWishlistIdsOnRecommenders(
    recommenders: List<BestsellersRecommender>,
    wishlistIds: List<String>
) = recommenders.map { recommender ->
    recommender.copy(items = applyWishlistIdsOnItems(recommender.items, wishlistIds))
}
