/*
 * Wires the product reviews pieces by hand: the fetcher wraps MarketplaceApi, the repository
 * combines a fetcher with a mapper, and the UI mapper reads from Resources. Nothing here is
 * cached, so each provider call builds a new instance.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.data

import android.content.res.Resources
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.network.service.ProductReviewsFetcher
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviewsRepository
import com.zalrelio.marketplace.ui.pdp.reviews.network.ProductReviewsMapper
import com.zalrelio.marketplace.ui.pdp.reviews.ui.viewmodel.ProductReviewsUiMapper

/**
 * Module providing the product reviews dependencies.
 */
class ProductReviewsDataModule {
  /**
   * Returns the interface type, so callers depend only on ProductReviewsRepository.
   */
  fun provideProductReviewRepository(
      productReviewsFetcher: ProductReviewsFetcher,
      productReviewsMapper: ProductReviewsMapper
  ): ProductReviewsRepository =
      ProductReviewsRepositoryImpl(productReviewsFetcher, productReviewsMapper)

  fun provideProductReviewsFetcher(marketplaceApi: MarketplaceApi) = ProductReviewsFetcher(marketplaceApi)

  fun provideProductReviewsUiMapper(resources: Resources) = ProductReviewsUiMapper(resources)

  /**
   * ProductReviewsMapper is an object, so every call returns the same instance.
   */
  fun provideProductReviewsMapper() = ProductReviewsMapper
}
