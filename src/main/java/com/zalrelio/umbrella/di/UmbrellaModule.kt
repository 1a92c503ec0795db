/*
 * Provides the breach check's data layer from the app-wide component. The repository is built once
 * from the application context, the database service, the profile fetcher, the preferences
 * repository and the IO dispatcher. The API client is handed over wrapped in lazy, so
 * UmbrellaProfileApi.getInstance runs only when the repository first reads it.
 */
package com.zalrelio.umbrella.di

import android.content.Context
import com.zalrelio.umbrella.loading.datasources.database.UmbrellaDBService
import com.zalrelio.umbrella.loading.datasources.database.UmbrellaProfileFetcher
import com.zalrelio.umbrella.loading.datasources.database.UmbrellaProfileFetcher_
import com.zalrelio.umbrella.loading.datasources.network.UmbrellaProfileApi
import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository
import com.zalrelio.umbrella.loading.repositories.UmbrellaPreferencesRepository
import com.zalrelio.util.flow.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The data breach check's data layer: one repository for the app (it keeps the profile state and watches the
 * local database), its API client created on first use.
 */
@Module
@InstallIn(SingletonComponent::class)
class UmbrellaModule {

    /**
     * Unscoped, so each request makes a new fetcher; the singleton repository holds just the one
     * it received.
     */
    @Provides
    fun provideUmbrellaProfileFetcher(@ApplicationContext context: Context): UmbrellaProfileFetcher =
        UmbrellaProfileFetcher_.getInstance_(context)

    /**
     * The application context is used because this object lives as long as the app, outliving any
     * activity.
     */
    @Singleton
    @Provides
    fun provideUmbrellaDataRepository(
        @ApplicationContext context: Context,
        umbrellaDBService: UmbrellaDBService,
        umbrellaProfileFetcher: UmbrellaProfileFetcher,
        umbrellaPreferencesRepository: UmbrellaPreferencesRepository,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): UmbrellaDataRepository = UmbrellaDataRepository(
        lazy { UmbrellaProfileApi.getInstance(context) },
        umbrellaDBService,
        umbrellaProfileFetcher,
        umbrellaPreferencesRepository,
        dispatcher
    )
}
