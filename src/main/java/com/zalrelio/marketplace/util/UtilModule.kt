/*
 * Hilt module installed in the singleton component. It exposes the application ContentResolver,
 * the utility objects and a localisation use case. None of the providers is scoped, so JsonUtil
 * and GetLocalisedResourcesUseCase are built anew for each injection. The object providers return
 * the same instance every time.
 */
package com.zalrelio.marketplace.util

import android.content.ContentResolver
import android.content.Context
import com.google.gson.Gson
import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.util.LocaleHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class UtilModule {

    @Provides
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver

    @Provides
    fun provideJsonUtil(gson: Gson) = JsonUtil(gson)

    @Provides
    fun provideSettingsWrapper() = SettingsWrapper

    @Provides
    fun provideSharingUtil() = SharingUtil

    @Provides
    fun provideUrlChecker() = UrlChecker

    @Provides
    fun provideGetLocalisedResourcesUseCase(
        @ApplicationContext context: Context,
        localeHelper: LocaleHelper,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    ) = GetLocalisedResourcesUseCase(context, localeHelper, getHomeStoreCountryCodeUseCase)
}
