/*
 * Turns a BrandsResponse into domain Brand objects, skipping entries that have no image URL, and
 * attaches to each an analytics item built from the raw entry and its position.
 */
package com.zalrelio.marketplace.brand.data

import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.brand.network.BrandResponse
import com.zalrelio.marketplace.brand.network.BrandsResponse

class BrandMapper(
    private val analyticsItemMapper: AnalyticsItemMapper
) {

    fun toBrandsDto(brandsResponse: BrandsResponse): List<Brand> =
        brandsResponse.brands.mapIndexedNotNull { index, brandResponse ->
            toBrandDto(index, brandResponse)
        }

    /**
     * The index is the entry's position in the original response, so skipped entries leave gaps:
     * for [A without image, B], B still gets position 1.
     */
    private fun toBrandDto(index: Int, brandResponse: BrandResponse): Brand? {
        val imageUrlSmall = brandResponse.imageUrl ?: return null
        return Brand(
            url = imageUrlSmall,
            key = brandResponse.key,
            name = brandResponse.name,
            analyticsItem = analyticsItemMapper.toAnalyticsItem(
                item = brandResponse,
                position = index
            )
        )
    }
}
