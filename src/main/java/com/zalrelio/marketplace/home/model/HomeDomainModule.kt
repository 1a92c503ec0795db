package com.zalrelio.marketplace.home.model

import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.brand.domain.BrandRepository
import com.zalrelio.marketplace.common.customer_history.domain.CustomerHistoryRepository
import com.zalrelio.marketplace.home.ui.HomeUiMapper
import com.zalrelio.marketplace.home.usecase.FetchNextCategoryRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.GetCategoryRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.GetLastSeenRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase
import com.zalrelio.marketplace.home.usecase.PrepareHomeRecommendationsUseCase
import com.zalrelio.marketplace.home.usecase.UpdateCategoryRecommendationsUseCase
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Module providing business logic scheme for Home
 */
@Module
@InstallIn(SingletonComponent::class)
class HomeDomainModule {
    /**
     * Provides GetLastSeenRecommendationsUseCase
     * @param lastSeenRecommendationsRepository for access to last seen recommendations
     */
    @Provides
    fun provideGetLastSeenRecommendationsUseCase(
        lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
    ): GetLastSeenRecommendationsUseCase {
        // Each provide function builds a new instance on every call and keeps no reference to it.
        // Any sharing must come from how these functions are invoked.
        return GetLastSeenRecommendationsUseCase(lastSeenRecommendationsRepository)
    }

    /**
     * Provides PrepareHomeRecommendationsUseCase
     * @param brandRepository for access to brands
     * @param updateCategoryRecommendationsUseCase for update of category recommendations
     * @param getSessionStatusUseCase for access to current session
     */
    @Provides
    fun providePrepareHomeRecommendationsUseCase(
        brandRepository: BrandRepository,
        updateCategoryRecommendationsUseCase: UpdateCategoryRecommendationsUseCase,
        getSessionStatusUseCase: GetSessionStatusUseCase,
        coroutineScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): PrepareHomeRecommendationsUseCase {
        // Named arguments keep the wiring correct if the constructor's parameters are reordered.
        // The scope and IO dispatcher are passed on as given; this module neither creates nor
        // cancels them.
        return PrepareHomeRecommendationsUseCase(
            brandRepository = brandRepository,
            updateCategoryRecommendationsUseCase = updateCategoryRecommendationsUseCase,
            getSessionStatusUseCase = getSessionStatusUseCase,
            coroutineScope = coroutineScope,
            ioDispatcher = ioDispatcher,
        )
    }

    /**
     * Provides UpdateCategoryRecommendationsUseCase
     * @param customerHistoryRepository for access to history of customer
     * @param bestsellersRepository for access to category recommendations
     * @param getLocalisedResourcesUseCase for access to localised resources
     * @param getHomeStoreCountryCodeUseCase for access to country code of home store
     * @param remoteLogger provides remote logging
     */
    @Provides
    fun provideUpdateCategoryRecommendationsUseCase(
        customerHistoryRepository: CustomerHistoryRepository,
        bestsellersRepository: BestsellersRepository,
        getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        remoteLogger: RemoteLogger,
    ): UpdateCategoryRecommendationsUseCase {
        // Arguments are positional, so their order must match the constructor's parameter order.
        // The five types are all distinct, so a swap fails compilation rather than miswiring.
        return UpdateCategoryRecommendationsUseCase(
            customerHistoryRepository,
            bestsellersRepository,
            getLocalisedResourcesUseCase,
            getHomeStoreCountryCodeUseCase,
            remoteLogger,
        )
    }

    /**
     * Provides FetchNextCategoryRecommendationsUseCase
     * @param bestsellersRepository for access to category recommendations
     */
    @Provides
    fun provideFetchNextCategoryRecommendationsUseCase(
        bestsellersRepository: BestsellersRepository,
    ): FetchNextCategoryRecommendationsUseCase {
        // Needs only the repository, without the locale, country code or logger that the update
        // use case receives.
        return FetchNextCategoryRecommendationsUseCase(bestsellersRepository)
    }

    /**
     * Provides GetCategoryRecommendationsUseCase
     * @param bestsellersRepository for access to category recommendations
     */
    @Provides
    fun provideGetCategoryRecommendationsUseCase(
        bestsellersRepository: BestsellersRepository,
    ): GetCategoryRecommendationsUseCase {
        // Has the same single dependency as the fetch-next use case; the two differ only in the
        // use case built.
        return GetCategoryRecommendationsUseCase(bestsellersRepository)
    }

    /**
     * Provides IsMpHomeWebViewUseCase
     * @param remoteConfigRepository for access to remote config
     */
    @Provides
    fun provideIsMpHomeWebViewUseCase(
        remoteConfigRepository: RemoteConfigRepository,
    ): IsMpHomeWebViewUseCase {
        return IsMpHomeWebViewUseCase(remoteConfigRepository)
    }

    /**
     * Provides HomeUiMapper
     * @param recommendationUiMapper for conversion from domain models of recommendations to ui models
     */
    @Provides
    fun provideHomeUiMapper(recommendationUiMapper: RecommendationUiMapper): HomeUiMapper {
        return HomeUiMapper(recommendationUiMapper)
    }

    /**
     * Providers for repositories
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object RepositoryModule {

        /**
         * This sits in a nested object, so it is called without a HomeDomainModule instance. As a
         * singleton it is called once, so emitters and collectors share one repository with its
         * event flow and replay slot.
         */
        @Provides
        @Singleton
        fun provideMarketplaceRepository(): MarketplaceHomeTrackingRepository {
            return MarketplaceHomeTrackingRepository()
        }
    }
}
