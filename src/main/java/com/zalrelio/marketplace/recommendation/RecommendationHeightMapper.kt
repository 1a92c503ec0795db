package com.zalrelio.marketplace.recommendation

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.recommendation.model.RecommendationItem

object RecommendationHeightMapper {
    enum class RecommendationStyle(val height: Int) {
        BIG(363),
        MEDIUM(353),
        NORMAL(333),
        SMALL(313)
    }

    /**
     * Applies only to Slovakia and Czechia. A reference price and a data sheet each add 16, so the
     * result is 0, 16 or 32.
     */
    private fun getHeightModifier(countryCode: CountryCode, item: RecommendationItem): Int {
        var modifier = 0
        if (countryCode == CountryCode.SLOVAKIA || countryCode == CountryCode.CZECHIA) {
            if (item.offer.referencePrice != null) {
                modifier += 16
            }
            if (item.product.productDataSheet != null) {
                modifier += 16
            }
        }
        return modifier
    }

    /**
    big = fbk + legacy energy labels on an item with a product data sheet
    medium = legacy energy labels on an item with a product data sheet, or fbk with legacy energy labels or a product data sheet
    normal = legacy energy labels or a product data sheet without fbk, or fbk alone
    small = base (everything without fbk, legacy energy labels or product data sheet)
    the largest sk/cz offer/product detail modifier is added on top
     */
    fun measureHeight(
        countryCode: CountryCode,
        items: List<RecommendationItem>
    ): Int {
        // Takes the largest modifier of any single item, not the sum. An empty list gives 0, and
        // with no flags set the height is SMALL, 313.
        val maxModifier = items.maxOfOrNull { item ->
            getHeightModifier(countryCode, item)
        } ?: 0
        var legacy = false
        var fbk = false
        var productDataSheet = false
        items.forEach {
            // productDataSheet is set only when the same item has both legacy labels and a sheet.
            // hasProductDataSheet counts any item.
            if(it.energyLabels.any { label -> label.isLegacy }) {
                if(it.product.productDataSheet != null) {
                    productDataSheet = true
                }
                legacy = true
            }
        }
        val hasProductDataSheet = items.any { it.product.productDataSheet != null }
        if(items.any { it.fbkType != FbkType.NONE }) {
            fbk = true
        }
        // The first matching branch wins, so BIG must stay ahead of MEDIUM. For example, fbk plus
        // an SK item with both extras gives 363 + 32 = 395.
        val height = when {
            (fbk && productDataSheet) -> RecommendationStyle.BIG.height
            (productDataSheet) -> RecommendationStyle.MEDIUM.height
            (fbk && (legacy || hasProductDataSheet)) -> RecommendationStyle.MEDIUM.height
            (!fbk && !legacy && !hasProductDataSheet) -> RecommendationStyle.SMALL.height
            else -> RecommendationStyle.NORMAL.height
        }
        return maxModifier + height
    }
}
