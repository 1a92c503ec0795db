/*
 * Builds the shared-home domain objects by hand, each provider returning a fresh instance from the
 * arguments passed in. The mapper and the show-check use case built here are the inputs the
 * bestseller use case needs.
 */
package com.zalrelio.marketplace.sharedHome.domain

import android.content.res.Resources
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase
import com.zalrelio.marketplace.home.model.BestsellersRepository
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper
import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository
import com.zalrelio.marketplace.sharedHome.ui.BestSellerUiMapper

class SharedHomeDomainModule {
    /**
     * A new instance per call means a new eager collection per invoke, so callers that want one
     * shared result must share both the instance and the StateFlow it returns.
     */
    fun provideBestSellerProductsUseCase(
        bestsellersRepository: BestsellersRepository,
        bestSellerUiMapper: BestSellerUiMapper,
        showBestsellerProductsUseCase: ShowBestsellerProductsUseCase,
        getSessionStatusUseCase: GetSessionStatusUseCase,
    ): GetBestsellerProductsUseCase {
        // coroutineScope is omitted, so the use case runs in ScopeProvider.applicationScope.
        return GetBestsellerProductsUseCase(
            bestsellersRepository = bestsellersRepository,
            bestSellerUiMapper = bestSellerUiMapper,
            showBestsellerProductsUseCase = showBestsellerProductsUseCase,
            getSessionStatusUseCase = getSessionStatusUseCase,
        )
    }

    fun provideBestSellerUiMapper(
        resources: Resources,
        recommendationUiMapper: RecommendationUiMapper,
    ): BestSellerUiMapper {
        return BestSellerUiMapper(
            resources = resources,
            recommendationUiMapper = recommendationUiMapper,
        )
    }

    /**
     * The remote-config lookup happens on each invoke, not here when the object is built.
     */
    fun provideShowBestsellerProductsUseCase(
        remoteConfigRepository: RemoteConfigRepository,
    ): ShowBestsellerProductsUseCase {
        return ShowBestsellerProductsUseCase(
            remoteConfigRepository = remoteConfigRepository,
        )
    }
}
