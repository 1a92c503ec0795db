/*
 * Provides the app-linking use cases to the application-wide Hilt graph, each built fresh from its
 * dependencies because no provider is scoped. UriWrapper is a single object handed to the
 * referrer, web-intent and blacklist use cases. PackageManager, the home-store country code use
 * case and both remote-config types must come from other bindings in the graph, or Dagger fails at
 * compile time.
 */
package com.zalrelio.zalrelio.applinking.di

import android.content.pm.PackageManager
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.config.RemoteConfigManager
import com.zalrelio.zalrelio.applinking.GetAppLinkingAbUseCase
import com.zalrelio.zalrelio.applinking.GetReferrerUseCase
import com.zalrelio.zalrelio.applinking.GetWebIntentUseCase
import com.zalrelio.zalrelio.applinking.IsBlackListedLinkUseCase
import com.zalrelio.marketplace.navigation.GetMpNavDirectionByIntentUseCaseImpl
import com.zalrelio.marketplace.util.UriWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AppLinkingModule {

    @Provides
    fun provideUriWrapper(): UriWrapper {
        // Returns the object itself, so every consumer shares one UriWrapper even though this
        // provider is unscoped.
        return UriWrapper
    }

    @Provides
    fun provideGetReferrerUseCase(uriWrapper: UriWrapper): GetReferrerUseCase {
        return GetReferrerUseCase(uriWrapper)
    }

    @Provides
    fun provideGetWebIntentUseCase(uriWrapper: UriWrapper, packageManager: PackageManager): GetWebIntentUseCase {
        return GetWebIntentUseCase(uriWrapper, packageManager)
    }

    @Provides
    fun provideIsBlackListedLinkUseCase(uriWrapper: UriWrapper, getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase): IsBlackListedLinkUseCase {
        return IsBlackListedLinkUseCase(uriWrapper, getHomeStoreCountryCodeUseCase)
    }

    /**
     * The A/B use case depends only on remote configuration and not on UriWrapper.
     */
    @Provides
    fun provideGetAppLinkingAbUseCase(remoteConfigManager: RemoteConfigManager, remoteConfigRepository: RemoteConfigRepository): GetAppLinkingAbUseCase {
        return GetAppLinkingAbUseCase(remoteConfigManager, remoteConfigRepository)
    }

    @Provides
    fun provideGetMpNavDirectionByIntentUseCase(): GetMpNavDirectionByIntentUseCase = GetMpNavDirectionByIntentUseCaseImpl
}
