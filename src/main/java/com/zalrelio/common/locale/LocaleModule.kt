package com.zalrelio.common.locale

import android.content.Context
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.util.LocaleHelper
import dagger.Module
import dagger.Provides

/**
 * Unscoped provider, so every injection site receives a new use case instance.
 */
@Module
class LocaleModule {

    @Provides
    fun provideGetLocalisedResourcesUseCase(
        context: Context,
        localeHelper: LocaleHelper,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    ) = GetLocalisedResourcesUseCase(context, localeHelper, getHomeStoreCountryCodeUseCase)
}
