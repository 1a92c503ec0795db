/*
 * Turns a network search response into the search screen's model, keeping no state between calls.
 * toSearchResult is the entry point. It works out whether more pages exist and converts the filter
 * groups, marking an entry active when the response's active list holds its value for that group
 * key. It also converts each product through toSearchResultItem, which hands fbk,
 * next-day-delivery, price, energy, tracking and delivery details to the injected mappers. Filters
 * with no entries or a blank title are dropped.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.mabaya_tracking.data.TrackingDataMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import com.zalrelio.marketplace.model.product.NDDTimeMapper
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.FilterGroup
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.FilterType
import com.zalrelio.marketplace.search.model.FilterValue
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.marketplace.search.model.SearchResultItem
import com.zalrelio.marketplace.search.network.SearchResponse
import com.zalrelio.marketplace.search.network.SearchResponseFilters
import com.zalrelio.marketplace.search.network.SearchResponseItem
import com.zalrelio.marketplace.util.mapCatching

class SearchResponseMapper(
    private val fbkTypeMapper: FbkResponseMapper,
    private val nddTimeMapper: NDDTimeMapper,
    private val priceMapper: PriceMapper,
    private val energyMapper: EnergyMapper,
    private val trackingMapper: TrackingDataMapper,
    private val deliveryResponseMapper: DeliveryResponseMapper
) {

    /**
     * Builds one Filter from a group. A null title becomes empty and null entries give an empty
     * value list, and toListOfFilters later removes filters with either of these.
     */
    private fun toFilter(filterGroup: FilterGroup, activeValues: List<String>): Filter {
        val key = filterGroup.key
        val name = filterGroup.title.orEmpty()
        // An entry is active when its value appears in activeValues for this group. For example,
        // active ["red"] marks the red entry active and every other entry inactive.
        val filterValues = filterGroup.entries?.map { filter ->
            val isActive = activeValues.contains(filter.value)
            FilterValue(
                isActive = isActive,
                value = filter.value,
                label = filter.label
            )
        }.orEmpty()

        // FilterType.valueOf throws IllegalArgumentException when the response's type string names
        // no FilterType constant.
        return Filter(
            values = filterValues,
            value = key,
            title = name,
            type = filterGroup.type.let(FilterType::valueOf)
        )
    }

    private fun toListOfFilters(filter: SearchResponseFilters): List<Filter>? {
        // Returns null when the response has no filter groups, and the caller turns that into an
        // empty list.
        return filter.all?.mapCatching {
            toFilter(it, activeValuesForKey(filter, it.key))
        }?.filter { it.values.isNotEmpty() && it.title.isNotBlank() }
    }

    /**
     * Copies product and offer fields into a flat item. zipCode is carried through as
     * deliveryZipCode, and whether it is non-empty is passed to the next-day-delivery mapper.
     */
    private fun toSearchResultItem(
        searchResponseItem: SearchResponseItem,
        zipCode: String
    ): SearchResultItem {
        // A price amount of exactly 0 gives no per-unit text, so base prices are only formatted
        // for offers with a price. A null or empty badge becomes null.
        return SearchResultItem(
            productId = searchResponseItem.product.id,
            offerId = searchResponseItem.offer.id,
            name = searchResponseItem.product.name,
            thumbImageUrl = searchResponseItem.product.images?.firstImageOrNull(ImageType.SMALL),
            reviewRating = searchResponseItem.product.rating?.rating,
            reviewRatingCount = searchResponseItem.product.rating?.numRatings ?: 0,
            price = searchResponseItem.offer.price,
            priceBase = if (searchResponseItem.offer.price.amount != 0f) {
                priceMapper.toPricePerUnitText(
                    searchResponseItem.offer.basePrices
                )
            } else {
                null
            },
            strikePrice = searchResponseItem.offer.referencePrice,
            discount = searchResponseItem.offer.discount,
            shippingPrice = searchResponseItem.offer.shipping?.price,
            energyLabels = energyMapper.toEnergyLabels(searchResponseItem.product.energy),
            productDataSheetUrl = searchResponseItem.product.productDataSheet?.firstImageOrNull(),
            badge = searchResponseItem.offer.badge.takeIf { !it.isNullOrEmpty() },
            sponsored = searchResponseItem.sponsored,
            variants = searchResponseItem.product.variants,
            adultImage = searchResponseItem.product.adultImage,
            inStock = searchResponseItem.product.rating?.numRatings != 0,
            isNew = searchResponseItem.offer.condition == Condition.NEW,
            packaging = searchResponseItem.product.packaging,
            brand = searchResponseItem.product.brand,
            mabayaTrackingData = trackingMapper.toMabayaTrackingData(searchResponseItem.trackingData),
            condition = searchResponseItem.offer.condition,
            categories = searchResponseItem.product.categories,
            variantsCounter = false,
            deliveryText = searchResponseItem.offer.delivery?.text,
            fbkType = fbkTypeMapper.toFbkType(
                searchResponseItem.offer.fbk,
                searchResponseItem.offer.seller.isDirectSeller
            ),
            deliveryDuration = deliveryResponseMapper.toDeliveryDuration(searchResponseItem.offer.delivery),
            nextDayDelivery = nddTimeMapper.toNdd(
                searchResponseItem.offer.fbk?.nddResponse,
                searchResponseItem.offer.delivery,
                fbkTypeMapper.toFbkType(
                    searchResponseItem.offer.fbk,
                    searchResponseItem.offer.seller.isDirectSeller
                ),
                zipCode.isNotEmpty()
            ),
            deliveryZipCode = zipCode
        )
    }

    /**
     * limit and offset should be those of the request that produced this response, because
     * together they decide the view-more flag.
     */
    fun toSearchResult(
        response: SearchResponse,
        limit: Int,
        offset: Int,
        zipCode: String
    ): SearchResult {
        // More items exist when this page ends before the total. With limit 20 and offset 40 the
        // page ends at 60, so a total of 75 shows the view-more call to action and a total of 60
        // does not.
        val hasMoreItems = limit + offset < response.total

        return SearchResult(
            filters = response.filters.let { filters ->
                filters?.let { toListOfFilters(it) } ?: emptyList()
            },
            items = response.products.mapCatching { toSearchResultItem(it, zipCode) },
            total = response.total,
            autoCorrectedSearchTerm = response.searchQuery.autoCorrectedSearchTerm,
            gridType = response.gridType,
            showViewMoreCta = hasMoreItems
        )
    }

    /**
     * Finds the first active entry with the given group key and returns its values. It returns an
     * empty list when no entry matches or the active list is null.
     */
    private fun activeValuesForKey(filter: SearchResponseFilters, key: String): List<String> {
        return filter.active?.find { predicate ->
            predicate.key == key
        }?.values.orEmpty()
    }
}
