/*
 * A Hilt module installed in the singleton component that wires up the recommendation data layer.
 * The last-seen recommendations repository is scoped @Singleton, so the whole app shares one
 * instance. The mapper has no scope, so Dagger builds a new one wherever it is injected. The
 * repository receives its mapper through Dagger from provideRecommendationMapper, together with
 * the API, marketing config, resources, OAuth manager and a coroutine scope.
 */
package com.zalrelio.marketplace.recommendation.data

import android.content.res.Resources

import com.zalrelio.config.MarketingConfigManager
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.common.coupon.data.CouponResponseMapper
import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.ProductImageMapper
import com.zalrelio.marketplace.common.product.data.ProductResponseMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi

import zalrelio.com.accountkit.oauth.OAuthManager

import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RecommendationSingletonDataModule {

	@Provides
	@Singleton
	fun provideLastSeenRecommendationsRepository(
		marketplaceApi: MarketplaceApi,
		marketingConfigManager: MarketingConfigManager,
		recommendationMapper: RecommendationMapper,
		resources: Resources,
		authController: OAuthManager,
		coroutineScope: CoroutineScope
	): LastSeenRecommendationsRepository {
		// The lazy block delays LastSeenProductsEntity.create until the repository first reads the
		// value, so building the repository does not create the entity. The fixed id is the key
		// the entity is created under, so changing it points the entity at different stored data.
		return LastSeenRecommendationsRepositoryImpl(
			lastSeenProductsEntity = lazy {
				LastSeenProductsEntity.create(
					id = "marketplace_last_seen_product_ids"
				)
			},
			marketingConfigManager = marketingConfigManager,
			marketplaceApi = marketplaceApi,
			recommendationMapper = recommendationMapper,
			authController = authController,
			resources = resources,
			coroutineScope = coroutineScope
		)
	}

	/**
	 * No scope annotation here, so each injection point gets its own RecommendationMapper. The
	 * singleton repository keeps the one it received.
	 */
	@Provides
	fun provideRecommendationMapper(
		categoryMapper: CategoryMapper,
		energyMapper: EnergyMapper,
		productImageMapper: ProductImageMapper,
		fbkResponseMapper: FbkResponseMapper,
		analyticsItemMapper: AnalyticsItemMapper,
		offerResponseMapper: OfferResponseMapper,
		productResponseMapper: ProductResponseMapper,
		couponResponseMapper: CouponResponseMapper
	) = RecommendationMapper(
		categoryMapper = categoryMapper,
		energyMapper = energyMapper,
		productImageMapper = productImageMapper,
		fbkResponseMapper = fbkResponseMapper,
		analyticsItemMapper = analyticsItemMapper,
		offerResponseMapper = offerResponseMapper,
		productResponseMapper = productResponseMapper,
		couponResponseMapper = couponResponseMapper
	)
}
