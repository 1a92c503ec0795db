/*
 * Hilt module in the singleton component that builds the use case giving the app's resources in
 * the home store's language.
 */
package com.zalrelio.common.locale

import android.content.Context
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.util.LocaleHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Unscoped provider, so every injection site receives a new use case instance.
 */
@Module
@InstallIn(SingletonComponent::class)
class LocaleModule {

    /**
     * The application context goes in, so the use case holds no screen's context; the country code
     * is read at each invoke, so a changed home store shows on the next call, not only at
     * injection.
     */
    @Provides
    fun provideGetLocalisedResourcesUseCase(
        @ApplicationContext context: Context,
        localeHelper: LocaleHelper,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    ) = GetLocalisedResourcesUseCase(context, localeHelper, getHomeStoreCountryCodeUseCase)
}
