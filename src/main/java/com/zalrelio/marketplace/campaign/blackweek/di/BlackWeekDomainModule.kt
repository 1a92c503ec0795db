/*
 * Binds the Black Week use case interfaces to their implementations in the app-wide component, so
 * code that injects an interface gets a wrapper over the shared repository.
 */
package com.zalrelio.marketplace.campaign.blackweek.di

import com.zalrelio.marketplace.api.blackweek.GetBlackWeekBannerTypeUseCase
import com.zalrelio.marketplace.api.blackweek.IsBlackWeekEnabledUseCase
import com.zalrelio.marketplace.campaign.blackweek.domain.GetBlackWeekBannerTypeUseCaseImpl
import com.zalrelio.marketplace.campaign.blackweek.domain.IsBlackWeekEnabledUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface BlackWeekDomainModule {

	/**
	 * Unscoped, so each injection may build a new use case; shared state lives only in the
	 * repository.
	 */
	@Binds
	fun bindIsBlackWeekEnabledUseCase(impl: IsBlackWeekEnabledUseCaseImpl): IsBlackWeekEnabledUseCase

	@Binds
	fun bindGetBlackWeekBannerTypeUseCase(impl: GetBlackWeekBannerTypeUseCaseImpl): GetBlackWeekBannerTypeUseCase
}
