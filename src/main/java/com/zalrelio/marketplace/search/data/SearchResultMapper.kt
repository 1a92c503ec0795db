/*
 * Converts a network search response into the app's SearchResult model. toSearchResult is the
 * entry point: it maps each product through toSearchResultItem, and it hands any filters to
 * toListOfFilters. toListOfFilters builds one Filter per group through toFilter and marks as
 * checked the values active for that group's key. The object keeps no state, so calls can come in
 * any order.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.model.formattedBasePrice
import com.zalrelio.marketplace.model.toEnergyLabel
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.FilterGroup
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.FilterType
import com.zalrelio.marketplace.search.model.FilterValue
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.marketplace.search.model.SearchResultItem
import com.zalrelio.marketplace.search.network.SearchProductOfferList
import com.zalrelio.marketplace.search.network.SearchProductWithOfferResponse
import com.zalrelio.marketplace.search.network.SearchResponseFilters
import com.zalrelio.marketplace.util.mapCatching

object SearchResultMapper {

    /**
     * Builds one Filter from a group: an entry is checked when its value is in checkedValues, null
     * entries give an empty value list, and a null title becomes empty. FilterType.valueOf throws
     * IllegalArgumentException when the type string matches no enum constant.
     */
    internal fun toFilter(filterGroup: FilterGroup, checkedValues: List<String>): Filter =
        Filter(
            values = filterGroup.entries?.map { filterGroupEntry ->
                FilterValue(
                    checked = filterGroupEntry.value in checkedValues,
                    value = filterGroupEntry.value,
                    label = filterGroupEntry.label,
                )
            } ?: emptyList(),
            key = filterGroup.key,
            title = filterGroup.title.orEmpty(),
            type = FilterType.valueOf(filterGroup.type),
        )

    /**
     * Returns null when the response has no group list, and toSearchResult turns that null into an
     * empty list.
     */
    private fun toListOfFilters(searchResultFilter: SearchResponseFilters): List<Filter>? {
        // Groups left with no values or a blank title are removed, so a group whose entries were
        // null never reaches the result.
        return searchResultFilter.all
            ?.mapCatching { filterGroup -> toFilter(filterGroup, searchResultFilter.activeValuesForKey(filterGroup.key)) }
            ?.filter { filter -> filter.values.isNotEmpty() && filter.title.isNotBlank() }
    }

    /**
     * Requires a non-null offer, because the !! throws NullPointerException otherwise, and the
     * later offer accesses depend on that check.
     */
    internal fun toSearchResultItem(productWithOffer: SearchProductWithOfferResponse): SearchResultItem {
        // The discount is negated and truncated, so 15.7 becomes "-15%" and -15.7 becomes "15%".
        // basePrice is formatted only when the price amount is not 0f. hasRating is false when the
        // count is 0 or missing, and an empty badge becomes null.
        return SearchResultItem(
            productId = productWithOffer.product.id,
            offerId = productWithOffer.offer!!.id,
            title = productWithOffer.product.name,
            imageUrl = productWithOffer.product.images?.urls(ImageType.SMALL)?.firstOrNull(),
            averageRating = productWithOffer.product.rating?.rating,
            totalRatings = productWithOffer.product.rating?.numRatings ?: 0,
            offerPrice = productWithOffer.offer.price,
            shippingPrice = productWithOffer.offer.shipping.price,
            discount = productWithOffer.offer.discount?.let { "${-it.toInt()}%" },
            hasDiscount = productWithOffer.offer.discount != null,
            basePrice = productWithOffer.offer.price.amount.takeIf { it != 0f }?.let { productWithOffer.offer.formattedBasePrice() },
            referencePrice = productWithOffer.offer.referencePrice,
            hasRating = (productWithOffer.product.rating?.numRatings ?: 0) != 0,
            badge = productWithOffer.offer.badge?.takeIf { it.isNotEmpty() },
            sponsored = productWithOffer.sponsored,
            variants = productWithOffer.product.variants,
            adultImage = productWithOffer.product.adultImage,
            isNotNew = productWithOffer.offer.condition != Condition.NEW,
            packaging = productWithOffer.product.packaging,
            energyLabels = productWithOffer.product.energy?.map { it.toEnergyLabel() } ?: emptyList(),
            dataSheetUrl = productWithOffer.product
                .productDataSheet
                ?.urls()
                ?.firstOrNull(),
            brand = productWithOffer.product.brand,
            condition = productWithOffer.offer.condition,
            categories = productWithOffer.product.categories,
        )
    }

    fun toSearchResult(productsResponse: SearchProductOfferList): SearchResult {
        return SearchResult(
            filters = productsResponse.filters?.let { toListOfFilters(it) } ?: emptyList(),
            items = productsResponse.products.mapCatching { toSearchResultItem(it) },
            total = productsResponse.total,
            autoCorrectedSearchTerm = productsResponse.searchQuery.autoCorrectedSearchTerm,
            gridType = productsResponse.gridType,
        )
    }
}
