/*
 * Hilt module in the singleton component that creates the legal-info provider from CoreFacade.
 * Because it is unscoped, each injection gets a new provider.
 */
package com.zalrelio.marketplace.legal

import com.zalrelio.common.facade.CoreFacade
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LegalModule {

    @Provides
    fun provideGetMarketplaceLegalConfigInfoUseCase(coreFacade: CoreFacade) =
        MarketplaceConfigLegalInfoProvider(coreFacade)
}
