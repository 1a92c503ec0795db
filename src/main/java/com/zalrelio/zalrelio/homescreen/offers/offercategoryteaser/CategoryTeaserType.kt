package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser

/**
 * The tile of the home category teaser that was tapped: the loyalty store tile, or a category of
 * the current offer cycle (its id, if the category has one).
 */
sealed interface CategoryTeaserType {
    data object LoyaltyCategory : CategoryTeaserType

    data class RegularCategory(val categoryId: String?) : CategoryTeaserType
}
