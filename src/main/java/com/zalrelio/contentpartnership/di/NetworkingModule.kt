/*
 * Provides the Disney Plus networking objects as singletons in the application-wide Hilt
 * component. These are the DisneyPlusService that DisneyPlusModule's repository is built with,
 * plus a LoyaltyMapper and a MandateMapper built from CoreConfig.
 */
package com.zalrelio.contentpartnership.di

import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.network.api.implementation.LoyaltyMapper
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import networking.DisneyPlusService
import networking.SubscriptionAPI
import networking.mandatemappperimpl.MandateMapper

@Module
@InstallIn(SingletonComponent::class)
class NetworkingModule {

  @Singleton
  @Provides
  fun provideDisneyPlusService(
    coroutineRestCaller: CoroutineRestCaller,
    restApiFactory: RestApiFactory,
    accountData: AccountData,
    storeDataCacheProxy: StoreDataCacheProxy
  ): DisneyPlusService = DisneyPlusService(coroutineRestCaller, restApiFactory, accountData, storeDataCacheProxy)

  /**
   * The binding is unqualified, so Dagger allows it as the component's only LoyaltyMapper. It is
   * set up with SubscriptionAPI's class and the application context.
   */
  @Provides
  @Singleton
  fun provideDisneySubscriptionMapper(
    @ApplicationContext context: Context,
    coreConfig: CoreConfig
  ): LoyaltyMapper = LoyaltyMapper(context, SubscriptionAPI::class.java, coreConfig)

  /**
   * Gives one MandateMapper per component, built from CoreConfig alone.
   */
  @Provides
  @Singleton
  fun provideMandateMapper(
    coreConfig: CoreConfig
  ): MandateMapper = MandateMapper(coreConfig)
}
