package com.zalrelio.storefeatures.wifi.di

import com.zalrelio.storefeatures.wifi.data.WifiRepository
import com.zalrelio.storefeatures.wifi.data.local.WifiLocalSource
import com.zalrelio.storefeatures.wifi.data.local.WifiSharedPrefsProvider

class RepositoryModule {

    /**
     * Returned as the interface type so WifiRepository depends only on LocalSource.
     */
    fun provideWifiLocalSource(sharedPrefsProvider: WifiSharedPrefsProvider): WifiRepository.LocalSource =
        WifiLocalSource(sharedPrefsProvider)

    /**
     * Each call builds a separate WifiRepository with its own badge flow.
     */
    fun provideWifiRepository(localSource: WifiRepository.LocalSource) = WifiRepository(localSource)
}
