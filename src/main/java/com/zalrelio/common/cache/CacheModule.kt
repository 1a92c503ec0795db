/*
 * Hilt module for the singleton component that supplies the cache objects to injection points.
 */
package com.zalrelio.common.cache

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CacheModule {

	@Provides
	fun provideStoreDataCacheProxy(): StoreDataCacheProxy = StoreDataCacheProxy

	@Provides
	fun provideStoreDataCacheWrapper(@ApplicationContext context: Context): StoreDataCacheWrapper = StoreDataCacheWrapper_.getInstance_(context)

	@Provides
	fun provideOfferCycleCache(@ApplicationContext context: Context): OfferCycleCache = OfferCycleCache_.getInstance_(context)

}
