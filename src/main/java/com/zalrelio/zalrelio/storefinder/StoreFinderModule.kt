package com.zalrelio.zalrelio.storefinder

import android.content.Context
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.facade.StoreFeatureStatusProvider

class StoreFinderModule {
    fun provideReorgController(context: Context): ReorgController {
        // Both providers hand back the generated singleton for the given context rather than
        // building a new object per call.
        return ReorgController_.getInstance_(context)
    }

    fun provideStoreFeatureStatusProvider(context: Context): StoreFeatureStatusProvider {
        // The store data cache itself serves as the feature status provider.
        return StoreDataCache_.getInstance_(context)
    }
}
