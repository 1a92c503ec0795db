/*
 * Hilt module in the singleton component that supplies the marketing overlay visibility use case
 * built from FeaturesManager.
 */
package com.zalrelio.common.facade.privatra

import com.zalrelio.common.facade.privatra.remote_config.GetPrivaTraMarketingOverlayVisibilityUseCase
import com.zalrelio.common.featureflags.FeaturesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PrivaTraModule {
    /**
     * Unscoped, so Hilt calls this and builds a new use case for every injection.
     */
    @Provides
    fun provideGetPrivaTraPayMarketingOverlayVisibilityUseCase(
        featuresManager: FeaturesManager,
    ) = GetPrivaTraMarketingOverlayVisibilityUseCase(
        featuresManager = featuresManager,
    )
}
