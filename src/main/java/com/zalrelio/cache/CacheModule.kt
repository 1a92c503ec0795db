package com.zalrelio.cache

import android.content.Context

class CacheModule {

    fun provideStoreDataCache(context: Context): StoreDataCache {
        // Returns the generated singleton bean, so all callers share one cache.
        return StoreDataCache_.getInstance_(context)
    }
}
