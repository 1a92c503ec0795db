/*
 * Registers Hilt providers in the singleton component that build the recommendation mappers and
 * use cases from injected dependencies. The bindings form a chain. RecommendationUiMapper feeds
 * RecommendationSectionUiMapper. That mapper, marketplace and session checks and a dispatcher
 * build GetRecommendationGroupUseCase. That use case and BestsellersRepository build
 * GetBestsellerProductsUseCase, which in turn builds GetSharedHomeRecommendationsUseCase. No
 * provider carries a scope annotation, so Dagger calls it again for each injection.
 */
package com.zalrelio.marketplace.recommendation.domain

import android.content.res.Resources

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.store.domain.GetLocaleCountryCodeUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.common.coupon.domain.CouponUiMapper
import com.zalrelio.marketplace.common.energylabel.domain.EnergyUiMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.home.model.BestsellersRepository
import com.zalrelio.marketplace.recommendation.RecommendationHeightMapper
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUiMapper
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper
import com.zalrelio.marketplace.recommendation.usecase.GetMoreRecommendationLinkUseCase
import com.zalrelio.util.flow.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RecommendationDomainModule {

    /**
     * Hands back the RecommendationHeightMapper object itself rather than constructing one, so
     * every injection receives the same instance.
     */
    @Provides
    fun provideRecommendationHeightMapper(): RecommendationHeightMapper {
        return RecommendationHeightMapper
    }

    /**
     * Arguments are passed positionally, so their order must match the RecommendationUiMapper
     * constructor if either side changes.
     */
    @Provides
    fun provideRecommendationUiMapper(
        resources: Resources,
        priceMapper: PriceMapper,
        energyUiMapper: EnergyUiMapper,
        recommendationHeightMapper: RecommendationHeightMapper,
        couponUiMapper: CouponUiMapper,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        getLocaleCountryCodeUseCase: GetLocaleCountryCodeUseCase
    ): RecommendationUiMapper {
        return RecommendationUiMapper(
            resources,
            priceMapper,
            energyUiMapper,
            recommendationHeightMapper,
            couponUiMapper,
            getHomeStoreCountryCodeUseCase,
            getLocaleCountryCodeUseCase
        )
    }

    @Provides
    fun provideGetRecommendationGroupUseCase(
        recommendationSectionUiMapper: RecommendationSectionUiMapper,
        getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
        getSessionStatusUseCase: GetSessionStatusUseCase,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetRecommendationGroupUseCase {
        return GetRecommendationGroupUseCase(
            recommendationSectionUiMapper,
            getMarketplaceEnabledUseCase,
            getSessionStatusUseCase,
            dispatcher
        )
    }

    /**
     * Supplies the RecommendationSectionUiMapper that GetRecommendationGroupUseCase needs. It is
     * built on the RecommendationUiMapper from the provider above and the same Resources.
     */
    @Provides
    fun provideBestSellerUiMapper(
        resources: Resources,
        recommendationUiMapper: RecommendationUiMapper
    ): RecommendationSectionUiMapper {
        return RecommendationSectionUiMapper(resources, recommendationUiMapper)
    }

    @Provides
    fun provideBestSellerProductsUseCase(
        bestsellersRepository: BestsellersRepository,
        getRecommendationGroupUseCase: GetRecommendationGroupUseCase
    ): GetBestsellerProductsUseCase {
        return GetBestsellerProductsUseCase(
            bestsellersRepository,
            getRecommendationGroupUseCase
        )
    }

    /**
     * Remote config is the only input this use case receives here.
     */
    @Provides
    fun provideGetRecommendationLinkUseCase(
        remoteConfigRepository: RemoteConfigRepository
    ): GetMoreRecommendationLinkUseCase {
        return GetMoreRecommendationLinkUseCase(
            remoteConfigRepository
        )
    }

    /**
     * Ends the chain by wrapping the bestseller products use case and nothing else.
     */
    @Provides
    fun provideGetSharedHomeRecommendationsUseCase(
        getBestsellerProducts: GetBestsellerProductsUseCase
    ): GetSharedHomeRecommendationsUseCase {
        return GetSharedHomeRecommendationsUseCase(getBestsellerProducts)
    }
}
