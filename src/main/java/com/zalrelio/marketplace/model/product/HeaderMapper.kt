/*
 * Maps a product-with-offer response to the page header section. It takes original-size image
 * URLs, a brand thumbnail, categories ordered by level through CategoryMapper, and the offer's
 * badge when an offer exists.
 */
package com.zalrelio.marketplace.model.product

import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse

class HeaderMapper(private val categoryMapper: CategoryMapper) {
  /**
   * hasExtraVariants is true when either variants or energy is present and non-empty; null lists
   * count as absent.
   */
  fun toHeaderSection(response: ProductWithOfferResponse) = PdpSection.Header(
    id = response.id,
    name = response.name,
    brandName = response.brand,
    categoryNames = categoryMapper.getCategoryNamesSortedByLevel(response.categories),
    rating = response.rating.rating,
    numRatings = response.rating.numRatings,
    urls = response.images.urls(ImageType.ORIGINAL),
    brandImage = response.brand?.image?.firstImageOrNull(ImageType.THUMBNAIL),
    hasExtraVariants = (
      response.variants?.isNotEmpty() == true || response.energy?.isNotEmpty() == true
      ),
    isAdultImageContent = response.adultImageContent,
    frontendUrl = response.frontendUrl,
    badge = response.offer?.badge,
  )
}
