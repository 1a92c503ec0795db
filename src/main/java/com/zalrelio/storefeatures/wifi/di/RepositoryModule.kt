/*
 * Hilt module in the singleton component that wires the Wi-Fi repository. The preferences provider
 * is wrapped in WifiLocalSource and bound as LocalSource, and that source is passed to the
 * repository.
 */
package com.zalrelio.storefeatures.wifi.di

import com.zalrelio.storefeatures.wifi.data.WifiRepository
import com.zalrelio.storefeatures.wifi.data.local.WifiLocalSource
import com.zalrelio.storefeatures.wifi.data.local.WifiSharedPrefsProvider
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    fun provideWifiLocalSource(sharedPrefsProvider: WifiSharedPrefsProvider): WifiRepository.LocalSource =
        WifiLocalSource(sharedPrefsProvider)

    /**
     * This binding is unscoped, so each injection builds a new repository. Each one's StateFlow is
     * read from preferences at that moment.
     */
    @Provides
    fun provideWifiRepository(localSource: WifiRepository.LocalSource) = WifiRepository(localSource)
}
