package com.zalrelio.common.cache

import android.content.Context

class CacheModule {

	/**
	 * StoreDataCacheProxy is an object, so every call returns the same instance.
	 */
	fun provideStoreDataCacheProxy(): StoreDataCacheProxy = StoreDataCacheProxy

	fun provideStoreDataCacheWrapper(context: Context): StoreDataCacheWrapper = StoreDataCacheWrapper_.getInstance_(context)

	fun provideOfferCycleCache(context: Context): OfferCycleCache = OfferCycleCache_.getInstance_(context)

}
