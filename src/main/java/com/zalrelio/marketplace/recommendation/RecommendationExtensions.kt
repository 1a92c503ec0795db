/*
 * Computes a height for a row of recommendation items. A style picked from the items' energy
 * label, datasheet and FBK flags gives the base height. The largest country-specific extra of any
 * single item is then added to it.
 */
package com.zalrelio.marketplace.recommendation

import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.recommendation.ui.RecommendationStyle
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem

@Suppress("KotlinConstantConditions")
fun calculateMaxHeight(
    countryCode: String,
    items: List<RecommendationUiItem.RecommendationItem>
): Int {
    var hasLegacyWithDatasheet = false
    var hasLegacyNoDatasheet = false

    // Keeps the largest per-item modifier, starting from 0, so an empty list adds nothing. The
    // same pass records whether an item with a legacy energy label has a datasheet or lacks one.
    val maxItemHeightModifier =
        items.fold(0) { acc, recommendationItem ->
            val isLegacy = recommendationItem.energyLabels.any { it.isLegacy }
            if (isLegacy) {
                val hasDatasheet = recommendationItem.productDataSheet != null
                if (hasDatasheet) {
                    hasLegacyWithDatasheet = true
                } else {
                    hasLegacyNoDatasheet = true
                }
            }
            acc.coerceAtLeast(getHeightModifier(countryCode, recommendationItem))
        }

    val hasOnlyLegacy = hasLegacyWithDatasheet

    val hasItemWithDatasheet = items.any { it.productDataSheet != null }
    val hasItemWithFbk = items.any { it.fbkType != FbkType.NONE }

    // Branches are tried in order, so the second MEDIUM case applies only when no legacy item has
    // a datasheet; an empty list yields SMALL.
    val textStyle = when {
        hasItemWithFbk && (hasOnlyLegacy) -> RecommendationStyle.BIG
        hasOnlyLegacy -> RecommendationStyle.MEDIUM
        hasItemWithFbk && (hasLegacyNoDatasheet || hasItemWithDatasheet) -> RecommendationStyle.MEDIUM
        !hasItemWithFbk && !hasLegacyNoDatasheet && !hasItemWithDatasheet -> RecommendationStyle.SMALL
        else -> RecommendationStyle.NORMAL
    }

    return textStyle.height + maxItemHeightModifier
}

fun getHeightModifier(
    countryCode: String,
    item: RecommendationUiItem.RecommendationItem
): Int {
    // Only for the exact codes "sk" and "cz" does each non-empty reference price or datasheet add
    // 16. An item with both gets 32, and any other country gets 0.
    var heightModifier = 0
    @Suppress("KotlinConstantConditions")
    if (countryCode == "sk" || countryCode == "cz") {
        if (!item.referencePrice.isNullOrEmpty()) {
            heightModifier += 16
        }
        if (!item.productDataSheet.isNullOrEmpty()) {
            heightModifier += 16
        }
    }
    return heightModifier
}
