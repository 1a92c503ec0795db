package com.zalrelio.marketplace.campaign.blackweek.di

import com.zalrelio.marketplace.campaign.blackweek.data.BlackWeekRepositoryImpl
import com.zalrelio.marketplace.campaign.blackweek.data.BlackWeekTimerResponseMapper
import com.zalrelio.marketplace.campaign.blackweek.domain.BlackWeekRepository
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Data layer module for Black Week feature dependency injection.
 *
 * Provides data layer components including:
 * - Mappers for transforming API responses
 * - Repository implementations
 */
@Module
@InstallIn(SingletonComponent::class)
class BlackWeekDataModule {

	/**
	 * Provides [BlackWeekTimerResponseMapper] for transforming timer API responses.
	 *
	 * @return The [BlackWeekTimerResponseMapper] object
	 */
	@Provides
	fun provideBlackWeekTimerResponseMapper(): BlackWeekTimerResponseMapper {
		// BlackWeekTimerResponseMapper is a Kotlin object, so every injection gets the same single
		// instance and nothing is constructed here.
		return BlackWeekTimerResponseMapper
	}

	/**
	 * Provides [BlackWeekRepository] implementation for Black Week data management.
	 *
	 * @param marketplaceApi Marketplace API service
	 * @param remoteLogger Remote logging service
	 * @param ioDispatcher Dispatcher for I/O operations
	 * @param blackWeekTimerResponseMapper Mapper for timer response transformation
	 * @return A [BlackWeekRepositoryImpl] instance
	 */
	@Provides
	@Singleton
	fun provideBlackWeekRepository(
		marketplaceApi: MarketplaceApi,
		remoteLogger: RemoteLogger,
		@IoDispatcher ioDispatcher: CoroutineDispatcher,
		blackWeekTimerResponseMapper: BlackWeekTimerResponseMapper,
	): BlackWeekRepository {
		// One repository for the app: its StateFlows are shared only by code holding the same
		// instance, and the session's timer update must reach the home's teaser rule and the banner.
		return BlackWeekRepositoryImpl(
			marketplaceApi = marketplaceApi,
			remoteLogger = remoteLogger,
			ioDispatcher = ioDispatcher,
			blackWeekTimerResponseMapper = blackWeekTimerResponseMapper,
		)
	}
}
