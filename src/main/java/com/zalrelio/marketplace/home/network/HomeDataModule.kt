/*
 * Hilt module in the singleton component that tells Dagger how to build the bestsellers repository
 * and its two mappers. The repository's mapper arguments are resolved through the two providers
 * below, while the API client, Gson, RemoteLogger and RecommendationMapper have to be bound by
 * other modules.
 */
package com.zalrelio.marketplace.home.network

import com.google.gson.Gson
import com.zalrelio.marketplace.home.model.BestsellersRepository
import com.zalrelio.marketplace.home.model.BestsellersRepositoryImpl
import com.zalrelio.marketplace.home.model.BestsellersRequestMapper
import com.zalrelio.marketplace.home.model.BestsellersResponseMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.recommendation.data.RecommendationMapper
import com.zalrelio.util.logging.RemoteLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * None of the providers is scoped, so each injection builds a new repository and response mapper.
 */
@Module
@InstallIn(SingletonComponent::class)
class HomeDataModule {

    // BESTSELLERS #####################################################################################################
    @Provides
    fun provideBestsellersRepository(
        marketplaceApi: MarketplaceApi,
        bestsellersRequestMapper: BestsellersRequestMapper,
        bestsellersResponseMapper: BestsellersResponseMapper,
        gson: Gson,
        remoteLogger: RemoteLogger
    ): BestsellersRepository {
        // Named arguments tie each dependency to its parameter by name rather than by position.
        return BestsellersRepositoryImpl(
            marketplaceApi = marketplaceApi,
            bestsellersRequestMapper = bestsellersRequestMapper,
            bestsellersResponseMapper = bestsellersResponseMapper,
            gson = gson,
            remoteLogger = remoteLogger
        )
    }

    /**
     * The mapper's name is used as a value with no constructor call, so every injection gets the
     * same instance.
     */
    @Provides
    fun provideBestsellersRequestMapper(): BestsellersRequestMapper = BestsellersRequestMapper

    /**
     * The response mapper only wraps the injected RecommendationMapper.
     */
    @Provides
    fun provideBestsellersResponseMapper(
        recommendationMapper: RecommendationMapper,
    ): BestsellersResponseMapper = BestsellersResponseMapper(recommendationMapper)
}
