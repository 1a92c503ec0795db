/*
 * Supplies the account mapper and one shared account repository to the app-wide Hilt component,
 * wiring the repository to the marketplace API and shared preferences.
 */
package com.zalrelio.marketplace.account.data

import android.content.SharedPreferences
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.network.service.MarketplaceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AccountDataModule {

    /**
     * Unscoped, so each injection gets a new mapper; the singleton repository keeps the one it was
     * built with.
     */
    @Provides
    fun provideAccountResponseMapper(): AccountResponseMapper = AccountResponseMapper()

    /**
     * Takes what its factory hands over; the account is not tracked, so analytics stays unused.
     */
    @Provides
    @Singleton
    fun provideAccountRepository(
        marketplaceApi: MarketplaceApi,
        sharedPreferences: SharedPreferences,
        accountResponseMapper: AccountResponseMapper,
        @Suppress("UNUSED_PARAMETER") analytics: Analytics,
    ): AccountRepository = AccountRepositoryImpl(marketplaceApi, sharedPreferences, accountResponseMapper)
}
